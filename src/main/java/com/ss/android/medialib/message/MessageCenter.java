/*
 * Carries messages posted from native code to the GPUProcessor message listener on a background
 * thread of its own. start2 starts a HandlerThread and binds a MessageCenterHandler to its looper,
 * and postMessage queues onto that handler. dispatchMessage passes a message through
 * deliverMessage, which unpacks it and calls the listener. stop tears down the thread and handler
 * and clears the listener list. Every method here except dispatchMessage is synchronized on the
 * class.
 */
package com.ss.android.medialib.message;

import FenleRen.DividerInsets;
import FenleRen.MessageCenterHandler;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.Keep;

import com.ss.android.medialib.GPUProcessor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Keep
public class MessageCenter {
    private static List<DividerInsets> listeners = new ArrayList<>();
    private static Handler handler;
    private static HandlerThread thread;

    public static void dispatchMessage(Message msg) {
        deliverMessage(msg);
    }

    public static synchronized void prepare() {
    }

    public static synchronized void start2() {
        thread = new HandlerThread("MessageCenter");
        thread.start();
        handler = new MessageCenterHandler(thread.getLooper());
    }

    public static synchronized void stop() {
        if (thread != null) {
            thread.quit();
            thread = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        for (DividerInsets listener : listeners) {
        }

        listeners.clear();
    }

    // Called from native code.
    @Keep
    private static synchronized void postMessage(int what, int arg1, int arg2, String obj) {
        // Messages posted before start2 or after stop find no handler and are dropped silently.
        if (handler != null) {
            Message.obtain(handler, what, arg1, arg2, obj).sendToTarget();
        }

    }

    private static synchronized void deliverMessage(Message msg) {
        // Walk the listeners until one reports the message as handled.
        Iterator<DividerInsets> iterator = listeners.iterator();
        while (iterator.hasNext() && !iterator.next().isHandled()) {
        }

        int what = msg.what;
        int arg1 = msg.arg1;
        int arg2 = msg.arg2;
        // The cast holds for messages built by postMessage, whose obj is always a String or null.
        String obj = (String) msg.obj;
        if (GPUProcessor.getMessageListener() != null) {
            GPUProcessor.getMessageListener().onMessageReceived(what, arg1, arg2, obj);
        }

    }
}
