/*
 * Receives a share channel id and whether sharing on it succeeded.
 */
package FenleRen;

public abstract class ShareResultCallback {
    public abstract void onResult(int shareChannel, boolean result);
}
