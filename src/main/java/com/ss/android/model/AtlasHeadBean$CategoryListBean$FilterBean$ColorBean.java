/*
 * Parcelable colour option pairing a main and a sub colour with their display names, a key and a
 * list of car ids. isSameColor compares two options, treating null and empty strings as equal.
 * getDisplayName joins the two names for display. The Parcel constructor reads fields in the order
 * writeToParcel writes them.
 */
package com.ss.android.model;

import FenleRen.ColorBeanCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public class AtlasHeadBean$CategoryListBean$FilterBean$ColorBean implements Parcelable {

    public static final Creator<AtlasHeadBean$CategoryListBean$FilterBean$ColorBean> CREATOR = new ColorBeanCreator();

    /**
     * True only when both the main and the sub colour match under the helpers' rules. A null other
     * matches only an option whose two colours are both empty.
     */
    public boolean isSameColor(AtlasHeadBean$CategoryListBean$FilterBean$ColorBean other){

        return this.isSameMainColor(other) && this.isSameSubColor(other);
    }

    /**
     * A null or empty colour on one side matches only a null or empty colour on the other, while
     * two non-empty values must be equal, case-sensitively. For example, "" against null gives
     * true, and "red" against "" gives false.
     */
    private boolean isSameMainColor(AtlasHeadBean$CategoryListBean$FilterBean$ColorBean other){
        if(other == null){
            return TextUtils.isEmpty(this.color);
        }
        //都是空
        else if(TextUtils.isEmpty(this.color) && TextUtils.isEmpty(other.color)){
            return true;
        }
        //都不是空
        else if(!TextUtils.isEmpty(this.color) && !TextUtils.isEmpty(other.color)){
            return this.color.equals(other.color);
        }else {
            return false;
        }
    }

    /**
     * Applies the same rules as isSameMainColor to sub_color.
     */
    private boolean isSameSubColor(AtlasHeadBean$CategoryListBean$FilterBean$ColorBean other){
        if(other == null){
            return TextUtils.isEmpty(this.sub_color);
        }
        //都是空
        else if(TextUtils.isEmpty(this.sub_color) && TextUtils.isEmpty(other.sub_color)){
            return true;
        }
        //都不是空
        else if(!TextUtils.isEmpty(this.sub_color) && !TextUtils.isEmpty(other.sub_color)){
            return this.sub_color.equals(other.sub_color);
        }else {
            return false;
        }
    }

    public AtlasHeadBean$CategoryListBean$FilterBean$ColorBean(Parcel in) {
        color = in.readString();
        sub_color = in.readString();
        key = in.readString();
        color_name = in.readString();
        sub_color_name = in.readString();
        car_ids = in.createStringArrayList();
    }


    /**
     * Joins the non-empty names with a slash. Names A and B give "A/B", only B gives "B", and
     * neither gives an empty string.
     */
    public String getDisplayName(){
        StringBuilder sb = new StringBuilder();

        if(!TextUtils.isEmpty(this.color_name)){
            sb.append(this.color_name);
        }

        if(!TextUtils.isEmpty(this.sub_color_name)){
            if(sb.toString().length() > 0)
                sb.append("/");
            sb.append(this.sub_color_name);
        }

        return sb.toString();
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(color);
        dest.writeString(sub_color);
        dest.writeString(key);
        dest.writeString(color_name);
        dest.writeString(sub_color_name);
        dest.writeStringList(car_ids);
    }

    public String color;
    public String sub_color;
    public String key;
    public String color_name;
    public String sub_color_name;
    public ArrayList<String> car_ids;


}
