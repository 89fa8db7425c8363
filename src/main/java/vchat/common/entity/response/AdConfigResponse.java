package vchat.common.entity.response;

import com.brinotia.deercommon.bean.base.BaseResponse;

import java.util.ArrayList;

import vchat.common.entity.Ads;

/**
 * Carries the list of Ads from an ad-configuration response.
 */
public class AdConfigResponse extends BaseResponse {

    ArrayList<Ads> ads;

    /**
     * Returns the stored list itself, so changes made by a caller show up in this response.
     */
    public ArrayList<Ads> getAds() {
        return ads;
    }
}
