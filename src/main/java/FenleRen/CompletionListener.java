/*
 * Handles completion by posting CompletionRunnable to the UI queue, but only while the editor's
 * panel is visible. Otherwise the event is dropped.
 */
package FenleRen;

public final class CompletionListener implements CompletionCallback {
    final EffectEditHelper editor;

    public CompletionListener(EffectEditHelper editArg) {
        this.editor = editArg;
    }

    @Override
    public final void onComplete() {
        if (this.editor.panelVisible) {
            ViewUtils.post(new CompletionRunnable(this));
        }
    }
}
