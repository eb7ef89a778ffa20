package FenleRen;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the sticker editing screens: a FragmentActivity, so they host support fragments.
 */
public class BaseEditActivity extends FragmentActivity {
}
