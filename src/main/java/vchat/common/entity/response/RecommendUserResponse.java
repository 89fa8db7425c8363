/*
 * Carries the recommended users list; it has no default, so getList returns null unless a parser
 * filled it.
 */
package vchat.common.entity.response;

import com.brinotia.deercommon.bean.base.BaseResponse;

import java.util.ArrayList;

import vchat.common.entity.RecommendUser;

/**
 * Users recommended under one category.
 */
public class RecommendUserResponse extends BaseResponse {

    private ArrayList<RecommendUser> list;

    public ArrayList<RecommendUser> getList() {
        return list;
    }
}
