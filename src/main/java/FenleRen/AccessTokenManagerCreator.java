/*
 * Rebuilds AccessTokenManager objects from a Parcel and allocates typed arrays of them, which is
 * what Android's Parcelable.Creator contract asks for when unparcelling.
 */
package FenleRen;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.api.AccessTokenManager;

public final class AccessTokenManagerCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AccessTokenManager(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AccessTokenManager[i];
    }
}
