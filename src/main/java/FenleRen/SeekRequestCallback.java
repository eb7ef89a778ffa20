/*
 * Receives a request to move playback, described by a single int.
 */
package FenleRen;

public interface SeekRequestCallback {
    void onSeekRequested(int displacement);
}
