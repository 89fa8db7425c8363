/*
 * Runs the user's own profile editing screen together with a host verification panel. Profile
 * edits (avatar, nickname, bio, birthday, country, interest tags) are written into the cached
 * userInfo and saved locally through UserManager. saveUserProfile then sends them to the main
 * presenter. Avatar files are cropped and uploaded through PersonalFillPresenter before the avatar
 * field changes. Verification media all come back under one shared request code, so mediaType must
 * be set before each picker starts, and onActivityResult routes by it; upload progress then
 * arrives in onFileUpdated, which fills updateVerifyBean for the final commit. EventBus events
 * drive refreshes: UserInfoChangeEvent reloads userInfo and rebuilds the screen, and
 * VerifyChangEvent switches the verification panel state.
 */
package vchat.account.login.view

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.norvarel.framework.core.utils.JSONUtils
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.DateUtil
import com.kevin.core.utils.LogUtil
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.WeakHashMap
import kotlinx.android.synthetic.main.activity_my_profile.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.account.R
import vchat.account.login.contract.MyProfileContract
import vchat.account.login.contract.PersonalFillContract
import vchat.account.login.presenter.NewMyProfilePrsenter
import vchat.account.login.presenter.PersonalFillPresenter
import vchat.account.login.view.dialog.EditProfileDialog
import vchat.account.login.view.dialog.EditTextDialog
import vchat.account.login.view.dialog.SelectTagDialog
import vchat.common.camera.IntentUtil
import vchat.common.constant.PublicContent
import vchat.common.entity.VerifyInfoBean
import vchat.common.entity.VerifyInfoBean.UpdateVerifyBean
import vchat.common.entity.VerifyInfoBean.VerifyInfo
import vchat.common.entity.response.ConfigInfo
import vchat.common.entity.response.UserInfo
import vchat.common.event.UpdateUserEvent
import vchat.common.event.UserInfoChangeEvent
import vchat.common.event.VerifyChangEvent
import vchat.common.greendao.user.User
import vchat.common.greendao.user.UserBg
import vchat.common.helper.PermissionHelper
import vchat.common.manager.ConfigManager
import vchat.common.manager.CountryManager
import vchat.common.manager.CountryManager.Country
import vchat.common.manager.MasterVerifyManager
import vchat.common.manager.UserManager
import vchat.common.mvp.ForegroundActivity
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.executeOnScheduler
import vchat.common.photoprocess.crop.view.CropImageBuilder
import vchat.common.picker.AutoMsgPhotoWallActivity
import vchat.common.picker.SingleImagePickerActivity
import vchat.common.picker.SingleVideoPickerActivity
import vchat.common.util.ImageLoaderUtil
import vchat.common.util.SavePathUtils
import vchat.common.util.TagUtils
import vchat.common.video.NewUploadFilePresenter
import vchat.common.video.UploadFileContract
import vchat.common.widget.CommonToast
import vchat.common.widget.dialog.DialogBtnListener
import vchat.common.widget.dialog.ImagePickDialog
import vchat.common.widget.dialog.TipsDialog
import vchat.common.widget.dialog.TipsNormalDialog

/**
 * Acts as the view for three contracts: the main presenter comes from createPresenter, and the
 * upload and personal-fill presenters are added as extend presenters and fetched by class with
 * getExtendPresenter.
 */
class NewMyProfileActivity : ForegroundActivity<NewMyProfilePrsenter>(), MyProfileContract.View,
    PersonalFillContract.View, UploadFileContract.View {

    /**
     * Holds the most recent cropped avatar file; it is set only after a crop result (request 400)
     * and uploaded only if it exists on disk.
     */
    private var avatarFile: File? = null

    /**
     * Holds the birth date that seeds the date picker; birthMonth is zero-based, as in
     * Calendar.MONTH and DatePickerDialog, so March is stored as 2.
     */
    private var birthYear = 0
    private var birthMonth = 0
    private var birthDay = 0
    /**
     * The only assignment to this field is in the UserInfoChangeEvent handler, so initData and
     * refreshAuditStatus act on user data only after that event has been received.
     */
    private var userInfo: UserInfo? = null
    /**
     * Keeps the last verification info from the presenter so that onError can restore the panel
     * from it.
     */
    private var verifyInfo: VerifyInfoBean.VerifyInfo? = null
    /**
     * The latest upload progress item, passed along with updateVerifyBean when the verification is
     * committed.
     */
    private var uploadItem: UploadFileContract.Item? = null
    /**
     * Filled from the verification info or from the results of request 600 (templates) and 500
     * (texts); the finish action requires at least 20 templates and 3 texts.
     */
    private var sayHiTemplates: List<String>? = null
    private var sayHiTexts: List<String>? = null
    /**
     * Records which verification media flow started the picker, because all three flows share
     * IntentUtil.requestCode and onActivityResult can only tell them apart by this value.
     */
    private var mediaType = 0
    /**
     * Collects the verification fields from the server info and from finished uploads, then is
     * sent as a whole by commitVerifyInfo.
     */
    private var updateVerifyBean = UpdateVerifyBean()
    /**
     * The toolbar's unread dot for the photo wall entry; hidden for good once the per-user read
     * flag is stored.
     */
    private var rightDotImage: ImageView?=null
    override fun getLayoutId(): Int {
        return R.layout.activity_my_profile
    }

    /**
     * Copies userInfo into every profile widget; it does nothing while userInfo is null, and it is
     * called again on each UserInfoChangeEvent.
     */
    private fun initData() {
        userInfo?.let {
            // Falls back to today when the stored birthday can't be parsed with
            // DateUtil.defaultPattern, so the picker always has a valid starting date.
            val date = DateUtil.parseCalendar(it.birthday, DateUtil.defaultPattern) ?: Calendar.getInstance().apply {
                time = Date()
            }
            birthDay = date[Calendar.DAY_OF_MONTH]
            birthMonth = date[Calendar.MONTH]
            birthYear = date[Calendar.YEAR]
            media_view.show( User.createOwner(), supportFragmentManager)
            //头像
            ImageLoaderUtil.getInstance().loadImageWithPlaceholder(
                userInfo?.avatar, profile_picture_img, null
            )
            //昵称
            if (!TextUtils.isEmpty(userInfo?.nickname)) {
                // Each text field is replaced only when its value is non-empty, so an empty value
                // leaves the layout's default hint and its colour in place.
                user_name.text = userInfo?.nickname
                user_name.setTextColor(Color.parseColor("#FF666666"))
            }
            //生日
            if (!TextUtils.isEmpty(userInfo?.birthday)) {
                user_birthday.text = userInfo?.birthday
                user_birthday.setTextColor(Color.parseColor("#FF666666"))
            }
            //简介
            if (!TextUtils.isEmpty(userInfo?.profile)) {
                user_profile.text = userInfo?.profile
                user_profile.setTextColor(Color.parseColor("#FF666666"))
            }
            //国家
            executeOnScheduler(object : IExec<String> {
                // Resolves the country name from CountryManager's map by the numeric nation; a
                // null nation or an unknown code gives an empty string.
                override fun fetchValueSync(): String {
                    val countryMap: Map<Int, Country> = CountryManager.getInstance().countryMap
                    val country = if (userInfo?.nation == null) null else countryMap[userInfo?.nation]
                    return country?.name ?: ""
                }

                // An empty name leaves the country field unchanged, and lookup errors are ignored.
                override fun onGetValueSuccessful(s: String) {
                    if (!TextUtils.isEmpty(s)) {
                        user_nation.text = s
                        user_nation.setTextColor(Color.parseColor("#FF666666"))
                    }
                }

                override fun onGetValueError(error: LocaleException) {}
            })

            //sex
            if (userInfo?.sex == 1) {
                //male
                sex.text = getString(R.string.common_text_male)
            } else if (userInfo?.sex == 2) {
                //female
                sex.text = getString(R.string.common_text_female)
            }
            // Maps the stored interest ids to tag names and rebuilds the chip group; when the
            // helper returns null, the existing chips stay untouched.
            val strings = TagUtils.getTagNamesByIds(userInfo?.userInterests)
            if (strings != null) {
                user_tags.removeAllViews()
                for (i in strings.indices) {
                    val view = View.inflate(this, R.layout.user_tag_text, null) as TextView
                    view.text = strings[i]
                    user_tags.addView(view)
                }

                // Shows the chip group when it has any chips, otherwise the placeholder text; an
                // empty interest list therefore shows the placeholder.
                if (user_tags.childCount > 0) {
                    user_tags.visibility = View.VISIBLE
                    tv_user_tags.visibility = View.GONE
                } else {
                    user_tags.visibility = View.GONE
                    tv_user_tags.visibility = View.VISIBLE
                }
            }
            // Run last, so the audit placeholders replace the avatar just loaded above whenever
            // the avatar is in review or rejected.
            refreshAuditStatus()
        }
    }

    /**
     * Setup order matters here: EventBus is registered before syncUserInfo, so any
     * UserInfoChangeEvent posted after that point reaches this activity; click listeners are
     * attached after the first data pass.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        EventBus.getDefault().register(this)
        // Back on the toolbar goes through the same unsaved-verification check as the system back
        // button.
        toolbar.leftClick {
            if (!confirmExitIfUnsaved())
                finish()
        }
        toolbar.leftImage.setImageResource(R.drawable.icon_back_shadow)
        toolbar.rightImage1Click {
            // The read flag key is PRE_READ_PROFILE followed by the current user's nickId, so each
            // account on the device has its own dot state.
            SPUtils.getInstance().put(PRE_READ_PROFILE+UserManager.getInstance().userInfo?.nickId,true)
            rightDotImage?.visibility = View.GONE
            ARouter.getInstance().build("/contacts/photo_wall").navigation()
        }
        rightDotImage = toolbar.rightDotImage
        // Shows the dot until the user has opened the photo wall once from this button.
        if (SPUtils.getInstance().getBoolean(PRE_READ_PROFILE+UserManager.getInstance().userInfo?.nickId,false))
            rightDotImage?.visibility = View.GONE
        else
            rightDotImage?.visibility = View.VISIBLE
        toolbar.rightLayout.visibility = View.VISIBLE
        toolbar.rightImage2.visibility = View.GONE
        toolbar.rightImage1.setImageResource(R.drawable.icon_profile_camera)

        UserManager.getInstance().syncUserInfo()
        initData()
        // Loads the user backgrounds and the verification info in parallel with the profile sync;
        // onGetVerifyInfo later fills updateVerifyBean.
        mPresenter?.loadUserBackgrounds()
        mPresenter?.loadVerifyInfo()
        onViewClicked()

        // Clears the verification manager's check and pass flags for this session; onFileUpdated
        // and the UserInfoChangeEvent handler read them later.
        MasterVerifyManager.getInstance()?.reset()
    }


    override fun createPresenter(): NewMyProfilePrsenter? {
        return NewMyProfilePrsenter()
    }

    /**
     * Registers the upload and personal-fill presenters; onActivityResult fetches them by class to
     * start video and avatar uploads.
     */
    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()
        registerExtendPresenter(NewUploadFilePresenter())
        registerExtendPresenter(PersonalFillPresenter())
    }

    /**
     * Called on each upload progress update; item.type matches the mediaType passed to
     * uploadFileWithProgress, and it selects which pair of updateVerifyBean fields receives the
     * uploaded file and thumbnail.
     */
    override fun onFileUpdated(item: UploadFileContract.Item) {
        uploadItem = item
        LogUtil.verbose("dev_profile", item.progress.toString())
        // A progress of exactly 100 marks the check as passed; smaller values only update the
        // panel.
        if (item.progress == 100) {
            MasterVerifyManager.getInstance()?.setCheckPassed(true)
        }
        if (item.type == PublicContent.getOne()) {
            item.userBg?.let {
                updateVerifyBean.recommend_video = it.file.toString()
                updateVerifyBean.recommend_video_thumb = it.thumbnail.toString()
            }
        } else if (item.type == PublicContent.getZero()) {
            item.userBg?.let {
                updateVerifyBean.verify_video = it.file.toString()
                updateVerifyBean.verify_video_thumb = it.thumbnail.toString()
            }
        } else if (item.type == PublicContent.getTwo()) {
            // The say-hi branch also copies type, duration (from item.uploaded) and size, and it
            // refreshes the auto-message preview.
            item.userBg?.let {
                updateVerifyBean.say_hi_file = it.file.toString()
                updateVerifyBean.say_hi_thumb = it.thumbnail.toString()
                updateVerifyBean.say_hi_isvideo = it.type == 1
                updateVerifyBean.say_hi_type = it.type
                updateVerifyBean.say_hi_duration = item.uploaded
                updateVerifyBean.say_hi_size = item.fileSize
                host_verify_view.setAutoPath(it)
            }
        }

        // The panel is updated for every progress callback, whatever the type.
        host_verify_view.setData(item)
    }


    /**
     * Exposes the latest upload item and the bean being built to outside callers; both are the
     * live instances, not copies.
     */
    fun getUploadItem(): UploadFileContract.Item? {
        return uploadItem
    }

    fun getUpdateVerifyBean(): UpdateVerifyBean {
        return updateVerifyBean
    }


    /**
     * Must be called before a verification picker is launched, since onActivityResult branches on
     * this value.
     */
    fun setMediaType(mediaType: Int) {
        this.mediaType = mediaType
    }

    /**
     * Saves the server copy and re-runs the audit badges, which read the activity's own userInfo
     * field.
     */
    override fun updateUserInfoUI(userInfo: UserInfo?) {
        UserManager.getInstance().saveUserInfo(userInfo)
        refreshAuditStatus()
    }

    override fun onInfoSaving() {

    }

    override fun onInfoSaved() {

    }

    /**
     * The bottom action is enabled even when the presenter delivers a null organization name.
     */
    override fun onGetOriganName(organizationName: String?) {
        organizationName?.let {
            host_verify_view.setOriganizationName(it)
        }
        host_verify_view.setBottomEnable(true)
    }

    /**
     * Routes results by request code: 1 country, 300 camera, 200 album, 400 crop,
     * IntentUtil.requestCode verification media (split by mediaType), 500 and 600 say-hi lists.
     * Only RESULT_OK results are handled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode === 1) {//国家选择返回
            val builder = TipsDialog.builder()
            builder.setTitleText(null)
            builder.setContentText(getString(R.string.change_country_tips))
            // The country change is applied only when the user confirms; it then sets
            // forbidUpdateNation to 1, saves locally and pushes the full profile.
            builder.setOkListener(object : DialogBtnListener<TipsDialog?> {
                override fun onClick(dialog: TipsDialog?, item: View?): Boolean {
                    data?.getStringExtra("code")
                    data?.getStringExtra("flag")
                    val name = data?.getStringExtra("name")
                    user_nation.text = name
                    user_nation.setTextColor(Color.parseColor("#FF666666"))
                    // A result without a nation extra stores 0.
                    userInfo?.nation = data?.getIntExtra("nation", 0) ?: 0
                    userInfo?.forbidUpdateNation = 1
                    UserManager.getInstance().saveUserInfo(userInfo)
                    saveUserProfile()
                    return false
                }

            })
            builder.setCancelText("Cancel")
            builder.setOkText("Ok")
            builder.build(this).show()
        }
        if (resultCode == Activity.RESULT_OK) {
            // The camera and album results both feed the cropper with a 400 px maximum and a 1:1
            // ratio; the crop activity's result comes back as request 400.
            if (requestCode == 300) {
                //打开相机后，需要剪切图片
                val builder = CropImageBuilder.create(this)
                builder.setFilePath(data?.getStringExtra("filePath"))
                builder.setMaxSize(400)
                builder.setAspectRatio(1f)
                builder.build().start()
            } else if (requestCode == 200) {
                //选择的相册，需要剪切图片
                val builder = CropImageBuilder.create(this)
                builder.setFilePath(data?.let { SingleImagePickerActivity.getPickedPath(it) })
                builder.setMaxSize(400)
                builder.setAspectRatio(1f)
                builder.build().start()
            } else if (requestCode === 400) {
                //剪切完图片后，需要保存头像到后台
                val avatarPath = data?.getStringExtra("cropimage_savepath")
                // The picked image is previewed from the local file right away, before the upload
                // finishes.
                avatarFile = File(avatarPath)
                ImageLoaderUtil.getInstance()
                    .loadImageWithPlaceholder("file://$avatarPath", profile_picture_img, null)
                // The upload starts only when the cropped file exists; the server avatar is
                // updated later in showPersonalInfoItem.
                if (FileUtils.isFileExists(avatarFile)){
                    getExtendPresenter(PersonalFillPresenter::class.java)?.uploadAvatar(avatarFile)
                }

            } else if (requestCode === IntentUtil.requestCode) {
                //主播认证视频
                if (mediaType == PublicContent.getOne()) {
                    // The picked recommend video is uploaded only when the picker returned a file;
                    // the panel shows it and its bottom action is enabled first.
                    if (data != null) {
                        val item: UserBg = SingleVideoPickerActivity.getPickedVideo(data)
                        LogUtil.debug("dev_profile", "Video record success :" + item.file)
                        if (item.file != null) {
                            mPresenter?.setBottomEnabled(true, host_verify_view)
                            host_verify_view.setRecommendPath(item)
                            getExtendPresenter(NewUploadFilePresenter::class.java).uploadFileWithProgress(
                                item, false, mediaType
                            )
                        }

                    }

                } else if (mediaType == PublicContent.getZero()) {
                    //自我介绍视频
                    val delegate: Boolean = true

                    // The self-intro flow reads the last recorded video from IntentUtil instead of
                    // the result intent, so it runs even when data is null.
                    val videoPath = IntentUtil.getLastVideo(this, delegate)
                    videoPath?.let {
                        // Wraps the recorded file in a UserBg of type 1 with an empty thumbnail
                        // before it is uploaded.
                        val item: UserBg = UserBg(1, null, it.absolutePath, "", 0)
                        mPresenter?.setBottomEnabled(true, host_verify_view)
                        LogUtil.debug("dev_profile", "Video record success :" + item.file)
                        host_verify_view.setInstroPath(item)
                        getExtendPresenter(NewUploadFilePresenter::class.java).uploadFileWithProgress(
                            item,
                            true, mediaType
                        )
                    }
                } else if (mediaType == PublicContent.getTwo()) {
                    if (data != null) {
                        // The auto-message flow takes the media chosen on the photo wall; nothing
                        // is uploaded when its file is null.
                        val item: UserBg = AutoMsgPhotoWallActivity.getPickedBg(data)
                        LogUtil.debug("dev_profile", "Video record success :" + item.file)
                        if (item.file != null) {

                            mPresenter?.setBottomEnabled(true, host_verify_view)
                            host_verify_view.setAutoPath(item)
                            getExtendPresenter(NewUploadFilePresenter::class.java).uploadFileWithProgress(
                                item, false, mediaType
                            )
                        }

                    }

                }
            } else if (requestCode == 500) {
                // Replaces the whole list; a missing extra sets it to null, which counts as 0 in
                // the finish check.
                sayHiTexts = data?.getStringArrayListExtra("data")
            } else if (requestCode == 600) {
                sayHiTemplates = data?.getStringArrayListExtra("data")
            }
        }

    }

    /**
     * Sets avatar, nickname and bio badges from the status codes: 1 shows the in-review badge and
     * hides the edit control, 3 shows the failed badge but keeps editing on, and any other value
     * (or a null userInfo) shows the normal edit state.
     */
    private fun refreshAuditStatus() {
        //头像审核中
        if (userInfo != null && 1 == userInfo?.avatarStatus) {
            // In review or rejected, the real avatar is replaced by a bundled placeholder chosen
            // by sex, where 2 picks the female image and any other value the male one.
            if (userInfo?.sex == 2) ImageLoaderUtil.getInstance()
                .loadImageWithPlaceholder( "res://$packageName/${R.mipmap.porsche_bg_small_icon_female}", profile_picture_img, null)
            else ImageLoaderUtil.getInstance()
                .loadImageWithPlaceholder( "res://$packageName/${R.mipmap.porsche_bg_small_icon_male}", profile_picture_img, null)
            // While the avatar is in review it can't be tapped, so a second upload can't start.
            profile_picture_img.isClickable = false
            profile_picture_img.isSelected = false
            iv_auditing?.visibility = View.VISIBLE
            aiv_can_upload_icon?.visibility = View.GONE
            iv_auditing_fail?.visibility = View.GONE
        } else if (userInfo != null && 3 == userInfo?.avatarStatus) { //头像审核失败，根据性别设置默认头像
            if (userInfo?.sex == 2) ImageLoaderUtil.getInstance()
                .loadImageWithPlaceholder( "res://$packageName/${R.mipmap.porsche_bg_small_icon_female}", profile_picture_img, null)
            else ImageLoaderUtil.getInstance()
                .loadImageWithPlaceholder( "res://$packageName/${R.mipmap.porsche_bg_small_icon_male}", profile_picture_img, null)
            profile_picture_img.isClickable = true
            profile_picture_img.isSelected = true
            iv_auditing?.visibility = View.GONE
            aiv_can_upload_icon?.visibility = View.GONE
            iv_auditing_fail?.visibility = View.VISIBLE
        } else {//显示默认头像样式
            profile_picture_img.isClickable = true
            profile_picture_img.isSelected = true
            iv_auditing?.visibility = View.GONE
            iv_auditing_fail?.visibility = View.GONE
            aiv_can_upload_icon?.visibility = View.VISIBLE
        }

        //昵称审核中
        if (userInfo != null && 1 == userInfo?.nicknameStatus) {
            btn_user_name?.visibility = View.GONE
            tv_auditing?.visibility = View.VISIBLE
            tv_auditing_fail?.visibility = View.GONE
        } else if (userInfo != null && 3 == userInfo?.nicknameStatus) {//审核失败
            btn_user_name?.visibility = View.VISIBLE
            tv_auditing_fail?.visibility = View.VISIBLE
            tv_auditing?.visibility = View.GONE
        } else {
            tv_auditing?.visibility = View.GONE
            btn_user_name?.visibility = View.VISIBLE
            tv_auditing_fail?.visibility = View.GONE
        }

        //简介审核
        if (userInfo != null && 1 == userInfo?.profileStatus) {
            btn_user_profile?.visibility = View.GONE
            tv_profile_auditing?.visibility = View.VISIBLE
            tv_profile_auditing_fail?.visibility = View.GONE
        } else if (userInfo != null && 3 == userInfo?.profileStatus) {
            btn_user_profile?.visibility = View.VISIBLE
            tv_profile_auditing_fail?.visibility = View.VISIBLE
            tv_profile_auditing?.visibility = View.GONE
        } else {
            tv_profile_auditing?.visibility = View.GONE
            btn_user_profile?.visibility = View.VISIBLE
            tv_profile_auditing_fail?.visibility = View.GONE
        }
    }

    /**
     * Stores the pair's second value as the local avatar and sends the first value to the server
     * through updateAvatar.
     */
    override fun showPersonalInfoItem(path: Pair<String, String>, type: Int) {
        userInfo?.avatar = path.second
        updateAvatar(path.first)
        UserManager.getInstance().saveUserInfo(userInfo)
    }

    override fun onUploadSuccess(localPath: String, url: String) {

    }

    /**
     * Sends only the avatar field to UpdateUserInfo and caches the UserInfo that the server
     * returns; errors are ignored.
     */
    private fun updateAvatar(avatarFile: String?) {
        val map = WeakHashMap<String, Any?>()
        map["avatar"] = avatarFile
        executeOnScheduler(object : IExec<UserInfo> {
            override fun fetchValueSync(): UserInfo {
                return RestClient.builder().url("/matche/user/userApi/UpdateUserInfo").params(map)
                    .buildSync(UserInfo::class.java).request()
            }

            override fun onGetValueSuccessful(userInfo: UserInfo) {
                UserManager.getInstance().saveUserInfo(userInfo)
            }

            override fun onGetValueError(error: LocaleException) {

            }

        })
    }


    private fun openCamera() {
        ARouter.getInstance().build("/camera/camera")
            .navigation(this, 300)
    }

    /**
     * Sends the editable fields from userInfo; nickname, profile, interests and lan_key are left
     * out when null, birthday when empty, while sex and nation are always sent. With a null
     * userInfo the map stays empty but updateUserInfo is still called.
     */
    private fun saveUserProfile() {
        // UpdateUserEvent is posted before the request is made, so listeners hear about the change
        // whatever the request's outcome.
        EventBus.getDefault().post(UpdateUserEvent())
        val map = WeakHashMap<String, Any?>()
        userInfo?.let {
            it.nickname?.let { nickName ->
                map["nickname"] = nickName
            }
            it.profile?.let { profile ->
                map["profile"] = profile
            }
            it.userInterests?.let { userInterests ->
                map["user_interests"] = userInterests
            }
            map["sex"] = it.sex
            if (it.birthday.isNotEmpty())
                map["birthday"] = it.birthday
            map["nation"] = it.nation
            it.lan_key?.let { lan_key ->
                map["lan_key"] = lan_key
            }
        }
        mPresenter?.updateUserInfo(map)
    }

    private fun openImagePicker() {
        // The album result comes back as request 200 and the camera as 300; both then go through
        // cropping.
        SingleImagePickerActivity.startForResult(this, 200)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs the register call in init so that a destroyed activity receives no more events.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reloads userInfo from UserManager and rebuilds the whole screen; when the verification
     * manager reports a pass, it also enables the bottom action and hides the background-failed
     * notice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserInfoChangeEvent?) {
        userInfo = UserManager.getInstance().userInfo
        Log.e("tester5", "onEvent: UserInfoChangeEvent-->${JSONUtils.toJSON(this.userInfo)}")

        if (MasterVerifyManager.getInstance()?.isVerifyPassed == true) {
            mPresenter?.setBottomEnabled(true, host_verify_view)
            user_bg_failed.visibility = View.GONE
        }
        mPresenter?.loadUserBackgrounds()
        initData()
    }


    /**
     * State 1 disables the bottom action and clears every failure indicator; any other state
     * (including a null event) shows the status view and fetches the verification info again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VerifyChangEvent?) {
        LogUtil.verbose("dev_verify", event?.verifyState.toString())
        if (event?.verifyState == 1) {
            mPresenter?.setBottomEnabled(false, host_verify_view)
            user_bg_failed.visibility = View.GONE
            host_verify_status_view.visibility = View.GONE
            host_verify_view.resetVideoFailedStatus()
        } else {
            host_verify_status_view.visibility = View.VISIBLE
            mPresenter?.loadVerifyInfo()
        }
    }

    /**
     * 获取认证信息失败
     */
    override fun onError() {
        // Falls back to the last verification info received, if there was one.
        verifyInfo?.run {
            host_verify_view.setVerifyInfo(this)
        }
    }

    /**
     * Returns true when unsaved verification changes exist and the dialog was shown, telling
     * callers not to finish; only the cancel button, labelled exit, finishes the activity.
     */
    private fun confirmExitIfUnsaved(): Boolean {
        if (mPresenter!=null&&mPresenter!!.hasVerifyChanges()){

            val builder = TipsDialog.builder()
            builder.setTitleText(null)
            builder.setContentText(getString(R.string.there_are_still_unsaved_contents))
            builder.setOkText(getString(R.string.common_text_later))
            builder.setCancelText(getString(R.string.common_text_exit))
            builder.setCancelListener(object : DialogBtnListener<TipsDialog> {
                override fun onClick(dialog: TipsDialog, item: View?): Boolean {
                    finish()
                    return false
                }
            })
            builder.build(this).show()
            return true
        }
        return false
    }

    override fun onBackPressed() {
        if (!confirmExitIfUnsaved()) {
            super.onBackPressed()
        }
    }

    /**
     * Clears both verification flags and posts VerifyChangEvent(1), which this activity also
     * receives to reset its panel.
     */
    override fun onVerifyCommitSuccess() {
        MasterVerifyManager.getInstance()?.setCheckPassed(false)
        MasterVerifyManager.getInstance()?.setVerifyPassed(false)

        EventBus.getDefault().post(VerifyChangEvent(1))
    }

    override fun onVerifyError() {
        host_verify_view?.clearVerifyCode()
    }

    /**
     * Copies the server's verification fields into updateVerifyBean, so a commit without new
     * uploads resends the current values. A status of 2 or 3 shows the status view, and 3 with a
     * "background" refusal key also shows the background-failed notice.
     */
    override fun onGetVerifyInfo(info: VerifyInfo?) {
        verifyInfo = info
        info?.run {
            updateVerifyBean.recommend_video = recommend_video
            updateVerifyBean.recommend_video_thumb = recommend_video_thumb
            updateVerifyBean.verify_video = verify_video
            updateVerifyBean.verify_video_thumb = verify_video_thumb
            updateVerifyBean.say_hi_file = say_hi_file
            updateVerifyBean.say_hi_thumb = say_hi_thumb
            // Here say_hi_isvideo is true only when say_hi_type is 2.
            updateVerifyBean.say_hi_isvideo = say_hi_type==2
            updateVerifyBean.say_hi_type=say_hi_type
            updateVerifyBean.say_hi_size = say_hi_size
            updateVerifyBean.say_hi_duration = say_hi_duration
            if (verify_status == 3||verify_status==2) {
                host_verify_status_view.visibility = View.VISIBLE
            }
            if (verify_status == 3) {
                if (reasonBean?.refuse_keys?.contains("background") == true)
                    user_bg_failed.visibility = View.VISIBLE
            }


            host_verify_view.setVerifyInfo(info)
            host_verify_status_view.setVerifyInfo(info)
            // These replace any lists picked earlier through requests 500 and 600.
            sayHiTemplates = info?.say_hi_diy_template
            sayHiTexts = info?.say_hi_diy_text
        }
    }

    /**
     * Attaches all click handlers; the permission requests wrap each picker so that it starts only
     * from the success listener.
     */
    fun onViewClicked() {
        profile_picture_img.setOnClickListener {
            val imagePickDialog = ImagePickDialog(this)
            imagePickDialog.showWithOptions(true, true)
            imagePickDialog.setClickListener(object:ImagePickDialog.ClickListener{
                override fun startAlbum() {
                    val permissionHelper = PermissionHelper(this@NewMyProfileActivity)
                    permissionHelper.setSuccessListener { openImagePicker() }
                    permissionHelper.requestPermissions(Manifest.permission_group.STORAGE)
                }

                override fun startCamera() {
                    val permissionHelper = PermissionHelper(this@NewMyProfileActivity)
                    permissionHelper.setSuccessListener { openCamera() }
                    permissionHelper.requestPermissions(Manifest.permission_group.CAMERA,
                        Manifest.permission_group.STORAGE)
                }

            })
        }
        btn_birthday.setOnClickListener { showBirthdayPicker() }

        btn_tag.setOnClickListener {
            val selectTagDialog = SelectTagDialog(this)
            selectTagDialog.showWithOptions(true, true)
            // Rebuilds the chips from the dialog selection, keeping ids in the same order as
            // names, then saves them as userInterests and sends the profile; an empty selection
            // clears the interests and shows the placeholder.
            selectTagDialog.setDoneClickListener {
                val selectedTags: List<ConfigInfo.UserTags> = selectTagDialog.getSelectedTags()
                this.user_tags.removeAllViews()
                val ids = ArrayList<Int>()
                for (i in selectedTags.indices) {
                    val view = View.inflate(this, R.layout.user_tag_text, null) as TextView
                    view.text = selectedTags[i].name
                    ids.add(selectedTags[i].id)
                    this.user_tags.addView(view)
                }
                selectTagDialog.dismiss()
                if (selectedTags.isNotEmpty()) {
                    this.user_tags.visibility = View.VISIBLE
                    tv_user_tags.visibility = View.GONE
                } else {
                    this.user_tags.visibility = View.GONE
                    tv_user_tags.visibility = View.VISIBLE
                }
                userInfo?.userInterests = ids.toTypedArray()
                UserManager.getInstance().saveUserInfo(userInfo)
                saveUserProfile()
            }
            // The dialog is filled after the done listener is set, using the configured interests
            // and the user's current ids.
            selectTagDialog.setTags(ConfigManager.getInstance().config.interests)
            selectTagDialog.selectTagIds(userInfo?.userInterests)
        }

        btn_country.setOnClickListener {
        }
        btn_user_name.setOnClickListener {
            val dialog = EditTextDialog(this)
            dialog.showWithOptions(true,true)
            dialog.setEditText(userInfo?.nickname)
            dialog.setDoneClickListener {
                    // Trims characters up to and including a space; a nickname that is blank after
                    // trimming is ignored, and the dialog is dismissed either way.
                    val username = dialog.editText!!.trim { it <= ' ' }.toString()
                    if (!TextUtils.isEmpty(username)) {
                        userInfo?.nickname = username
                        user_name.setTextColor(Color.parseColor("#FF666666"))
                        saveUserProfile()
                    }
                dialog.dismiss()
            }
        }

        btn_user_profile.setOnClickListener {
            val dialog = EditProfileDialog(this)
            dialog.showWithOptions(true, true)
            dialog.setEditText(userInfo?.profile)
            dialog.setDoneClickListener {
                    val profile = dialog.editText
                    // An empty bio is ignored; the text is not trimmed before it is saved.
                    if (!TextUtils.isEmpty(profile)) {
                        userInfo?.profile = profile
                        saveUserProfile()
                    }
                    dialog.dismiss()
            }
        }

        // Attaches the panel actions in order: video pick, video record, auto-message pick, bind
        // code, finish, say-hi template select, say-hi text write, and an empty action.
        host_verify_view.setActionListeners(
            { //视频选择
                val permissionHelper = PermissionHelper(this@NewMyProfileActivity)
                permissionHelper.setSuccessListener {
                    // The media type is set inside the success callback, right before the picker
                    // opens, so a refused permission leaves the previous type in place.
                    setMediaType(PublicContent.getOne())
                    SingleVideoPickerActivity.startForResult(
                        this@NewMyProfileActivity,
                        IntentUtil.requestCode
                    )
                }
                permissionHelper.setFailListener(object : PermissionHelper.PermissionFailListener {
                    override fun deny(requestCode: String?, permission: String?, index: Int) {

                    }
                })
                permissionHelper.requestPermissions(
                    Manifest.permission_group.CAMERA,
                    Manifest.permission_group.STORAGE,
                    Manifest.permission_group.MICROPHONE
                )
            },
            {
                //拍摄视频
                val permissionHelper = PermissionHelper(this@NewMyProfileActivity)
                permissionHelper.setSuccessListener {
                    setMediaType(PublicContent.getZero())
                    IntentUtil.recordVideo(
                        this@NewMyProfileActivity,
                        SavePathUtils.videoDir,
                        15,
                        IntentUtil.requestCode
                    )
                }
                permissionHelper.setFailListener(object : PermissionHelper.PermissionFailListener {
                    override fun deny(requestCode: String?, permission: String?, index: Int) {

                    }
                })
                permissionHelper.requestPermissions(
                    Manifest.permission_group.CAMERA,
                    Manifest.permission_group.STORAGE,
                    Manifest.permission_group.MICROPHONE
                )
            },
            {

                val permissionHelper = PermissionHelper(this@NewMyProfileActivity)
                permissionHelper.setSuccessListener {
                    setMediaType(PublicContent.getTwo())
                    AutoMsgPhotoWallActivity.startForResult(
                        this@NewMyProfileActivity, IntentUtil.requestCode
                    )
                }
                permissionHelper.setFailListener(object : PermissionHelper.PermissionFailListener {
                    override fun deny(requestCode: String?, permission: String?, index: Int) {

                    }
                })
                permissionHelper.requestPermissions(
                    Manifest.permission_group.CAMERA,
                    Manifest.permission_group.STORAGE,
                    Manifest.permission_group.MICROPHONE
                )
            },
            {
                //绑定工会码
                mPresenter?.bindVerifyCode(host_verify_view.verifyCode)
            },
            {
                //完成
                if ((sayHiTemplates?.size ?: 0) < 20 || (sayHiTexts?.size ?: 0) < 3) {
                    CommonToast.showLongToast(resources.getString(R.string.say_hi_msg_not_enough))
                    return@setActionListeners
                }
                // The bio is copied in at commit time, so the latest edit is included.
                updateVerifyBean.signature = userInfo?.profile


                mPresenter?.commitVerifyInfo(updateVerifyBean, uploadItem)
            },
            {
                //点用户选择
                startActivityForResult(Intent(this, SelectSayHiActivity::class.java), 600)
            }
            ,
            {
                //撰写打招呼语
                startActivityForResult(Intent(this, WriteSayHiActivity::class.java), 500)
            },
            {
            }) {
        }
        // Shows the refusal reason given by the status view in a dialog.
        host_verify_status_view.setOnMoreClickListener { reason ->
            TipsNormalDialog(this@NewMyProfileActivity,
                    getString(R.string.host_refused),
                    getString(R.string.string_reason, reason))
                    .show()
        }
    }

    /**
     * Opens a date picker limited to dates at least 16 years back and set to the stored birth
     * date. On selection it writes the date as day/month/year, saves it locally and sends the
     * profile.
     */
    private fun showBirthdayPicker() {

        //设置初始日期
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        val datePickerDialog = DatePickerDialog(
                this, R.style.MyDatePickerDialogTheme,
                DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                    birthDay = dayOfMonth
                    birthMonth = month
                    birthYear = year
                    // The month is zero-based in the callback, so 5 March 1990 gives month 2 and
                    // is written as "05/03/1990".
                    val d = String.format("%02d", dayOfMonth)
                    val m = String.format("%02d", month + 1)
                    val realDate = "$d/$m/$year"
                    user_birthday!!.text = realDate
                    userInfo?.birthday = realDate
                    UserManager.getInstance().saveUserInfo(userInfo)
                    saveUserProfile()
                },
                calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DATE]
        )
        // Moving the same calendar back 16 years after building the dialog gives the upper limit;
        // today 2030-06-10 would give a max date of 2014-06-10.
        calendar.set(Calendar.YEAR, calendar[Calendar.YEAR] - 16) //年份减少16
//日期选择时最大的日期设在16年前
        val maxDate = calendar.timeInMillis
        datePickerDialog.datePicker.maxDate = maxDate
        //弹窗的日期
        datePickerDialog.updateDate(birthYear, birthMonth, birthDay)
        datePickerDialog.show()
    }

    companion object {
        /**
         * Prefix for the per-user SharedPreferences flag that records whether the photo wall entry
         * has been opened.
         */
        private const val PRE_READ_PROFILE = "read_profile"
    }

}
