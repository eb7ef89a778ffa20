/*
 * Handler bound to a given Looper that passes every received message to
 * MessageCenter.dispatchMessage on that looper's thread.
 */
package FenleRen;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ss.android.medialib.message.MessageCenter;

public final class MessageCenterHandler extends Handler
{
    public MessageCenterHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        MessageCenter.dispatchMessage(message);
    }
}
