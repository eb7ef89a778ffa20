/*
 * Keeps the search bar's helper views in step with the text. Nonempty text shows the delete button
 * and hides the hint, and empty text does the reverse. After any change that leaves the text
 * empty, the activity's search results are cleared.
 */
package FenleRen;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.bytedance.common.utility.StringUtils;
import com.ss.android.mediaedit.ChooseOnlineMusicActivity;

public final class SearchTextWatcher implements TextWatcher {
    private ChooseOnlineMusicActivity activity;

    public SearchTextWatcher(ChooseOnlineMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            activity.mDeleteSearchText.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hint's space in the layout while text is shown.
            activity.mSeachHintText.setVisibility(View.INVISIBLE);
        } else {
            activity.mDeleteSearchText.setVisibility(View.GONE);
            activity.mSeachHintText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String content = s.toString();
        if (StringUtils.isEmpty(content)) {
            activity.clearSearch();
        }
    }
}
