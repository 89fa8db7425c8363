/*
 * Loads several independent pieces of account data (VIP info, like counts, sign-in tasks, an
 * operations list, a visitor count and say-hi voices) and hands each result to the attached
 * MineContract view. Each loader wraps its work in an exec callback object: fetchValueSync does
 * the blocking fetch and onGetValueSuccessful delivers the result. The loaders share no state
 * beyond the view reference, so they can be called in any order. Most success handlers check that
 * the view is present before using it, so a detached view just drops the result.
 */
package vchat.account.login.presenter;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import vchat.account.login.bean.MineOperation;
import vchat.account.login.bean.MineOperationResponse;
import vchat.account.login.contract.MineContract;
import vchat.common.entity.VerifyInfoBean;
import vchat.common.entity.VoiceContent;
import vchat.common.entity.response.TaskListResponse;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.MasterVerifyManager;
import vchat.common.manager.UserManager;
import vchat.common.manager.VipManager;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.provider.ProviderFactory;

public class MinePresenter extends ForegroundPresenter<MineContract.View> {

  /**
   * 获取会员信息
   */
  public void loadVipInfo(boolean fromCache) {
    RxTools2Kt.executeOnIo(new IExec<VipManager.VipInfo>() {
      @Override
      public VipManager.VipInfo fetchValueSync() throws Exception {
        // With fromCache true the cached VIP info is returned and no request is made; with false,
        // requestVipInfo is called.
        if (fromCache) {
          return VipManager.Companion.getInstance().getCachedVipInfo();
        }
        return VipManager.Companion.getInstance().requestVipInfo();
      }

      @Override
      public void onGetValueSuccessful(VipManager.VipInfo vipInfo) {
        if (mView != null) {
          mView.fetchVipInfoSuccess(vipInfo);
        }
      }

      // Failures are ignored, so the view gets no callback when VIP info cannot be loaded.
      @Override
      public void onGetValueError(@NotNull LocaleException e) {
      }
    });
  }

  /**
   * 获取喜欢我用户数量和谁喜欢用户数
   */
  public void loadLikeUserNum() {
    exec(new ExecPresenter.Exec<String>(false) {
      @Override
      protected String fetchValueSync() {
        RestClientBuilder restClientBuilder = RestClient.builder();
        restClientBuilder.url("/matche/user/userApi/getLikeUserNum");
        // The body comes back as a raw String and is parsed by hand in onGetValueSuccessful
        // instead of being mapped to a response class.
        return restClientBuilder.build(String.class).execute();
      }

      @Override
      protected void onGetValueSuccessful(String response) {
        try {
          JSONObject jsonObject = new JSONObject(response);
          // If the response has no "data" object, optJSONObject returns null and the next line
          // throws; the catch below prints it and the view is not updated. A missing count key
          // reads as 0 through optInt.
          JSONObject object = jsonObject.optJSONObject("data");
          int meLikeUser = object.optInt("me_like_user_num");
          int likeMeUser = object.optInt("like_me_user_num");
          if (mView != null) {
            mView.updateLikeUserNum(meLikeUser, likeMeUser);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  /**
   * 获取签到列表
   */
  public void loadSignInTasks() {
    // Users whose sex value is 2 never send this request, so initSignIn is never called for them.
    if (UserManager.getInstance().getUserInfo().sex == 2) {
      return;
    }

    exec(new ExecPresenter.Exec<TaskListResponse>() {
      @Override
      protected TaskListResponse fetchValueSync() throws Exception {
        RestClientBuilder restClientBuilder = RestClient.builder();
        restClientBuilder.url("/matche/user/userApi/toastTaskList");
        return restClientBuilder.build(TaskListResponse.class).execute();
      }

      @Override
      protected void onGetValueSuccessful(TaskListResponse signInListRes) {
        // A response without a sign list is dropped silently.
        if (isViewAttached() && signInListRes.getSignList() != null) {
          mView.initSignIn(signInListRes);
        }
      }
    });
  }

  public void loadMineOperations() {
    exec(new ExecPresenter.Exec<MineOperationResponse>(false) {
      @Override
      protected MineOperationResponse fetchValueSync() throws Exception {
        RestClientBuilder restClientBuilder = RestClient.builder();
        restClientBuilder.url("/matche/user/userApi/userOptions");
        return restClientBuilder.build(MineOperationResponse.class).execute();
      }

      @Override
      protected void onGetValueSuccessful(MineOperationResponse mineOperationResponse) {
        if (mView != null) {
          mView.showMineOperationList(mineOperationResponse);
        }
      }

      @Override
      protected void onGetValueError(@NotNull LocaleException e) {
        // On any failure, the view still receives a fallback list so it is never left empty. The
        // list has two vertical entries: a help item whose URL is the configured FAQ link with
        // "?from=201" appended, and a settings deep link.
        super.onGetValueError(e);
        if (mView != null) {
          // use simulated data
          MineOperationResponse response = new MineOperationResponse();
          List<MineOperation> simulation = Arrays.asList(new MineOperation("帮助与反馈", "",
            "bangzhuyufankui",
            ConfigManager.getInstance().getConfig().h5.faq + "?from=201",
            "", "", ""),
            new MineOperation("设置", "", "shezhi",
              "meimi://com.livechat.mitu.app/account/setting",
              "", "", ""));

          response.setVertical(simulation);
          mView.showMineOperationList(response);
        }
      }
    });
  }

  /**
   * 获得访问数
   */
  public void loadVisitorCount() {
    exec(new ExecPresenter.Exec<Long>(false) {
      @Override
      public void onGetValueSuccessful(Long integerResultData) {
        if (mView != null) {
          mView.getVisitorSuccess(integerResultData);
        }
      }

      @Override
      public Long fetchValueSync() throws Exception {
        // The count comes from the relation provider and uses this presenter's storage context.
        return ProviderFactory.getInstance().getRelationProvider()
          .getVisitorCount(getStorageContext());
      }

      // Errors are swallowed, so the view keeps whatever visitor count it last showed.
      @Override
      public void onGetValueError(@NotNull LocaleException e) {
      }
    });
  }

  public void loadSayHiVoices() {
    exec(new ExecPresenter.Exec<VerifyInfoBean.VerifyInfo>(false) {
      @Override
      protected VerifyInfoBean.VerifyInfo fetchValueSync() throws Exception {
        return MasterVerifyManager.Companion.getInstance().fetchVerifyInfo();
      }

      @Override
      protected void onGetValueSuccessful(VerifyInfoBean.VerifyInfo verifyInfo) {
        if (mView != null) {
          // Nothing is sent to the view when the verify info or its say-hi list is null.
          if (verifyInfo != null && verifyInfo.getSayHiVoice() != null) {
            List<VoiceContent> validSayHiVoices = new ArrayList<>();
            for(VoiceContent content: verifyInfo.getSayHiVoice()) {
              // leave out voices whose status is 3
              if (3 != content.getStatus()) {
                validSayHiVoices.add(content);
              }
            }
            // The view receives both the unfiltered list and the copy without status-3 entries, so
            // it can tell how many were left out.
            mView.onVoiceSayHiData(verifyInfo.getSayHiVoice(), validSayHiVoices);
          }
        }
      }
    });
  }
}
