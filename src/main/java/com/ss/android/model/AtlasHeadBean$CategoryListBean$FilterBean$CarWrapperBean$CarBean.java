/*
 * Parcelable record of one car entry: id, display text, name, year, price and its colour keys.
 * writeToParcel and the Parcel constructor must keep the same field order, since the stream is
 * read back purely by position.
 */
package com.ss.android.model;

import FenleRen.CarBeanCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AtlasHeadBean$CategoryListBean$FilterBean$CarWrapperBean$CarBean implements Parcelable {


    public static final Creator<AtlasHeadBean$CategoryListBean$FilterBean$CarWrapperBean$CarBean> CREATOR = new CarBeanCreator();

    public AtlasHeadBean$CategoryListBean$FilterBean$CarWrapperBean$CarBean(Parcel in) {
        name = in.readString();
        price = in.readString();
        // Returns null when writeStringList was given a null list, so color_keys may be null after
        // unparcelling.
        color_keys = in.createStringArrayList();
        car_text = in.readString();
        year = in.readString();
        car_id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(price);
        dest.writeStringList(color_keys);
        dest.writeString(car_text);
        dest.writeString(year);
        dest.writeString(car_id);
    }

    public String car_id;
    public String car_text;
    public String name;
    public String year;
    public String price;
    public ArrayList<String> color_keys;


}
