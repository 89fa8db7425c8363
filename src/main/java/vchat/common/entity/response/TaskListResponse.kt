/*
 * Gson fills this response with sign-in items, undone tasks and a flag for whether the user signed
 * in today.
 */
package vchat.common.entity.response

import com.google.gson.annotations.SerializedName
import vchat.common.entity.SignInItemData
import vchat.common.entity.TaskItemData

class TaskListResponse {

    @SerializedName("sign_list")
    var signList: List<SignInItemData>? = null

    @SerializedName("undo_tasks")
    var undoTasks: List<TaskItemData>? = null

    /**
     * Stays 0 when the JSON omits has_sign_today, while both lists stay null in that case.
     */
    @SerializedName("has_sign_today")
    var hasSignToday: Int = 0

}
