/*
 * Adds nothing to Animatable, so start, stop and isRunning are its whole contract.
 */
package FenleRen;

import android.graphics.drawable.Animatable;

public interface EditorAnimatable extends Animatable {

}
