/*
 * Lets the signed-in user edit their profile and send the changes to SelfInfoEditPresenter, which
 * keeps them as named parameters until a save. Loading starts in init, and the presenter returns
 * the user through updateUserInfo; that call sets the avatar and photo wall prompts and binds
 * InfoEditHelper. The avatar picker, the photo wall helper and InfoEditHelper report edits back
 * here. Each edit becomes an updateParam call, such as "background" with the full wall list or
 * "avatar" with the uploaded path. saveUserInfo sends what is pending, and activity results are
 * passed on to both picker helpers.
 */
package vchat.account.login.editinfo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.norvarel.framework.ui.toast.ToastUtils
import com.kevin.core.utils.LogUtil
import java.io.File
import kotlinx.android.synthetic.main.fragment_self_info_edit.*
import vchat.account.R
import vchat.account.login.contract.PersonalFillContract
import vchat.account.login.editinfo.photowall.AvatarSelectHelper
import vchat.account.login.editinfo.photowall.UploadPhotoHelper
import vchat.account.login.presenter.PersonalFillPresenter
import vchat.common.entity.VerifyInfoBean
import vchat.common.entity.response.UserInfo
import vchat.common.greendao.user.UserBg
import vchat.common.mvp.ForegroundFragment

class SelfInfoEditFragment : ForegroundFragment<SelfInfoEditContract.IPresenter>(),
        SelfInfoEditContract.IView,
        PersonalFillContract.View {

    /**
     * Each helper is created in init or onViewCreated and called through ?., so a call made before
     * it exists does nothing.
     */
    private var avatarSelectHelper: AvatarSelectHelper? = null
    private var uploadPhotoHelper: UploadPhotoHelper? = null
    private var infoEditHelper: InfoEditHelper? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_self_info_edit
    }

    override fun init(view: View?) {
        // The thumbnail is shown at once, and the file is uploaded through the extended
        // PersonalFillPresenter registered in onCreateExtendPresenters.
        avatarSelectHelper = AvatarSelectHelper(activity, object : AvatarSelectHelper.ISelectCallback {
            override fun onImageSelected(avatarFile: File, userBg: UserBg, position: Int) {
                val small_img = userBg.thumbnail
                // Throws if the picked UserBg has no thumbnail.
                infoEditHelper?.updateAvatar(small_img!!)

                val presenter: PersonalFillPresenter? = getExtendPresenter(PersonalFillPresenter::class.java)
                presenter?.uploadAvatar(avatarFile)
            }
        })
        // Delete and upload success both send the whole current wall list under "background",
        // replacing any earlier pending value. A pick on its own only updates the view and does
        // not mark anything for saving.
        uploadPhotoHelper = UploadPhotoHelper(activity, object : UploadPhotoHelper.IUploadCallback {
            override fun onPhotoDelete(userBg: UserBg?, position: Int) {
                self_info_photo_wall_view.removePhoto(userBg, position)
                mPresenter.updateParam("background",
                        self_info_photo_wall_view.getUserBgList())
            }

            override fun onUploadSuccess(url: String, userBg: UserBg, position: Int) {
                self_info_photo_wall_view.updatePhoto(userBg, position)
                mPresenter.updateParam("background",
                        self_info_photo_wall_view.getUserBgList())
            }

            override fun onPhotoPicked(avatarPath: String, userBg: UserBg, position: Int) {
                self_info_photo_wall_view.updatePhoto(userBg, position)
            }
        })
        mPresenter.loadUserInfo()
    }

    override fun createPresenter(): SelfInfoEditContract.IPresenter {
        return SelfInfoEditPresenter()
    }

    override fun onInfoSaving() {
    }

    override fun onInfoSaved() {
        LogUtil.d(TAG, "onInfoSaved()")
    }

    override fun setSaveVisible(visible: Boolean) {
        LogUtil.d(TAG, "setSaveVisible() visible== $visible")

        // The save control lives in the host activity, so this is ignored under any other host.
        if (activity is SelfInfoEditActivity) {
            (activity as SelfInfoEditActivity).setSaveVisible(visible)
        }
    }

    override fun updateUserInfo(userInfo: UserInfo) {
        LogUtil.d(TAG, "updateUserInfo() userInfo== $userInfo")

        // Avatar and photo wall prompts only apply to non-female users with the task tip enabled
        if (!userInfo.isFemaleUser && userInfo.displayTaskTip == 1) {
            // Trace: avatarStatus 0 shows the prompt, and 3 shows it only when the avatar URL
            // contains "/avatar/default.png". Any other status, such as 1, hides it.
            when (userInfo.avatarStatus) {
                0 -> self_info_avatar_layout.visibility = View.VISIBLE
                3 -> {
                    if (userInfo.avatar.contains("/avatar/default.png")) {
                        self_info_avatar_layout.visibility = View.VISIBLE
                    } else {
                        self_info_avatar_layout.visibility = View.GONE
                    }
                }
                else -> self_info_avatar_layout.visibility = View.GONE
            }
        } else {
            self_info_avatar_layout.visibility = View.GONE
        }

        // Shares the gender and task-tip conditions of the avatar prompt, and additionally needs
        // background_status to be 2.
        if (!userInfo.isFemaleUser && userInfo.displayTaskTip == 1
                && userInfo.background_status == 2) {
            self_info_photo_wall_layout.visibility = View.VISIBLE
        } else {
            self_info_photo_wall_layout.visibility = View.GONE
        }

        self_info_photo_wall_view.setUserInfo(userInfo)
        infoEditHelper?.bindUserInfo(userInfo)
        // The listener is set again on each update, so it always checks the most recent userInfo.
        // An avatarStatus of 1, the value the presenter sets after saving an avatar, blocks
        // re-editing.
        infoEditHelper?.setAvatarClickListener {
            LogUtil.d(TAG, "clickAvatar")
            if (userInfo.avatarStatus == 1) {
                ToastUtils.showShortToast(R.string.text_edit_info_cannot_edit)
            } else {
                // The avatar is passed to the picker as a UserBg at position 0.
                val userBg = UserBg(0, userInfo.avatar)
                avatarSelectHelper?.showImagePickDialog(userBg, 0)
            }
        }
    }

    override fun onVerifyInfoSuccess(verifyInfo: VerifyInfoBean.VerifyInfo) {
        LogUtil.d(TAG, "onVerifyInfoSuccess() verify_status== " + verifyInfo.verify_status)

        infoEditHelper?.bindVerifyInfo(verifyInfo)
    }

    override fun showPersonalInfoItem(path: Pair<String, String>, position: Int) {
        LogUtil.d(TAG, "uploadAliImgSuccess() first== " + path.first + "  second== " + path.second)

        // Only the first element of the pair is stored. Storing it marks "avatar" as pending, so
        // the presenter shows the save control.
        path.first?.let { mPresenter.updateParam("avatar", it) }
    }

    /**
     * Does nothing on the server side when no parameters are pending, because uploadUserInfo
     * returns early.
     */
    fun saveUserInfo() {
        LogUtil.d(TAG, "onSaveUserInfo()")
        mPresenter.uploadUserInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        LogUtil.d(TAG, "onActivityResult() requestCode== $requestCode resultCode== $resultCode")

        // The fragment does not look at requestCode; every result is given to both helpers.
        avatarSelectHelper?.handleActivityResult(requestCode, resultCode, data)
        uploadPhotoHelper?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()

        // Registering it here lets the avatar callback's getExtendPresenter lookup find it.
        registerExtendPresenter(PersonalFillPresenter())
    }

    override fun onResume() {
        super.onResume()
        // Sets RESULT_OK on the host each time the fragment resumes, whether or not anything was
        // saved.
        activity?.setResult(Activity.RESULT_OK)

        LogUtil.d(TAG, "onResume()")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The four lambdas handle an avatar tile click, adding a photo, tapping a photo and
        // deleting one, and each receives that tile's UserBg and position.
        self_info_photo_wall_view.registerCallback({ userBg, position ->
            LogUtil.d(TAG, "clickAvatar() position== $position")

            avatarSelectHelper?.showImagePickDialog(userBg, position)
        }, { userBg, position ->
            LogUtil.d(TAG, "clickAddPhoto() position== $position")

            uploadPhotoHelper?.addPhoto(userBg, position)
        }, { userBg, position ->
            LogUtil.d(TAG, "clickPhoto() position== $position")

            uploadPhotoHelper?.choosePhoto(userBg, position)
        }, { userBg, position ->
            LogUtil.d(TAG, "clickDeletePhoto() position== $position")

            uploadPhotoHelper?.deletePhoto(userBg, position)
        })

        // Built here because it needs the inflated view. Until then, the infoEditHelper calls in
        // updateUserInfo and the avatar callback are skipped.
        infoEditHelper = InfoEditHelper(context, view, mPresenter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "SelfInfoEditFragment"
    }
}
