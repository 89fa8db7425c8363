package vchat.common.entity.response;

import com.brinotia.deercommon.bean.base.BaseResponse;

import java.util.ArrayList;

import vchat.common.entity.GiftBean;

/**
 * The gifts that have an effect, with their effect urls, for downloading them ahead of use.
 */
public class GiftEffectUrlResponse extends BaseResponse {

    private ArrayList<GiftBean> list = new ArrayList<>();

    public ArrayList<GiftBean> getList() {
        return list;
    }
}
