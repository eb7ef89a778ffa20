/*
 * Builds a device key by joining the DeviceInfo id and the reversed ViewUtils secondary id with
 * '|'.
 */
package FenleRen;

import android.content.Context;
import android.text.TextUtils;

public class DeviceKeyBuilder {
    private static final String TAG = DeviceKeyBuilder.class.getSimpleName();

    public static String buildDeviceKey(Context context) {
        String deviceId = DeviceInfo.bqGetDeviceId(context);
        String secondaryId = ViewUtils.getSecondaryDeviceId(context);
        if (TextUtils.isEmpty(secondaryId)) {
            secondaryId = "0";
        }
        // An empty or null secondary id becomes "0", so the key ends in "|0". A secondary id of
        // "abc" appears as "cba".
        return deviceId + "|" + new StringBuffer(secondaryId).reverse().toString();
    }
}
