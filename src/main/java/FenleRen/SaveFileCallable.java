/*
 * Wraps the activity's saveFileToMark in a Callable so it can run as a task. call() returns null
 * because there is no result.
 */
package FenleRen;

import com.ss.android.auto.ugc.video.PublishVideoActivity;

import java.util.concurrent.Callable;

public final class SaveFileCallable implements Callable<Object> {
    private PublishVideoActivity activity;

    public SaveFileCallable(PublishVideoActivity activity) {
        this.activity = activity;
    }

    public final Object call() {
        this.activity.saveFileToMark();
        return null;
    }
}
