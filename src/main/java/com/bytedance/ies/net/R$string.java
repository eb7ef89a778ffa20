/*
 * Android string resource ids; each name has the same value here as in the api package.
 */
package com.bytedance.ies.net;

public final class R$string {
    public static final int app_name = 2131034165;
    public static final int hours_ago = 2131034268;
    public static final int just_now = 2131034272;
    public static final int minutes_ago = 2131034303;
}
