/*
 * Runnable that, when posted and run, calls onDenied on the PermissionHandler it holds.
 */
package FenleRen;

/**
 * PermissionHandler.handlePermission posts this on its looper when any permission is denied.
 */
final class DeniedTask
        implements Runnable
{
    private PermissionHandler owner;

    DeniedTask(PermissionHandler owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        this.owner.onDenied();
    }
}
