/*
 * Dialog night-mode setting that always reports night mode as off.
 */
package FenleRen;

import com.bytedance.ies.uikit.dialog.AlertDialog;

public final class NeverNightMode implements AlertDialog.NightMode {
    public final boolean isToggled() {
        return false;
    }
}
