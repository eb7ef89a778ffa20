/*
 * Progress dialog that swaps in a custom layout and mirrors progress and message into that
 * layout's views; the private constructor makes show the only way to build one.
 */
package FenleRen;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.TextView;

import com.ss.android.mediabasic.R;
import com.ss.android.mediabasic.view.CustomProgressView;

/**
 * 自定义的进度对话框
 */

public final class CustomProgressDialog extends ProgressDialog {
    private CustomProgressDialog(Context context) {
        super(context, 3);
    }

    @Override
    public final void setProgress(int value) {
        // Both overrides look up views of the custom layout, so they must run only after show has
        // set the content view.
        super.setProgress(value);
        ((CustomProgressView) this.findViewById(R.id.customProgressView)).setProgress(value);
    }

    @Override
    public final void setMessage(CharSequence message) {
        super.setMessage(message);
        ((TextView) this.findViewById(R.id.message)).setText(message);
    }

    public static CustomProgressDialog show(Context context, String message) {
        CustomProgressDialog dialog = new CustomProgressDialog(context);
        // Feature 1 is Window.FEATURE_NO_TITLE, requested before show as the platform requires.
        dialog.requestWindowFeature(1);
        dialog.setCancelable(false);
        dialog.setIndeterminate(false);
        dialog.setMax(100);
        dialog.show();
        // The layout is set after show creates the window; the message comes after it so its
        // lookup finds the view.
        dialog.setContentView(R.layout.layout_custom_progressdialog);
        dialog.setMessage(message);
        return dialog;
    }
}
