/*
 * Lazily creates one shared instance; the static synchronized method and the inner block lock the
 * same class monitor, so the block just re-enters it.
 */
package FenleRen;

public final class SingletonState {
    private static SingletonState instance;

    public static synchronized SingletonState getInstance() {
        SingletonState singletonState;
        synchronized (SingletonState.class) {
            if (instance == null) {
                instance = new SingletonState();
            }
            singletonState = instance;
        }

        return singletonState;
    }

    private SingletonState() {
    }
}
