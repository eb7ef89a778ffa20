/*
 * Runs the editor's pending action once the panel state has settled. Action 1 clears every effect
 * and reports selection 1. Action 2 reports selection 2 and enters the native mix editor state
 * with mixStart and mixEnd. Any other value does nothing.
 */
package FenleRen;

import org.libsdl.app.SDLActivity;

final class EditorEnterRunnable implements Runnable {
    private EditorShowRunnable owner;

    EditorEnterRunnable(EditorShowRunnable editActArg) {
        this.owner = editActArg;
    }

    @Override
    public final void run() {
        if (this.owner.editor.pendingAction == 1) {
            this.owner.editor.clearAllEffects();
            this.owner.editor.effectData.reportSelection(1);
        } else if (this.owner.editor.pendingAction == 2) {
            this.owner.editor.effectData.reportSelection(2);
            SDLActivity.nativeEnterMixEditorState(true, this.owner.editor.mixStart, this.owner.editor.mixEnd);
        }
    }
}
