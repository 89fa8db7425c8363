/*
 * Holds one user background entry that Gson reads from the JSON keys type, thumbnail, file, idx
 * and status, and passes it between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must use the same order: an int, three strings, then an int.
 */
package vchat.common.greendao.user

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class UserBg(
    @SerializedName("type")
    val type: Int,
    @SerializedName("thumbnail")
    val thumbnail: String? = "",
    @SerializedName("file")
    val file: String? = "",
    @SerializedName("idx")
    val idx: String? = "",
    @SerializedName("status")
    val bgStatus: Int = 0
) : Parcelable {
    // The thumbnail read from a parcel is kept exactly as written
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    /**
     * Must mirror the constructor's read order. Swapping two writeString calls would silently swap
     * thumbnail, file and idx on the receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(thumbnail)
        parcel.writeString(file)
        parcel.writeString(idx)
        parcel.writeInt(bgStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserBg> {
        override fun createFromParcel(parcel: Parcel): UserBg {
            return UserBg(parcel)
        }

        override fun newArray(size: Int): Array<UserBg?> {
            return arrayOfNulls(size)
        }
    }
}
