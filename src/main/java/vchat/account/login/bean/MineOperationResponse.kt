/*
 * Holds Gson-mapped horizontal and vertical operation lists; each stays null when absent.
 */
package vchat.account.login.bean

import com.google.gson.annotations.SerializedName

class MineOperationResponse {
    @SerializedName("horizontal")
    val horizontal: List<MineOperation>? = null

    @SerializedName("vertical")
    var vertical: List<MineOperation>? = null
}
