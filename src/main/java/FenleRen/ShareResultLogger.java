/*
 * Logs each share result's type and success flag under the ShareTestActivity1 tag and does nothing
 * else.
 */
package FenleRen;

import android.util.Log;

public final class ShareResultLogger extends ShareResultCallback {
    @Override
    public final void onResult(int type, boolean isShareSuccess) {
        Log.d("ShareTestActivity1", "type = " + type + " isShareSuccess = " + isShareSuccess);
    }
}
