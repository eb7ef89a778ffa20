/*
 * Parcelable creator that rebuilds PagerSlidingTabStrip$SavedState from a parcel and builds typed
 * arrays of it, as Android's state restore requires.
 */
package FenleRen;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.basicapi.ui.view.PagerSlidingTabStrip$SavedState;

public final class SavedStateCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel paramParcel)
  {
    return new PagerSlidingTabStrip$SavedState(paramParcel, null);
  }
  
  public final Object[] newArray(int paramInt)
  {
    return new PagerSlidingTabStrip$SavedState[paramInt];
  }
}
