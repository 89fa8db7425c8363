package vchat.account.login.contract;

import org.jetbrains.annotations.NotNull;

import vchat.common.entity.response.AppUpdateInfo;
import vchat.common.mvp.ForegroundView;

public interface SettingAboutContract$View extends ForegroundView {
    /**
     * The argument is annotated NotNull, so callers must never pass null.
     */
    void showAppUpdateDialog(@NotNull AppUpdateInfo appUpdateInfo);
}
