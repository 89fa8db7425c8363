/*
 * Fetches the check-in task list over REST and turns the Gson-parsed response into display models.
 * fetchCurrentTask sends the "check_in" key, waits on buildSync, then runs the parsed Res through
 * the private pb2Native converter and keeps only the current day's TaskInfo. The converter needs
 * exactly seven sub-tasks and an index in 0..6, and throws RuntimeException otherwise. Res,
 * ResTaskInfo, ResSubTaskInfo and ResReward mirror the JSON, while TasksInfo and TaskInfo are the
 * flattened results.
 */
package vchat.common.task

import com.google.gson.annotations.SerializedName
import com.kevin.core.http.net.RestClient

interface TaskCheckContract {
    companion object {

        // Turns the check-in response into the seven daily tasks plus the task of the current day
        private val pb2Native: (Res) -> Pair<TasksInfo, TaskInfo> = { res ->
            val taskInfoList = mutableListOf<TaskInfo>()
            if (res.task_info.sub_task_list.size != 7) throw RuntimeException("task size error ${res.task_info.sub_task_list.size}")
            if (res.task_info.index !in 0..6) throw RuntimeException("cur index error ${res.task_info.index}")
            for (i in res.task_info.sub_task_list.indices) {
                val data = res.task_info.sub_task_list[i]
                // Each entry's index is its list position, and cur is true only where i equals the
                // response index; for index 2, the third entry is current. The reward title
                // becomes iconTitle and the sub-task sub_title becomes title.
                taskInfoList.add(TaskInfo(data.sub_key, i, i == res.task_info.index, data.status, data.reward.title, data.sub_title, data.reward.icon, data.reward.resTitle, data.reward.resIcon, data.reward.value))
            }
            val cur = taskInfoList[res.task_info.index]
            val tasksInfo = TasksInfo(res.task_info.title, res.task_info.sub_title, taskInfoList)
            tasksInfo to cur
        }

        /**
         * The request runs through buildSync, so the result comes back on the calling thread, and
         * a failed size or index check surfaces here as a RuntimeException.
         */
        fun fetchCurrentTask(): TaskInfo {
            val builder = RestClient.builder()
            builder.setUrl("/matche/paycenter/payCenterApi/NewCheckIn")
            builder.addParam("key", "check_in")
            val res = builder.buildSync(Res::class.java).method
            return pb2Native(res).second
        }
    }


    data class TasksInfo(val title: String, val sub_title: String, val info: List<TaskInfo>)
    data class TaskInfo(
            val key: String, val index: Int, val cur: Boolean, val status: Int, val iconTitle: String,
            val title: String, val icon: String, val resTitle: String, val resIcon: String, val value: Int
    )

    data class Res(@SerializedName("task_info") val task_info: ResTaskInfo)
    /**
     * detail_title and detail_sub_title from the JSON map to title and sub_title; pb2Native never
     * reads key or is_alert.
     */
    data class ResTaskInfo(
            @SerializedName("key") val key: String,
            @SerializedName("is_alert") val is_alert: Int,
            @SerializedName("detail_title") val title: String,
            @SerializedName("detail_sub_title") val sub_title: String,
            @SerializedName("index") val index: Int,
            @SerializedName("sub_task_list") val sub_task_list: List<ResSubTaskInfo>

    )

    data class ResSubTaskInfo(
            @SerializedName("sub_key") val sub_key: String,
            @SerializedName("sub_title") val sub_title: String,
            @SerializedName("status") val status: Int,
            @SerializedName("reward") val reward: ResReward
    )

    data class ResReward(
            @SerializedName("title") val title: String,
            @SerializedName("icon") val icon: String,
            @SerializedName("reward_title") val resTitle: String,
            @SerializedName("reward_icon") val resIcon: String,
            @SerializedName("value") val value: Int
    )
}
