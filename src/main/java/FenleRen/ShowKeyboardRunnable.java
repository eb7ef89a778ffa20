/*
 * Makes the cursor visible in the given edit text and shows the soft keyboard for it. It is
 * packaged as a Runnable so it can be posted to run later.
 */
package FenleRen;

import android.widget.EditText;

import com.ss.android.auto.ugc.video.PublishVideoActivity;

public final class ShowKeyboardRunnable implements Runnable {
    private PublishVideoActivity activity;
    private EditText editText;

    public ShowKeyboardRunnable(PublishVideoActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    public final void run() {
        // The cursor is turned on before the keyboard is requested.
        this.editText.setCursorVisible(true);
        ViewUtils.showSoftInput(this.activity, this.editText);
    }
}
