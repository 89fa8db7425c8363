/*
 * Loads and saves the greeting texts behind the automatic say-hi settings. Both load methods fetch
 * the same VerifyInfo through MasterVerifyManager. The first hands its two template lists to the
 * view, and the second first attaches remaining counts to the custom texts. saveSayHiTexts posts
 * the text contents to UpdateVerifyHiText. Each call goes through exec, and every result is
 * dropped when mView is null.
 */
package vchat.account.login.presenter;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import vchat.account.login.contract.AutoSayHiContract;
import vchat.common.entity.VerifyInfoBean.DiySayHiText;
import vchat.common.entity.VerifyInfoBean.VerifyInfo;
import vchat.common.manager.MasterVerifyManager;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.LocaleException;

public class AutoSayHiPresenter extends AutoSayHiContract.Presenter {

  public void loadSayHiTemplates() {
    exec(new ExecPresenter.Exec<VerifyInfo>() {

      @Override
      protected void onGetValueError(@NotNull LocaleException e) {
        if (mView != null) {
          // A failed fetch is reported as false with both lists null.
          mView.showAutoSayHiSettings(false, null, null);
        }
      }

      @Override
      protected VerifyInfo fetchValueSync() throws Exception {
        return MasterVerifyManager.Companion.getInstance().fetchVerifyInfo();
      }

      @Override
      protected void onGetValueSuccessful(VerifyInfo verifyInfo) {
        if (mView != null) {
          // A successful fetch that returns a null VerifyInfo is reported the same way as a
          // failure.
          mView.showAutoSayHiSettings(verifyInfo != null, verifyInfo != null ? verifyInfo.getSay_hi_text_template() : null, verifyInfo != null ? verifyInfo.getSay_hi_diy_template() : null);
        }
      }
    });
  }

  public void loadSayHiDiyTexts() {
    exec(new ExecPresenter.Exec<VerifyInfo>() {

      @Override
      protected void onGetValueError(@NotNull LocaleException e) {
        if (mView != null) {
          mView.showDiySayHiTexts(false, null);
        }
      }

      @Override
      protected VerifyInfo fetchValueSync() throws Exception {
        return MasterVerifyManager.Companion.getInstance().fetchVerifyInfo();
      }

      @Override
      protected void onGetValueSuccessful(VerifyInfo verifyInfo) {
        if (mView != null) {
          if (verifyInfo != null) {
            List<DiySayHiText> textData = verifyInfo.getSay_hi_diy_text_v1();
            List<Integer> leftData = verifyInfo.getSay_hi_text_v1_left_num();
            // Each text takes the count at its own index, so the count list needs at least as many
            // entries as the text list. For example, texts [A, B] with counts [3, 0] give A 3 and
            // B 0.
            int index = 0;
            for (DiySayHiText item : textData) {
              item.setLeftNum(leftData.get(index));
              index++;
            }
          }
          // The same list objects, now carrying their counts, are passed to the view.
          mView.showDiySayHiTexts(verifyInfo != null, verifyInfo != null ? verifyInfo.getSay_hi_diy_text_v1() : null);
        }
      }
    });
  }

  public void saveSayHiTexts(boolean free, List<DiySayHiText> saveData) {
    exec(new ExecPresenter.Exec<String>() {
      @Override
      protected void onGetValueError(@NotNull LocaleException e) {
        if (mView != null) {
          // The error message is passed along with the list that was being saved.
          mView.showDiySayHiTextsForUser(false, e.getMessage(), saveData);
        }
      }

      @Override
      protected String fetchValueSync() throws Exception {
        // Only each item's content is sent, and no other field of the items.
        List<String> modifyData = new ArrayList<>();
        for (DiySayHiText item : saveData) {
          modifyData.add(item.getContent());
        }

        Map<String, Object> args = new HashMap<>();
        args.put("user_id", UserManager.getInstance().getUserInfo().userId);
        args.put("say_hi_text", modifyData);
        // The type is 1 when free is true and 2 otherwise.
        args.put("hi_text_type", free ? 1 : 2);
        RestClientBuilder builder = RestClient.builder();
        builder.setUrl("/matche/user/userApi/UpdateVerifyHiText");
        builder.setParams(args);
        // The response body is not examined, so any request that returns without throwing counts
        // as saved.
        return builder.buildSync(String.class).execute();
      }

      @Override
      protected void onGetValueSuccessful(String aString) {
        if (mView != null) {
          mView.showDiySayHiTextsForUser(true, null, saveData);
        }
      }
    });
  }
}
