/*
 * Gson-mapped intimacy degree with display texts, a nullable tag and per-level entries.
 */
package vchat.common.entity

import com.google.gson.annotations.SerializedName

class IntimateDegreeDetail {
    @SerializedName("degree")
    var degree = 0f

  @SerializedName("diff_text")
    var diffText = ""

    @SerializedName("tag")
    var tag: String? = ""

    @SerializedName("desc")
    var desc = ""

    @SerializedName("level_list")
    var levelList: List<LevelInfo> = arrayListOf()

    /**
     * Defaults on every parameter give a no-arg constructor, so Gson keeps these defaults for
     * missing keys.
     */
    data class LevelInfo(
        @SerializedName("status")
        var status: Int = 0,
        @SerializedName("text")
        var text: String? = "",
        @SerializedName("degree")
        var degree: Float = 0f,
    )
}
