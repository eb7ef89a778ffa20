/*
 * Runs a search with the field's current text when the keyboard's search action is pressed, and
 * reports that action as handled.
 */
package FenleRen;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ss.android.mediaedit.ChooseOnlineMusicActivity;

import java.util.HashMap;
import java.util.Map;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private ChooseOnlineMusicActivity activity;

    public SearchEditorActionListener(ChooseOnlineMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Map<String, String> extraMap = new HashMap<>();
            extraMap.put("search_type", "click");
            activity.performSearch(activity.mSearchEditView.getText().toString());
            return true;
        }
        // Returning false leaves every other editor action to the default handling.
        return false;
    }
}
