/*
 * Describes one voice clip as a data class that can be written to and read from an Android Parcel.
 * Its five properties travel through the Parcel in the order they are declared.
 */
package vchat.common.entity

import android.os.Parcel
import android.os.Parcelable

data class VoiceContent(
        var idx: String?,
        var duration: Int=0,
        var url: String? = "",
        var status: Int = 0,
        var playPath: String = ""
):Parcelable {
        /**
         * Reads the values by position, in the order writeToParcel writes them. playPath uses !!,
         * so a null string in that slot throws a NullPointerException.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!) {

        }

        /**
         * idx and url may be written as null, but playPath is a non-null String, so the reader's
         * !! finds a value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(idx)
                parcel.writeInt(duration)
                parcel.writeString(url)
                parcel.writeInt(status)
                parcel.writeString(playPath)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<VoiceContent> {
                override fun createFromParcel(parcel: Parcel): VoiceContent {
                        return VoiceContent(parcel)
                }

                override fun newArray(size: Int): Array<VoiceContent?> {
                        return arrayOfNulls(size)
                }
        }
}
