package vchat.account.login.contract;

import java.util.List;
import vchat.common.entity.VerifyInfoBean;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

/**
 * MVP contract of the screen: its presenter and view.
 */
public final class AutoSayHiContract {

    private AutoSayHiContract() {
    }

    /**
     * Presenter for the auto say-hi screen, typed to View.
     */
    public abstract static class Presenter extends ForegroundPresenter<View> {
    }

    /**
     * Callbacks to show the default and custom say-hi settings.
     */
    public interface View extends ForegroundView {
      public void showAutoSayHiSettings(boolean isDefaultSayhiCollapse, List<String> defaultSayHiTexts,
          List<String> diySayHiTexts);

      public void showDiySayHiTexts(boolean isEnable, List<VerifyInfoBean.DiySayHiText> diySayHiTexts);

      /**
       * Same as showDiySayHiTexts, but tied to the given usercode.
       */
      void showDiySayHiTextsForUser(boolean isEnable, String usercode,
          List<VerifyInfoBean.DiySayHiText> diySayHiTexts);

    }
}
