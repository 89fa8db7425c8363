/*
 * Implements the group chat Model contract's recommendation method, which takes a Context and a
 * request callback.
 */
package vchat.faceme.message.model;

import android.content.Context;

import vchat.common.callback.IRequestCallBack;
import vchat.faceme.message.contract.GroupChatContract;

public class GroupChatModel implements GroupChatContract.Model {


    @Override
    public void getRecommend(Context context, IRequestCallBack back) {

    }
}
