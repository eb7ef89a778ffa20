/*
 * Reacts to the online music pager changing page by logging the item at that position and posting
 * a new MusicChooseEvent on the default EventBus.
 */
package FenleRen;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediabasic.event.MusicChooseEvent;
import com.ss.android.mediaedit.ChooseOnlineMusicActivity;

import de.greenrobot.event.EventBus;

/**
 * Pager selection listener for online music. Only selection does anything; scroll and scroll
 * state changes do nothing.
 */
public final class MusicItemClickListener implements OnItemSelectedListener {
    private ChooseOnlineMusicActivity activity;

    public MusicItemClickListener(ChooseOnlineMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float f) {
    }

    @Override
    public final void onPageSelected(int position) {
        Logger.e(ChooseOnlineMusicActivity.TAG, "name: "
                + activity.mMusicItems.get(position));
        // No field of the event is set here, so nothing about the selected position travels with
        // it.
        MusicChooseEvent musicChooseEvent = new MusicChooseEvent();
        EventBus.getDefault().post(musicChooseEvent);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
