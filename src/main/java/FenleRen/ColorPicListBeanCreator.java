/*
 * Parcelable creator for ColorPicListBean, reached through AtlasHeadBean's nested classes, that
 * rebuilds instances and sizes typed arrays.
 */
package FenleRen;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.model.AtlasHeadBean;

public final class ColorPicListBeanCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Reading is delegated wholly to the bean's Parcel constructor.
        return new AtlasHeadBean.CategoryListBean.ColorPicListBean(parcel);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new AtlasHeadBean.CategoryListBean.ColorPicListBean[size];
    }
}
