/*
 * Delivers messages to a MessageHandler held only weakly, so a pending message doesn't keep the
 * target alive. Once the target has been collected, incoming messages are dropped.
 */
package FenleRen;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class WeakHandler extends Handler
{
  private WeakReference<MessageHandler> handlerRef;

  public WeakHandler(MessageHandler paramMessageHandler)
  {
    // Handler's no-argument constructor binds to the creating thread's looper.
    this.handlerRef = new WeakReference(paramMessageHandler);
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    MessageHandler localMessageHandler = (MessageHandler)this.handlerRef.get();
    if ((localMessageHandler != null) && (paramMessage != null))
    {
      localMessageHandler.handleMsg(paramMessage);
    }
  }
}
