/*
 * The level methods pass the caller's tag straight to the matching Log call, and debugDefault
 * supplies the fixed tag "LogUtil". The flag starts true and only enable() writes it, so nothing
 * in this class switches logging off. The message, not the tag, is what gets checked before
 * logging.
 */
package FenleRen;

import android.util.Log;
import android.text.TextUtils;

/**
 * Wraps android.util.Log, skipping messages TextUtils.isEmpty rejects and logging nothing while
 * disabled.
 */
public final class LogUtil
{
  private static boolean enabled = true;

  public static void debug(String paramString1, String paramString2)
  {
    if ((enabled) && (!TextUtils.isEmpty(paramString2)))
      Log.d(paramString1, paramString2);
  }

  public static void debugDefault(String paramString)
  {
    debug("LogUtil", paramString);
  }

  public static void enable()
  {
    enabled = true;
  }

  public static void error(String paramString1, String paramString2)
  {
    if ((enabled) && (!TextUtils.isEmpty(paramString2)))
      Log.e(paramString1, paramString2);
  }

  public static void info(String paramString1, String paramString2)
  {
    if ((enabled) && (!TextUtils.isEmpty(paramString2)))
      Log.i(paramString1, paramString2);
  }

  public static void verbose(String paramString1, String paramString2)
  {
    if ((enabled) && (!TextUtils.isEmpty(paramString2)))
      Log.v(paramString1, paramString2);
  }
}
