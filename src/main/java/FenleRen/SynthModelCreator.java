/*
 * Parcelable creator that rebuilds a SynthModel through its Parcel constructor and makes
 * SynthModel arrays of the requested length.
 */
package FenleRen;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.mediaedit.live.shortvideo.model.SynthModel;

public final class SynthModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SynthModel(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SynthModel[i];
    }
}
