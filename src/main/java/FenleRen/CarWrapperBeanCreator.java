/*
 * Parcelable creator for CarWrapperBean, building each instance from a Parcel and allocating typed
 * arrays of it.
 */
package FenleRen;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.model.AtlasHeadBean$CategoryListBean$FilterBean$CarWrapperBean;

public final class CarWrapperBeanCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // The bean's Parcel constructor does all the reading, so any field order change belongs
        // there.
        return new AtlasHeadBean$CategoryListBean$FilterBean$CarWrapperBean(parcel);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new AtlasHeadBean$CategoryListBean$FilterBean$CarWrapperBean[size];
    }
}
