/*
 * Loads and changes group chat data for the group chat screen. Each public method passes exec an
 * Exec. Its fetchValueSync step calls the shared group chat provider from ProviderFactory or the
 * recommend-groups REST endpoint. Its onGetValueSuccessful step forwards a result to mView. The
 * methods do not depend on one another, and this class keeps nothing between calls.
 */
package vchat.faceme.message.presenter;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vchat.common.entity.response.RecommendGroupResponse;
import vchat.common.model.GroupChatInfo;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.provider.ProviderFactory;
import vchat.faceme.message.contract.GroupChatContract;
import vchat.faceme.message.model.GroupChatModel;

public class GroupChatPresenter extends ForegroundPresenter<GroupChatContract.View> implements GroupChatContract.Presenter {

    private GroupChatModel model = new GroupChatModel();

    @Override
    public void clearUnreadText() {
        // Returns true once release returns. The success callback is empty, so the view gets no
        // signal either way.
        exec(new ExecPresenter.Exec<Boolean>() {
            @Override
            protected Boolean fetchValueSync() throws Exception {
                ProviderFactory.getInstance().getGroupChatProvider().release();
                return true;
            }

            @Override
            protected void onGetValueSuccessful(Boolean recommend) {

            }
        });
    }

    @Override
    public void getLabels() {
        // Clears the provider cache before the request, then sends a blocking request with type 2
        // to getRecommendGroups. The RecommendGroupResponse returned by buildSync(...).execute()
        // goes unchanged to loadLabelsSuccess.
        exec(new ExecPresenter.Exec<RecommendGroupResponse>() {
            @Override
            public RecommendGroupResponse fetchValueSync() {
                // 清除缓存
                ProviderFactory.getInstance().getGroupChatProvider().clearCache();
                Map<String, Object> map = new HashMap<>();
                // This is the same endpoint that GroupRecommendPresenter.loadRecommend calls,
                // which sends type 3 instead of 2.
                map.put("type", 2);
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/matche/group/groupApi/getRecommendGroups");
                builder.setParams(map);
                RecommendGroupResponse result = builder
                        .buildSync(RecommendGroupResponse.class).execute();

                return result;
            }

            @Override
            protected void onGetValueSuccessful(RecommendGroupResponse groupResponse) {
                mView.loadLabelsSuccess(groupResponse);
            }
        });
    }

    @Override
    public void getRecommend() {
        // Reads recommended groups through the provider with the storage context and a true flag.
        // The result is dropped if the view has detached.
        exec(new ExecPresenter.Exec<RecommendGroupResponse>() {

            @Override
            protected RecommendGroupResponse fetchValueSync() throws Exception {
                return ProviderFactory.getInstance().getGroupChatProvider().getRecommendGroups(getStorageContext(), true);
            }

            @Override
            protected void onGetValueSuccessful(RecommendGroupResponse recommend) {
                if (isViewAttached()) {
                    mView.getRecommendSuccess(recommend);
                }
            }
        });
    }

    @Override
    public void getUnreadCount() {
        // Asks the provider for getGroupCount in the current storage context and passes the
        // Integer on to getCountSuccess.
        exec(new ExecPresenter.Exec<Integer>() {
            @Override
            protected Integer fetchValueSync() throws Exception {
                return ProviderFactory.getInstance().getGroupChatProvider().getGroupCount(getStorageContext());
            }

            @Override
            protected void onGetValueSuccessful(Integer integer) {
                mView.getCountSuccess(integer);
            }
        });
    }

    @Override
    public void joinGroup(final long groupId) {
        // Calls removeMember on the provider for groupId. If the view is still attached, it then
        // reports joinGroupSuccess with the same id.
        exec(new ExecPresenter.Exec<Boolean>() {
            @Override
            protected Boolean fetchValueSync() throws Exception {
                // 加入群组
                ProviderFactory.getInstance().getGroupChatProvider().removeMember(getStorageContext(), groupId);
                return true;
            }

            @Override
            protected void onGetValueSuccessful(Boolean aBoolean) {
                if (isViewAttached()) {
                    mView.joinGroupSuccess(groupId);
                }
            }
        });
    }

    public void loadMyGroups() {
        // Fetches the group list with a null second argument. If the list is null or the view has
        // detached, the view is not called at all.
        exec(new ExecPresenter.Exec<List<GroupChatInfo<?>>>() {

            @Override
            protected List<GroupChatInfo<?>> fetchValueSync() throws Exception {
                return ProviderFactory.getInstance().getGroupChatProvider().getGroupList(getStorageContext(), null);
            }

            @Override
            protected void onGetValueSuccessful(List<GroupChatInfo<?>> list) {
                if (isViewAttached() && list != null) {
                    // A List<GroupChatInfo<?>> cannot be assigned to a List<GroupChatInfo>, so the
                    // items are copied into a new list of the raw type before loadMyGroupsSuccess
                    // gets them.
                    List<GroupChatInfo> groupList = new ArrayList<>();
                    groupList.addAll(list);
                    mView.loadMyGroupsSuccess(groupList);
                }
            }
        });
    }
}
