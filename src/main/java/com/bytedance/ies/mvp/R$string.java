/*
 * Android string resource ids matching the other R$string classes, without app_name.
 */
package com.bytedance.ies.mvp;

public final class R$string {
    public static final int hours_ago = 2131034268;
    public static final int just_now = 2131034272;
    public static final int minutes_ago = 2131034303;
}
