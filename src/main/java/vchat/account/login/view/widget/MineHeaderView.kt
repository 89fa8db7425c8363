/*
 * Inflates a header layout and fills it from a UserInfo with the avatar, an optional frame, the
 * nickname, an age label styled by gender, the ID, a charm score and two reward prompts. setData
 * stores the user and is also the step that attaches this view as click listener, so onClick can
 * only run after a user has been stored. onClick sends avatar, name and ID taps to a contact
 * detail route with the stored user ID, and the edit button to an edit route. The two like areas
 * open the configured like page with type 1 or 2. Which extra sections appear depends on the
 * signed-in user from UserManager and on ConfigManager flags, not only on the passed data.
 */
package vchat.account.login.view.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.alibaba.android.arouter.launcher.ARouter

import kotlinx.android.synthetic.main.mine_header_view.view.*

import vchat.account.R
import vchat.common.analytics.Analytics
import vchat.common.entity.response.UserInfo
import vchat.common.manager.ConfigManager
import vchat.common.manager.UserManager
import vchat.common.web.WebUtil
import vchat.common.web.view.WebActivity

class MineHeaderView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), View.OnClickListener {

    /**
     * Assigned only by setData and read by onClick and the task tip check; it stays null until
     * setData receives a non-null user.
     */
    private var userInfo: UserInfo? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.mine_header_view, this)
    }

    /**
     * Uses & when the URL already has a query, so page?a=1 with type 2 gives page?a=1&type=2, and
     * page with type 1 gives page?type=1.
     */
    private fun appendTypeParam(url: String, type: Int) =
        url + if (url.contains("?")) "&type=$type" else "?type=$type"

    fun setLikeCounts(likeNum: Int, likeMeNum: Int) {
        tv_like_num.text = likeNum.toString()
        tv_like_me_num.text = likeMeNum.toString()
    }

    override fun onClick(v: View) {
        when (v) {
            // The !! holds because these listeners are attached only in setData, after userInfo
            // has been assigned.
            avatar, name_view, ID -> ARouter.getInstance().build(
                "/contacts/detail"
            ).withString("user_id", userInfo!!.userId.toString()).navigation()
            tv_edit_user_info -> {
                Analytics.shared().trackClick("edit_my_click")
                ARouter.getInstance().build("/self/info/edit").navigation(context)
            }
            // If the configured like URL is null, nothing opens; the two like areas differ only in
            // the type value passed on.
            mine_like_layout -> ConfigManager.getInstance().config.h5.like_url?.run {
                WebUtil.openWebPage(context, context.getString(R.string.common_text_like), appendTypeParam(this, 1))
            }
            like_me_layout -> ConfigManager.getInstance().config.h5.like_url?.run {
                WebUtil.openWebPage(context, context.getString(R.string.common_text_like), appendTypeParam(this, 2))
            }
        }
    }

    fun setData(data: UserInfo?) {
        // A null user leaves the header, any earlier user and the click listeners untouched.
        if (data == null) return
        userInfo = data
        avatar.setVipVisible(false)
        // 加载头像
        avatar.loadAvatarWithListener(data.thumbnailAvatar)
        // 加载昵称
        name_view.text = data.nickname
        // 加载性别
        val genderIconId = if (data.isFemaleUser) R.mipmap.ic_female else R.mipmap.ic_male
        val genderBgId = if (data.isFemaleUser) R.drawable.common_label_female_bg else R.drawable.common_label_male_bg
        sex_age_view.let {
            it.setCompoundDrawablesWithIntrinsicBounds(genderIconId, 0, 0, 0)
            it.setBackgroundResource(genderBgId)
            // An age of 0 or below leaves only the gender icon, with empty text.
            it.text = if (data.age > 0) data.age.toString() else ""
        }
        // 加载ID
        ID.text = "ID:${data.userId}"
        // 头像框
        val avatarDressupUrl = data.avatarFrame
        // A null or empty frame URL hides the frame view, so a frame from an earlier user does not
        // stay visible.
        if (!avatarDressupUrl.isNullOrEmpty()) {
            avatar_dressup.visibility = View.VISIBLE
            avatar_dressup.setImageUrl(data.avatarFrame)
        } else {
            avatar_dressup.visibility = View.GONE
        }

        // 魅力值
        if ((UserManager.getInstance().user.isOnLineMasterUser || UserManager.getInstance().user.isMcnUser)
            && data.charmScore > 0
        ) {
            // Shown only when the signed-in user is an online master or MCN user and the score is
            // positive; a tap opens the configured charm URL and logs position 1.
            with(charm_view) {
                visibility = View.VISIBLE
                text = data.charmScore.toString()
                setOnClickListener {
                    WebActivity.start(this@MineHeaderView.context, ConfigManager.getInstance().config.h5.my_charm_url)
                    Analytics.shared().trackClick("mycharm_my_click", mapOf("position" to "1"))
                }
            }
        }

        // Listeners are attached again on each setData call, which replaces the same listener on
        // each view.
        avatar.setOnClickListener(this)
        name_view.setOnClickListener(this)
        ID.setOnClickListener(this)
        tv_edit_user_info.setOnClickListener(this)
        mine_like_layout.setOnClickListener(this)
        like_me_layout.setOnClickListener(this)

        // 待领取魅力值
        if (UserManager.getInstance().user.isFemaleUser && ConfigManager.getInstance().config.commonConfig.display_accost_assistant == 0) {
            // Each of the three profile states adds 5: background_status 1, basic_info_status 0
            // and extend_info_status 1 give 10 in the pending text, while 0 hides the layout.
            var charmValue = 0
            if (data.background_status == 1) {
                charmValue += 5
            }
            if (data.basic_info_status == 0) {
                charmValue += 5
            }
            if (data.extend_info_status == 0) {
                charmValue += 5
            }
            if (charmValue > 0) {
                get_charm_layout.visibility = VISIBLE
                get_charm_content.text = "${charmValue}魅力值待领取"
            } else {
                get_charm_layout.visibility = GONE
            }
        }

        // For a signed-in user who is not female and a displayTaskTip of 1, this counts open
        // rewards; background_status 2 plus a status 3 default avatar gives 2, so the diamonds
        // layout shows.
        if (!UserManager.getInstance().user.isFemaleUser && userInfo!!.displayTaskTip == 1) {
            var totalAward = 0
            //检查背景奖励
            if (data.background_status == 2) {
                totalAward++
            }
            //检查头像奖励
            if (data.avatarStatus == 0 || (data.avatarStatus == 3 && data.avatar.contains("/avatar/default.png"))) {
                totalAward++
            }
            //检查签名奖励
            if (data.profileStatus == 0 || (data.profileStatus == 3 && TextUtils.isEmpty(data.profile))) {
                totalAward++
            }
            profile_award_diamonds_layout.visibility = if (totalAward == 0) GONE else VISIBLE
        }
    }

}
