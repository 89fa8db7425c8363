package vchat.common.entity

import com.google.gson.annotations.SerializedName

/**  
 * 语言定义
 */
data class LanguageBean(
    @SerializedName("name")
    val name: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: Int,
)
