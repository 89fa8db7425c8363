/*
 * Lets a payment ride in an Intent or Bundle as a Parcelable. It writes and reads no fields, so
 * every copy rebuilt from a parcel is an empty object.
 */
package vchat.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What was paid, carried by the pay-success notice; the app reads none of it.
 */
public class PaySuccessInfo implements Parcelable {

    public PaySuccessInfo() {
    }

    protected PaySuccessInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds the static field CREATOR by name to rebuild parcels of this class.
     */
    public static final Creator<PaySuccessInfo> CREATOR = new Creator<PaySuccessInfo>() {
        @Override
        public PaySuccessInfo createFromParcel(Parcel in) {
            return new PaySuccessInfo(in);
        }

        @Override
        public PaySuccessInfo[] newArray(int size) {
            return new PaySuccessInfo[size];
        }
    };
}
