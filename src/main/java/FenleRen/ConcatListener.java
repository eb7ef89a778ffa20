/*
 * Callback contract notified when a concatenation finishes, with an int result.
 */
package FenleRen;

public interface ConcatListener
{
     void onConcatFinished(int result);
}
