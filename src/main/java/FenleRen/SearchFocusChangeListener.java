/*
 * Logs each focus change of the view it is attached to with the new focus state, and otherwise
 * leaves focus alone.
 */
package FenleRen;

import android.view.View;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediaedit.ChooseOnlineMusicActivity;

public final class SearchFocusChangeListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        Logger.e(ChooseOnlineMusicActivity.TAG, "hasFocus:" + hasFocus);
    }
}
