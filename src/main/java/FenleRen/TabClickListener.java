/*
 * Switches the tab strip's pager to this tab's position when clicked. If the adapter is a
 * TabViewHolder and the page is already shown, the click does nothing. Otherwise it posts a
 * MusicListUtils event, also posts MusicListConstants when the page is already shown, and then
 * sets the current item.
 */
package FenleRen;

import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.ss.android.basicapi.ui.view.PagerSlidingTabStrip;

import de.greenrobot.event.EventBus;

public final class TabClickListener implements View.OnClickListener {
    private PagerSlidingTabStrip tabStrip;
    private int position;

    public TabClickListener(PagerSlidingTabStrip strip, int position) {
        this.tabStrip = strip;
        this.position = position;

    }
    @Override
    public final void onClick(View view) {
        PagerAdapter holder = PagerSlidingTabStrip.getPager(tabStrip).getAdapter();
        boolean equal = holder instanceof TabViewHolder && PagerSlidingTabStrip.getPager(tabStrip).getCurrentItem() == position;
        if(equal) {
        } else {
            EventBus.getDefault().post(new MusicListUtils());
            if(PagerSlidingTabStrip.getPager(tabStrip).getCurrentItem() == position) {
                EventBus.getDefault().post(new MusicListConstants());
            }

            PagerSlidingTabStrip.getPager(tabStrip).setCurrentItem(position);
        }
    }
}
