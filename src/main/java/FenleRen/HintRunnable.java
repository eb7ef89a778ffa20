/*
 * Restores the editor after a hint change. It sets the first effect hint text and player mode 0,
 * then fades in the time bar and seek layout. The tip view ends VISIBLE only when effect points
 * exist, and GONE otherwise.
 */
package FenleRen;

import com.ss.android.mediaedit.R;

final class HintRunnable implements Runnable {
    private EffectEditHelper editor;

    HintRunnable(EffectEditHelper editArg) {
        this.editor = editArg;
    }

    @Override
    public final void run() {
        this.editor.timeEffectHint.setText(this.editor.context.getResources().getString(R.string.effect_hint1));
        this.editor.effectPlayer.setMode(0);

        Animations.fadeWithListener(this.editor.timeBar, true, this.editor.tipView,!this.editor.effectPoints.isEmpty());
        Animations.fadeWithListener(this.editor.seekLayout, true, null,false);
    }
}
