/*
 * Gson-mapped response holding an icon, title, content, a URL and a delay in seconds, with
 * value-based equality over all five fields.
 */
package vchat.common.voice

import com.google.gson.annotations.SerializedName

class ActivityInfoRes {
    @SerializedName("icon")
     var icon = ""
    @SerializedName("title")
     var title = ""
    @SerializedName("content")
     var content = ""
    @SerializedName("open_url")
     var openUrl = ""
    @SerializedName("delay_second")
     var delaySecond = 0


    override fun equals(other: Any?): Boolean {
        return this === other || other is ActivityInfoRes && icon == other.icon && title == other.title && content == other.content && openUrl == other.openUrl && delaySecond == other.delaySecond
    }

    /**
     * Multiplies by 31 over the same five fields that equals compares, so equal objects always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = icon.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + content.hashCode()
        result = result * 31 + openUrl.hashCode()
        result = result * 31 + delaySecond
        return result
    }

    override fun toString(): String {
        // Prints the JSON key names for openUrl and delaySecond rather than the property names.
        return "ActivityInfoRes(icon=$icon, title=$title, content=$content, open_url=$openUrl, delay_second=$delaySecond)"
    }


}
