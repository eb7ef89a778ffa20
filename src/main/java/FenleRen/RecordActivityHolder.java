/*
 * Lets the countdown view reach the record activity and start recording when the countdown
 * finishes.
 */
package FenleRen;

import com.ss.android.mediaedit.VideoRecordActivity;

public final class RecordActivityHolder {
    public VideoRecordActivity activity;

    public RecordActivityHolder(VideoRecordActivity activity) {
        this.activity = activity;
    }
}
