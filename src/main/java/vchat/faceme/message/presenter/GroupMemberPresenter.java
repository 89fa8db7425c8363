/*
 * Loads a group and its members for the member screen. loadGroupInfo fetches the group from the
 * shared group chat provider in exec's fetch step and turns each member into a MemberInfo. It then
 * delivers the group and the list together as a Pair to loadDataSuccess.
 */
package vchat.faceme.message.presenter;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import vchat.common.model.GroupChatInfo;
import vchat.common.model.GroupChatMember;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.provider.ProviderFactory;
import vchat.faceme.message.bean.MemberInfo;
import vchat.faceme.message.contract.GroupMemberContract;

public class GroupMemberPresenter extends ForegroundPresenter<GroupMemberContract.View> implements
    GroupMemberContract.Presenter {

  @Override
  public void loadGroupInfo(final long groupId) {
    // A null group or a null member list gives an empty list beside the group value. Otherwise the
    // list keeps the provider's member order, with one MemberInfo per member carrying user id,
    // ryId, display name and avatar.
    exec(new ExecPresenter.Exec<Pair<GroupChatInfo, List<MemberInfo>>>() {
      @Override
      protected Pair<GroupChatInfo, List<MemberInfo>> fetchValueSync() throws Exception {
        GroupChatInfo groupChatInfo = ProviderFactory.getInstance().getGroupChatProvider()
            .getGroupInfo(getStorageContext(), groupId, null);
        List<MemberInfo> daTongList = new ArrayList<>();
        // 加载群组信息
        if (groupChatInfo != null && groupChatInfo.getMembers() != null) {
          for (int i = 0; i < groupChatInfo.getMembers().size(); i++) {
            GroupChatMember memeber = (GroupChatMember) groupChatInfo.getMembers().get(i);
            MemberInfo info = new MemberInfo();
            info.id = memeber.getUserId();
            info.rongyunId = memeber.getRyId();
            info.name = memeber.getShowRemarkName();
            info.url = memeber.getAvatar();
            daTongList.add(info);
          }
        }
        return new Pair<>(groupChatInfo, daTongList);
      }

      @Override
      protected void onGetValueSuccessful(Pair<GroupChatInfo, List<MemberInfo>> entry) {
        mView.loadDataSuccess(entry.first, entry.second);
      }
    });

  }
}
