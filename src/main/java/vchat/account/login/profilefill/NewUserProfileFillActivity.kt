/*
 * Collects a new user's first profile (sex, nickname, birth date, avatar and an optional invite
 * code) and submits it through the presenter, then routes to the home screen. Setup happens in
 * init: the cached user fills the nickname, the age field is made picker-only, listeners are
 * bound, and the presenter is asked for verify info. That verify-info callback, onGetVerifyInfo,
 * decides which sex options exist and whether editing is allowed. Form values live as named params
 * in the presenter (avatar, sex, nickname, verify_code, id images), and the next button reads them
 * back on submit. The avatar goes from album or camera to a square crop, is uploaded through the
 * extend PersonalFillPresenter, and the result lands in showPersonalInfoItem.
 */
package vchat.account.login.profilefill

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.FileUtils
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppInstallAdapter
import com.fm.openinstall.model.AppData
import com.norvarel.framework.core.utils.AppUtil
import com.norvarel.framework.core.utils.MsgUtil
import com.kevin.core.app.AppManager
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.DensityUtil
import com.kevin.core.utils.LogUtil

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import vchat.account.R
import vchat.account.login.contract.MyProfileContract
import vchat.account.login.contract.PersonalFillContract
import vchat.account.login.presenter.NewUserProfileFillPresenter
import vchat.account.login.presenter.PersonalFillPresenter
import vchat.account.login.view.XEditText
import vchat.common.analytics.Analytics
import vchat.common.entity.VerifyInfoBean
import vchat.common.entity.response.UserInfo
import vchat.common.event.VerifyChangEvent
import vchat.common.helper.PermissionHelper
import vchat.common.manager.MasterVerifyManager
import vchat.common.manager.UserManager
import vchat.common.mvp.ForegroundActivity
import vchat.common.photoprocess.crop.view.CropImageBuilder
import vchat.common.picker.SingleImagePickerActivity
import vchat.common.util.ChannelUtil
import vchat.common.util.ImageLoaderUtil
import vchat.common.util.RegexUtils
import vchat.common.widget.dialog.DialogBtnListener
import vchat.common.widget.dialog.ImagePickDialog
import vchat.common.widget.dialog.TipsDialog

/**
 * Screen reached through the router path in the annotation. It serves as both the personal-fill
 * view, which gets upload results, and the profile view, which gets verify info and save results.
 */
@Route(path = "/account/fill_first_page")
class NewUserProfileFillActivity : ForegroundActivity<NewUserProfileFillPresenter>(), PersonalFillContract.View, MyProfileContract.View {

    companion object {
        /**
         * Images shown in the avatar view while the presenter holds no avatar param. They are only
         * displayed and never put into the params, so a female user still has to upload an avatar.
         */
        private val defaultMaleAvatar = "http://avatar-cdn.example/avatar/default.png"
        private val defaultFemaleAvatar = "http://avatar-cdn.example/avatar/women.png"

        /**
         * Request codes must stay distinct because onActivityResult routes on them. Album and
         * camera results both start a crop under REQUEST_CODE_CROP_PHOTO, and the crop result
         * triggers the upload.
         */
        private const val REQUEST_CODE_PICK_PHOTO_FROM_ALBUM = 200
        private const val REQUEST_CODE_PICK_PHOTO_FROM_CAMERA = 300
        private const val REQUEST_CODE_CROP_PHOTO = 400
        private const val logTag = "ProfileFill"
    }

    private val df = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    /**
     * Cached user from UserManager, or null when none is cached, in which case loadUserInfo stops
     * early. Its avatar is overwritten on each upload and saved back.
     */
    private var userInfo: UserInfo? = null
    /**
     * Last cropped image file, set from the crop result and uploaded only if the file exists.
     */
    private var avatarFile: File? = null
    /**
     * Created in init before loadUserInfo, so it exists when it receives the user info. It also
     * shows the age picker.
     */
    private var profileHelper: NewUserProfileHelper? = null
    /**
     * -1 until a sex is chosen, 0 for male, 1 for female. Submission maps 0 to sex param 1 and
     * anything else to 2. Only 1 turns on the nickname, age and avatar checks and the next-button
     * refresh.
     */
    private var sexSelected: Int? = -1
    /**
     * Filled field by field from the server's verify info in onGetVerifyInfo.
     */
    private var updateVerifyBean = VerifyInfoBean.UpdateVerifyBean()
    /**
     * Invite code from install params or the clipboard. It is used on submit only when the code
     * field is left empty.
     */
    private var inviteCode = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_profile_fill_first
    }

    /**
     * Order matters: the helper must exist before loadUserInfo hands it the user. Verify info is
     * requested last, and its callback attaches the sex listener and picks the initial sex on
     * views that bindListeners has already wired.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        profileHelper = NewUserProfileHelper(this, mPresenter as MyProfileContract.Presenter)
        loadUserInfo()
        disableAgeInput()
        bindListeners()

        mPresenter?.loadVerifyInfo()
        MasterVerifyManager.getInstance()?.reset()

    }


    override fun createPresenter(): NewUserProfileFillPresenter? {
        return NewUserProfileFillPresenter()
    }


    /**
     * 从安装参数中读取邀请码，没有则尝试读取剪贴板
     */
    private fun registerInstallListener() {
        // Asks OpenInstall for the install parameters. A code found in their JSON wins, and only a
        // blank or missing one falls back to the clipboard. Malformed JSON is caught and treated
        // as having no code.
        OpenInstall.getInstall(object : AppInstallAdapter() {
            override fun onInstall(appData: AppData) {
                LogUtil.d("LaunchActivity", "OpenInstall-onInstall,$appData")
                val json = try {
                    JSONObject(appData.data)
                } catch (e: Exception) {
                    null
                }
                // optString returns an empty string for a missing key, so a missing key and a null
                // JSON both end up blank here.
                val inviteCode = json?.optString("invite_code") ?: ""
                if (inviteCode.isBlank()) {
                    readClipboardInviteCode()
                } else {
                    // Qualified so it assigns the activity field rather than the local val of the
                    // same name.
                    this@NewUserProfileFillActivity.inviteCode = inviteCode
                }

            }
        })
    }


    /**
     * When the presenter reports changed verify data, the dialog is shown and the back press is
     * consumed. Leaving then happens only through the dialog's exit button.
     */
    override fun onBackPressed() {
        if (!showSaveTipsDialog()) {
            super.onBackPressed()
        }
    }

    /**
     * Returns true only when it showed the dialog, which tells the caller the back press was
     * handled.
     */
    private fun showSaveTipsDialog(): Boolean {
        if (mPresenter?.isVerifyChanged() == true) {
            val builder = TipsDialog.builder()
            builder.setTitleText(R.string.text_edit_self_info_save_tips)
            builder.setOkText(R.string.common_text_later)
            builder.setOkBackground(ResourcesCompat.getDrawable(resources,
                R.drawable.common_round_btn_shape_bg, null))
            builder.setCancelBackground(ResourcesCompat.getDrawable(resources,
                R.drawable.common_round_btn_frame_bg, null))
            builder.setCancelTextColor(ResourcesCompat.getColor(resources,
                R.color.color_FB482D, null))
            builder.setCancelText(R.string.common_text_exit)
            // Only the cancel (exit) button closes the screen; no listener is set here for the OK
            // button.
            builder.setCancelListener(object : DialogBtnListener<TipsDialog> {
                override fun onClick(dialog: TipsDialog, view: View?): Boolean {
                    finish()
                    return false
                }
            })
            builder.build(this).show()
            return true
        }
        return false
    }

    /**
     * Returns before touching any view when no user is cached. In that case neither the nickname
     * nor the install-parameter lookup is set up.
     */
    private fun loadUserInfo() {
        userInfo = UserManager.getInstance().userInfo
        if (userInfo != null) {
            Log.e(logTag, "getAndSetData: $userInfo")
            profileHelper?.updateUserInfo(userInfo)
        } else {
            return
        }
        findViewById<XEditText>(R.id.et_nickname).clearFocus()
        findViewById<XEditText>(R.id.et_nickname)?.setText(userInfo?.nickname);//设置显示昵称
        Log.e(logTag, "getAndSetData: ${userInfo?.birthday}   ${profileHelper?.getAgeByBirthday(userInfo?.birthday)}")
        // The invite code lookup starts only here, after a cached user was found.
        registerInstallListener()
    }

    /**
     * 职业、薪资、地区等字段置空
     */
    private fun clearPresenterFields() {
        mPresenter?.putParam("salary", "")
        mPresenter?.putParam("profession", "")
        mPresenter?.putParam("city", "")
        mPresenter?.putParam("area", "")
        mPresenter?.putParam("province", "")
        mPresenter?.putParam("mating_type", "")
    }

    /**
     * 女性选择我是女生
     */
    private fun showFemaleSelected() {
        //显示上传头像的按钮
        findViewById<FaceImageView>(R.id.profile_picture_img).visibility = View.VISIBLE
        // Female state shows the avatar picker and greys the next button. updateNextButton, run
        // from the sex listener and the text and upload callbacks, highlights it again once
        // nickname, age and avatar are all present.
        findViewById<ImageView>(R.id.profile_picture_add_img).visibility = View.VISIBLE
        findViewById<Button>(R.id.btn_next_step_male)?.setBackgroundResource(R.drawable.bg_corner_unselected_next)
        findViewById<ImageView>(R.id.iv_female_select_tick).visibility = View.VISIBLE

        Log.e(logTag, "selectFeMaleInfo: ${mPresenter?.getTargetValue("avatar")}")
        // The default image is loaded only when no avatar was uploaded, so an uploaded avatar is
        // not replaced on re-selecting female.
        if (mPresenter?.getTargetValue("avatar") == null) {
            ImageLoaderUtil.getInstance().loadImageWithResource(defaultFemaleAvatar, findViewById(R.id.profile_picture_img),
                    DensityUtil.dp2px(this, 4f))
        }
        findViewById<RelativeLayout>(R.id.ll_female_root).setBackgroundResource(R.drawable.bg_female_check_shape)
        findViewById<TextView>(R.id.tv_female_name).setTextColor(ContextCompat.getColor(this, R.color.login_text_color))
        findViewById<ImageView>(R.id.iv_female_icon).setImageResource(R.mipmap.icon_female_check)

        //第二组 女
        findViewById<Group>(R.id.female_group_bottom).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_male_select_tick).visibility = View.INVISIBLE
        //男 uncheck
        findViewById<ImageView>(R.id.iv_male_icon).setImageResource(R.mipmap.icon_male_uncheck)
        findViewById<TextView>(R.id.tv_male_name).setTextColor(ContextCompat.getColor(this, R.color.color_969998))
        findViewById<RelativeLayout>(R.id.ll_male_root).setBackgroundResource(R.drawable.bg_male_uncheck_shape)

        findViewById<XEditText>(R.id.et_code_male).hint = "请填写邀请码(可不填)"

        val dtu = AppUtil.getDtu(this)
        LogUtil.d(logTag, "dtu:$dtu")


        // When this build's channel value equals the preset channel and the code field is still
        // empty, the field is prefilled with a fixed code. A code the user already typed is kept.
        if (ChannelUtil.presetChannelId3 == dtu
            && findViewById<AppCompatEditText>(R.id.et_code_male).text.isNullOrEmpty()) {
            findViewById<XEditText>(R.id.et_code_male).setText("37b13ddc")
        }

    }

    /**
     * Does nothing when no view has focus, since the window token is taken from the focused view.
     */
    private fun hideKeyboard() {
        val localView = currentFocus
        if (localView != null) {
            val imm: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(localView.windowToken, 0)
        }
    }


    /**
     * 获取提交用的昵称
     */
    private fun getNickname(): String {
        // For a male, the nickname comes from the cached user, with a fixed fallback when none is
        // cached, and the text field is ignored. For a female or no selection, it is the field's
        // text.
        return if (sexSelected == 0) {
            (userInfo).let {
                if (it == null) {
                    "male123"
                } else {
                    it.nickname
                }
            }
        } else {
            findViewById<XEditText>(R.id.et_nickname).textEx
        }
    }

    /**
     * 男性选择我是男生
     */
    private fun showMaleSelected() {
        //上传头像的按钮要隐藏
        findViewById<FaceImageView>(R.id.profile_picture_img).visibility = View.INVISIBLE
        // Male state hides the avatar picker and highlights the next button at once, since the
        // male path checks neither age nor avatar.
        findViewById<ImageView>(R.id.profile_picture_add_img).visibility = View.INVISIBLE
        findViewById<Button>(R.id.btn_next_step_male)?.setBackgroundResource(R.drawable.selector_corner_login_green_v4)
        Log.e(logTag, "selectMaleInfo: ${mPresenter?.getTargetValue("avatar")}")
        if (mPresenter?.getTargetValue("avatar") == null) {
            ImageLoaderUtil.getInstance().loadImageWithResource(defaultMaleAvatar, findViewById(R.id.profile_picture_img),
                    DensityUtil.dp2px(this, 4f))
        }
        //男钩子
        findViewById<ImageView>(R.id.iv_male_icon).setImageResource(R.mipmap.icon_male_check)
        findViewById<TextView>(R.id.tv_male_name).setTextColor(ContextCompat.getColor(this, R.color.login_text_color))
        findViewById<RelativeLayout>(R.id.ll_male_root).setBackgroundResource(R.drawable.bg_male_check_shape)
        findViewById<ImageView>(R.id.iv_male_select_tick).visibility = View.VISIBLE

        //隐藏所有女的字段
        findViewById<Group>(R.id.female_group_bottom).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_female_select_tick).visibility = View.INVISIBLE
        //女uncheck
        findViewById<RelativeLayout>(R.id.ll_female_root).setBackgroundResource(R.drawable.bg_female_uncheck_shape)
        findViewById<TextView>(R.id.tv_female_name).setTextColor(ContextCompat.getColor(this, R.color.color_969998))
        findViewById<ImageView>(R.id.iv_female_icon).setImageResource(R.mipmap.icon_female_uncheck)

        //显示下一步按钮
        findViewById<LinearLayout>(R.id.ll_next_male_root).visibility = View.VISIBLE
        findViewById<XEditText>(R.id.et_code_male).hint = "请填写邀请码(可不填)"
    }

    /**
     * The picked path is read back in onActivityResult through
     * SingleImagePickerActivity.getPickedPath.
     */
    private fun startImagePicker(requestCode: Int) {
        SingleImagePickerActivity.startPicker(this, requestCode)
    }

    /**
     * onActivityResult reads the captured image path from the filePath extra of this route's
     * result.
     */
    private fun openCamera(requestCode: Int) {
        ARouter.getInstance().build("/camera/camera").navigation(this, requestCode)
    }


    //更新下一步按钮状态：昵称、出生年月、头像都填写后高亮
    fun updateNextButton(): Boolean {
        if (findViewById<XEditText>(R.id.et_nickname).textEx.isNullOrEmpty()) {
            findViewById<Button>(R.id.btn_next_step_male)?.setBackgroundResource(R.drawable.bg_corner_unselected_next)
            return false
        }
        if (findViewById<AppCompatEditText>(R.id.et_age).text?.isEmpty() == true) {
            findViewById<Button>(R.id.btn_next_step_male)?.setBackgroundResource(R.drawable.bg_corner_unselected_next)
            return false
        }
        if (mPresenter?.getTargetValue("avatar") == null) {
            findViewById<Button>(R.id.btn_next_step_male)?.setBackgroundResource(R.drawable.bg_corner_unselected_next)
            return false
        }
        findViewById<Button>(R.id.btn_next_step_male)?.setBackgroundResource(R.drawable.selector_corner_login_green_v4)
        return true
    }

    /**
     * Reads only the first clip item and accepts it only when it is exactly 8 characters and
     * passes RegexUtils.isInviteCode, so a 7- or 9-character clip is dropped. A match fills only
     * inviteCode, not the visible code field.
     */
    private fun readClipboardInviteCode() {
        val clip = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clip?.let {
            val data = clip.primaryClip
            if (data == null || data.itemCount <= 0) {
                return
            }
            val item = data.getItemAt(0)
            if (item == null || item.text == null
                    ) {
                return
            }
            val cliptext = item.text.toString()
            if (cliptext.length == 8 && RegexUtils.isInviteCode(cliptext)) {
                LogUtil.d("LaunchActivity", "粘贴板inviteCode,$cliptext")
                inviteCode = cliptext
            }
        }
    }

    /**
     * TYPE_NULL stops the keyboard from typing into the age field, so its text comes only from the
     * age picker behind the arrow.
     */
    private fun disableAgeInput() {
        findViewById<AppCompatEditText>(R.id.et_age).inputType = InputType.TYPE_NULL
    }


    /**
     * The age and nickname watchers refresh the next button only for a female. The male path
     * ignores the age field and reads its nickname from the cached user.
     */
    private fun bindListeners() {
        findViewById<AppCompatEditText>(R.id.et_age).addTextChangedListener(object  : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if (sexSelected == 1) {
                    updateNextButton()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        findViewById<XEditText>(R.id.et_nickname).setOnXTextChangeListener(object : XEditText.OnXTextChangeListener{
            override fun afterTextChanged(s: Editable?) {
                if (sexSelected== 1) {
                    updateNextButton()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        findViewById<ImageView>(R.id.age_arrow).setOnClickListener {
            hideKeyboard()

            profileHelper?.showAgePicker(findViewById(R.id.et_age))
        }

        //下一步
        findViewById<Button>(R.id.btn_next_step_male).setOnClickListener {
            // Checks stop at the first failure, in the order nickname, female age, no sex chosen,
            // female avatar. With no sex chosen, getNickname reads the field, so an empty nickname
            // is reported before the missing sex.
            var haveError = false
            if (getNickname().isNullOrEmpty()) {
                MsgUtil.shortToast("昵称不能为空")
                haveError = true
            } else if (sexSelected == 1 && findViewById<AppCompatEditText>(R.id.et_age).text?.isEmpty() == true) {
                MsgUtil.shortToast("出生年月不能为空")
                haveError = true
            } else if (sexSelected == -1) {
                MsgUtil.shortToast("请选择性别")
                haveError = true
            } else if (sexSelected == 1 && mPresenter?.getTargetValue("avatar") == null) {
                MsgUtil.shortToast("请先上传头像")
                haveError = true
            }
            if (haveError) return@setOnClickListener
            mPresenter?.putParam("nickname", getNickname())
            // UI value 0 (male) becomes 1, and 1 (female) becomes 2.
            mPresenter?.putParam("sex", if (sexSelected == 0) 1 else 2)
            mPresenter?.putParam("first_submit", 1)
            // A typed code wins, and the install or clipboard code is used only when the field is
            // empty. When both are empty, the empty field text is sent.
            if (findViewById<XEditText>(R.id.et_code_male).textEx.isNullOrEmpty() && !inviteCode.isNullOrEmpty()) {
                mPresenter?.putParam("verify_code", inviteCode)
            } else {
                mPresenter?.putParam("verify_code", findViewById<XEditText>(R.id.et_code_male).textEx)
            }
            mPresenter?.submitUserInfo(mPresenter.getParams())

            //统计点击
            val map = mutableMapOf<String, String>()
            // The click is tracked after the submit call, with the same type value for either sex.
            map["type"] = "male_next"
            Analytics.instance.trackAction("register_click", "click", map)
        }

        findViewById<ImageView>(R.id.iv_back_id).setOnClickListener {
            finish()
        }

        //点击上传图片
        findViewById<FaceImageView>(R.id.profile_picture_img).setOnClickListener {
            // Both options ask for permissions first. The picker or camera opens only from the
            // success callback, so a refusal opens nothing.
            val dialog = ImagePickDialog(this)
            dialog.showWithOptions(true, true)
            dialog.setClickListener(object : ImagePickDialog.ClickListener {
                override fun startAlbum() {
                    val helper = PermissionHelper(this@NewUserProfileFillActivity)
                    helper.setSuccessListener(object : PermissionHelper.PermissionSuccessListener {
                        override fun play(permiss: String?) {
                            startImagePicker(REQUEST_CODE_PICK_PHOTO_FROM_ALBUM)
                        }
                    })
                    helper.requestPermissions("android.permission-group.STORAGE")
                }

                override fun startCamera() {
                    val helper = PermissionHelper(this@NewUserProfileFillActivity)
                    helper.setSuccessListener(object : PermissionHelper.PermissionSuccessListener {
                        override fun play(permiss: String?) {
                            openCamera(REQUEST_CODE_PICK_PHOTO_FROM_CAMERA)
                        }
                    })
                    helper.requestPermissions("android.permission-group.CAMERA", "android.permission-group.STORAGE")
                }
            })
        }
    }

    /**
     * Results other than RESULT_OK are ignored. Album and camera results differ only in where the
     * path comes from, and both open a square crop (aspect ratio 1) that returns under
     * REQUEST_CODE_CROP_PHOTO.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_PICK_PHOTO_FROM_ALBUM -> {
                    val b = CropImageBuilder.from(this)
                    b.setImagePath(data?.let { SingleImagePickerActivity.getPickedPath(it) })
                    b.setRequestCode(REQUEST_CODE_CROP_PHOTO)
                    b.setAspectRatio(1f)
                    b.build().start()
                }
                REQUEST_CODE_PICK_PHOTO_FROM_CAMERA -> {
                    val b = CropImageBuilder.from(this)
                    b.setImagePath(data?.getStringExtra("filePath"))
                    b.setRequestCode(REQUEST_CODE_CROP_PHOTO)
                    b.setAspectRatio(1f)
                    b.build().start()
                }
                REQUEST_CODE_CROP_PHOTO -> {
                    // The cropped image is shown at once from its local path, before the upload
                    // finishes. The avatar param is set only when the upload reports back in
                    // showPersonalInfoItem.
                    avatarFile = File(data?.getStringExtra("cropimage_savepath"))
                    ImageLoaderUtil.getInstance().loadImageWithResource("file://" + data?.getStringExtra("cropimage_savepath"), findViewById(R.id.profile_picture_img),
                            DensityUtil.dp2px(this, 4f))
                    if (FileUtils.isFileExists(avatarFile)) {
                        // Type 0 marks this upload as the avatar, matching the branch in
                        // showPersonalInfoItem.
                        val extendPresenter = getExtendPresenter(PersonalFillPresenter::class.java)
                        extendPresenter?.uploadPhoto(avatarFile as File, 0)
                    }
                }
            }
        }
    }

    /**
     * Registering here makes PersonalFillPresenter available to getExtendPresenter for the avatar
     * upload.
     */
    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()
        registerExtendPresenter(PersonalFillPresenter())
    }

    /**
     * Upload callback. For every type, the pair's second value is stored on the cached user as its
     * avatar. The avatar param takes the first value, while the id image params take the second.
     * Type 0 is the avatar, 1 and 2 the front and back id images, and the cached user is saved
     * afterwards in all cases.
     */
    override fun showPersonalInfoItem(path: Pair<String, String>, type: Int) {
        Log.e(logTag, "uploadAliImgSuccess:path.first: ${path.first} path.second: ${path.second}")
        userInfo?.avatar = path.second
        when (type) {
            0 -> {
                mPresenter?.putParam("avatar", path.first)
                if (sexSelected == 1) {
                    updateNextButton()
                }
            }
            1 -> mPresenter?.putParam("positive_img", path.second)
            2 -> mPresenter?.putParam("reverse_img", path.second)
        }
        UserManager.getInstance().saveUserInfo(userInfo)
    }


    override fun onVerifyError() {
    }

    override fun onInfoSaving() {
    }

    override fun onInfoSaved() {
    }

    /**
     * Resubmits the profile as a first submit, with the current nickname, an empty avatar if none
     * was uploaded, and the cleared fields. It then marks verification as not passed, posts
     * VerifyChangEvent(1) and updates the cached user as female with firstSubmit 2. Finally it
     * opens home flagged as coming from the female fill and closes this screen.
     */
    override fun onVerifyCommitSuccess() {
        mPresenter?.putParam("nickname", getNickname())
        if (mPresenter?.getTargetValue("avatar") == null) {
            mPresenter?.putParam("avatar", "")
        }
        mPresenter?.putParam("first_submit", 1)
        clearPresenterFields()
        mPresenter?.submitUserInfo(mPresenter.getParams())

        MasterVerifyManager.getInstance()?.checkPassed = false
        MasterVerifyManager.getInstance()?.setVerifyPassed(false)
        EventBus.getDefault().post(VerifyChangEvent(1))
        UserManager.getInstance().userInfo?.firstSubmit = 2
        UserManager.getInstance().userInfo?.sex = 2
        val bundle = Bundle()
        bundle.putBoolean("key_skip_home_fill_page", true)
        bundle.putBoolean("key_from_fill_female_info", true)
        val card = ARouter.getInstance().build("/app/home")
        card.with(bundle)
        card.navigation()
        finish()

    }

    /**
     * Saves the returned user and opens home. Home is told to skip its own fill page and whether
     * this was the female flow, where anything but male counts as female. Then this screen and the
     * login screens are closed.
     */
    override fun updateUserInfoUI(userIn: UserInfo?) {

        UserManager.getInstance().saveUserInfo(userIn)
        Log.e(logTag, "updateUserInfoUI: sexSelected-->${sexSelected}")
        val bundle = Bundle()
        if (sexSelected == 0) {
            bundle.putBoolean("key_from_fill_female_info", false)
        } else {
            bundle.putBoolean("key_from_fill_female_info", true)
        }
        bundle.putBoolean("key_skip_home_fill_page", true)
        val card = ARouter.getInstance().build("/app/home")
        card.with(bundle)
        card.navigation()
        finish()
        AppManager.getInstance().finishLoginActivities()
    }

    override fun onGetOriganName(organizationName: String?) {
    }

    /**
     * Status 3 and 0 attach the sex listener and allow editing, and 3 also hides the male option
     * and forces female. Any other status forces female without the listener, and 1 additionally
     * locks the avatar, nickname and age inputs.
     */
    override fun onGetVerifyInfo(verifyInfo: VerifyInfoBean.VerifyInfo?) {
        if (verifyInfo != null) {
            updateVerifyBean.recommend_video = verifyInfo.recommend_video
            updateVerifyBean.recommend_video_thumb = verifyInfo.recommend_video_thumb
            updateVerifyBean.verify_video = verifyInfo.verify_video
            updateVerifyBean.verify_video_thumb = verifyInfo.verify_video_thumb
            updateVerifyBean.say_hi_file = verifyInfo.say_hi_file
            updateVerifyBean.say_hi_thumb = verifyInfo.say_hi_thumb
            updateVerifyBean.say_hi_isvideo = verifyInfo.say_hi_type == 2
            updateVerifyBean.say_hi_type = verifyInfo.say_hi_type
            updateVerifyBean.say_hi_size = verifyInfo.say_hi_size
            updateVerifyBean.say_hi_duration = verifyInfo.say_hi_duration
            updateVerifyBean.idCardInfo = verifyInfo.idCardInfo

            // For status 3, a refusal whose keys include background shows the failure label.
            if (verifyInfo.verify_status == 3) {
                verifyInfo.reasonBean?.let { reasonBean ->
                    reasonBean.refuse_keys?.let {
                        if (it.contains("background")) {
                            findViewById<TextView>(R.id.user_bg_failed).visibility = View.VISIBLE
                        }
                    }
                }
            }
            Log.e(logTag, "onGetVerifyInfo: ${verifyInfo.verify_status}")
            if (verifyInfo.verify_status == 3 || verifyInfo.verify_status == 0) {
                // The listener is attached before the check below, so checking rb_male runs the
                // male branch and sets the state. Picking female refreshes the next button right
                // away, since showFemaleSelected greys it.
                findViewById<RadioGroup>(R.id.rg_sex)?.setOnCheckedChangeListener { group, checkedId ->
                    when (checkedId) {
                        R.id.rb_male -> {
                            sexSelected = 0
                            showMaleSelected()
                            mPresenter.putParam("sex", 1)
                        }
                        R.id.rb_female -> {
                            sexSelected = 1
                            showFemaleSelected()
                            updateNextButton()
                            mPresenter.putParam("sex", 2)
                        }
                    }
                }
                enableProfileEditing()
                // Status 3 sets the female state directly, since no check call triggers the
                // listener on this path.
                if (3 == verifyInfo.verify_status) {
                    findViewById<RadioButton>(R.id.rb_male).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.ll_male_root).visibility = View.GONE
                    sexSelected = 1
                    showFemaleSelected()
                    mPresenter.putParam("sex", 2)
                } else {
                    findViewById<RadioButton>(R.id.rb_male).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.ll_male_root).visibility = View.VISIBLE
                    // Triggers the listener just attached, which gives sexSelected 0 and sex param
                    // 1.
                    findViewById<RadioGroup>(R.id.rg_sex).check(R.id.rb_male)
                }
            } else {
                if (1 == verifyInfo.verify_status) {
                    disableProfileEditing()
                }
                // No listener is attached on this path, so the female state is set directly after
                // the check.
                findViewById<RadioGroup>(R.id.rg_sex).check(R.id.rb_female)
                sexSelected = 1
                showFemaleSelected()
                mPresenter?.putParam("sex", 2)
            }
            // Existing id images are copied into the params; empty or null values are skipped.
            if (!TextUtils.isEmpty(verifyInfo.idCardInfo?.positiveImg)) {
                verifyInfo.idCardInfo?.let {
                    it.positiveImg?.let { mPresenter?.putParam("positive_img", it) }
                }
            }
            if (!TextUtils.isEmpty(verifyInfo.idCardInfo?.reverseImg)) {
                verifyInfo.idCardInfo?.let {
                    it.reverseImg?.let { mPresenter?.putParam("reverse_img", it) }
                }
            }
        }
    }

    /**
     * TYPE_NULL on the nickname blocks typing, and the avatar and age arrow stop taking clicks.
     */
    private fun disableProfileEditing() {
        findViewById<FaceImageView>(R.id.profile_picture_img)?.isEnabled = false
        findViewById<FaceImageView>(R.id.profile_picture_img)?.isClickable = false
        findViewById<XEditText>(R.id.et_nickname)?.inputType = InputType.TYPE_NULL
        findViewById<ImageView>(R.id.age_arrow)?.isEnabled = false
        findViewById<ImageView>(R.id.age_arrow)?.isClickable = false
    }

    /**
     * Reverses disableProfileEditing and restores plain text input on the nickname.
     */
    private fun enableProfileEditing() {
        findViewById<FaceImageView>(R.id.profile_picture_img)?.isEnabled = true
        findViewById<FaceImageView>(R.id.profile_picture_img)?.isClickable = true
        findViewById<XEditText>(R.id.et_nickname)?.inputType = InputType.TYPE_CLASS_TEXT
        findViewById<ImageView>(R.id.age_arrow)?.isEnabled = true
        findViewById<ImageView>(R.id.age_arrow)?.isClickable = true
    }

}
