// Part of the local stand-in for the app's API server (see LocalApiServer): the task calls of
// /matche/user and /matche/paycenter that UserApi leaves out: the seven-day check-in state (NewCheckIn,
// over the same sign-in state as UserDoSign) and collecting a task's reward once, after the call that does the task
// reached the server (taskRewardReceive; Store.taskDone). A paid reward is told to the app (PayApi.notifyPaid).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

final class TaskApi implements LocalApiServer.Area {
    private final Store store;

    TaskApi(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement handle(String name, Call call) throws ApiError {
        switch (name) {
            case "NewCheckIn":
                return checkIn(call.user());
            case "taskRewardReceive": {
                JsonElement award = receive(call.user(), call.num("task_id"));
                PayApi.notifyPaid(store, call.user(), null);
                return award;
            }
            default:
                throw new ApiError(404, "no such api: " + name);
        }
    }

    /** The seven days of the check-in row; index is today's day, status 1 for the days signed. */
    private JsonElement checkIn(JsonObject user) {
        synchronized (store) {
            JsonArray days = store.seed.getAsJsonArray("sign_in");
            boolean today = LocalDate.now().toString().equals(user.get("last_sign_day").getAsString());
            int signed = user.get("signed_days").getAsInt();
            if (!today && signed >= days.size()) signed = 0;
            int index = today ? signed - 1 : signed;
            JsonArray list = new JsonArray();
            for (int i = 0; i < days.size(); i++) {
                String value = days.get(i).getAsString();
                list.add(Store.obj("sub_key", "day" + (i + 1), "sub_title", "第" + (i + 1) + "天", "status", i < signed ? 1 : 0,
                        "reward", Store.obj("title", "钻石x" + value, "icon", "", "reward_title", "钻石x" + value,
                                "reward_icon", "", "value", days.get(i))));
            }
            return Store.obj("task_info", Store.obj("key", "check_in", "is_alert", today ? 0 : 1,
                    "detail_title", "每日签到", "detail_sub_title", "连续签到领钻石", "index", index, "sub_task_list", list));
        }
    }

    /** A task's award goes to the user once, after the user did it (Store.taskDone). */
    private JsonElement receive(JsonObject user, long taskId) throws ApiError {
        synchronized (store) {
            JsonObject task = null;
            for (JsonElement t : store.seed.getAsJsonArray("tasks")) {
                if (t.getAsJsonObject().get("id").getAsLong() == taskId) task = t.getAsJsonObject();
            }
            if (task == null) throw new ApiError(1006, "任务不存在");
            if (!user.has("finished_tasks") || !user.getAsJsonArray("finished_tasks").contains(task.get("id"))) {
                throw new ApiError(1007, "任务还未完成");
            }
            JsonArray done = user.getAsJsonArray("done_tasks");
            if (done.contains(task.get("id"))) throw new ApiError(1005, "奖励已领取");
            done.add(task.get("id"));
            long award = task.get("award_num").getAsLong();
            user.addProperty("diamond", user.get("diamond").getAsLong() + award);
            return Store.obj("award_num", award);
        }
    }
}
