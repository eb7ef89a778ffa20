// Stand-in for the plugin framework's reflective calls into the host's local broadcast manager
// (RePlugin's proxy). The host's manager here is the support library's LocalBroadcastManager: the
// proxy is its instance for the context, and register / unregister act on it.
package FenleRen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

public final class PluginReflectors {

    /** One host method: call(receiver, args) runs it on the receiver (null for a static one). */
    public interface MethodCall {
        Object call(Object receiver, Object... args) throws Exception;
    }

    /** call(null, context): the host's broadcast manager for the context. */
    public static final MethodCall getProxy = new MethodCall() {
        @Override
        public Object call(Object receiver, Object... args) {
            return LocalBroadcastManager.getInstance((Context) args[0]);
        }
    };

    /** call(proxy, receiver, filter). */
    public static final MethodCall registerReceiverProxy = new MethodCall() {
        @Override
        public Object call(Object receiver, Object... args) {
            ((LocalBroadcastManager) receiver).registerReceiver((BroadcastReceiver) args[0], (IntentFilter) args[1]);
            return null;
        }
    };

    /** call(proxy, receiver). */
    public static final MethodCall unregisterReceiverProxy = new MethodCall() {
        @Override
        public Object call(Object receiver, Object... args) {
            ((LocalBroadcastManager) receiver).unregisterReceiver((BroadcastReceiver) args[0]);
            return null;
        }
    };

    private PluginReflectors() {
    }
}
