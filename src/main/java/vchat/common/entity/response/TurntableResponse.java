/*
 * Reads the JSON array under circle_list into a list of KBanner entries, exposed only through a
 * getter.
 */
package vchat.common.entity.response;

import com.google.gson.annotations.SerializedName;
import com.brinotia.deercommon.bean.base.BaseResponse;

import java.util.List;

import vchat.common.entity.KBanner;

public class TurntableResponse extends BaseResponse {

    @SerializedName("circle_list")
    private List<KBanner> list;


    public List<KBanner> getList() {
        return list;
    }
}
