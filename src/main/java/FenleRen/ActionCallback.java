/*
 * One no-argument callback, onComplete, for implementers to run once work completes.
 */
package FenleRen;

public interface ActionCallback {
    void onComplete();
}
