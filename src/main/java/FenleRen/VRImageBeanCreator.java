/*
 * Parcelable creator for the nested VRImageBean, building instances from a Parcel and allocating
 * typed arrays of them.
 */
package FenleRen;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.model.AtlasHeadBean$CategoryListBean$VRImageBean;

public final class VRImageBeanCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // The bean's Parcel constructor does all field reading.
        return new AtlasHeadBean$CategoryListBean$VRImageBean(parcel);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new AtlasHeadBean$CategoryListBean$VRImageBean[size];
    }
}
