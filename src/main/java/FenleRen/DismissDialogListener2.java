/*
 * Cancel-button handler for the clear-effects dialog; it only closes the dialog and changes no
 * editor state.
 */
package FenleRen;

import android.content.DialogInterface;

final class DismissDialogListener2
        implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.dismiss();
    }
}
