/*
 * Non-cancelable loading dialog with a custom layout, a message and a spinning image. The static
 * show builds it and returns null when the activity is already finishing. The progress and message
 * setters write into the layout's views, and dismiss swallows platform exceptions.
 */
package FenleRen;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.ss.android.mediabasic.R;
import com.ss.android.mediabasic.view.CustomProgressView;

public final class LoadingDialog extends ProgressDialog {
    private LoadingDialog(Context context) {
        super(context, 3);
    }

    @Override
    public final void setProgress(int value) {
        // Reads a view of the custom layout, so it needs show to have set the content view first.
        super.setProgress(value);
        ((CustomProgressView) this.findViewById(R.id.customProgressView)).setProgress(value);
    }

    @Override
    public final void setMessage(CharSequence message) {
        super.setMessage(message);
        ((TextView) this.findViewById(R.id.message)).setText(message);
    }

    @Override
    public final void dismiss() {
        // Any exception from dismissing is printed and ignored, so callers need no guard.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected final void finalize() throws Throwable {
        super.finalize();
    }

    public static LoadingDialog show(Context context, String message) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(false);
        dialog.setIndeterminate(false);
        // The context must be an Activity or the cast throws; a finishing activity gets no dialog,
        // and callers must handle the null.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
            // Order matters: show creates the window, then the layout replaces the content, and
            // only then do the message and image lookups find their views.
            dialog.setContentView(R.layout.layout_custom_loadingdialog);
            dialog.setMessage(message);
            Animation animation = AnimationUtils.loadAnimation(dialog.getContext(), R.anim.loading_dialog_animation);
            dialog.findViewById(R.id.imageView).startAnimation(animation);
            return dialog;
        } else {
            return null;
        }
    }
}
