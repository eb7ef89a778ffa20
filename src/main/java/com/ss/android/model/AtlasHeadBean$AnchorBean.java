/*
 * Parcelable model holding an anchor text and key, two lists of colour keys, and optional picture
 * and video flags. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them. Because Parcel data carries no field names, any new field must be added at the same
 * position in both methods.
 */
package com.ss.android.model;

import FenleRen.AnchorBeanCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AtlasHeadBean$AnchorBean implements Parcelable {

    public static final Creator<AtlasHeadBean$AnchorBean> CREATOR = new AnchorBeanCreator();

    public AtlasHeadBean$AnchorBean(Parcel in) {
        pic_color_keys = in.createStringArrayList();
        video_color_keys = in.createStringArrayList();
        byte tmpHas_pic = in.readByte();
        // A nullable Boolean is stored as one byte: 0 means null, 1 true, 2 false. For example, a
        // written 2 reads back as false because 2 == 1 fails.
        has_pic = tmpHas_pic == 0 ? null : tmpHas_pic == 1;
        byte tmpHas_video = in.readByte();
        has_video = tmpHas_video == 0 ? null : tmpHas_video == 1;
        anchor_text = in.readString();
        anchor_key = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(pic_color_keys);
        dest.writeStringList(video_color_keys);
        dest.writeByte((byte) (has_pic == null ? 0 : Boolean.TRUE.equals(has_pic) ? 1 : 2));
        dest.writeByte((byte) (has_video == null ? 0 : Boolean.TRUE.equals(has_video) ? 1 : 2));
        dest.writeString(anchor_text);
        dest.writeString(anchor_key);
    }

    public Boolean has_pic;
    public Boolean has_video;
    public String anchor_key;
    public String anchor_text;
    public ArrayList<String> pic_color_keys;
    public ArrayList<String> video_color_keys;



}
