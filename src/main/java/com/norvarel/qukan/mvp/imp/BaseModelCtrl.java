/*
 * Base for Parcelable controllers that wrap a Parcelable model; writing stores the model's runtime
 * class name and then the model, and describeContents reports no special contents.
 */
package com.norvarel.qukan.mvp.imp;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseModelCtrl<M extends Parcelable> implements Parcelable {

    private M model;

    protected BaseModelCtrl(M model) {
        this.model = model;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(model.getClass().getName());
        dest.writeParcelable(model, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
