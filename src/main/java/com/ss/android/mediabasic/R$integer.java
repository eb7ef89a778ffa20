/*
 * Declares named ids of integer resources. Each field holds an id, not the integer itself, so the
 * actual value must be read with Resources.getInteger.
 */
package com.ss.android.mediabasic;

public final class R$integer
{
  /**
   * The values run consecutively from 2131492864 (0x7F0C0000) to 2131492874.
   */
  public static final int abc_config_activityDefaultDur = 2131492864;
  public static final int abc_config_activityShortDur = 2131492865;
  public static final int cancel_button_image_alpha = 2131492866;
  public static final int cpv_default_anim_duration = 2131492867;
  public static final int cpv_default_anim_steps = 2131492868;
  public static final int cpv_default_anim_swoop_duration = 2131492869;
  public static final int cpv_default_anim_sync_duration = 2131492870;
  public static final int cpv_default_max_progress = 2131492871;
  public static final int cpv_default_progress = 2131492872;
  public static final int cpv_default_start_angle = 2131492873;
  public static final int status_bar_notification_info_maxnum = 2131492874;
}
