/*
 * Loads one group's info by passing the storage context and id to the shared group chat provider.
 */
package vchat.faceme.message.model;

import vchat.common.model.GroupChatInfo;
import vchat.common.mvp.StorageContext;
import vchat.common.provider.ProviderFactory;
import vchat.faceme.message.contract.GroupDetailContract;

public class GroupDetailModel implements GroupDetailContract.Model {

    @Override
    public GroupChatInfo loadGroupInfo(StorageContext context, String id) {
        // Gets the provider from the ProviderFactory singleton and looks the group up by code,
        // passing null as the third argument.
        return ProviderFactory.getInstance().getGroupChatProvider().getGroupInfoByCode(context, id, null);
    }


}
