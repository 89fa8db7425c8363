/*
 * Gson response bean for the sticker catalog: the category list mapped from cate_list, plus an
 * optional sticker page.
 */
package vchat.faceme.message.model;

import com.google.gson.annotations.SerializedName;
import com.brinotia.deercommon.bean.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class MemeCatalogItemBean extends BaseResponse {
    /**
     * Starts as an empty list, so it stays non-null when Gson finds no cate_list field.
     */
    @SerializedName("cate_list") public List<Catalog> catalogs = new ArrayList<>();
    @SerializedName("sticker") public MemeItemBean sticker;

    public class Catalog {
        @SerializedName("id")
        public int id;
        @SerializedName("icon")
        public String icon;
        @SerializedName("icon_selected")
        public String iconSelected;
        /**
         * Has no SerializedName, so Gson matches it only by field name; it defaults to false for
         * local selection state.
         */
        public boolean isSelected = false;
    }
}
