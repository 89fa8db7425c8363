/*
 * Handles the group recommendation screen. loadRecommend posts a blocking request to the
 * recommend-groups endpoint with type 3 and optional tag ids, then hands the returned group list
 * to the view. joinGroup calls the group chat provider for one group id and reports that id back.
 * Both run inside exec.
 */
package vchat.faceme.message.presenter;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vchat.common.entity.response.RecommendGroup;
import vchat.common.entity.response.RecommendGroupResponse;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.provider.ProviderFactory;
import vchat.faceme.message.contract.GroupRecommendContract;
import vchat.faceme.message.model.GroupRecommendModel;

public class GroupRecommendPresenter extends ForegroundPresenter<GroupRecommendContract.View> implements
    GroupRecommendContract.Presenter {

  private GroupRecommendModel model = new GroupRecommendModel();

  @Override
  public void joinGroup(final long groupId) {
    // Calls removeMember on the provider for groupId. If the view is still attached, it then
    // reports joinGroupSuccess with that id.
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

  @Override
  public void loadRecommend(Integer[] tagIds) {
    exec(new ExecPresenter.Exec<List<RecommendGroup>>() {
      @Override
      public List<RecommendGroup> fetchValueSync() {

        Map<String, Object> map = new HashMap<>();
        // 加载群组
        map.put("type", 3);
        // tag_ids is sent only for a non-empty array. Example: {4, 7} gives params type 3 and
        // tag_ids [4, 7], while null or {} gives type 3 alone.
        if (tagIds != null && tagIds.length > 0) {
          map.put("tag_ids", tagIds);
        }
        RestClientBuilder builder = RestClient.builder();
        builder.setUrl("/matche/group/groupApi/getRecommendGroups");
        builder.setParams(map);
        RecommendGroupResponse response = builder
            .buildSync(RecommendGroupResponse.class).execute();

        // A null response, or a response with null groups, yields null, and loadRecommendSuccess
        // receives that null.
        if (response != null && response.groups != null) {
          return response.groups;
        }
        return null;
      }

      @Override
      protected void onGetValueSuccessful(List<RecommendGroup> recommendGroups) {
        mView.loadRecommendSuccess(recommendGroups);
      }
    });
  }
}
