/*
 * Wraps the host's event-bus coordinator and forwards an integer event id and an argument map to
 * it. The single instance lives in EventBusHelperHolder, which reaches it through the
 * package-private byte constructor because the no-argument one is private.
 */
package FenleRen;

import com.ss.android.auto.repluginprovidedjar.coordinator.HostCoordinatorSet;
import com.ss.android.auto.repluginprovidedjar.coordinator.hostaction.IHostSimpleEventBus;

import java.util.Map;

/**
 * EventBus使用帮助类
 *
 */
public final class EventBusHelper {

    private IHostSimpleEventBus eventBus;

    EventBusHelper(byte ignored) {
        this();
    }

    private EventBusHelper() {

        Object iHostSimpleEventBus =  HostCoordinatorSet.getCoordinatorInterface("host_coordinator_event_bus");
        if (iHostSimpleEventBus instanceof IHostSimpleEventBus) {
            eventBus = (IHostSimpleEventBus) iHostSimpleEventBus;
        }
    }

    /**
     * 发送事件
     *
     * @param eventName 事件名
     * @param args      参数
     */
    public final void postEvent(int eventName, Map args) {
        try {
            // Not null-checked: when the coordinator was not found, eventBus is null and the
            // NullPointerException is caught and printed, so posting does nothing.
            eventBus.postEvent(eventName, args);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
