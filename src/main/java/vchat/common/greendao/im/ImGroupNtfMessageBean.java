/*
 * Handles a persisted group-change notice made of an operator ID, an operation name, a JSON data
 * string, a message and an extra string. The byte[] constructor and encode move these through a
 * UTF-8 JSON payload, while writeToParcel and the Parcel constructor move them through ParcelUtils
 * in one fixed order. Only the Parcel constructor also turns data into a GroupNtfData, which
 * parses group info and target members through the group chat provider and offers lookups over
 * them. updateDbFromData reads operation and data again and hands the provider the group info
 * together with either the new members or the IDs to remove.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.analytics.Analytics;
import vchat.common.entity.ChatContractBean;
import vchat.common.manager.UserManager;
import vchat.common.model.GroupChatInfo;
import vchat.common.model.GroupChatMember;
import vchat.common.provider.ProviderFactory;
import vchat.common.provider.group_chat.IGroupChatProvider;

@Keep
@MessageTag(value = "GROUP_NTF", flag = MessageTag.ISPERSISTED)
public class ImGroupNtfMessageBean extends MessageContent {
    private static final String TAG = "imGroupNtfBeam";

    private String operatorUserId;                  //操作者用户ID
    private String operation;                       //群动作
    private String data;                            //群数据
    private String message;                         //消息
    private String extra;                           //续加信息
    /**
     * This field is set only by the Parcel constructor, from data. The byte[] constructor leaves
     * it null, so getGroupNtfData returns null on an instance built from bytes.
     */
    private GroupNtfData groupNtfData;

    public static final String GROUP_OPERATION_CREATE = "Create";       //创建群聊
    public static final String GROUP_OPERATION_ADD = "Add";             //添加群聊
    public static final String GROUP_OPERATION_QUIT = "Quit";           //退出群聊
    public static final String GROUP_OPERATION_RENAME = "Rename";       //更改群名
    public static final String GROUP_OPERATION_BULLETIN = "Bulletin";//修改群公告
    public static final String GROUP_OPERATION_KICKED = "Kicked";           //被踢出群聊
    public static final String GROUP_OPERATION_DISMISS = "Dismiss";         //解散群聊
    public static final String GROUP_OPERATION_DIRECT_ENTER = "DirectEnter";//直接加入群
    public static final String ADD_GROUP = "ShareEnter";                //自动加入群
    public static final String GROUP_OPERATION_NOT_FRIEND = "NotFriend";


    /**
     * Reads the five strings in the order writeToParcel writes them, then parses data. obtain
     * never returns null, but the fields of what it returns stay null when data can't be parsed.
     */
    public ImGroupNtfMessageBean(Parcel in) {
        operatorUserId = ParcelUtils.readFromParcel(in);
        operation = ParcelUtils.readFromParcel(in);
        data = ParcelUtils.readFromParcel(in);
        message = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);

        groupNtfData = GroupNtfData.obtain(data);
    }

    public static final Parcelable.Creator<ImGroupNtfMessageBean> CREATOR = new Parcelable.Creator<ImGroupNtfMessageBean>() {

        @Override
        public ImGroupNtfMessageBean createFromParcel(Parcel source) {
            return new ImGroupNtfMessageBean(source);
        }

        @Override
        public ImGroupNtfMessageBean[] newArray(int size) {
            return new ImGroupNtfMessageBean[size];
        }
    };

    public ImGroupNtfMessageBean(byte[] data) {

        JSONObject jsonObj;
        String jsonStr;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            Log.e("ImGroupNtfMessageBean", "UnsupportedEncodingException ", e1);
            jsonStr = null;
        }

        try {
            jsonObj = new JSONObject(jsonStr);

            // optString yields an empty string for a missing key, so these fields end up empty
            // rather than null when the payload lacks them.
            setOperatorUserId(jsonObj.optString("operatorUserId"));
            setOperation(jsonObj.optString("operation"));
            setData(jsonObj.optString("data"));
            setMessage(jsonObj.optString("message"));

            setExtra(jsonObj.optString("extra"));

            // The optional user object is handed to the user info held by the base MessageContent;
            // encode does not write it back.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

        } catch (JSONException e) {
            Log.e("ImGroupNtfMessageBean", "JSONException " + e.getMessage());
        }
    }


    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();
        try {
            // These two keys are written even when their value is null, but put then drops the
            // key. The three keys below are left out when empty, so an empty string read by the
            // byte[] constructor round-trips as an absent key.
            jsonObj.put("operatorUserId", operatorUserId);
            jsonObj.put("operation", operation);
            if (!TextUtils.isEmpty(data)) {
                jsonObj.put("data", data);
            }
            if (!TextUtils.isEmpty(message)) {
                jsonObj.put("message", message);
            }
            if (!TextUtils.isEmpty(getExtra())) {
                jsonObj.put("extra", getExtra());
            }
        } catch (JSONException e) {
            Log.e("ImGroupNtfMessageBean", "JSONException " + e.getMessage());
        }

        try {
            // A JSON failure above is only logged, and the object built up to that point is still
            // encoded.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e("ImGroupNtfMessageBean", "UnsupportedEncodingException ", e);
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor.
        ParcelUtils.writeToParcel(dest, operatorUserId);
        ParcelUtils.writeToParcel(dest, operation);
        ParcelUtils.writeToParcel(dest, data);
        ParcelUtils.writeToParcel(dest, message);
        ParcelUtils.writeToParcel(dest, extra);
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setData(String data) {
        this.data = data;
    }

    public GroupNtfData getGroupNtfData() {
        return groupNtfData;
    }

    public String getOperatorUserId() {
        return operatorUserId;
    }

    public void setOperatorUserId(String operatorUserId) {
        this.operatorUserId = operatorUserId;
    }

    public static class GroupNtfData {

        public List<GroupChatMember> targetMembers;
        public GroupChatInfo<?> groupInfo;
        public ChatContractBean operatorUser;
        public Long operatorUserId;

        /**
         * Never returns null. Each part is filled only when its key is present, and any exception
         * from parsing or from the provider is caught, which leaves the remaining fields null.
         */
        public static GroupNtfData obtain(String jsonStr) {
            GroupNtfData groupNtfData = new GroupNtfData();

            try {
                IGroupChatProvider groupChatProvider =
                        ProviderFactory.getInstance().getGroupChatProvider();

                JSONObject jsonObject = new JSONObject(jsonStr);
                if (jsonObject.has("operator_user_id")) {
                    groupNtfData.operatorUserId = jsonObject.getLong("operator_user_id");
                }
                // Group info and target members are parsed together, and only when both keys
                // exist. The pair's first item is the group info and its second is the member
                // list.
                if (jsonObject.has("group_info") && jsonObject.has("target_members")) {
                    Pair<GroupChatInfo<?>, List<GroupChatMember>> pair =
                            groupChatProvider.parseGroupDetail(
                                    jsonObject.get("group_info").toString(),
                                    jsonObject.get("target_members").toString());
                    groupNtfData.targetMembers = pair.getSecond();
                    groupNtfData.groupInfo = pair.getFirst();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return groupNtfData;
        }

        /**
         * Collects the target members' IDs first, then the group's own members, without removing
         * duplicates, so a member listed in both appears twice. Returns an empty list when neither
         * list is set.
         */
        public ArrayList<String> getAllRongYunIds() {
            ArrayList<String> allRongYunMembers = new ArrayList<>();

            if (targetMembers != null) {
                for (GroupChatMember member : targetMembers) {
                    allRongYunMembers.add(member.getRyId());
                }
            }

            if (groupInfo != null && groupInfo.getMembers() != null) {
                for (GroupChatMember member : groupInfo.getMembers()) {
                    allRongYunMembers.add(member.getRyId());
                }
            }

            return allRongYunMembers;
        }

        /**
         * Returns true when any target member's user ID equals the signed-in user's ID from
         * UserManager. Returns false when there are no target members.
         */
        public boolean checkOperationHasMe() {
            if (targetMembers == null) {
                return false;
            }

            for (GroupChatMember targetMember : targetMembers) {
                if (targetMember.getUserId() == UserManager.getInstance().getUserInfo().userId) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 根据几种情况去更新数据库
     */
    public void updateDbFromData() {
        // For Quit and Kicked, the target members' IDs become removal IDs. Every other operation
        // passes the target members to the provider as members instead.
        if (GROUP_OPERATION_NOT_FRIEND.equals(operation)) {
            //如果是"NotFriend" 无需存数据库
            return;
        }
        IGroupChatProvider groupChatProvider =
                ProviderFactory.getInstance().getGroupChatProvider();
        long userId;
        ArrayList<Long> removeUserId = new ArrayList<>();

        // Example: Quit with target members 7 and 9 gives removeUserId [7, 9], so the provider
        // receives group_info, null members and [7, 9].
        boolean isGroupQuit = GROUP_OPERATION_QUIT.equals(operation);
        boolean isGroupKicked = GROUP_OPERATION_KICKED.equals(operation);   //被踢出群聊
        if (isGroupQuit || isGroupKicked) {
            if (groupNtfData.targetMembers != null) {
                for (GroupChatMember groupChatMember : groupNtfData.targetMembers) {
                    userId = groupChatMember.getUserId();
                    removeUserId.add(userId);
                }
            }
        }
        //如果传数组 对应空数组 传null
        try {
            JSONObject jsonObject = new JSONObject(data);
            // A Quit or Kicked notice with no target members falls into the else branch, which
            // then needs a target_members key in data.
            if (removeUserId.size() != 0) {
                groupChatProvider.parseGroupDetailWithMembers(
                        jsonObject.get("group_info").toString(),
                        null,
                        removeUserId);
            } else {
                groupChatProvider.parseGroupDetailWithMembers(
                        jsonObject.get("group_info").toString(),
                        jsonObject.get("target_members").toString(),
                        null);
            }
        } catch (Exception e) {
            // Missing keys, data that is null or can't be parsed, and provider failures are all
            // reported to Analytics, with the raw data as the exception message.
            Analytics.shared().onError(new RuntimeException(data, e));
        }
    }
}
