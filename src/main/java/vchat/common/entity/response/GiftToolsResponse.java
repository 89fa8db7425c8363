package vchat.common.entity.response;

import com.brinotia.deercommon.bean.base.BaseResponse;

import java.util.ArrayList;

import vchat.common.entity.GiftBean;

/**
 * A list of gifts (shop or backpack).
 */
public class GiftToolsResponse extends BaseResponse {

    private ArrayList<GiftBean> list;

    public ArrayList<GiftBean> getList() {
        return list;
    }
}
