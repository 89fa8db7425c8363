/*
 * Adds group behaviour on top of ConversationPresenterImpl: membership checks, group info loading,
 * and a one-time remote history fetch for groups whose conversation begins with the user being
 * added. Provider calls run through RxTools.executeOnIo, and each builds a StorageContext from the
 * current user id. Their callbacks reach the view, cast to IGroupConView, only while it is
 * attached. The record of fetched groups is a JSON array of ids kept in an SPUtils store named by
 * the user id, so each account keeps its own record.
 */
package vchat.faceme.message.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.kevin.core.rxtools.RxTools;
import com.kevin.core.utils.LogUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.manager.UserManager;
import vchat.common.model.GroupChatInfo;
import vchat.common.mvp.StorageContext;
import vchat.common.provider.ProviderFactory;
import vchat.common.provider.group_chat.IGroupChatProvider;
import vchat.faceme.message.model.IMessageModle;
import vchat.faceme.message.utily.GroupInfoHelper;
import vchat.faceme.message.view.iv.IGroupConView;

public class GroupConversationPresenterImpl extends ConversationPresenterImpl implements
    IGroupConversationPresenter {

  /**
   * Taken once from ProviderFactory in the constructor and used by every background call below.
   */
  IGroupChatProvider groupChatProvider;

  public GroupConversationPresenterImpl(Context context, IMessageModle model) {
    super(context, model);
    groupChatProvider = ProviderFactory.getInstance().getGroupChatProvider();
  }

  @Override
  public void checkIsInGroup(final long groupId) {
    // Errors are reported as not being in the group, so the view receives false both for a failure
    // and for a real non-member.
    RxTools.executeOnIo(new RxTools.IRxNewThreadWithError<Boolean>() {

      @Override
      public void onError(Throwable throwable) {
        if (isViewAttached()) {
          ((IGroupConView) mView).isInGroup(false);
        }
      }

      @Override
      public void onDone(Boolean aBoolean) {
        if (isViewAttached()) {
          ((IGroupConView) mView).isInGroup(aBoolean);
        }
      }

      @Override
      public Boolean onExecute(Object param) {
        return groupChatProvider
            .isMember(new StorageContext(UserManager.getInstance().getUserInfo().userId), groupId);
      }
    });
  }

  @Override
  public void getGroupInfo(final String targetId) {
    // Looks the group up by its code string targetId. An error and a null result both end in
    // onGetGroupInfoFailed.
    RxTools.executeOnIo(new RxTools.IRxNewThreadWithError<GroupChatInfo>() {

      @Override
      public void onError(Throwable throwable) {
        if (isViewAttached()) {
          ((IGroupConView) mView).onGetGroupInfoFailed();
        }
      }

      @Override
      public void onDone(GroupChatInfo groupChatInfo) {
        if (isViewAttached()) {
          if (groupChatInfo != null) {

            ((IGroupConView) mView).onGetGroupInfoSuccess(groupChatInfo);
          } else {
            ((IGroupConView) mView).onGetGroupInfoFailed();
          }
        }
      }

      @Override
      public GroupChatInfo onExecute(Object param) {
        return groupChatProvider
            .getGroupInfoByCode(new StorageContext(UserManager.getInstance().getUserInfo().userId),
                targetId, null);
      }
    });
  }

  /**
   * Returns true only if the stored array contains ryId exactly. An empty or missing record, or
   * text that fails to parse as JSON, gives false. Example: with the record ["g1","g2"] and ryId
   * "g2", the match is found at index 1.
   */
  private boolean ifHasFetchedHistory(String ryId) {
    SPUtils spUtils = SPUtils.getInstance(String.valueOf(UserManager.getInstance().getUserInfo().userId));
    String record = spUtils.getString("fetch_group_remote_message");
    if (!TextUtils.isEmpty(record)) {
      try {
        JSONArray array = new JSONArray(record);
        for (int i = 0; i < array.length(); i++) {
          if (array.getString(i).equals(ryId)) {
            return true;
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return false;
  }

  /**
   * Appends ryId to the stored array and writes it back without checking for duplicates;
   * getHistoryMessage calls it only after ifHasFetchedHistory returned false. Example: a stored
   * ["g1"] plus "g2" becomes ["g1","g2"], and no stored record gives ["g2"].
   */
  private void setFetchHistory(String ryId) {
    long userId = UserManager.getInstance().getUserInfo().userId;
    SPUtils spUtils = SPUtils.getInstance(String.valueOf(userId));
    String record = spUtils.getString("fetch_group_remote_message");
    JSONArray array = null;
    if (!TextUtils.isEmpty(record)) {
      try {
        array = new JSONArray(record);
      } catch (JSONException e) {
        e.printStackTrace();
      }
      array.put(ryId);
    } else {
      array = new JSONArray();
      array.put(ryId);
    }
    if (array != null) {
      spUtils.put("fetch_group_remote_message", array.toString());
    }
  }

  @Override
  public void getHistoryMessage(List<DisplayMessage> localDisplayMessageList, String targetId,
      long timestamp, int type) {
    // The fetch happens at most once per group per user, because the id is recorded right after
    // getRemoteMessgaeList is called.
    if (!ifHasFetchedHistory(targetId)) {
      // Only a local history of one or two messages qualifies: size 0 or size 3 and above skips
      // the fetch. The first message must also be one that GroupInfoHelper recognises as the user
      // being added to the group.
      if (localDisplayMessageList != null && localDisplayMessageList.size() > 0
          && localDisplayMessageList.size() < 3) {
        if (GroupInfoHelper.isAddMeToGroupMessage(localDisplayMessageList.get(0))) {
          LogUtil.d("kevin_groupconv", "是别人拉我进群消息，去拉一下历史记录");
          // 是别人拉我进群消息，去拉一下历史记录
          getRemoteMessgaeList(timestamp, DisplayConversation.DisplayConversationType.GROUP.getValue(),
              targetId, type);
          setFetchHistory(targetId);
        }
      }
    }
  }

  @Override
  public void syncGroupInfo(final String targetId) {
    // Runs deleteGroup on the provider for targetId on the IO thread. Exceptions are caught and
    // printed inside onExecute, and both callbacks are empty, so the caller gets no result.
    RxTools.executeOnIo(new RxTools.IRxNewThreadWithError() {

      @Override
      public void onError(Throwable throwable) {

      }

      @Override
      public void onDone(Object o) {

      }

      @Override
      public Object onExecute(Object param) {
        try {
          groupChatProvider
              .deleteGroup(new StorageContext(UserManager.getInstance().getUserInfo().userId),
                  targetId);
        } catch (Exception e) {
          e.printStackTrace();
        }
        return null;
      }
    });
  }

  @Override
  public void checkKeyworkAnimation(int animType, List<DisplayMessage> animViewList) {

  }
}
