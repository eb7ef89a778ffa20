/*
 * Receives seek events as a position, an action and a step.
 */
package FenleRen;

public interface SeekListener {
    void onSeekEvent(int position, int action, int step);
}
