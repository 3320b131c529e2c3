/*
 * Holds one search string and moves it between Android components as a Parcel, writing and reading
 * that single string in the same order.
 */
package com.project.jxc.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeTitleBean implements Parcelable {

    /**
     * 搜索内容
     */
    private String searchContent;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads fields in this exact order, so any field added here must be
        // read there at the same position.
        dest.writeString(this.searchContent);
    }

    public HomeTitleBean() {
    }

    protected HomeTitleBean(Parcel in) {
        this.searchContent = in.readString();
    }

    public static final Creator<HomeTitleBean> CREATOR = new Creator<HomeTitleBean>() {
        @Override
        public HomeTitleBean createFromParcel(Parcel source) {
            return new HomeTitleBean(source);
        }

        @Override
        public HomeTitleBean[] newArray(int size) {
            return new HomeTitleBean[size];
        }
    };
}
