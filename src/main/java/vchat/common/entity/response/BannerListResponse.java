package vchat.common.entity.response;

import com.google.gson.annotations.SerializedName;
import com.brinotia.deercommon.bean.base.BaseResponse;

import java.util.List;

import vchat.common.entity.KBanner;

/**
 * Holds the banner list from the "list" key behind a read-only getter.
 */
public class BannerListResponse extends BaseResponse {

    /**
     * Private with no setter, so only reflection-based mapping or this class can assign it.
     */
    @SerializedName("list")
    private List<KBanner> list;

    public List<KBanner> getList() {
        return list;
    }
}
