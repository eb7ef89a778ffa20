/*
 * Parcelable creator for the nested CarBean type, building each instance from a Parcel and sizing
 * typed arrays for unparceling.
 */
package FenleRen;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.model.AtlasHeadBean$CategoryListBean$FilterBean$CarWrapperBean$CarBean;

public final class CarBeanCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // All field reading is left to the bean's Parcel constructor, so the read order is defined
        // there.
        return new AtlasHeadBean$CategoryListBean$FilterBean$CarWrapperBean$CarBean(parcel);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new AtlasHeadBean$CategoryListBean$FilterBean$CarWrapperBean$CarBean[size];
    }
}
