/*
 * Adapts a PermissionHandler to Runnable, so posting it to any executor or handler calls the
 * handler's onGranted on the thread that runs it.
 */
package FenleRen;

final class DelegatingRunnable implements Runnable {
    private PermissionHandler target;

    DelegatingRunnable(PermissionHandler handler) {
        this.target = handler;
    }

    @Override
    public final void run() {
        target.onGranted();
    }
}
