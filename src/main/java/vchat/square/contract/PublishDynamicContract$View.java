package vchat.square.contract;

import vchat.common.mvp.ForegroundView;

/**
 * Callbacks the publish presenter uses to report results.
 */
public interface PublishDynamicContract$View extends ForegroundView {
    public void onPublishSuccess();

    public void showError(String msg);

    public void showToast(String msg);
}
