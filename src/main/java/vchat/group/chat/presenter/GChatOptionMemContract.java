package vchat.group.chat.presenter;

import com.brinotia.deercommon.basemvp.IBaseView;
import java.util.List;
import vchat.common.greendao.user.UserBase;

/**
 * Contract of the member option screen (create, add, remove).
 */
public interface GChatOptionMemContract {

    /**
     * View shared by the add, create and remove member screens.
     */
    public interface View extends IBaseView {

        /**
         * The keyword is the filter that produced the list. It is "" for the full list.
         */
        public void showMembers(List<UserBase> members,String keyword);

        /**
         * This is the group name after a create and "" after an add or remove.
         */
        public void showResult(String result);

    }
}
