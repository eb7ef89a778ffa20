/*
 * Four divider kinds as constants: DRAWABLE, PAINT, COLOR and SPACE.
 */
package com.ss.android.auto.ugc.video.videoDetail.view.decortation;

public enum FlexibleDividerDecoration$DividerType {
   DRAWABLE,
   PAINT,
   COLOR,
   SPACE
}
