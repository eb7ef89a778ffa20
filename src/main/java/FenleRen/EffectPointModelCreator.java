/*
 * Parcelable creator that rebuilds an EffectPointModel through its Parcel constructor and makes
 * EffectPointModel arrays of the requested length.
 */
package FenleRen;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.mediaedit.live.shortvideo.model.EffectPointModel;

public final class EffectPointModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new EffectPointModel(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new EffectPointModel[i];
    }
}
