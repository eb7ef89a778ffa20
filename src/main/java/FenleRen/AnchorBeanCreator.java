/*
 * Parcelable creator that rebuilds AtlasHeadBean$AnchorBean objects from a Parcel and allocates
 * typed arrays of that bean for unparceling.
 */
package FenleRen;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.model.AtlasHeadBean$AnchorBean;

public final class AnchorBeanCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return new AtlasHeadBean$AnchorBean(parcel);
    }

    @Override
    public final Object[] newArray(int size)
    {
        // Every slot of the new array starts null until the caller fills it.
        return new AtlasHeadBean$AnchorBean[size];
    }
}
