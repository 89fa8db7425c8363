/*
 * Holds share settings: a default and a current nickname, plus six separate lists of share
 * entries, each read from its own JSON key into the same entry type.
 */
package vchat.common.entity.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.brinotia.deercommon.bean.base.BaseResponse;

import java.util.List;

@Keep
public class ShareInfo extends BaseResponse {

    @SerializedName("default_nickname")
    public String defaultNickname;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("list")
    public List<BaseShare> list;

    @SerializedName("gif_list")
    public List<BaseShare> gifList;

    @SerializedName("movie_list")
    public List<BaseShare> movieList;

    @SerializedName("travel_list")
    public List<BaseShare> travelList;

    @SerializedName("contact_list")
    public List<BaseShare> contactList;

    @SerializedName("face_list")
    public List<BaseShare> faceList;

    public class BaseShare {
        @SerializedName("title")
        public String title;

        @SerializedName("desc")
        public String desc;

        @SerializedName("image")
        public String image;

        @SerializedName("link")
        public String link;

        @SerializedName("line_name")
        public String lineName;

        @SerializedName("line_id")
        public int lineId;

        /**
         * Per-entry selection flag; false when the key is absent.
         */
        @SerializedName("checked")
        public boolean checked;
    }

}
