/*
 * Recomputes AudioPlayer's static network state on each connectivity broadcast. Neither mobile nor
 * wifi connected gives 0, the active network gives 2 for wifi or a mobile class from
 * getNetworkClass, and any other type gives 0. The download type and net type are then pushed back
 * into AudioPlayer. Nothing runs until AudioPlayer.longLifeContext is set, and the broadcast's own
 * context and intent are ignored.
 */
package com.baidu.util.audiocore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

final class NetworkStateReceiver extends BroadcastReceiver {
    NetworkStateReceiver() {
    }

    public final void onReceive(Context arg0, Intent arg1) {
        NetworkInfo info2;
        if (AudioPlayer.longLifeContext != null) {
            ConnectivityManager mgr = (ConnectivityManager) AudioPlayer.longLifeContext.getSystemService("connectivity");
            if (mgr != null) {
                // Types 0 and 1 are ConnectivityManager.TYPE_MOBILE and TYPE_WIFI; if either info
                // is null, the whole update is skipped, including both AudioPlayer calls below.
                NetworkInfo info1 = mgr.getNetworkInfo(0);
                if (info1 != null && (info2 = mgr.getNetworkInfo(1)) != null) {
                    if (!info1.isConnected() && !info2.isConnected()) {
                        AudioPlayer.mNetState = 0;
                        AudioPlayer.logHelper.debugShow("unconnected");
                    } else {
                        NetworkInfo info = mgr.getActiveNetworkInfo();
                        // With a null active network, mNetState keeps its earlier value, yet both
                        // calls below still run.
                        if (info != null) {
                            switch (info.getType()) {
                                case 0:
                                    AudioPlayer.mNetState = getNetworkClass(info.getSubtype());
                                    AudioPlayer.logHelper.debugShow("mobile");
                                    break;
                                case 1:
                                    AudioPlayer.mNetState = 2;
                                    AudioPlayer.logHelper.debugShow("wifi");
                                    break;
                                default:
                                    AudioPlayer.mNetState = 0;
                                    break;
                            }
                        }
                    }
                    // Reached on every path past the null checks, so these run after each
                    // broadcast that sees both mobile and wifi info.
                    AudioPlayer.setUpDownloadTypeByNetType();
                    AudioPlayer.setNetType(AudioPlayer.mNetState);
                }
            }
        }
    }

    // Maps a mobile network subtype to the player's net state (3 = 2G, 4 = 3G, 5 = 4G, 1 = unknown).
    private int getNetworkClass(int networkType) {
        // From API 14, the subtypes follow TelephonyManager network types, with 13 (LTE) giving 5
        // and unlisted values such as 0 giving 1. Below 14, only 1, 2 and 4 give 3 and every other
        // value, even 0, gives 4.
        if (Build.VERSION.SDK_INT >= 14) {
            switch (networkType) {
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                    return 3;
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                    return 4;
                case 13:
                    return 5;
                default:
                    return 1;
            }
        } else if (networkType == 1 || networkType == 4 || networkType == 2) {
            return 3;
        } else {
            return 4;
        }
    }
}
