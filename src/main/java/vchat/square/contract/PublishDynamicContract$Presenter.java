package vchat.square.contract;

import vchat.common.mvp.ForegroundPresenter;

/**
 * Presenter base for the publish screen, bound to its View.
 */
public abstract class PublishDynamicContract$Presenter extends ForegroundPresenter<PublishDynamicContract$View> {
}
