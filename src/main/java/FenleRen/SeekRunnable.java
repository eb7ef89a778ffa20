/*
 * Moves playback and the cursor for a deferred seek request. It does nothing unless both
 * seekLayout and effectPoints exist.
 */
package FenleRen;

import com.ss.android.mediaedit.live.shortvideo.model.EffectPointModel;

import org.libsdl.app.SDLActivity;

final class SeekRunnable implements Runnable {
    private SeekRequestListener owner;
    private int viewEntry;

    SeekRunnable(SeekRequestListener outerListener, int i) {
        this.owner = outerListener;
        this.viewEntry = i;
    }

    @Override
    public final void run() {
        if (this.owner.editor.seekLayout != null && this.owner.editor.effectPoints != null) {
            // A request of 0 seeks to the end of the last effect point. Any other value rewinds to
            // the start.
            if (this.viewEntry == 0) {
                this.owner.editor.setPlayState(false, false);
                // An empty list gives 0. If the last point ends at 7000, native playback seeks to
                // 7000*1000 and the cursor goes to 7000.
                int i = this.owner.editor.effectPoints.isEmpty() ? 0 : ((EffectPointModel) this.owner.editor.effectPoints.get(this.owner.editor.effectPoints.size() - 1)).getEndPoint();
                int seekPosition;
                // In the mirrored default-effect mode, the cursor goes to the far end (pointCount)
                // while native playback starts at 0.
                if (this.owner.editor.isDefaultEffect()) {
                    i = this.owner.editor.pointCount;
                    seekPosition = 0;
                } else {
                    seekPosition = i;
                }

                SDLActivity.nativeSeekPlay(seekPosition * 1000);
                this.owner.editor.seekLayout.seekTo(i, false, this.owner.editor.isDefaultEffect());
            } else {
                this.owner.editor.setPlayState(false, false);
                SDLActivity.nativeSeekPlay(0);
                // Native playback goes to 0. On the mirrored timeline the cursor shows that at
                // pointCount, otherwise at 0.
                this.owner.editor.seekLayout.moveCursor(this.owner.editor.isDefaultEffect() ? this.owner.editor.pointCount : 0, 1);
            }

        }
    }
}
