/*
 * Carries one task record that Gson fills from JSON and that can also be passed through an Android
 * Parcel. Gson calls the no-arg constructor, so any key missing from the JSON keeps its
 * empty-string or zero default. The Parcel constructor and writeToParcel must handle the fields in
 * the same order, and that order is not the order the fields are declared in.
 */
package vchat.common.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class TaskItemData() : Parcelable {

    @SerializedName("name")
    var name: String?=""

    @SerializedName("desc")
    var desc: String?=""

    @SerializedName("icon")
    var icon: String?=""

    @SerializedName("btn_text")
    var btnText: String?=""

    @SerializedName("btn_link")
    var btnLink: String?=""

    @SerializedName("id")
    var id: Int=0

    @SerializedName("award_type")
    var awardType: Int=0

    @SerializedName("award_num")
    var awardNum: Int=0

    @SerializedName("status")
    var status: Int=0

    @SerializedName("mission_num")
    var missionNum: Int=0

    @SerializedName("enable")
    var enable: Int=0

    /**
     * Reads the fields in the order writeToParcel writes them: id, name, desc and icon, then
     * awardType, awardNum and status, then btnText and btnLink, then missionNum and enable.
     * Changing the order on only one side shifts every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        name = parcel.readString()
        desc = parcel.readString()
        icon = parcel.readString()
        awardType = parcel.readInt()
        awardNum = parcel.readInt()
        status = parcel.readInt()
        btnText= parcel.readString()
        btnLink= parcel.readString()
        missionNum=parcel.readInt()
        enable=parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(desc)
        parcel.writeString(icon)
        parcel.writeInt(awardType)
        parcel.writeInt(awardNum)
        parcel.writeInt(status)
        parcel.writeString(btnText)
        parcel.writeString(btnLink)
        parcel.writeInt(missionNum)
        parcel.writeInt(enable)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this creator to rebuild instances through the Parcel constructor and to size
     * arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<TaskItemData> {
        override fun createFromParcel(parcel: Parcel): TaskItemData {
            return TaskItemData(parcel)
        }

        override fun newArray(size: Int): Array<TaskItemData?> {
            return arrayOfNulls(size)
        }
    }
}
