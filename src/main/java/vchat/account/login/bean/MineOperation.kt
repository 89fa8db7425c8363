/*
 * Gson-mapped operation entry holding name, icon, op type and jump URL, plus corner icon, sub-icon
 * and subtitle, which are the only fields declared nullable.
 */
package vchat.account.login.bean

import com.google.gson.annotations.SerializedName

data class MineOperation(
    // key
    @SerializedName("name")
    val name: String,

    // 图标
    @SerializedName("icon")
    val icon: String,

    // 事件类型
    @SerializedName("op_type")
    val op_type: String,

    // 跳转链接
    @SerializedName("jump_url")
    val jump_url: String,

    // 角标
    @SerializedName("corner_icon")
    val corner_icon: String?,

    @SerializedName("sub_icon")
    val sub_icon: String?,

    @SerializedName("sub_title")
    val sub_title: String?
)
