/*
 * Concrete presenter for screens that need only the base presenter behaviour.
 */
package vchat.common.mvp

class EmptyPresenter : EmptyContract.Presenter() {

}
