/*
 * Gson-mapped banner holding an image URL and its jump target URL.
 */
package vchat.common.entity

import com.google.gson.annotations.SerializedName

class KBanner {
    @SerializedName("image_url")
    var imageUrl = ""
    @SerializedName("jump_url")
    var goUrl = ""
}
