/*
 * Holds a list of share entries, each with text, image, link and channel fields read from the
 * annotated keys; four string constants name share channels.
 */
package vchat.common.entity.response;

import com.google.gson.annotations.SerializedName;
import com.brinotia.deercommon.bean.base.BaseResponse;

import java.util.List;

public class ShareContentResponse extends BaseResponse {
    public List<ShareContentItem> list;
    public static final String CHANNEL_NAME_QZONE = "QQ空间";
    public static final String CHANNEL_NAME_QQ = "QQ";
    public static final String CHANNEL_NAME_WECHAT_MOMENTS = "微信朋友圈";
    public static final String CHANNEL_NAME_WECHAT = "微信";

    /**
     * Non-static inner class, so each item created in code needs an enclosing response instance.
     */
    public class ShareContentItem {
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("title")
        public String title;
        @SerializedName("desc")
        public String desc;
        @SerializedName("image")
        public String image;
        @SerializedName("line_name")
        public String lineName;
        @SerializedName("line_id")
        public int lineId;
        @SerializedName("link")
        public String link;
    }

}
