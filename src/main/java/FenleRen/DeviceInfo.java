/*
 * Reads device facts: model and release strings from Build, the SDK level, the SIM subscriber ID
 * and a device ID from an imported library. The static getters need no instance, and the
 * constructor only caches a TelephonyManager when it is given a Context.
 */
package FenleRen;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.baidu.android.common.util.DeviceId;

public final class DeviceInfo
{
  private static int sdkVersion = -1;
  public TelephonyManager telephonyManager;

  public DeviceInfo(Context paramContext)
  {
    if (paramContext != null) {
      this.telephonyManager = ((TelephonyManager)paramContext.getSystemService("phone"));
    }
  }

  public static String getModel()
  {
    String str1 = Build.MODEL;
    if ((str1 == null) || (str1.length() == 0))
      return "NULL";
    // Removes all whitespace, so "Nexus 5" becomes "Nexus5"; a missing model becomes "NULL"
    // instead.
    String str2 = str1.replaceAll("\\s*", "");
    return str2;
  }

  public static String getRelease()
  {
    String str1 = Build.VERSION.RELEASE;
    if ((str1 == null) || (str1.length() == 0))
      return "NULL";
    return str1;
  }

  public static int getSdkVersion()
  {
    // Parsed once from the legacy Build.VERSION.SDK string and then cached; -1 means it has not
    // been read yet.
    if (sdkVersion <= 0)
      sdkVersion = Integer.parseInt(Build.VERSION.SDK);
    return sdkVersion;
  }

  public static String getSubscriberId2(Context paramContext)
  {
    return ((TelephonyManager)paramContext.getSystemService("phone")).getSubscriberId();
  }
  
  	/**
  	 * 获取设备唯一ID
  	 */
	public static String bqGetDeviceId(Context paramContext) {
		// Any exception from the lookup is swallowed, and the initial value is returned.
		String id = "";
		try {
			id = DeviceId.getDeviceID(paramContext);
		} catch (Exception e) {
		}
		return id;
	}
}
