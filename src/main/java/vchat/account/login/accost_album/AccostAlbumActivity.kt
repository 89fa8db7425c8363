/*
 * Shows the user's say-hi album as a list of slots and edits it through the presenter. One list
 * callback remembers the slot's position and opens the single-image picker. The picked path and
 * that position go to uploadPhoto, and a successful upload replaces that slot with the returned
 * URL. Another callback removes a slot locally, and submit sends every slot that has a thumbnail
 * to commitAlbum. showList adds one trailing empty slot while fewer than eight slots are filled.
 */
package vchat.account.login.accost_album

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.brinotia.deercommon.ui.FaceToolbar
import vchat.account.R
import vchat.common.greendao.user.UserBg
import vchat.common.mvp.ForegroundActivity
import vchat.common.picker.SingleImagePickerActivity

/**
 * The say-hi album: up to 8 photos, each picked, uploaded into its slot, then committed together.
 */
@Route(path = "/self/accost_album")
class AccostAlbumActivity : ForegroundActivity<AccostAlbumContract.Presenter>(), AccostAlbumContract.View {

    private val pickRequestCode = 200
    /**
     * Stays -1 until a slot is picked. showUploadResult ignores indices outside the list, -1
     * included.
     */
    private var pickIndex = -1

    override fun createPresenter(): AccostAlbumContract.Presenter? {
        return AccostAlbumPresenter()
    }

    /**
     * Looked up on each access, not cached.
     */
    private val albumView: AccostAlbumRecyclerView
        get() = findViewById(R.id.accost_album_list)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accost_album)
        val toolbar = findViewById<FaceToolbar>(R.id.accost_album_toolbar)
        toolbar.setTitle(R.string.sayhi_albumn)
        toolbar.leftImage.setOnClickListener { finish() }
        toolbar.rightText.visibility = View.VISIBLE
        toolbar.rightText.text = getString(R.string.submit)
        toolbar.rightText.setOnClickListener {
            // The filter keeps the trailing empty slot out of the commit.
            mPresenter.commitAlbum(albumView.getData().filter { !it.thumbnail.isNullOrEmpty() })
        }
        // The position is stored before the picker opens, because the picker's result carries only
        // the path.
        albumView.registerCallback({ _, position ->
            pickIndex = position
            SingleImagePickerActivity.start(this, pickRequestCode)
        }, { _, _ -> }, { _, position ->
            val list = albumView.getData().toMutableList()
            // showList then re-adds an empty slot if needed. For example, deleting one of 8 photos
            // shows 7 photos plus an empty slot.
            list.removeAt(position)
            showList(list)
        })
        mPresenter.loadAlbum()
    }

    /** The list plus one empty slot while there is room. */
    private fun showList(albums: List<UserBg>) {
        // Dropping empty entries first keeps exactly one placeholder. For example, 3 photos plus
        // the old empty slot become 3, then 4 cells with the new empty slot; 8 photos get no empty
        // slot.
        val list = albums.filter { !it.thumbnail.isNullOrEmpty() }.toMutableList()
        if (list.size < 8) {
            list.add(UserBg(0, "", "", "", 0))
        }
        albumView.setData(list)
    }

    override fun showAlbum(albums: List<UserBg>?, success: Boolean) {
        // A failed load leaves the current cells unchanged.
        if (success) {
            showList(albums ?: emptyList())
        }
    }

    override fun showUploadResult(url: String, index: Int, success: Boolean) {
        val list = albumView.getData().toMutableList()
        // Replacing the trailing empty slot fills it, and showList then appends a new empty slot.
        // The new entry needs a non-empty thumbnail or showList filters it out.
        if (success && index in list.indices) {
            list[index] = UserBg(0, url, url, "", 0)
            showList(list)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            // The path and the stored slot index go to the presenter, which answers through
            // showUploadResult.
            mPresenter.uploadPhoto(SingleImagePickerActivity.getPathFromIntent(data), pickIndex)
        }
    }
}
