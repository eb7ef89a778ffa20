/*
 * Keeps an in-process registry of broadcast receivers, or forwards registration to a reflective
 * proxy when PluginConfig.enabled is set. getInstance lazily builds one shared registry and, when
 * enabled, refreshes the proxy that register and unregister then call, so it must run before them.
 * Locally, each receiver maps to its filters and each filter action maps to receiver records. Both
 * maps and the pending queue are guarded by the filtersByReceiver monitor. Queued broadcasts are
 * delivered by dispatchPendingBroadcasts when the handler created in the constructor receives
 * message 1 on the main looper.
 */
package FenleRen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.HashMap;

public final class BroadcastRegistry {

    /**
     * Guards the singleton creation and the proxy refresh in getInstance.
     */
    private static final Object LOCK = new Object();
    private static BroadcastRegistry sInstance;
    /**
     * Set only by getInstance; register and unregister pass it as the target of the proxy calls.
     */
    private static Object sReceiverProxy;

    /**
     * Maps each receiver to every filter it was registered with, so unregister can find which
     * action lists to clean.
     */
    final HashMap<BroadcastReceiver, ArrayList<IntentFilter>> filtersByReceiver
            = new HashMap<BroadcastReceiver, ArrayList<IntentFilter>>();

    /**
     * Maps an action string to the records registered for it; one record is shared across all
     * actions of a filter.
     */
    private final HashMap<String, ArrayList<ReceiverRecord>> receiversByAction
            = new HashMap<String, ArrayList<ReceiverRecord>>();

    /**
     * Broadcasts waiting for delivery; dispatchPendingBroadcasts drains it as a whole.
     */
    final ArrayList<PendingBroadcast> pendingBroadcasts = new ArrayList<PendingBroadcast>();

    final Context appContext;

    /**
     * Returns the registry typed as Object; callers hand this value back as obj to register and
     * unregister.
     */
    public static Object getInstance(Context context) {
        synchronized (LOCK) {
            // When enabled, the proxy is fetched again on every call; a failure is printed and the
            // previous proxy stays in place.
            if (PluginConfig.enabled) {
                try {
                    sReceiverProxy = PluginReflectors.getProxy.call(null, context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (sInstance == null) {
                // The host context, when set, takes precedence over the caller's application
                // context, and only the first call's context is ever used.
                Context appCtx = ViewUtils.hostContext != null ? ViewUtils.hostContext :
                        context.getApplicationContext();
                sInstance = new BroadcastRegistry(appCtx);
            }
            return sInstance;
        }
    }

    /**
     * Registers through the proxy when enabled, otherwise records the receiver locally.
     */
    public static void registerReceiver(Object obj, BroadcastReceiver r,
                                        IntentFilter filter) {
        // obj must come from getInstance; a value of another type throws ClassCastException here.
        BroadcastRegistry instance = (BroadcastRegistry) obj;
        if (PluginConfig.enabled) {
            try {
                PluginReflectors.registerReceiverProxy.call(sReceiverProxy, r, filter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            synchronized (instance.filtersByReceiver) {
                // One record is shared by every action list this filter joins. Registering the
                // same receiver twice adds another filter entry and more records rather than
                // replacing them. Example: a filter with actions A and B puts the same record in
                // the lists for both A and B.
                ReceiverRecord receiverRecord = new ReceiverRecord(filter, r);
                ArrayList<IntentFilter> filters = instance.filtersByReceiver.get(r);
                if (filters == null) {
                    filters = new ArrayList<IntentFilter>(1);
                    instance.filtersByReceiver.put(r, filters);
                }
                filters.add(filter);
                for (int i = 0; i < filter.countActions(); i++) {
                    String action = filter.getAction(i);
                    ArrayList<ReceiverRecord> receiverRecords =
                            instance.receiversByAction.get(action);
                    if (receiverRecords == null) {
                        receiverRecords = new ArrayList<ReceiverRecord>(1);
                        instance.receiversByAction.put(action, receiverRecords);
                    }
                    receiverRecords.add(receiverRecord);
                }
            }
        }
    }

    public static void unregisterReceiver(Object obj, BroadcastReceiver r) {
        BroadcastRegistry instance = (BroadcastRegistry) obj;
        if (PluginConfig.enabled) {
            try {
                PluginReflectors.unregisterReceiverProxy.call(sReceiverProxy, r);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            synchronized (instance.filtersByReceiver) {
                // Removing the receiver's entry first yields every filter it was registered with;
                // an unknown receiver gives null and nothing changes.
                ArrayList<IntentFilter> filters = instance.filtersByReceiver.remove(r);
                if (filters != null) {
                    for (int i = 0; i < filters.size(); i++) {
                        IntentFilter filter = filters.get(i);
                        for (int j = 0; j < filter.countActions(); j++) {
                            String action = filter.getAction(j);
                            ArrayList<ReceiverRecord> receiverRecords =
                                    instance.receiversByAction.get(action);
                            if (receiverRecords != null) {
                                for (int k = 0; k < receiverRecords.size(); k++) {
                                    // Records are matched by receiver identity, and k is stepped
                                    // back after each removal so the element shifted into slot k
                                    // is checked too. Example: the list [r, r, x] loses both r
                                    // entries and becomes [x].
                                    if (receiverRecords.get(k).receiver == r) {
                                        receiverRecords.remove(k);
                                        k--;
                                    }
                                }
                                // An action with no records left is dropped from the map, so empty
                                // lists do not build up.
                                if (receiverRecords.size() <= 0) {
                                    instance.receiversByAction.remove(action);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Delivers queued broadcasts until the queue is empty.
     */
    static void dispatchPendingBroadcasts(BroadcastRegistry registry) {
        // Loops until a snapshot finds the queue empty, so broadcasts queued while others are
        // being delivered are handled as well.
        while (true) {
            int size;
            PendingBroadcast[] array;
            // The queue is copied and cleared under the lock, and receivers are called after it is
            // released, so the lock is not held while onReceive runs.
            synchronized (registry.filtersByReceiver) {
                size = registry.pendingBroadcasts.size();
                if (size <= 0) {
                    return;
                }
                array = new PendingBroadcast[size];
                registry.pendingBroadcasts.toArray(array);
                registry.pendingBroadcasts.clear();
            }

            for (int i = 0; i < size; i++) {
                final PendingBroadcast pendingBroadcast = array[i];
                for (int j = 0; j < pendingBroadcast.receivers.size(); j++) {
                    // Every receiver gets the registry's application context, not the context it
                    // registered with.
                    pendingBroadcast.receivers.get(j).receiver.onReceive(
                            registry.appContext, pendingBroadcast.intent);
                }
            }
        }
    }

    private BroadcastRegistry(Context context) {
        this.appContext = context;
        // The handler is bound to the main looper, so the deliveries it triggers run on the main
        // thread.
        new RegistryHandler(this, context.getMainLooper());
    }
}
