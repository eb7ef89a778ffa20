/*
 * Applies a queued mix effect natively and seeks playback. It runs 80 ms after an action-1 change
 * from source 2.
 */
package FenleRen;

import org.libsdl.app.SDLActivity;

final class MixSeekRunnable implements Runnable {
    private EffectMixListener outer;
    private int effectType;
    private int startPoint;
    private boolean resumeAfterSeek;
    private int seekPosition;

    MixSeekRunnable(EffectMixListener outer, int effectType, int startPoint, boolean resumeAfterSeek, int seekPosition) {
        this.outer = outer;
        this.effectType = effectType;
        this.startPoint = startPoint;
        this.resumeAfterSeek = resumeAfterSeek;
        this.seekPosition = seekPosition;
    }

    @Override
    public final void run() {
        // A non-zero type starts that effect. Type 0 cancels effects over the whole range from 0
        // to pointCount.
        if (this.effectType != 0) {
            SDLActivity.nativeStartMixEffect(this.effectType, this.startPoint * 1000);
        } else {
            SDLActivity.nativeCancelMixEffect(this.effectType, 0, this.outer.editor.pointCount * 1000);
        }

        // Seeks to the stored position when the flag is set, otherwise to the start.
        if (this.resumeAfterSeek) {
            SDLActivity.nativeSeekPlay(this.seekPosition * 1000);
        } else {
            SDLActivity.nativeSeekPlay(0);
        }

        // The first argument is true only for a non-zero effect type.
        this.outer.editor.setPlayState(this.effectType != 0, true);
    }
}
