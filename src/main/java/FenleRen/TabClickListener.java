package FenleRen;

import android.view.View;

import com.ss.android.mediaedit.live.shortvideo.widget.PagerSlidingTabStrip;

/**
 * Switches the pager to this tab. With a TabViewHolder adapter, a click on the current tab does
 * nothing.
 */
public final class TabClickListener implements View.OnClickListener {
    private PagerSlidingTabStrip tabStrip;
    private int position;

    public TabClickListener(PagerSlidingTabStrip strip, int position) {
        this.tabStrip = strip;
        this.position = position;

    }
    @Override
    public final void onClick(View view) {
        PageAdapter holder = PagerSlidingTabStrip.getPager(tabStrip).adapter;
        boolean equal = holder instanceof TabViewHolder && PagerSlidingTabStrip.getPager(tabStrip).currentItem == position;
        if(equal) {
        } else {
            EventDispatcher.getInstance().post(new MusicListUtils());
            // Reaching here on the current tab means the adapter is not a TabViewHolder, so
            // MusicListConstants is posted too.
            if(PagerSlidingTabStrip.getPager(tabStrip).currentItem == position) {
                EventDispatcher.getInstance().post(new MusicListConstants());
            }

            PagerSlidingTabStrip.getPager(tabStrip).setCurrentItem(position);
        }
    }
}
