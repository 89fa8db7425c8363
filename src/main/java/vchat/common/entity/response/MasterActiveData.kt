/*
 * Parcelable holder for an activity image url, a jump url and a report name, with no Gson
 * annotations, so it is filled in code or by field name. writeToParcel writes the three strings in
 * order and the Parcel constructor reads them back in the same order. The CREATOR companion lets
 * Android rebuild it, and all fields default to "".
 */
package vchat.common.entity.response

import android.os.Parcel
import android.os.Parcelable

class MasterActiveData : Parcelable {

    var activeImageUrl = ""

    var jumpUrl = ""

    var reportName = ""

    constructor()

    /**
     * The order of these reads must match writeToParcel; a null string fails the !! with an
     * exception.
     */
    constructor(parcel: Parcel) : this() {
        activeImageUrl = parcel.readString()!!
        jumpUrl = parcel.readString()!!
        reportName = parcel.readString()!!
    }

    override fun toString(): String {
        return "MasterActiveData(activeImageUrl='$activeImageUrl', jumpUrl='$jumpUrl', reportName='$reportName')"
    }

    /**
     * The write order here, image url then jump url then report name, is the order the Parcel
     * constructor expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activeImageUrl)
        parcel.writeString(jumpUrl)
        parcel.writeString(reportName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MasterActiveData> {
        override fun createFromParcel(parcel: Parcel): MasterActiveData {
            return MasterActiveData(parcel)
        }

        override fun newArray(size: Int): Array<MasterActiveData?> {
            return arrayOfNulls(size)
        }
    }

}
