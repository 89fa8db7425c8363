/*
 * Each request runs inside exec, reads the user list through the relation provider, and hands it
 * to the view on the main dispatcher.
 */
package vchat.contacts.block

import kotlinx.coroutines.withContext
import vchat.common.provider.ProviderFactory

class BlockPresenter : BlockContract.Presenter() {

    override fun remove(userId: Long) {
        exec {
            ProviderFactory.getInstance().relationProvider.removeUsers(it, userId)
            // Reloads after the removal so the view gets the list without that user.
            val list = ProviderFactory.getInstance().relationProvider.getUserBases(it)
            withContext(mainDispatcher()) {
                // The safe call skips the update when no view is attached.
                mView?.onListGet(list)
            }
        }
    }

    override fun loadList() {
        exec {
            val list = ProviderFactory.getInstance().relationProvider.getUserBases(it)
            withContext(mainDispatcher()) {
                mView?.onListGet(list)
            }
        }
    }
}
