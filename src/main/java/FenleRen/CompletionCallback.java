/*
 * Single-method callback for a completion event, implemented by CompletionListener.
 */
package FenleRen;

public interface CompletionCallback {
    void onComplete();
}
