/*
 * Runs 10 ms after CompletionRunnable. It puts the seek cursor back at the editor's stored
 * playPosition, and skips this if seekLayout is null.
 */
package FenleRen;

final class CompletionDelayTask implements Runnable {
    private CompletionRunnable owner;

    CompletionDelayTask(CompletionRunnable outerRunnable) {
        this.owner = outerRunnable;
    }

    @Override
    public final void run() {
        if (this.owner.owner.editor.seekLayout != null) {
            this.owner.owner.editor.seekLayout.moveCursor(this.owner.owner.editor.playPosition, 1);
        }
    }
}
