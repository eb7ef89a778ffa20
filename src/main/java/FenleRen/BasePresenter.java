/*
 * Base for presenters whose load runs doLoad only while no earlier load is still waiting.
 * handleMsg, reached through the WeakHandler built on this presenter, clears that flag. It then
 * sends an Exception to showError and any other result to onResult.
 */
package FenleRen;

import android.os.Message;

public abstract  class BasePresenter<T, K extends  PagedListView> implements  MessageHandler {
    protected   K view;
    private boolean loading = false;
    protected WeakHandler handler = new WeakHandler(this);

    public final void attachView(K view) {
        this.view = view;
    }

    public final void load(Object... args) {
        if(!loading) {
            loading = true;
            this.doLoad(args);
        }
    }

    protected abstract void showError();

    protected abstract void doLoad(Object... args);

    @Override
    public void handleMsg(Message message) {
        loading = false;
        if(message.obj instanceof  Exception) {
            Exception exception = (Exception)message.obj;
            this.showError();
        } else {
            this.onResult((T) message.obj);
        }

    }

    public void onResult(T result) {
    }
}
