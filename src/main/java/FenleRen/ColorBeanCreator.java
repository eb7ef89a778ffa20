/*
 * Parcelable creator for the nested ColorBean, building instances from a Parcel and allocating
 * typed arrays of them.
 */
package FenleRen;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.model.AtlasHeadBean$CategoryListBean$FilterBean$ColorBean;

public final class ColorBeanCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // The bean's own Parcel constructor reads every field in its own order.
        return new AtlasHeadBean$CategoryListBean$FilterBean$ColorBean(parcel);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new AtlasHeadBean$CategoryListBean$FilterBean$ColorBean[size];
    }
}
