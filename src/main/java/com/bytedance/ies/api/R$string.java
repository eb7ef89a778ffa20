/*
 * Android string resource ids as int constants; the same names carry the same values in the other
 * R$string classes.
 */
package com.bytedance.ies.api;

public final class R$string {
    public static final int app_name = 2131034165;
    public static final int hours_ago = 2131034268;
    public static final int just_now = 2131034272;
    public static final int minutes_ago = 2131034303;
}
