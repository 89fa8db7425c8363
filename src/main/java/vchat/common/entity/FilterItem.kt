/*
 * Pairs a text with an integer option so it can pass through Android Parcels; writeToParcel and
 * the Parcel constructor must keep the same order, text then option.
 */
package vchat.common.entity

import android.os.Parcel
import android.os.Parcelable

class FilterItem() : Parcelable {

    var text = ""
    var option = 0

    constructor(parcel: Parcel) : this() {
        // Throws if the parcel holds a null string at this position.
        text = parcel.readString()!!
        option = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeInt(option)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterItem> {
        override fun createFromParcel(parcel: Parcel): FilterItem {
            return FilterItem(parcel)
        }

        override fun newArray(size: Int): Array<FilterItem?> {
            return arrayOfNulls(size)
        }
    }
}
