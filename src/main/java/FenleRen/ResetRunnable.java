/*
 * Restores the editor with the hint for the current point's type, or 0 when there is none, and
 * sets player mode 1. It fades in the time bar and seek layout, and the tip view ends GONE.
 */
package FenleRen;

final class ResetRunnable implements Runnable {
    private EffectEditHelper editor;

    ResetRunnable(EffectEditHelper editArg) {
        this.editor = editArg;
    }

    @Override
    public final void run() {
        if (this.editor.currentPoint != null) {
            this.editor.showTimeEffectHint(EffectEditHelper.parseIntSafe(this.editor.currentPoint.getKey()));
        } else {
            this.editor.showTimeEffectHint(0);
        }

        this.editor.effectPlayer.setMode(1);

        Animations.fadeWithListener(this.editor.timeBar, true, this.editor.tipView,false);
        Animations.fadeWithListener(this.editor.seekLayout, true, null,false);
    }
}
