// Stand-in for the maker's UI kit dialog (com.bytedance.ies.uikit): the platform AlertDialog
// (its Builder included) plus the app-wide night-mode switch.
package com.bytedance.ies.uikit.dialog;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {

    /** Tells whether dialogs are shown in night mode. */
    public interface NightMode {
        boolean isToggled();
    }

    private static NightMode nightMode;

    protected AlertDialog(Context context) {
        super(context);
    }

    /**
     * Only kept: the plugin builds its dialogs with the platform Builder, which has no night theme.
     */
    public static void setNightMode(NightMode mode) {
        nightMode = mode;
    }
}
