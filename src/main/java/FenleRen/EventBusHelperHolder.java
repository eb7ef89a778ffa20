/*
 * Holds the one EventBusHelper, created when this class is first initialized; JVM class
 * initialization makes that creation thread-safe without locking.
 */
package FenleRen;

public final class EventBusHelperHolder{

    private final static EventBusHelper instance = new EventBusHelper((byte) 0);

    public static EventBusHelper getInstance() {
        return instance;
    }

}
