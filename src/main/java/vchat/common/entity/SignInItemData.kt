/*
 * Describes one sign-in day. Gson fills it from JSON, and Android components pass it as a
 * Parcelable. The parcel constructor must read the four ints in the same order that writeToParcel
 * writes them.
 */
package vchat.common.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**  
 * 签到bean
 */
class SignInItemData() : Parcelable {
    @SerializedName("day")
    var day: Int = 0      //签到的天数
    @SerializedName("diamond")
    var diamond: Int = 0   //钻石数量
    @SerializedName("has_sign")
    var hasSign: Int = 0   //是否已签到  0：未签到，  1：已签到
    @SerializedName("is_today")
    var isToday: Int = 0 //是否是今天  0：不是今天，      1：今天

    /**
     * Reading out of order would swap values, such as diamond landing in day.
     */
    constructor(parcel: Parcel) : this() {
        day = parcel.readInt()
        diamond = parcel.readInt()
        hasSign = parcel.readInt()
        isToday = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(day)
        parcel.writeInt(diamond)
        parcel.writeInt(hasSign)
        parcel.writeInt(isToday)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android requires the companion to be named CREATOR to recreate instances, and newArray
     * returns null-filled arrays.
     */
    companion object CREATOR : Parcelable.Creator<SignInItemData> {
        override fun createFromParcel(parcel: Parcel): SignInItemData {
            return SignInItemData(parcel)
        }

        override fun newArray(size: Int): Array<SignInItemData?> {
            return arrayOfNulls(size)
        }
    }
}
