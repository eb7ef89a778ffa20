/*
 * A click listener that does nothing; attaching it still makes the view clickable.
 */
package FenleRen;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
    }
}
