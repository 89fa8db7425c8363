/*
 * Gson response bean for one page of meme or sticker items: the page number, a next-page flag and
 * the list of tools.
 */
package vchat.faceme.message.model;

import com.google.gson.annotations.SerializedName;
import com.brinotia.deercommon.bean.base.BaseResponse;

import java.util.List;

public class MemeItemBean extends BaseResponse {
    @SerializedName("page")
    public int page;
    /**
     * An int, not a boolean; callers compare it to a value to decide whether to request another
     * page.
     */
    @SerializedName("has_next_page")
    public int hasNextPage;
    /**
     * Unlike the catalog bean, this list has no default, so it is null when the response lacks
     * tools.
     */
    @SerializedName("tools")
    public List<Tool> tools;

    /**
     * Describes one item by size, a display size string, an MP4 source with its own dimensions,
     * and a sticker string.
     */
    public class Tool {
        @SerializedName("id")
        public int id;
        @SerializedName("type")
        public int type;
        @SerializedName("width")
        public int width;
        @SerializedName("height")
        public int height;
        @SerializedName("display_size")
        public String displaySize;
        @SerializedName("mp4")
        public String mp4;
        @SerializedName("mp4_width")
        public int mp4Width;
        @SerializedName("mp4_height")
        public int mp4Height;
        @SerializedName("sticker")
        public String sticker;
    }
}
