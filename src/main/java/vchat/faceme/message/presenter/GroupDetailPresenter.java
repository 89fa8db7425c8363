/*
 * Handles the group detail screen: renaming the group, leaving it, loading it with its members,
 * and setting its muted flag. Each action passes exec an Exec whose fetchValueSync calls the
 * shared group chat provider in the current storage context and whose onGetValueSuccessful tells
 * the view. Member rows are built here as MemberInfo objects, so the view receives the group and a
 * flat member list together in one Pair.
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
import vchat.faceme.message.contract.GroupDetailContract;
import vchat.faceme.message.model.GroupDetailModel;

/**
 * 群组详情。
 */

public class GroupDetailPresenter extends ForegroundPresenter<GroupDetailContract.View> implements
    GroupDetailContract.Presenter {

  private GroupDetailModel model = new GroupDetailModel();

  @Override
  public void changeGroupName(final long groupId, final String stringExtra) {
    // Passes the new name to saveGroupInfo with null for the two remaining fields. The view gets
    // no callback afterwards.
    exec(new ExecPresenter.Exec<Boolean>() {
      @Override
      public Boolean fetchValueSync() {
        // 保存群组名称
        ProviderFactory.getInstance().getGroupChatProvider().saveGroupInfo(getStorageContext(), groupId,
            stringExtra, null, null);
        return true;
      }

      @Override
      public void onGetValueSuccessful(Boolean aBoolean) {

      }
    });
  }

  @Override
  public void exitFromGroup(final long groupId) {
    // Calls leaveGroup for groupId, then exitSuccess, but only while the view is attached.
    exec(new ExecPresenter.Exec<Boolean>() {
      @Override
      protected Boolean fetchValueSync() throws Exception {
        // 退出群
        ProviderFactory.getInstance().getGroupChatProvider().leaveGroup(getStorageContext(), groupId);
        return true;
      }

      @Override
      protected void onGetValueSuccessful(Boolean aBoolean) {
        if (isViewAttached()) {
          mView.exitSuccess();
        }
      }
    });
  }

  @Override
  public void loadGroupInfo(final long groupId) {
    // Returns the group together with its members converted to MemberInfo, in the provider's
    // order. With a null group or a null member list, the pair holds that group and an empty list.
    // Example: a group of three members yields three MemberInfo entries.
    exec(new ExecPresenter.Exec<Pair<GroupChatInfo, List<MemberInfo>>>() {
      @Override
      protected Pair<GroupChatInfo, List<MemberInfo>> fetchValueSync() throws Exception {
        GroupChatInfo groupChatInfo = ProviderFactory.getInstance().getGroupChatProvider()
            .getGroupInfo(getStorageContext(), groupId, null);
        List<MemberInfo> daTongList = new ArrayList<>();
        // 加载群组信息
        if (groupChatInfo != null && groupChatInfo.getMembers() != null) {
          for (int i = 0; i < groupChatInfo.getMembers().size(); i++) {
            // Each member is cast to GroupChatMember to read its user id, ryId, display name and
            // avatar.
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

  @Override
  public void updateGroupChatSetting(final long groupId, final boolean isIgnore) {
    // Forwards isIgnore to setGroupMuted for the group, then calls updateGroupChatSettingSuccess.
    exec(new ExecPresenter.Exec<Boolean>() {
      @Override
      protected Boolean fetchValueSync() throws Exception {
        ProviderFactory.getInstance().getGroupChatProvider().setGroupMuted(getStorageContext(), groupId, isIgnore);
        return true;
      }

      @Override
      protected void onGetValueSuccessful(Boolean aBoolean) {
        mView.updateGroupChatSettingSuccess();
      }
    });
  }
}
