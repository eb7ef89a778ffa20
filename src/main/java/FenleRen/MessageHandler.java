/*
 * Callback to which WeakHandler forwards each non-null Message while the target is still
 * reachable.
 */
package FenleRen;

import android.os.Message;

public abstract interface MessageHandler
{
  public abstract void handleMsg(Message paramMessage);
}
