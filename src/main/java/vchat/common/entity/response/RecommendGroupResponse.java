/*
 * Public lists of groups and tags plus one card-info object, read directly without accessors.
 */
package vchat.common.entity.response;

import com.brinotia.deercommon.bean.base.BaseResponse;

import java.util.List;

public class RecommendGroupResponse extends BaseResponse {
    public List<RecommendGroup> groups;
    public List<TagLabel> tags;
    public RecommendCardInfo card_info;
}
