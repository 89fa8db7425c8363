/*
 * Screen that edits the photo wall: it forwards every user action to a PhotoWallContract.Presenter
 * and redraws single slots when the presenter calls refreshItem. Tapping a slot opens change and
 * delete options, or goes straight to the picker. The picked UserBg comes back through
 * onActivityResult to applyPickedBg. Leaving by the toolbar or the back key first shows a save
 * prompt when the presenter reports changes.
 */
package vchat.contacts.photowall

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.kevin.core.utils.DensityUtil
import kotlinx.android.synthetic.main.photo_wall_activity.*
import vchat.common.mvp.ForegroundActivity
import vchat.common.picker.PhotoWallPickerActivity
import vchat.common.widget.CommonToast
import vchat.common.widget.dialog.BottomListDialog
import vchat.common.widget.dialog.DialogBtnListener
import vchat.common.widget.dialog.TipsDialog
import vchat.contacts.R

@Route(path = "/contacts/photo_wall")
class PhotoWallActivity : ForegroundActivity<PhotoWallContract.Presenter>(), PhotoWallContract.View {

    override fun createPresenter(): PhotoWallContract.Presenter? = PhotoWallPresenter()

    /**
     * Returns true when it showed the prompt, so callers leave the screen only on false. The OK
     * button calls save; the cancel button finishes at once.
     */
    private fun showExitDialog() = if (mPresenter.hasChanges()) {
        TipsDialog.builder().apply {
            setTitleText(null)
            setContentText(getString(R.string.photo_wall_back_hint))

            setOkText(getString(R.string.back_to_save))
            setOkListener(object : DialogBtnListener<TipsDialog> {
                override fun onClick(t: TipsDialog, param: View?): Boolean {
                    mPresenter.save()
                    return false
                }
            })

            setCancelText(getString(R.string.not_save))
            setCancelListener(object : DialogBtnListener<TipsDialog> {
                override fun onClick(t: TipsDialog, param: View?): Boolean {
                    finish()
                    return false
                }
            })
        }.build(this).show()
        true
    } else false

    /**
     * A slot with a userBg gets a bottom list with change and delete; an empty slot goes straight
     * to the picker.
     */
    private fun showPhotoOptions(item: PhotoWallContract.Item) {
        if (item.userBg != null) {
            BottomListDialog.newBuilder().run {
                addItems(BottomListDialog.Item(getString(R.string.common_text_change),
                        object : BottomListDialog.OnClickListener {
                            override fun onClick(dialog: BottomListDialog) {
                                // The item goes to pickPhoto before the picker opens. The result
                                // later reaches applyPickedBg with the picked UserBg alone and no
                                // item.
                                mPresenter.pickPhoto(item)
                                PhotoWallPickerActivity.startPicker(this@PhotoWallActivity, REQUEST_PICKER)
                                dialog.dismiss()
                            }
                        }))
                addItems(BottomListDialog.Item(R.string.common_text_delete,
                        object : BottomListDialog.OnClickListener {
                            override fun onClick(dialog: BottomListDialog) {
                                mPresenter.deletePhoto(item)
                                dialog.dismiss()
                            }
                        }))
                build(this@PhotoWallActivity).show()
            }
        } else {
            mPresenter.pickPhoto(item)
            PhotoWallPickerActivity.startPicker(this@PhotoWallActivity, REQUEST_PICKER)
        }
    }

    override fun refreshItem(item: PhotoWallContract.Item) {
        (photo_view_layout.getChildAt(item.position) as PhotoItemView).run {
            setData(item)

            // The listener is replaced on every refresh, so it always captures the latest item. A
            // bgStatus of 1 only shows a toast, and an uploading slot ignores the tap.
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (item.userBg != null && 1 == item.userBg!!.bgStatus) {
                        CommonToast.showShortToast("照片审核中...")
                        return
                    }

                    if (!item.uploading)
                        showPhotoOptions(item)
                }
            })
        }
    }

    override fun close() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_PICKER -> {
                // A cancelled pick or missing data leaves the presenter untouched.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val userBg = PhotoWallPickerActivity.getPickedBg(data)
                    mPresenter.applyPickedBg(userBg)
                }
            }
        }
    }

    override fun onBackPressed() {
        if (!showExitDialog())
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.photo_wall_activity)

        // The toolbar back arrow follows the same rule as the back key: it finishes only when no
        // prompt was shown.
        toolbar.leftClick(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!showExitDialog())
                    finish()
            }
        })
        toolbar.setLeftTitle(title)

        toolbar.rightText.run {
            // -0x1 is the colour int 0xFFFFFFFF, opaque white.
            setTextColor(-0x1)
            text = getString(R.string.common_text_save)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            setBackgroundResource(R.drawable.save_right_bg)
            visibility = View.VISIBLE
            val dp12 = DensityUtil.dp2px(this@PhotoWallActivity, 12f)
            val dp2 = DensityUtil.dp2px(this@PhotoWallActivity, 2f)
            setPadding(dp12, dp2, dp12, dp2)
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        toolbar.rightTextClick(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mPresenter.save()
            }
        })

        // Called last, after setContentView, because refreshItem looks up children of
        // photo_view_layout.
        mPresenter.loadPhotos()
    }

    companion object {
        /**
         * Request code that onActivityResult matches for the picker started from showPhotoOptions.
         */
        const val REQUEST_PICKER = 200
    }
}
