/*
 * Fetches an activity URL from the app's UGC host with a GET and returns the "url" string inside
 * the response's data object. An empty body, a message other than "success", an err_no other than
 * "0", or a missing data object gives an empty string.
 */
package FenleRen;

import android.text.TextUtils;

import com.ss.android.auto.repluginprovidedjar.constant.UrlHostConstant;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class FetchActUrlCallable2 implements Callable {
   @Override
   public final Object call() {
      try {
         String url = UrlHostConstant.auto("/motor/discuss_ugc/act_url/v1/");
         String response = NetworkHelperHolder.getInstance().get(-1, url);
         if (TextUtils.isEmpty(response)) {
            return "";
         } else {
            JSONObject json = new JSONObject(response);
            String message = json.optString("message");
            String errNo = json.optString("err_no");
            String empty = "";
            // optString returns an empty string for a missing key, so a response without message
            // or err_no counts as a failure and returns an empty string.
            if (!"success".equals(message)) {
               return empty;
            } else if (!"0".equals(errNo)) {
               return empty;
            } else {
               JSONObject data = json.optJSONObject("data");
               String result = empty;
               // A missing url key inside data also yields an empty string through optString.
               if (data != null) {
                  result = data.optString("url");
               }

               return result;
            }
         }
      } catch (Throwable thrown) {
         // Network and JSON parsing errors reach the caller of call unchanged rather than becoming
         // an empty string.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast lets the original throwable be thrown as is. The RuntimeException
      // return type only lets callers write "throw rethrow(...)" so the branch visibly ends.
      throw (T) thrown;
   }
}
