/*
 * Turns seek-bar events into native seeks or play-state changes. Only action 1 is handled.
 * Positions are mirrored against pointCount in the default-effect mode.
 */
package FenleRen;

import org.libsdl.app.SDLActivity;

public final class PlaybackSeekListener implements SeekListener {
    private EffectEditHelper editor;

    public PlaybackSeekListener(EffectEditHelper editor) {
        this.editor = editor;
    }

    @Override
    public final void onSeekEvent(int position, int action, int step) {
        if (action == 1) {
            if (step == 3) {
                // Step 3 is throttled to one seek per 30 ms. lastPosition holds the time of the
                // last seek here, not a position.
                if (System.currentTimeMillis() - this.editor.lastPosition >= 30) {
                    this.editor.lastPosition = System.currentTimeMillis();
                    SDLActivity.nativeSeekPlay((this.editor.isDefaultEffect() ? (this.editor.pointCount - position) : position) * 1000);
                }
            } else if (step == 2) {
                // Step 2 always seeks, with no throttle.
                SDLActivity.nativeSeekPlay((this.editor.isDefaultEffect() ? (this.editor.pointCount - position) : position) * 1000);
            } else if (step == 1) {
                // Step 1 only updates the play state, with no seek.
                this.editor.setPlayState(false, true);
            }
        }
    }
}
