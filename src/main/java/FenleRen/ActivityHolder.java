/*
 * Keeps a reference to the video edit activity so volume and editor helpers can reach the same
 * screen later.
 */
package FenleRen;

import com.ss.android.mediaedit.VideoPublishEditActivity;

public final class ActivityHolder {
    public VideoPublishEditActivity activity;

    public ActivityHolder(VideoPublishEditActivity activityArg) {
        this.activity = activityArg;
    }
}
