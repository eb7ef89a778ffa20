/*
 * Runnable that pauses native audio playback through SDLActivity.
 */
package FenleRen;

import org.libsdl.app.SDLActivity;

final class VoicePauseRunnable implements Runnable {
    VoicePauseRunnable() {
    }

    @Override
    public final void run() {
        SDLActivity.nativeVAPause();
    }
}
