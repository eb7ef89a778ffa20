/*
 * Parcelable creator for the nested FilterBean, building instances from a Parcel and allocating
 * typed arrays of them.
 */
package FenleRen;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.model.AtlasHeadBean$CategoryListBean$FilterBean;

public final class FilterBeanCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // The bean's Parcel constructor reads every field itself.
        return new AtlasHeadBean$CategoryListBean$FilterBean(parcel);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new AtlasHeadBean$CategoryListBean$FilterBean[size];
    }
}
