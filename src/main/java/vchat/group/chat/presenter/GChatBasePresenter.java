/*
 * Holds the group id that setGroupId stores and empty member operations, which the add, create and
 * remove presenters override to query and update the group through their view.
 */
package vchat.group.chat.presenter;

import com.brinotia.deercommon.basemvp.IBasePresenter;

import java.util.List;

import vchat.common.greendao.user.UserBase;
import vchat.common.mvp.ExecPresenter;

public class GChatBasePresenter extends ExecPresenter<GChatOptionMemContract.View>
        implements IBasePresenter {
    protected long groupId;

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void searchMembers(String keyWord) {
    }

    public void submitMembers(List<UserBase> members) {
    }

    public void loadMembers() {
    }
}
