/*
 * Response model that Gson fills from jump_url, activity_url, report_name and level, and that can
 * also travel between Android components as a Parcelable. Only these four fields go into a parcel,
 * so anything inherited from the library BaseResponse is lost on that path. The Parcel constructor
 * and writeToParcel must keep the same field order, and CREATOR is the entry point the platform
 * uses to rebuild instances.
 */
package vchat.common.entity.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.brinotia.deercommon.bean.base.BaseResponse

class GoddnessCheckResponse : BaseResponse, Parcelable {

    @SerializedName("jump_url")
    var jumpUrl = ""

    @SerializedName("activity_url")
    var activeUrl = ""

    @SerializedName("report_name")
    var reportName = ""

    @SerializedName("level")
    var level = 0

    constructor() : super()

    /**
     * Reads in the exact order writeToParcel writes, level first and then the three strings; the
     * !! throws if a string comes back null.
     */
    constructor(parcel: Parcel) : this() {
        level = parcel.readInt()
        jumpUrl = parcel.readString()!!
        activeUrl = parcel.readString()!!
        reportName = parcel.readString()!!
    }

    /**
     * Any field added here must be read at the same position in the Parcel constructor, or later
     * values shift and come back wrong.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(level)
        parcel.writeString(jumpUrl)
        parcel.writeString(activeUrl)
        parcel.writeString(reportName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoddnessCheckResponse> {
        override fun createFromParcel(parcel: Parcel): GoddnessCheckResponse {
            return GoddnessCheckResponse(parcel)
        }

        override fun newArray(size: Int): Array<GoddnessCheckResponse?> {
            return arrayOfNulls(size)
        }
    }

}
