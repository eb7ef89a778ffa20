/*
 * Hooks a record view calls: a veto on recording, two countdown animations, and a stop.
 */
package FenleRen;

public abstract interface RecordCallback
{
  public abstract boolean rvPreventRecord();
  
  public abstract void rvStartCountDownAnimation();
  
  public abstract void rvStartCountDownClickAnimation();
  
  public abstract void rvStopRecord();
}
