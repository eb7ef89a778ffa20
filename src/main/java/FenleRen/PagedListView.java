/*
 * View side of a paged list: it receives refreshed items with a has-more flag, shows loading, and
 * shows one of three load errors that LoadStatePresenter picks.
 */
package FenleRen;

import java.util.List;

 public interface PagedListView<T>  {
    void onRefreshResult(boolean refresh, List<T> items, boolean hasMore);

    void showLoading();

    void showLoadError();

    void showLoadLatestError();

    void showLoadMoreError();

}
