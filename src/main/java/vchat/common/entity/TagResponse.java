package vchat.common.entity;

import com.brinotia.deercommon.bean.base.BaseResponse;

import java.util.List;

/**
 * The impression tags a user can give after a call (/matche.user/userApi/GetImpressionTags).
 */
public class TagResponse extends BaseResponse {

    List<TagBean> list;

    public List<TagBean> getList() {
        return list;
    }
}
