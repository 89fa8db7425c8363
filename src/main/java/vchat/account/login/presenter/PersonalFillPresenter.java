/*
 * Sends the filled-in profile to the server and uploads avatar and photo files. saveUserInfo
 * builds a parameter map from an Information object and posts it to UpdateUserInfo. Only after the
 * server accepts it does the method copy the values into the cached user, persist them, navigate
 * home and notify the view. uploadAvatar and uploadPhoto share the same upload call and report the
 * returned string pair to the view; a failed upload calls onInfoSaved instead.
 */
package vchat.account.login.presenter;

import android.text.TextUtils;

import com.brinotia.deercommon.bean.base.BaseResponse;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.utils.LogUtil;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.Pair;

import vchat.account.login.bean.Information;
import vchat.account.login.contract.PersonalFillContract;
import vchat.common.manager.LoginManager;
import vchat.common.manager.UploadManager;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.LocaleException;

public class PersonalFillPresenter extends PersonalFillContract.Presenter {

  public void saveUserInfo(Information info) {
    // A null info sends no request and triggers no view callback.
    if (info == null) {
      return;
    }
    final Map<String, Object> params = new WeakHashMap<>();
    // The request always carries "nickname" (taken from info.city) and "is_auto" (taken from
    // info.age). The other keys are added only when their source field is non-empty, so blank
    // fields are left unchanged on the server.
    params.put("nickname", info.city);
    if (!TextUtils.isEmpty(info.nickname)) {
      params.put("avatar", info.nickname);
    }
    if (!TextUtils.isEmpty(info.introduction)) {
      params.put("profile", info.introduction);
    }
    // A gender of 0 leaves "sex" out of the request entirely.
    if (0 != info.gender) {
      params.put("sex", info.gender);
    }
    if (!TextUtils.isEmpty(info.birthday)) {
      params.put("birthday", info.birthday);
    }
    if (!TextUtils.isEmpty(info.occupation)) {
      params.put("lan_key", info.occupation);
    }
    if (!TextUtils.isEmpty(info.signature)) {
      params.put("email", info.signature);
    }
    params.put("is_auto", info.age);
    exec(new ExecPresenter.Exec<BaseResponse>() {
      @Override
      protected BaseResponse fetchValueSync() throws Exception {
        RestClientBuilder restClientBuilder = RestClient.builder();
        restClientBuilder.url("/matche/user/userApi/UpdateUserInfo");
        restClientBuilder.params(params);
        return restClientBuilder.build(BaseResponse.class).execute();
      }

      @Override
      protected void onGetValueSuccessful(BaseResponse baseResponse) {
        // The avatar is overwritten only when phoneNumber is non-empty. The fields after it are
        // overwritten unconditionally, even with values that were left out of the request.
        if (!TextUtils.isEmpty(info.phoneNumber)) {
          UserManager.getInstance().getUserInfo().avatar = info.phoneNumber;
        }
        UserManager.getInstance().getUserInfo().sex = info.gender;
        UserManager.getInstance().getUserInfo().nickname = info.city;
        UserManager.getInstance().getUserInfo().birthday = info.birthday;
        UserManager.getInstance().getUserInfo().profile = info.introduction;
        UserManager.getInstance().getUserInfo().nation = info.height;
        // saveUser runs before navigateToHome so the updated user is persisted before home is
        // shown.
        UserManager.getInstance().saveUser();
        LoginManager.Companion.getOrCreateInstance().navigateToHome();

        if (mView != null) {
          mView.onInfoSaving();
        }
      }

    });
  }

  public void uploadAvatar(File file) {
    exec(new ExecPresenter.Exec<Pair<String, String>>(false) {

      @Override
      protected void onGetValueError(LocaleException e) {
        super.onGetValueError(e);
        if (isViewAttached()) {
          mView.onInfoSaved();
        }
      }

      @Override
      protected Pair<String, String> fetchValueSync() throws Exception {
        LogUtil.d("upload_filePath==", file.getAbsolutePath());
        return UploadManager.INSTANCE.uploadFileWithResult(file);
      }

      @Override
      protected void onGetValueSuccessful(Pair<String, String> resultData) {
        LogUtil.d("upload_filePath==", resultData.getFirst() + "---" + resultData.getSecond());
        if (isViewAttached()) {
          // Passes -1 as the position where uploadPhoto passes the caller's position.
          mView.showPersonalInfoItem(resultData, -1);
        }
      }
    });
  }

  public void uploadPhoto(File file, int position) {
    exec(new ExecPresenter.Exec<Pair<String, String>>(false) {

      @Override
      protected void onGetValueError(LocaleException e) {
        super.onGetValueError(e);
        if (isViewAttached()) {
          mView.onInfoSaved();
        }
      }

      @Override
      protected Pair<String, String> fetchValueSync() throws Exception {
        LogUtil.d("upload_filePath==", file.getAbsolutePath());
        return UploadManager.INSTANCE.uploadFileWithResult(file);
      }

      @Override
      protected void onGetValueSuccessful(Pair<String, String> resultData) {
        LogUtil.d("upload_filePath==", resultData.getFirst() + "---" + resultData.getSecond());
        if (isViewAttached()) {
          mView.showPersonalInfoItem(resultData, position);
        }
      }

    });
  }
}
