/*
 * Dialog button handler that only dismisses the dialog and leaves the activity untouched.
 */
package FenleRen;

import android.content.DialogInterface;

/***
 * 点击后仅关闭对话框
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface d, int what) {
        d.dismiss();
    }
}
