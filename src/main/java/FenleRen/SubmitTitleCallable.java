/*
 * Posts the activity's description as the title form field to the given URL and returns the
 * network helper's response string.
 */
package FenleRen;

import com.ss.android.auto.ugc.video.PublishVideoActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public final class SubmitTitleCallable implements Callable<String> {
    private PublishVideoActivity activity;
    private String url;

    public SubmitTitleCallable(PublishVideoActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public final String call() {
        Map<String, String> params = new HashMap();
        // mDesc is read when call() runs, not at construction, so edits made before submission are
        // included.
        params.put("title", this.activity.mDesc);
        return NetworkHelperHolder.getInstance().post(this.url, NetworkHelper.toPairList(params));
    }
}
