/*
 * Gives SpenderContract a concrete presenter; as written, each override returns at once without
 * starting an exec or calling the view.
 */
package vchat.faceme.message.presenter

class SpenderPresenter : SpenderContract.Presenter() {
    override fun getList() {
    }
    override fun remove(targetId: Long?) {

    }

    override fun setRead(id: Long?, position: Int) {
    }

    override fun setAllRead() {
    }

    override fun queryUnreadCounts() {
    }
}
