/*
 * Forwards an analytics report from the web page. The JSON payload gives an event and an action,
 * plus an optional extend_info string that is itself parsed as a JSON map of strings before
 * tracking.
 */
package vchat.common.webevent;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.kevin.core.utils.GsonUtil;

import java.util.HashMap;

import org.json.JSONObject;

import vchat.common.analytics.Analytics;
import vchat.common.web.event.Event;

/**
 * 通用上报 接收 h5 端 的上报请求，进行数据上报
 */
public class ReportEvent extends Event{
    @Override
    public String process(String data) {
        try {
            // Any parse failure, in the outer JSON or in the nested map, is swallowed and the
            // report is dropped.
            JSONObject jsonObject = new JSONObject(data);
            String action = jsonObject.optString("action");
            String event = jsonObject.optString("event");
            String extend_info = jsonObject.optString("extend_info");
            HashMap<String,String> extendMap = null;
            // An empty or absent extend_info leaves the map null, so the action is tracked with no
            // extra fields.
            if (!TextUtils.isEmpty(extend_info)){
                extendMap = (HashMap<String,String>) GsonUtil.fromJsonWithType(extend_info, new TypeToken<HashMap<String,String>>() {}.getType());
            }
            Analytics.shared().trackAction(event,action,extendMap);
        }catch (Exception e){

        }
        return null;
    }
}
