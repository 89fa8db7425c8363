/*
 * Carries the category list from the reply; the list has no default, so callers must handle null
 * before iterating it.
 */
package vchat.common.entity.response;

import com.brinotia.deercommon.bean.base.BaseResponse;

import java.util.ArrayList;

import vchat.common.entity.RecommendCategory;

/**
 * The tabs of the recommendation page.
 */
public class RecommendCategoryResponse extends BaseResponse {

    private ArrayList<RecommendCategory> list;

    public ArrayList<RecommendCategory> getList() {
        return list;
    }
}
