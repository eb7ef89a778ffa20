/*
 * Parcelable record for one VR image of a car: several image and page fields, series and car
 * names, year, car id, colour fields and a numeric image id. The Parcel constructor reads all
 * sixteen parcelled values in exactly the order writeToParcel writes them. Changing the order or
 * type in only one method shifts every later field.
 */
package com.ss.android.model;

import FenleRen.VRImageBeanCreator;

import android.os.Parcel;
import android.os.Parcelable;

public class AtlasHeadBean$CategoryListBean$VRImageBean implements Parcelable {

    public static final Creator<AtlasHeadBean$CategoryListBean$VRImageBean> CREATOR = new VRImageBeanCreator();

    public AtlasHeadBean$CategoryListBean$VRImageBean(Parcel in) {
        vr_cover = in.readString();
        sub_color = in.readString();
        // The only int among the strings; moving it or changing its type misaligns every value
        // read after it.
        vr_image_id = in.readInt();
        third_vr = in.readString();
        color = in.readString();
        series_name = in.readString();
        vr_image = in.readString();
        car_name = in.readString();
        year = in.readString();
        selected_color = in.readString();
        rear_vr = in.readString();
        front_vr = in.readString();
        car_id = in.readString();
        full_screen_schema = in.readString();
        color_name = in.readString();
        sub_color_name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vr_cover);
        dest.writeString(sub_color);
        dest.writeInt(vr_image_id);
        dest.writeString(third_vr);
        dest.writeString(color);
        dest.writeString(series_name);
        dest.writeString(vr_image);
        dest.writeString(car_name);
        dest.writeString(year);
        dest.writeString(selected_color);
        dest.writeString(rear_vr);
        dest.writeString(front_vr);
        dest.writeString(car_id);
        dest.writeString(full_screen_schema);
        dest.writeString(color_name);
        dest.writeString(sub_color_name);
    }

    public String vr_cover;//一张720的 原图
    public String sub_color;
    public int vr_image_id;
    public String third_vr;//720 网页
    public String color;
    public String series_name;
    public String vr_image;//竖版图片
    public String car_name;
    public String year;
    public String selected_color;
    public String rear_vr;//后排的第二张图
    public String front_vr;//前排的第一张图
    public String car_id;
    public String full_screen_schema;//横屏页面
    public String color_name;
    public String sub_color_name;


    /**
     * Neither written to nor read from the Parcel, so every instance created from a Parcel starts
     * with it false.
     */
    public boolean isReadyToShowVr;//本地进行处理，代表是否可以显示vr
}
