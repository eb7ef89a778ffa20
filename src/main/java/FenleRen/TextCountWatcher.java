/*
 * Keeps the activity's counter label in step with the watched text, showing the current length
 * over mMaxTextCount (e.g. 12/55) after every change.
 */
package FenleRen;

import android.text.Editable;
import android.text.TextWatcher;

import com.ss.android.auto.ugc.video.PublishVideoActivity;

public final class TextCountWatcher implements TextWatcher {
    private PublishVideoActivity activity;

    public TextCountWatcher(PublishVideoActivity activity) {
        this.activity = activity;
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Length counts UTF-16 chars, so a character outside the basic plane adds 2.
        this.activity.mTextCountHint.setText(s.length() + "/" + this.activity.mMaxTextCount);
    }

    public final void afterTextChanged(Editable s) {
    }
}
