/*
 * Callbacks for start, pause and stop events, each given an integer index.
 */
package FenleRen;

public  interface EventListener  {
    
    void onStart(int idx);

    void onPause(int idx);
    
    void onStop(int idx);
}
