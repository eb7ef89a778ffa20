package FenleRen;

/**
 * A presenter that reports to one attached view; null while none is attached.
 */
public class ViewPresenter<V> {
    public V view;
}
