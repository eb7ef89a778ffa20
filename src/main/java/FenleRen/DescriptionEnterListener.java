/*
 * Handles the description field's editor action. A key event with key code 66 hides the soft
 * keyboard and consumes the action; any other action falls through to the editor's default
 * handling.
 */
package FenleRen;

import android.view.KeyEvent;
import android.widget.TextView;

import com.bytedance.common.utility.Logger;
import com.ss.android.auto.ugc.video.PublishVideoActivity;

public final class DescriptionEnterListener implements TextView.OnEditorActionListener {
    private PublishVideoActivity activity;

    public DescriptionEnterListener(PublishVideoActivity activity) {
        this.activity = activity;
    }

    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Editor actions from the soft keyboard may come without a key event
        if (event == null || event.getKeyCode() != 66) {
            return false;
        }
        Logger.e("Draft", "点击了换行健");
        this.activity.hideSoftKeyboard(this.activity.mEtDescription);
        // Returning true marks the action as handled, while false lets the editor run its default
        // behaviour.
        return true;
    }
}
