/*
 * Parcelable group of cars under a category label, with the category's colour keys and an all-cars
 * flag. Fields are written and read in one fixed order. The car list is written with
 * writeTypedList and rebuilt through CarBean's CREATOR, so each CarBean's own parcel layout is
 * nested inside this one.
 */
package com.ss.android.model;

import FenleRen.CarWrapperBeanCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AtlasHeadBean$CategoryListBean$FilterBean$CarWrapperBean implements Parcelable {

    public static final Creator<AtlasHeadBean$CategoryListBean$FilterBean$CarWrapperBean> CREATOR = new CarWrapperBeanCreator();

    public AtlasHeadBean$CategoryListBean$FilterBean$CarWrapperBean(Parcel in) {
        car_list = in.createTypedArrayList(AtlasHeadBean$CategoryListBean$FilterBean$CarWrapperBean$CarBean.CREATOR);
        color_keys = in.createStringArrayList();
        category_text = in.readString();
        // The flag is stored as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        is_all_car = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(car_list);
        dest.writeStringList(color_keys);
        dest.writeString(category_text);
        dest.writeByte((byte) (is_all_car ? 1 : 0));
    }



    public String category_text;
    public boolean is_all_car;
    public ArrayList<AtlasHeadBean$CategoryListBean$FilterBean$CarWrapperBean$CarBean> car_list;
    public ArrayList<String> color_keys;


}
