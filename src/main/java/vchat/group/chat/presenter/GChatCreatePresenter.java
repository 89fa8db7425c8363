/*
 * Drives the screen for creating a group chat from selected friends. loadMembers and searchMembers
 * fetch friends, all of them or those matching a keyword, on a background thread and pass them to
 * the view. submitMembers accepts 2 to 500 selections, collects their user ids, and asks the group
 * provider for group info built from those ids under the signed-in user's storage context. On
 * success the view is shown the new group's name.
 */
package vchat.group.chat.presenter;

import com.kevin.core.http.ui.KlLoader;
import com.kevin.core.rxtools.RxTools;

import java.util.List;

import vchat.common.greendao.user.UserBase;
import vchat.common.manager.UserManager;
import vchat.common.model.GroupChatInfo;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.StorageContext;
import vchat.common.provider.ProviderFactory;
import vchat.common.provider.group_chat.IGroupChatProvider;
import vchat.common.widget.CommonToast;
import vchat.contacts.R;

public class GChatCreatePresenter extends GChatBasePresenter {

    IGroupChatProvider groupChatProvider = ProviderFactory.getInstance().getGroupChatProvider();

    @Override
    public void searchMembers(final String keyword) {
        RxTools.executeOnSingleThread(new RxTools.IRxNewThread<List<UserBase>>() {
            @Override
            public void onDone(List<UserBase> result) {
                if (mView != null)
                    mView.showMembers(result, keyword);
            }

            @Override
            public List<UserBase> onExecute(Object o) {
                return ProviderFactory.getInstance().getRelationProvider().searchFriends(keyword);
            }
        });
    }

    @Override
    public void submitMembers(List<UserBase> members) {
        // Example: 1 selected shows the minimum toast, 2 through 500 pass, 501 shows the maximum
        // toast. Both checks run before the loader appears, so a rejected selection never shows
        // the loading UI.
        if (members.size() < 2) {
            CommonToast.showShortToast(getContext().getString(R.string.group_chat_option_create_min_nums));
            return;
        }
        if (members.size() > 500) {
            CommonToast.showShortToast(getContext().getString(R.string.group_chat_option_create_max_nums));
            return;
        }
        KlLoader.showLoading(getContext());
        // Once the size checks pass, members holds at least two entries, so this condition holds
        // whenever it is reached.
        if (members != null && members.size() > 0) {
            final long[] ls = new long[members.size()];
            // The index moves in step with the for-each loop, so ids keep the order of the
            // selected list.
            int i = 0;
            for (UserBase base : members) {
                ls[i] = base.getUserId();
                i++;
            }
            exec(new Exec<GroupChatInfo>() {
                @Override
                protected GroupChatInfo fetchValueSync() throws Exception {
                    // The storage context is built from the signed-in user's id, whereas the add
                    // and remove presenters pass null here.
                    return groupChatProvider.getGroupInfoByIds(new StorageContext
                            (UserManager.getInstance().getUserInfo().userId), ls);
                }

                @Override
                protected void onGetValueSuccessful(GroupChatInfo result) {
                    // The loader is dismissed on both the success and the error path so it never
                    // stays on screen after the call ends.
                    KlLoader.dismissAll();
                    if (isViewAttached())
                        mView.showResult(result.getName());
                }

                @Override
                protected void onGetValueError(LocaleException e) {
                    KlLoader.dismissAll();
                    super.onGetValueError(e);
                }
            });
        }
    }

    @Override
    public void loadMembers() {
        RxTools.executeOnSingleThread(new RxTools.IRxNewThread<List<UserBase>>() {
            @Override
            public void onDone(List<UserBase> result) {
                if (mView != null)
                    mView.showMembers(result, "");
            }

            @Override
            public List<UserBase> onExecute(Object o) {
                return ProviderFactory.getInstance().getRelationProvider().getFriends();
            }
        });
    }

}
