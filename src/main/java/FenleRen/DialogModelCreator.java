/*
 * Rebuilds DialogModel objects from a Parcel and creates typed DialogModel arrays for the
 * platform's Parcelable unmarshalling.
 */
package FenleRen;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.auto.sharedialog.DialogModel;

public final class DialogModelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new DialogModel(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DialogModel[size];
    }
}
