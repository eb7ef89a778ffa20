/*
 * Rebuilds Baidu objects from a Parcel and creates typed Baidu arrays, as Parcelable.Creator
 * requires.
 */
package FenleRen;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.api.Baidu;

public final class BaiduCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new Baidu(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Baidu[i];
    }
}
