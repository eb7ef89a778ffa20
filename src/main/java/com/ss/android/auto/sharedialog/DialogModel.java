/*
 * Describes one item in the share dialog by three ints: a text resource ID, an icon resource ID
 * and an item type. It can travel through a Parcel, so a list of these can ride in an Intent or a
 * saved-state Bundle, and createItem wraps the model in a ShareItemAdapter for display in a list.
 */
package com.ss.android.auto.sharedialog;

import FenleRen.DialogModelCreator;
import FenleRen.ListItem;
import FenleRen.ShareItemAdapter;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.basicapi.ui.simpleadapter.recycler.SimpleModel;

public class DialogModel extends SimpleModel implements Parcelable {
    /**
     * Android reads Parcelable lists back through this static CREATOR field, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<DialogModel> CREATOR = new DialogModelCreator();
    public int mIconId;
    public int mItemType;
    public int mTextId;

    @Override // com.ss.android.basicapi.ui.simpleadapter.recycler.SimpleModel
    public ListItem createItem(boolean flag) {
        return new ShareItemAdapter(this, flag);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.mTextId);
        parcel.writeInt(this.mIconId);
        parcel.writeInt(this.mItemType);
    }

    public DialogModel(int mTextId, int mIconId, int mItemType) {
        this.mTextId = mTextId;
        this.mIconId = mIconId;
        this.mItemType = mItemType;
    }

    public DialogModel(Parcel parcel) {
        this.mTextId = parcel.readInt();
        this.mIconId = parcel.readInt();
        this.mItemType = parcel.readInt();
    }

    public String toString() {
        return "DialogModel{mTextId=" + this.mTextId + ", mIconId=" + this.mIconId + ", mItemType=" + this.mItemType + '}';
    }
}
