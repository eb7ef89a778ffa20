/*
 * Parcelable filter set holding a list of colour options and a list of car groups. Both lists are
 * parcelled as typed lists, colours first and then cars, and are rebuilt through the element
 * types' CREATOR fields. The constructor's read order must stay matched to writeToParcel.
 */
package com.ss.android.model;

import FenleRen.FilterBeanCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AtlasHeadBean$CategoryListBean$FilterBean implements Parcelable {

    public static final Creator<AtlasHeadBean$CategoryListBean$FilterBean> CREATOR = new FilterBeanCreator();

    public AtlasHeadBean$CategoryListBean$FilterBean(Parcel in) {
        color = in.createTypedArrayList(AtlasHeadBean$CategoryListBean$FilterBean$ColorBean.CREATOR);
        car = in.createTypedArrayList(AtlasHeadBean$CategoryListBean$FilterBean$CarWrapperBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(color);
        dest.writeTypedList(car);
    }


    public ArrayList<AtlasHeadBean$CategoryListBean$FilterBean$ColorBean> color;
    public ArrayList<AtlasHeadBean$CategoryListBean$FilterBean$CarWrapperBean> car;


}
