/*
 * Presenter that remembers which kind of load was requested, so it can show the matching error
 * when that load fails.
 */
package FenleRen;

public abstract class LoadStatePresenter<T> extends BasePresenter<T, PagedListView> {
    // 1: initial load, 2: load latest, 4: load more
    private int state = 1;

    /**
     * Any state other than 1, 2 or 4 shows no error.
     */
    @Override
    public final void showError() {
        if (view != null) {
            switch (state) {
                case 1:
                    view.showLoadError();
                    break;
                case 2:
                    view.showLoadLatestError();
                    break;
                case 4:
                    view.showLoadMoreError();
                    break;
            }
        }

    }

    @Override
    protected final void doLoad(Object... args) {
        // args[0] must be an Integer state. With no arguments nothing loads, and the loading flag
        // that load set stays on.
        if (args != null && args.length != 0) {
            state = (Integer) args[0];
            loadData();
            if (view != null) {
                view.showLoading();
            }
        }
    }

    public abstract void loadData();
}
