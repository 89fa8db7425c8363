package vchat.account.login.contract;

import java.util.List;

import vchat.common.entity.VerifyInfoBean;
import vchat.common.mvp.ForegroundView;

/**
 * Callbacks to show the default and custom say-hi settings.
 */
public interface AutoSayHiContract$View extends ForegroundView {
  public void showAutoSayHiSettings(boolean isDefaultSayhiCollapse, List<String> defaultSayHiTexts,
      List<String> diySayHiTexts);

  public void showDiySayHiTexts(boolean isEnable, List<VerifyInfoBean.DiySayHiText> diySayHiTexts);

  /**
   * Same as showDiySayHiTexts, but tied to the given usercode.
   */
  void showDiySayHiTextsForUser(boolean isEnable, String usercode,
      List<VerifyInfoBean.DiySayHiText> diySayHiTexts);

}
