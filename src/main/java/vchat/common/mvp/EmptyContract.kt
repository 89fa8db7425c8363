/*
 * Presenter contract that adds nothing to ForegroundPresenter over a plain ForegroundView.
 */
package vchat.common.mvp

interface EmptyContract{
    abstract class Presenter : ForegroundPresenter<ForegroundView>(){
    }
}
