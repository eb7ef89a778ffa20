/*
 * Holds the one NetworkHelper, created once during this class's initialization.
 */
package FenleRen;

public final class NetworkHelperHolder {

    private final static NetworkHelper instance = new NetworkHelper((byte) 0);

    public static NetworkHelper getInstance() {
        return instance;
    }
}
