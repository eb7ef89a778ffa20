/*
 * Posts the activity's description as the "title" form field to the given URL and returns the
 * helper's post result. The map is first converted by NetworkHelper.toPairList into a name-value
 * pair list.
 */
package FenleRen;

import com.ss.android.mediaedit.VideoPublishEditActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class SubmitTitleCallable2 implements Callable {
   private VideoPublishEditActivity activity;
   private String url;

   public SubmitTitleCallable2(VideoPublishEditActivity activity, String url) {
      this.activity = activity;
      this.url = url;
   }

   @Override
   public final Object call() {
      Map params = new HashMap();
      // The description is read when call runs, not when the task is created, so later edits
      // before execution are included.
      params.put("title", VideoPublishEditActivity.getDescription(this.activity));
      List<NameValuePair> pairs = NetworkHelper.toPairList(params);
      return NetworkHelperHolder.getInstance().post(this.url, pairs);
   }
}
