/*
 * Implements the contract's three actions, each as an exec task made of a synchronous fetch
 * followed by a success or an error callback. Loading and committing both call the server and pass
 * the returned album to showAlbum. Uploading sends a local file through UploadManager and reports
 * the resulting URL through showUploadResult. Every callback reads the attached view again and
 * skips the call when it is null, so a result that arrives while no view is attached is dropped.
 */
package vchat.account.login.accost_album

import com.kevin.core.http.net.RestClient
import vchat.common.manager.UploadManager
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.widget.CommonToast
import vchat.common.greendao.user.UserBg
import java.io.File
import java.util.WeakHashMap

class AccostAlbumPresenter : AccostAlbumContract.Presenter() {

    /**
     * Read anew on each access rather than stored, so a callback sees whether a view is attached
     * at the moment it runs.
     */
    private val attachedView: AccostAlbumContract.View?
        get() = mView

    override fun loadAlbum() {
        exec(object : ExecPresenter.Exec<AccostAlbumDataset>() {
            protected override fun fetchValueSync(): AccostAlbumDataset {
                return RestClient.builder()
                    .setUrl("/matche/user/userApi/GetAccostAlbum")
                    .buildSync(AccostAlbumDataset::class.java)
                    .request()
            }

            protected override fun onGetValueSuccessful(dataset: AccostAlbumDataset) {
                val view = attachedView
                if (view != null) {
                    view.showAlbum(dataset.albums, true)
                }
            }

            // Load failures toast the message, then report a null album with success false so the
            // view still gets an answer.
            protected override fun onGetValueError(error: LocaleException) {
                CommonToast.showShortToast(error.message)
                val view = attachedView
                if (view != null) {
                    view.showAlbum(null, false)
                }
            }
        })
    }

    override fun commitAlbum(albums: List<UserBg>) {
        exec(object : ExecPresenter.Exec<AccostAlbumDataset>() {
            protected override fun fetchValueSync(): AccostAlbumDataset {
                return RestClient.builder()
                    .params(WeakHashMap<String, Any>().apply {
                        // Sent under the same "album" key that the response's list is parsed from,
                        // and the server's reply is then shown as the album.
                        put("album", albums)
                    })
                    .setUrl("/matche/user/userApi/CommitAccostAlbum")
                    .buildSync(AccostAlbumDataset::class.java)
                    .request()
            }

            protected override fun onGetValueSuccessful(dataset: AccostAlbumDataset) {
                val view = attachedView
                if (view != null) {
                    view.showAlbum(dataset.albums, true)
                }
            }

            protected override fun onGetValueError(error: LocaleException) {
                CommonToast.showShortToast(error.message)
                val view = attachedView
                if (view != null) {
                    view.showAlbum(null, false)
                }
            }

        })
    }

    override fun uploadPhoto(filePath: String, index: Int) {
        exec(object : ExecPresenter.Exec<String>() {
            protected override fun fetchValueSync(): String {
                return UploadManager.uploadFile(File(filePath))
            }

            // Unlike the two album calls, this path defers to the base error handler instead of
            // toasting, then reports an empty URL with success false for the same index.
            protected override fun onGetValueError(error: LocaleException) {
                super.onGetValueError(error)
                val view = attachedView
                if (view != null) {
                    view.showUploadResult("", index, false)
                }
            }

            // The index passed in is echoed back so the view can match the URL to the slot that
            // started the upload.
            protected override fun onGetValueSuccessful(url: String) {
                val view = attachedView
                if (view != null) {
                    view.showUploadResult(url, index, true)
                }
            }
        })
    }

}
