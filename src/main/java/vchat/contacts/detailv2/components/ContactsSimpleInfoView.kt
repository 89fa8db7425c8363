/*
 * Fills a header card with one user's avatar, nickname, signature, ID, gender-and-age label,
 * certification badge, avatar frame, corner tag, video charge, and wealth and charm levels. Gender
 * icons are loaded and sized once in init. updateUser2 then pushes each field from the given User
 * into views found by ID, toggling visibility per field. Tapping the avatar opens a preview route
 * with the avatar URL of the most recent user passed in.
 */
package vchat.contacts.detailv2.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.norvarel.framework.core.utils.ScreenUtil
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.DensityUtil
import com.kevin.core.utils.LogUtil

import vchat.common.greendao.user.User
import vchat.contacts.R

/*
 * 简要信息展示
 */
class ContactsSimpleInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), IComponentCommunicate {

    private val femaleIcon: Drawable? //女性图标
    private val maleIcon: Drawable?//男性图标

    init {
        LayoutInflater.from(context).inflate(R.layout.contacts_detail_simple_info_view, this)
        femaleIcon = ResourcesCompat.getDrawable(resources, R.drawable.common_icon_female, null)
        maleIcon = ResourcesCompat.getDrawable(resources, R.drawable.common_icon_male, null)
        // setCompoundDrawables draws with each drawable's existing bounds, so both icons get a
        // 14dp square here. Without bounds they would draw at zero size.
        val drawableSize = ScreenUtil.dip2px(14f)
        femaleIcon?.setBounds(0, 0, drawableSize, drawableSize)
        maleIcon?.setBounds(0, 0, drawableSize, drawableSize)
    }

    override fun updateUser2(user: User) {
        // 头像
        LogUtil.d("ContactsSimpleInfoView", "updateUser()")
        findViewById<FaceImageView>(R.id.contacts_simple_info_avatar_view).run {
            setPlaceholderRes(R.drawable.default_avatar)
            setRoundRect(DensityUtil.dp2px(this@ContactsSimpleInfoView.context, 4F))
            // The thumbnail URL is loaded here, while the click preview below uses the full avatar
            // URL.
            setImageUrl(user.thumbnailAvatar)
        }

        // 昵称
        findViewById<AppCompatTextView>(R.id.contacts_simple_info_nickname_view).text = user.nickname

        // 个性签名
        findViewById<AppCompatTextView>(R.id.contacts_simple_info_profile_view).text = user.signOrDefault

        // id
        findViewById<AppCompatTextView>(R.id.contacts_simple_info_id_view).text =
                String.format(resources.getString(R.string.common_text_id_prefix), user.userId.toString())

        // 性别
        val drawableStart = if (user.sex == 1) maleIcon else femaleIcon

        // 年龄 星座
        findViewById<AppCompatTextView>(R.id.contacts_simple_info_age_view).setCompoundDrawables(drawableStart, null, null, null)

        // A sex value of 1 gets the male icon and any other value the female one. Age counts only
        // when it is 18 or more; a null age falls back to 1 and is dropped. For example, age 25
        // with a constellation gives both joined by the connect-symbol format. Age 16 gives the
        // constellation alone, and with neither the label text is null.
        var ageText: String? = null
        if ((user.age ?: 1) >= 18) {
            ageText = "${user.age}"
        }
        if (!TextUtils.isEmpty(ageText) && !TextUtils.isEmpty(user.constellation)) {
            ageText = String.format(resources.getString(R.string.common_symbol_connect), ageText, user.constellation)
        } else if (TextUtils.isEmpty(ageText)) {
            ageText = user.constellation
        }
        findViewById<AppCompatTextView>(R.id.contacts_simple_info_age_view).text = ageText

        // The listener is replaced on every update and captures this user, so it previews the
        // latest user's avatar. Both extras carry the full avatar URL.
        findViewById<FaceImageView>(R.id.contacts_simple_info_avatar_view).setOnClickListener {
            context ?: return@setOnClickListener
            ARouter.getInstance()
                    .build("/contacts/headerpreview")
                    .withString("url", user.avatar)
                    .withString("Thumbnail", user.avatar)
                    .navigation(context)
        }

        //实名认证
        findViewById<ImageView>(R.id.contacts_simple_info_realpersonal_view).visibility = when (user.is_reality_cert) {
            // Only an is_reality_cert value of 1 shows the badge.
            1 -> View.VISIBLE
            else -> View.GONE
        }

        // 头像框展示
        if (!user.avatarFrame.isNullOrEmpty()) {
            // Set visible only when a frame URL exists; an empty value leaves the frame view in
            // whatever state it already had. The corner tag below follows the same rule.
            findViewById<FaceImageView>(R.id.contacts_simple_info_avatar_frame).visibility = View.VISIBLE
            findViewById<FaceImageView>(R.id.contacts_simple_info_avatar_frame).setImageUrl(user.avatarFrame)
        }
        //角标展示
        if (!user.angleTag.isNullOrEmpty()) {
            findViewById<FaceImageView>(R.id.contacts_simple_info_angle_tag).visibility = View.VISIBLE
            findViewById<FaceImageView>(R.id.contacts_simple_info_angle_tag).setImageUrl(user.angleTag)
        }

        // 视频收费
        val chargeNum = user.videoChargeNum
        // A charge of zero or less hides the whole charge group.
        if (chargeNum > 0) {
            findViewById<ConstraintLayout>(R.id.contacts_simple_info_charge_view).visibility = View.VISIBLE
            findViewById<TextView>(R.id.contacts_simple_info_charge_text).text = chargeNum.toString()
        } else {
            findViewById<ConstraintLayout>(R.id.contacts_simple_info_charge_view).visibility = View.GONE
        }

        // 财富等级、魅力等级
        val richLevel = user.rich_level
        // Each level is shown only when the user does not hide levels and the value is above 0;
        // otherwise that view is GONE.
        val charmLevel = user.charm_level
        // 财富等级隐藏
        if (!user.isHideUserLevel && richLevel > 0) {
            findViewById<AppCompatTextView>(R.id.contacts_simple_info_wealth_view).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.contacts_simple_info_wealth_view).text = richLevel.toString()
        } else {
            findViewById<AppCompatTextView>(R.id.contacts_simple_info_wealth_view).visibility = View.GONE
        }
        // 魅力等级隐藏
        if (!user.isHideUserLevel && charmLevel > 0) {
            findViewById<AppCompatTextView>(R.id.contacts_simple_info_glamour_view).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.contacts_simple_info_glamour_view).text = charmLevel.toString()
        } else {
            findViewById<AppCompatTextView>(R.id.contacts_simple_info_glamour_view).visibility = View.GONE
        }
    }

    fun onShow() {

    }

    fun onHide() {

    }

}
