/*
 * Reports submit success to the view without sending the given url anywhere.
 */
package vchat.account.login.presenter

import vchat.account.login.contract.SayHiAlbumContract

class SayHiAlbumPresenter : SayHiAlbumContract.Presenter() {

    override fun submitSayHi(url: String) {
        exec {
            mView?.onSubmitSuccess()
        }
    }
}
