/*
 * Rewinds native playback to the editor's stored play position after completion. It then updates
 * the play state and queues CompletionDelayTask to move the cursor.
 */
package FenleRen;

import android.util.Log;

import org.libsdl.app.SDLActivity;

final class CompletionRunnable implements Runnable {
    final CompletionListener owner;

    CompletionRunnable(CompletionListener outerListener) {
        this.owner = outerListener;
    }

    @Override
    public final void run() {
        Log.v("complete", "complete" + System.currentTimeMillis());
        // In the default-effect mode the timeline is mirrored. With pointCount 15000 and
        // playPosition 4000 it seeks to 11000*1000.
        SDLActivity.nativeSeekPlay((this.owner.editor.isDefaultEffect() ? (this.owner.editor.pointCount - this.owner.editor.playPosition) : this.owner.editor.playPosition) * 1000);
        this.owner.editor.setPlayState(false, false);
        ViewUtils.postDelayed(new CompletionDelayTask(this), 10);
    }
}
