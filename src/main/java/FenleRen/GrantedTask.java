/*
 * Runnable that, when run, calls onGranted on the PermissionHandler it holds.
 */
package FenleRen;

/**
 * Posted only once no pending permissions remain after a grant.
 */
final class GrantedTask implements Runnable
{
    private PermissionHandler owner;

    GrantedTask(PermissionHandler owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        this.owner.onGranted();
    }
}
