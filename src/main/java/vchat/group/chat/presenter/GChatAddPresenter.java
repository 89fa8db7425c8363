/*
 * Drives the screen for adding friends to an existing group. loadMembers fetches the friend list
 * and records how many members the group already has, searchMembers fetches friends matching a
 * keyword, and submitMembers sends the chosen user ids to the group provider. The lists are built
 * on a background thread through RxTools and handed to the view in onDone. submitMembers checks
 * the 500 limit against memberCount, which is zero until loadMembers has finished.
 */
package vchat.group.chat.presenter;

import com.kevin.core.http.ui.KlLoader;
import com.kevin.core.rxtools.RxTools;

import java.util.List;

import vchat.common.greendao.user.UserBase;
import vchat.common.model.GroupChatInfo;
import vchat.common.mvp.LocaleException;
import vchat.common.provider.ProviderFactory;
import vchat.common.provider.group_chat.IGroupChatProvider;
import vchat.common.widget.CommonToast;
import vchat.contacts.R;

public class GChatAddPresenter extends GChatBasePresenter {
    /**
     * Written on the background thread inside loadMembers and read by submitMembers on the
     * caller's thread.
     */
    private int memberCount;//存在的成员总数

    IGroupChatProvider groupChatProvider = ProviderFactory.getInstance().getGroupChatProvider();

    @Override
    public void searchMembers(final String keyword) {
        RxTools.executeOnSingleThread(new RxTools.IRxNewThread<List<UserBase>>() {
            @Override
            public void onDone(List<UserBase> result) {
                // The view is checked because it may have detached while the query ran in the
                // background.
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
        // Example: a group with 498 members and 3 selected gives 501, which exceeds 500, so a
        // toast is shown and nothing is sent; 498 plus 2 gives exactly 500 and passes.
        if (members.size() + memberCount > 500) {
            CommonToast.showShortToast(getContext().getString(R.string.group_chat_option_create_max_nums));
            return;
        }
        final long[] ids = new long[members.size()];
        for (int i = 0; i < members.size(); i++) {
            ids[i] = members.get(i).getUserId();
        }
        // The loader is shown before the request starts and dismissed in both the success and the
        // error callback.
        KlLoader.showLoading(getContext());
        exec(new Exec<Void>() {
            @Override
            protected Void fetchValueSync() throws Exception {
                groupChatProvider.addMembers(null, groupId, ids);
                return null;
            }

            @Override
            protected void onGetValueSuccessful(Void result) {
                KlLoader.dismissAll();
                // Adding members yields no name to display, so the view gets an empty string.
                if (isViewAttached())
                    mView.showResult("");
            }

            @Override
            protected void onGetValueError(LocaleException e) {
                KlLoader.dismissAll();
                super.onGetValueError(e);
            }
        });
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
                List<UserBase> result = ProviderFactory.getInstance().getRelationProvider().getFriends();
                // The group is fetched only to count its current members for the limit check in
                // submitMembers.
                GroupChatInfo<?> groupChatInfo = groupChatProvider.getGroupInfo(null, groupId, null);
                memberCount = groupChatInfo.getMembers().size();
                return result;
            }
        });
    }

}
