/*
 * On click, opens the group-selection screen in upload mode, but only once the activity has a
 * series id. The chosen group comes back to the activity's result handling under request code
 * 1001.
 */
package FenleRen;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ss.android.auto.ugc.video.PublishVideoActivity;

public final class GroupSelectClickListener implements View.OnClickListener {
    private PublishVideoActivity activity;

    public GroupSelectClickListener(PublishVideoActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // With no series id the click does nothing at all.
        if (!TextUtils.isEmpty(this.activity.mSeriesId)) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("AutoDrivers", "com.ss.android.auto.drivers.GroupSelectActivity"));
            // Two tab names are joined by a comma, and tab_index 0 opens the first of them.
            intent.putExtra("tab_name", "车系圈子,其他圈子");
            intent.putExtra("tab_index", 0);
            intent.putExtra("from_type", "from_upload");
            intent.putExtra("group_choose_from_ugc", true);
            intent.putExtra("group_choose_ugc_is_edit", true);
            this.activity.startActivityForResult(intent, 1001);
        }
    }
}
