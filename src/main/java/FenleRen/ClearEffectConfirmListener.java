/*
 * Confirm-button handler for the clear-effects dialog that EffectEditHelper.cancelEdit builds.
 */
package FenleRen;

import android.content.DialogInterface;

final class ClearEffectConfirmListener
        implements DialogInterface.OnClickListener
{
    private EffectEditHelper helper;

    ClearEffectConfirmListener(EffectEditHelper inHelper)
    {
        this.helper = inHelper;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.dismiss();
        // Action 1 is the value cancelEdit sets on its path with no dialog, so both routes commit
        // the same way.
        this.helper.pendingAction = 1;
        this.helper.commitEdit();
    }
}
