/*
 * Asks for the next page when the list end comes into view. lastLoadedIndex keeps repeated scroll
 * events at the same end from triggering again. The presenter's hasMore and loading flags stop
 * requests when no page is left or one is still pending.
 */
package FenleRen;

import android.widget.AbsListView;

import com.bytedance.common.utility.Logger;

/**
 * 监听列表滚动，自动加载新的一页数据
 */
final class ScrollLoadListener implements AbsListView.OnScrollListener {
    private MusicListFragment fragment;

    ScrollLoadListener(MusicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                               int totalItemCount) {
        // For example, first item 12 plus 8 visible gives 20. With 20 items in total the end is
        // reached, and lastLoadedIndex becomes 20 so that position is not handled twice.
        int lastVisibleItem = firstVisibleItem + visibleItemCount;
        if ((lastVisibleItem == totalItemCount) && fragment.lastLoadedIndex != lastVisibleItem) {
            Logger.d(fragment.tag, "refresh");
            fragment.lastLoadedIndex = lastVisibleItem;
            if (fragment.hasMore) {
                MusicListPresenter presenter = fragment.presenter;
                Logger.e(presenter.TAG, "fetchMoreMusicList");
                // 还有更多数据且当前未在加载时才请求下一页
                if (presenter.hasMore != 0 && !presenter.loading) {
                    // loading is set before the task is queued, so more scroll events cannot
                    // queue a duplicate page request.
                    presenter.loading = true;
                    TaskScheduler.getInstance().submit(presenter.handler,
                            new MusicPageCallable(presenter, fragment.musicId), 1010);
                }
            }
        }
    }

}
