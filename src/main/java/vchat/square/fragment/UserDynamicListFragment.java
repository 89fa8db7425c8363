/*
 * Shows one user's posts in the inherited list. The user may arrive before or after the view
 * exists, so setUser and onViewCreated together request the first page once, after both are
 * present. Paging and refresh then reuse the stored user with the inherited presenter.
 */
package vchat.square.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vchat.common.greendao.user.User;

public class UserDynamicListFragment extends BaseDynamicListFragment {

    private User currentUser;

    /**
     * Set once the first page has been requested; the shown code never clears it, so later setUser
     * calls only swap the user.
     */
    private boolean hasRequestedData;

    public void setUser(User user) {
        this.currentUser = user;
        if (!viewCreated) {
            return;
        }
        if (!hasRequestedData && user != null) {
            mPresenter.loadContentList(user.getUserId(), 0L);
            hasRequestedData = true;
        }
    }

    @Override
    public int getListType() {
        return 2;
    }

    @Override
    public View createNoDynamicView(View container) {
        return null;
    }

    @Override
    public void loadMore() {
        mPresenter.loadContentList(currentUser.getUserId(), lastId);
    }

    @Override
    public void refresh() {
        mPresenter.loadContentList(currentUser.getUserId(), 0L);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    private boolean viewCreated;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        if (currentUser != null) {
            setUser(currentUser);
        }
    }
}
