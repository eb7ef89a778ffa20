/*
 * Listener that receives integer progress updates and integer error codes, one method each.
 */
package FenleRen;

public interface StatusListener {
    void onProgress(final int progress);
    void onError(final int error);
}
