/*
 * Sends the user's choice about hiding their level to the server and updates the cached user only
 * when the server confirms. setSecretVisible posts is_hide and, on a confirmed reply, calls
 * updateHideUserLevel on the cached user info and tells the view.
 */
package vchat.account.login.presenter;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import vchat.account.login.contract.SettingSecretContract;
import vchat.common.im.bean.HideUserLevelBean;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.LocaleException;

public class SettingSecretPresenter extends SettingSecretContract.Presenter {

  @Override
  public void setSecretVisible(boolean visible) {
    exec(new ExecPresenter.Exec<HideUserLevelBean>(true) {
      @Override
      protected HideUserLevelBean fetchValueSync() throws Exception {
        HashMap<String, Object> map = new HashMap<>();
        // A visible value of true is sent as is_hide 1 and false as 0.
        map.put("is_hide", visible ? 1 : 0);
        RestClientBuilder restClientBuilder = RestClient.builder();
        restClientBuilder.url("/matche/user/userApi/HideUserLevel");
        restClientBuilder.params(map);
        return restClientBuilder.build(HideUserLevelBean.class).execute();
      }

      @Override
      protected void onGetValueSuccessful(HideUserLevelBean data) {
        // Any reply other than is_ok 1 leaves the cached user unchanged and gives the view no
        // callback.
        if (data != null && data.getIs_ok() == 1) {
          UserManager.getInstance().getUserInfo().updateHideUserLevel();
          if (mView != null) {
            mView.onSecretSettingUpdated();
          }
        }
      }

      @Override
      protected void onGetValueError(@NotNull LocaleException e) {
        // Errors get only the base handling, with no view-specific reaction.
        super.onGetValueError(e);
      }
    });
  }
}
