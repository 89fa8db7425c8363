/*
 * Gson-mapped say-hi settings with three integer fields, each defaulting to 0 when omitted from
 * the constructor.
 */
package vchat.account.login.bean

import com.google.gson.annotations.SerializedName

data class SayHiSettingData(
    @SerializedName("common_words")
    val commonWords: Int = 0,
    @SerializedName("accost_album")
    val accostAlbum: Int = 0,
    @SerializedName("accost_voice")
    val accostVoice: Int = 0
)
