/*
 * Wraps an array of face values so it can be passed between Android components as a Parcelable.
 * The array is written whole into the parcel and rebuilt from it by the parcel constructor, which
 * CREATOR calls.
 */
package com.calrovan.editor.portrait.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FaceBean implements Parcelable {
    public static final Creator<FaceBean> CREATOR = new Creator<FaceBean>() {

        @Override // android.os.Parcelable.Creator
        public FaceBean createFromParcel(Parcel parcel) {
            return new FaceBean(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public FaceBean[] newArray(int size) {
            return new FaceBean[size];
        }
    };
    public float[] faces;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public FaceBean(float[] faces) {
        this.faces = faces;
    }

    public FaceBean(Parcel parcel) {
        // Must read what writeToParcel writes, in the same order, so adding a field means changing
        // both.
        this.faces = parcel.createFloatArray();
    }

    public float[] getFaces() {
        return this.faces;
    }

    public void setFaces(float[] faces) {
        this.faces = faces;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloatArray(this.faces);
    }
}
