/*
 * Plain mutable holder for a recording's size, mode, start point, enable flag and extra value.
 */
package FenleRen;

public final class RecordParams
{
  public boolean enabled;
  public int extra;
  public int height;
  public int mode;
  public float startX;
  public float startY;
  public int width;
}
