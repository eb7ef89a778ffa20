/*
 * Receives buffering progress with an optional cached file path, playback start, and download
 * timeout.
 */
package FenleRen;

public interface PlayerCallback {
    void onCacheProgress(int percent, String path);
    void onPlayStarted();

    void onPlayTimeout();
}
