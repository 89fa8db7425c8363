/*
 * Binds one Visitor to a list row: avatar, nickname, an age badge styled by sex, an optional
 * profile line and a visit time shown relative to today. View lookups and the two sized gender
 * icons are prepared once per holder, so bindViewHolder only sets content and can run again when
 * the row is recycled. Clicks on the row and on the message icon go to the optional
 * IClickItemListener, with the item and position from the latest bind.
 */
package vchat.account.login.view.visitor

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.norvarel.framework.core.utils.ScreenUtil
import com.kevin.core.app.KlCore
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.DensityUtil
import com.kevin.core.utils.LogUtil
import vchat.account.R
import vchat.common.greendao.user.Visitor
import vchat.common.util.DateTimeUtily

class VisitorsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val avatarView: FaceImageView = itemView.findViewById(R.id.visitor_item_avatar_view)
    private val nicknameView: TextView = itemView.findViewById(R.id.visitor_item_nickname_view)
    private val genderAgeView: TextView = itemView.findViewById(R.id.visitor_item_gender_age_view)
    private val profileView: TextView = itemView.findViewById(R.id.visitor_item_profile_view)
    private val visitTimeView: TextView = itemView.findViewById(R.id.visitor_item_visit_time_view)
    private val messageView: ImageView = itemView.findViewById(R.id.visitor_item_message_view)

    var listener: IClickItemListener? = null

    private val maleIcon: Drawable?
    private val femaleIcon: Drawable?

    init {
        maleIcon = ResourcesCompat.getDrawable(KlCore.getApplicationContext().resources, R.drawable.common_icon_male_white, null)
        femaleIcon = ResourcesCompat.getDrawable(KlCore.getApplicationContext().resources, R.drawable.common_icon_female_white, null)
        // Bounds are set here because setCompoundDrawables draws with the drawables' own bounds;
        // without them the icons would have no size.
        val iconSize = ScreenUtil.dip2px(13f)
        maleIcon?.setBounds(0, 0, iconSize, iconSize)
        femaleIcon?.setBounds(0, 0, iconSize, iconSize)
    }

    private fun formatVisitDate(visitTime: Long): String {
        LogUtil.d("VisitorsViewHolder", "formatVisitDate() visitTime== $visitTime")
        // Today shows only hour and minute, yesterday adds the 昨天 prefix, and anything older shows
        // the full date.
        val date = when {
            DateTimeUtily.isToday(visitTime) -> DateTimeUtily.formatHourMinute(visitTime)
            DateTimeUtily.isYesterday(visitTime) -> "昨天 ${DateTimeUtily.formatHourMinute(visitTime)}"
            else -> DateTimeUtily.formatYyyyMmDd(visitTime)
        }
        return date
    }

    fun bindViewHolder(itemModel: Visitor, position: Int) {
        LogUtil.d("VisitorsViewHolder", "bindViewHolder() position== $position  item== $itemModel")
        val info = itemModel.user
        avatarView.setRoundRect(DensityUtil.dp2px(KlCore.getApplicationContext(), 4f))
        avatarView.setImageUrl(info?.avatar)
        nicknameView.text = info?.showNickname
        // Ages under 18 leave the badge text empty, but its background and icon below are still
        // set.
        genderAgeView.text = if (itemModel.age >= 18) "${itemModel.age}" else ""


        // Only sex == 1 gets the male style; any other value, or a null user, falls to the female
        // style.
        if (null != info && info.sex == 1) {
            genderAgeView.setBackgroundResource(R.drawable.shape_visitor_item_male_age_bg)
            genderAgeView.setCompoundDrawables(maleIcon, null, null, null)
        } else {
            genderAgeView.setBackgroundResource(R.drawable.shape_visitor_item_female_age_bg)
            genderAgeView.setCompoundDrawables(femaleIcon, null, null, null)
        }


        // Both branches set visibility because a recycled row may still carry an earlier item's
        // state.
        if (TextUtils.isEmpty(itemModel.profile)) {
            profileView.visibility = View.GONE
        } else {
            profileView.visibility = View.VISIBLE
            profileView.text = itemModel.profile
        }
        // accessTime is multiplied by 1000 first, so 1,700,000,000 becomes 1,700,000,000,000.
        visitTimeView.text = formatVisitDate(itemModel.accessTime * 1000)

        // The lambdas capture this bind's item and position but read listener at click time, so a
        // null listener makes the click do nothing.
        messageView.setOnClickListener {
            listener?.onMessageClick(itemModel, position)
        }
        itemView.setOnClickListener {
            listener?.onItemClick(itemModel, position)
        }
    }

    interface IClickItemListener {
        fun onItemClick(item: Visitor, position: Int)
        fun onMessageClick(item: Visitor, position: Int)
    }

}
