/*
 * Passes one effect range between components as a Parcelable. writeToParcel writes the six fields
 * and the Parcel constructor reads them back in that same order, so the two must change together.
 * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
 */
package com.ss.android.mediaedit.live.shortvideo.model;

import FenleRen.EffectPointModelCreator;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One effect range on the timeline, in ms. Type 1 is an effect held over a range, type 2 a time
 * effect; fromEnd marks a range recorded backwards (start after end).
 */
public class EffectPointModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new EffectPointModelCreator();

    /**
     * With fromEnd set, startPoint exceeds endPoint, for example 5000 to 2000.
     */
    private int startPoint;
    private int endPoint;
    private String key;
    private int type;
    private int selectColor;
    private boolean fromEnd;

    /**
     * Leaves every field at its default (0, null, false) so the setters can fill it.
     */
    public EffectPointModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public EffectPointModel(Parcel parcel) {
        this.startPoint = parcel.readInt();
        this.endPoint = parcel.readInt();
        this.key = parcel.readString();
        this.type = parcel.readInt();
        this.selectColor = parcel.readInt();
        // Any non-zero byte reads back as true; writeToParcel only writes 1 or 0.
        this.fromEnd = parcel.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each write must match the read at the same place in the constructor, or every later
        // field reads the wrong bytes.
        parcel.writeInt(this.startPoint);
        parcel.writeInt(this.endPoint);
        parcel.writeString(this.key);
        parcel.writeInt(this.type);
        parcel.writeInt(this.selectColor);
        parcel.writeByte((byte) (this.fromEnd ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public int getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(int startPoint) {
        this.startPoint = startPoint;
    }

    public int getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(int endPoint) {
        this.endPoint = endPoint;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSelectColor() {
        return selectColor;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    public boolean isFromEnd() {
        return fromEnd;
    }

    public void setFromEnd(boolean fromEnd) {
        this.fromEnd = fromEnd;
    }
}
