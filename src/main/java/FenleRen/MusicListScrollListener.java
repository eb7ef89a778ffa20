/*
 * Requests the next page of search results once the list is scrolled to its end.
 */
package FenleRen;

import android.widget.AbsListView;

import com.bytedance.common.utility.Logger;

final class MusicListScrollListener
        implements AbsListView.OnScrollListener
{
    private MusicSearchFragment fragment;

    MusicListScrollListener(MusicSearchFragment paramMusicSearchFragment)
    {
        this.fragment = paramMusicSearchFragment;
    }

    @Override
    public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
    {
        int i = paramInt1 + paramInt2;
        // At the bottom, first visible plus visible count equals the total. lastScrollEnd stops
        // repeat requests for the same total, so 20 items trigger one load at 20 and none again
        // until the total changes.
        if ((i == paramInt3) && (this.fragment.lastScrollEnd != i))
        {
            Logger.e(MusicSearchFragment.TAG, "load more........................................");
            this.fragment.lastScrollEnd = i;
            // Nothing is requested when the presenter reports no further pages.
            if ((this.fragment.searchRequest != null) && (this.fragment.searchRequest.hasMore))
            {
                Logger.e(MusicSearchFragment.TAG, "load ies music");
                // The next page starts at the number of models already held, so offsets follow
                // what onSearchResult has appended.
                this.fragment.loadOffset = this.fragment.musicModels.size();
                this.fragment.searchRequest.offset = this.fragment.loadOffset;
                MusicSearchPresenter localPresenter = this.fragment.searchRequest;
                String str = this.fragment.searchKeyword;
                localPresenter.loadMusic(str);
            }
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {}
}
