/*
 * Hides the editor panel and calls setPlayState(false, false). It then posts EditorEnterRunnable
 * on the seek layout's queue, so the pending action runs after these state changes.
 */
package FenleRen;

final class EditorShowRunnable implements Runnable {
    final EffectEditHelper editor;

    EditorShowRunnable(EffectEditHelper editArg) {
        this.editor = editArg;
    }

    @Override
    public final void run() {
        this.editor.setPanelVisible(false);
        this.editor.setPlayState(false, false);
        this.editor.seekLayout.postDelayed(new EditorEnterRunnable(this), 0);
    }
}
