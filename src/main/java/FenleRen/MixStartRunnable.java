/*
 * Moves the seek cursor for a new source-2 point, 50 ms after the change, doing nothing if
 * seekLayout is null.
 */
package FenleRen;

final class MixStartRunnable implements Runnable {
    private EffectMixListener outer;
    private boolean forward;
    private int targetPosition;
    private int mode;

    MixStartRunnable(EffectMixListener outer, boolean forward, int targetPosition, int mode) {
        this.outer = outer;
        this.forward = forward;
        this.targetPosition = targetPosition;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (this.outer.editor.seekLayout != null) {
            if (this.forward) {
                // When the flag is set the cursor jumps to the target position and nothing is
                // saved.
                this.outer.editor.seekLayout.seekTo(this.targetPosition, false, false);
            } else {
                // Otherwise the current cursor position is saved into playPosition before moving.
                // Mode 1 moves to the end (pointCount), and modes 2 and 3 move to the start. Any
                // other mode leaves the cursor.
                this.outer.editor.playPosition = this.outer.editor.seekLayout.getCursorPosition();

                if (this.mode == 1) {
                    this.outer.editor.seekLayout.seekTo(this.outer.editor.pointCount, false, false);
                } else if (this.mode == 2 || this.mode == 3) {
                    this.outer.editor.seekLayout.seekTo(0, false, false);
                }
            }
        }
    }
}
