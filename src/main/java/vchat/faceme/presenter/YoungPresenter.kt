package vchat.faceme.presenter

import vchat.common.mvp.EmptyContract

/**
 * Teen-mode screen presenter: YoungFragment checks the password itself, so it adds nothing.
 */
class YoungPresenter : EmptyContract.Presenter()
