/*
 * Wraps a single NewAdsConfig object, exposed through one getter.
 */
package vchat.common.entity.response;

import com.brinotia.deercommon.bean.base.BaseResponse;

import vchat.common.entity.NewAdsConfig;

public class NewAdsConfigResponse extends BaseResponse {

    NewAdsConfig ads;

    public NewAdsConfig getAds() {
        return ads;
    }

}
