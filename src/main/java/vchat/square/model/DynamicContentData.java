/*
 * Gson model for one page of posts: the list, plus last_create_time, named like the paging
 * parameter that ContentListPresenter sends.
 */
package vchat.square.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DynamicContentData {

    @SerializedName("last_create_time")
    private long lastCreateTime;
    @SerializedName("list")
    private List<DynamicContent> list;

    public long getLastCreateTime() {
        return lastCreateTime;
    }

    public List<DynamicContent> getList() {
        return list;
    }

}
