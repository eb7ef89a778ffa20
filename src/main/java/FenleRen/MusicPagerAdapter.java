/*
 * Pager adapter backed by two parallel public lists: fragments supplies the pages and their count,
 * and musicCollections supplies each page's title at the same index. Both lists must therefore be
 * kept at the same length and in the same order.
 */
package FenleRen;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.ss.android.mediaedit.live.music.model.MusicCollectionItem;

import java.util.ArrayList;
import java.util.List;

public final class MusicPagerAdapter extends FragmentPagerAdapter {
    public List<MusicListFragment> fragments;
    public List<MusicCollectionItem> musicCollections;

    public MusicPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragments = new ArrayList<>();
        this.musicCollections = new ArrayList<>();
    }

    @Override
    public final Fragment getItem(int i) {
        return fragments == null ? null : fragments.get(i);
    }

    @Override
    public final int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return musicCollections == null ? "" : musicCollections.get(position).getMcName();
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public final int getItemPosition(Object object) {
        // Returning POSITION_NONE for every item makes the pager drop and re-create all pages on
        // notifyDataSetChanged, so replaced list contents take effect.
        return POSITION_NONE;
    }
}
