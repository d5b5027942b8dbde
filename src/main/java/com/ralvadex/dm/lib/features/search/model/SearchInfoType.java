/*
 * Lists the result kinds a search can ask for, and Gson uses the annotated names. The Parcelable
 * methods write a constant to a Parcel as its ordinal and read it back by index.
 */
package com.ralvadex.dm.lib.features.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * This object represents the 'types' enumerator used in the search request.
 */
public enum SearchInfoType implements Parcelable {

    @SerializedName("NewsAndSpecials")
    NewsAndSpecials,
    @SerializedName("Dealers")
    Dealers,
    @SerializedName("Employees")
    Employees;

    public static final Creator<SearchInfoType> CREATOR = new Creator<SearchInfoType>() {
        @Override
        public SearchInfoType createFromParcel(final Parcel parcel) {
            // Reads back by index into values(), so reordering or inserting constants changes what
            // previously written parcels decode to. An out-of-range int throws
            // ArrayIndexOutOfBoundsException.
            return SearchInfoType.values()[parcel.readInt()];
        }

        @Override
        public SearchInfoType[] newArray(final int size) {
            return new SearchInfoType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        parcel.writeInt(ordinal());
    }
}
