/*
 * Gson model holding a profile string, a list of picture URLs and a tag list; every field starts
 * null and stays null when the JSON omits it.
 */
package vchat.faceme.message.model

import com.google.gson.annotations.SerializedName

import vchat.common.entity.TagBean

class UserInfoBanner {
    data class Pic(
        @SerializedName("url")
        val url: String?)

    @SerializedName("profile")
    var profile : String ?= null

    @SerializedName("pic_list")
    var picList: List<Pic>? = null

    @SerializedName("tag_list")
    var tagList: List<TagBean>? = null
}
