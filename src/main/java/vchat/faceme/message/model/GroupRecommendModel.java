/*
 * Implements the recommendation Model, whose method takes personality values as an int array.
 */
package vchat.faceme.message.model;

import java.util.List;

import vchat.faceme.message.bean.GroupInfo;
import vchat.faceme.message.contract.GroupRecommendContract;

public class GroupRecommendModel implements GroupRecommendContract.Model {
    @Override
    public List<GroupInfo> loadRecommend(int[] personality) {
        return null;
    }
}
