/*
 * Carries the tab strip's current position through instance state: writeToParcel writes the parent
 * state and then the int, and the parcel constructor, reached through CREATOR, reads them back in
 * the same order.
 */
package com.ss.android.basicapi.ui.view;

import FenleRen.ConfigChangeRunnable;
import FenleRen.SavedStateCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class PagerSlidingTabStrip$SavedState extends View.BaseSavedState {
   public static final Parcelable.Creator<PagerSlidingTabStrip$SavedState> CREATOR = new SavedStateCreator();
   int currentPosition;

   private PagerSlidingTabStrip$SavedState(Parcel parcel) {
      super(parcel);
      this.currentPosition = parcel.readInt();
   }

   public PagerSlidingTabStrip$SavedState(Parcel parcel, ConfigChangeRunnable runnable) {
      // The runnable is ignored; this only delegates to the parcel constructor.
      this(parcel);
   }

   public PagerSlidingTabStrip$SavedState(Parcelable superState) {
      super(superState);
   }

   public void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      parcel.writeInt(this.currentPosition);
   }
}
