/*
 * Drives the screen for removing members from a group. loadMembers and searchMembers read the
 * group's members from the group provider on a background thread, sort them and leave out the
 * signed-in user before passing them to the view. A non-empty keyword keeps only members whose
 * nickname or remark contains it, ignoring case. submitMembers first shows a confirmation dialog
 * and only when OK is pressed sends the chosen ids to removeMembers, then reports back through
 * showResult. groupId must be set before any of these run.
 */
package vchat.group.chat.presenter;

import android.text.TextUtils;
import android.view.View;

import com.kevin.core.http.ui.KlLoader;
import com.kevin.core.rxtools.RxTools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vchat.common.greendao.user.UserBase;
import vchat.common.manager.UserManager;
import vchat.common.model.GroupChatInfo;
import vchat.common.mvp.LocaleException;
import vchat.common.provider.ProviderFactory;
import vchat.common.provider.group_chat.IGroupChatProvider;
import vchat.common.widget.dialog.DialogBtnListener;
import vchat.common.widget.dialog.TipsDialog;
import vchat.contacts.R;

public class GChatRemovePresenter extends GChatBasePresenter {

    IGroupChatProvider groupChatProvider = ProviderFactory.getInstance().getGroupChatProvider();

    @Override
    public void searchMembers(final String keyword) {
        RxTools.executeOnSingleThread(new RxTools.IRxNewThread<List<UserBase>>() {
            @Override
            public void onDone(List<UserBase> result) {
                // The view is checked because it may have detached while the background query ran.
                if (mView != null)
                    mView.showMembers(result, keyword);
            }

            @Override
            public List<UserBase> onExecute(Object o) {
                GroupChatInfo<?> data = ProviderFactory.getInstance()
                        .getGroupChatProvider().getGroupInfo(null, groupId, null);
                List list = data.getMembers();
                // Sorting relies on UserBase's own ordering, so the view sees members in that
                // order whichever branch follows.
                Collections.sort(list);
                UserBase my = null;
                List<UserBase> result = new ArrayList<>();
                // An empty or null keyword returns the provider's sorted list itself with the
                // current user removed; a non-empty keyword builds a new filtered list instead.
                if (TextUtils.isEmpty(keyword)) {
                    for (UserBase member : (List<UserBase>) list) {
                        // Only the first entry with the signed-in user's id is taken, and it is
                        // removed after the loop ends, because removing inside a for-each would
                        // throw ConcurrentModificationException.
                        if (member.getUserId() == UserManager.getInstance().getUserInfo().userId) {
                            my = member;
                            break;
                        }
                    }
                    if (my != null) {
                        list.remove(my);
                    }
                    return (List<UserBase>) list;
                } else {
                    if (list != null) {
                        for (UserBase item : (List<UserBase>) list) {
                            // The empty if-body skips the signed-in user, so they never appear in
                            // search results.
                            if (item.getUserId() == UserManager.getInstance().getUserInfo().userId) {
                            } else {
                                String nickname = item.getNickname();
                                String remark = item.getRemark();
                                // && binds tighter than ||, so this reads as (nickname non-empty
                                // and matches) or (remark non-empty and matches). Example: keyword
                                // "An" matches nickname "anna" or remark "Dan", since both sides
                                // are lower-cased before contains.
                                if (!TextUtils.isEmpty(nickname) && nickname.toLowerCase().contains
                                        (keyword.toLowerCase()) || !TextUtils.isEmpty(remark) && remark
                                        .toLowerCase().contains(keyword.toLowerCase())) {
                                    result.add(item);
                                }
                            }
                        }
                    }
                    return result;
                }
            }
        });
    }

    @Override
    public void submitMembers(final List<UserBase> members) {
        // Nothing is removed until the user confirms, because the provider call is made only
        // inside the OK listener.
        TipsDialog.TipsDialogBuilder builder = TipsDialog.builder();
        builder.setTitleText(null);
        builder.setContentText(getContext().getString(R.string.group_chat_option_remove_content));
        builder.setOkListener(new DialogBtnListener<TipsDialog>() {
            @Override
            public boolean onClick(TipsDialog dialog, View view) {
                // The ids are collected when OK is pressed, from the members list captured when
                // submitMembers was called.
                final long[] ls = new long[members.size()];
                for (int i = 0; i < members.size(); i++) {
                    ls[i] = members.get(i).getUserId();
                }
                KlLoader.showLoading(getContext());
                exec(new Exec<Void>() {
                    @Override
                    protected Void fetchValueSync() throws Exception {
                        groupChatProvider.removeMembers(null, groupId, ls);
                        return null;
                    }

                    @Override
                    protected void onGetValueSuccessful(Void result) {
                        // The loader is dismissed on both success and error so it does not outlive
                        // the request.
                        KlLoader.dismissAll();
                        if (isViewAttached())
                            mView.showResult("");
                    }

                    @Override
                    protected void onGetValueError(LocaleException e) {
                        KlLoader.dismissAll();
                        super.onGetValueError(e);
                    }
                });
                return false;
            }
        });
        // The dialog's button labels come from string resources, and the title is left null.
        builder.setCancelText(getContext().getString(R.string.common_text_cancel));
        builder.setOkText(getContext().getString(R.string.dialog_ok));
        builder.build(getContext()).show();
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
                GroupChatInfo<?> list = ProviderFactory.getInstance()
                        .getGroupChatProvider().getGroupInfo(null, groupId, null);
                List members = list.getMembers();
                // A null member list yields an empty list, so the view still receives a list and
                // the sort below never runs on null.
                if (members == null){
                    return new ArrayList<>();
                }
                Collections.sort(members);
                UserBase my = null;
                for (UserBase member : (List<UserBase>) list.getMembers()) {
                    if (member.getUserId() == UserManager.getInstance().getUserInfo().userId) {
                        my = member;
                        break;
                    }
                }
                // Removal happens only after the loop above has finished, so the list is not
                // changed while it is being iterated.
                if (my != null) {
                    list.getMembers().remove(my);
                }
                // The returned list is sorted and no longer contains the signed-in user, matching
                // the empty-keyword result of searchMembers.
                return (List<UserBase>) list.getMembers();
            }
        });
    }
}
