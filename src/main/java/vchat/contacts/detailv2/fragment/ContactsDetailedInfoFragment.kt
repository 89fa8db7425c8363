/*
 * Shows a contact's detailed profile: impression tags, self labels, interests, mate-preference
 * tags and a block of personal facts, with each section hidden when its data is empty. A User can
 * arrive through updateUser2 before or after the view exists. It is always stored in user, but it
 * is only drawn while viewCreated is true, and onViewCreated replays it once the layout is ready.
 * Each render first hides the empty-state views and refreshes every section. A posted check then
 * scans the parent container, and if no child is visible it shows the empty page, with an
 * edit-profile prompt only for the logged-in user's own profile.
 */
package vchat.contacts.detailv2.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.norvarel.framework.core.utils.ScreenUtil
import com.kevin.core.utils.LogUtil

import java.text.SimpleDateFormat
import java.util.Locale

import vchat.common.greendao.user.User
import vchat.common.manager.UserManager
import vchat.common.mvp.ForegroundFragment
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView
import vchat.common.util.TagUtils
import vchat.common.widget.flowlayout.FlowLayout
import vchat.common.widget.flowlayout.TagAdapter
import vchat.common.widget.flowlayout.TagFlowLayout
import vchat.contacts.R
import vchat.contacts.detailv2.components.IComponentCommunicate

/**
 * 联系人详情 - 详细资料
 */
class ContactsDetailedInfoFragment : ForegroundFragment<ForegroundPresenter<ForegroundView>>(),
    IComponentCommunicate {

    companion object {
        /**
         * Shared by every instance through the companion object; it turns the epoch-millisecond
         * birthdayTime into year-month-day text. SimpleDateFormat keeps mutable state, so it suits
         * calls made from one thread at a time.
         */
        private val birthdayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    }

    /**
     * Set in init from 5dp; it stays 0 until then, and createTagTextView applies it to the top and
     * bottom of every tag.
     */
    private var verticalPadding = 0 //createTagTextView() 文本的上下padding值

    /**
     * Set in init from 18dp and applied to the left and right of every tag view.
     */
    private var horizontalPadding = 0 //createTagTextView() 文本的左右padding值

    /**
     * True from the end of onViewCreated until onDestroyView; updateUser2 checks it so it never
     * calls requireView() while no view exists, which would throw.
     */
    private var viewCreated = false

    /**
     * Latest user passed to updateUser2, kept across view destruction so onViewCreated can render
     * it again.
     */
    private var user: User? = null

    /**
     * Read-only access to viewCreated, checked inside the posted runnable because the view may be
     * gone by the time it runs.
     */
    val mIsViewCreated: Boolean
        get() = viewCreated

    override fun getLayoutId(): Int {
        return R.layout.contacts_detailed_info_fragment
    }

    /**
     * 初始化标签文本的padding值
     */
    override fun init(view: View?) {
        // Both dp values become pixels here because setPadding in createTagTextView takes pixels.
        verticalPadding = ScreenUtil.dp2px(5f)
        horizontalPadding = ScreenUtil.dip2px(18f)
    }

    /**
     * 创建Presenter
     */
    override fun createPresenter(): ForegroundPresenter<ForegroundView>? {
        // No presenter is used; all content comes in through updateUser2.
        return null
    }

    /**
     * Returns true at the first direct child of detailed_info_parent_view whose visibility is
     * VISIBLE. INVISIBLE and GONE both count as hidden, and a container with zero children yields
     * false.
     */
    private fun checkAtLeastChildVisible(): Boolean {
        var atLeastChildVisible = false
        // The range is built once from childCount at loop start, while the container is looked up
        // again on each pass.
        for (index in 0 until requireView().findViewById<ViewGroup>(R.id.detailed_info_parent_view).childCount) {
            val child =
                requireView().findViewById<ConstraintLayout>(R.id.detailed_info_parent_view)
                    .getChildAt(index)
            // getChildAt returns null for an index outside the current children, so the safe call
            // treats that as not visible.
            if (child?.visibility == View.VISIBLE) {
                atLeastChildVisible = true
                break
            }
        }
        LogUtil.log("ContactsDetailedInfo", "checkAtLeastChildVisible() allChildVisible== $atLeastChildVisible")
        return atLeastChildVisible
    }

    /**
     * The user is stored before the viewCreated check so an early call is not lost. The empty page
     * is hidden first so a previous empty state does not stay over fresh content, then every
     * section decides its own visibility.
     */
    override fun updateUser2(user: User) {
        LogUtil.log("ContactsDetailedInfo", "updateUser()")
        this.user = user

        if (!viewCreated) return

        setEmptyPageViewVisible(user, false)

        updateImpressionTags(user)
        updateSelfLabels(user)
        updateInterests(user)
        updateMatingType(user)
        updateDetailedInfo(user)

        // The visibility check is deferred to a later main-thread message, so it runs after the
        // section updates above have been handled rather than in the middle of them.
        requireView().findViewById<AppCompatTextView>(R.id.detailed_info_title_view).post {
            // The empty page appears only when the view still exists and the section updates left
            // no child of the parent visible.
            if (mIsViewCreated && !checkAtLeastChildVisible()) {
                setEmptyPageViewVisible(user, true)
            }
        }
    }

    /**
     * With visible false, all four empty-state views are hidden and the button listener is
     * cleared. With visible true, the image and tip always show, but the fill-in guide and button
     * show only when user.userId equals the logged-in user's id.
     */
    private fun setEmptyPageViewVisible(user: User, visible: Boolean) {
        LogUtil.log("ContactsDetailedInfo", "setEmptyPageViewVisible() visible== $visible")
        if (!visible) {
            requireView().findViewById<ImageView>(R.id.detailed_no_info_img_view).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.detailed_no_info_tips_view).visibility = View.GONE

            requireView().findViewById<TextView>(R.id.detailed_guide_fill_info_tips_view).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.detailed_guide_fill_info_btn_view).visibility = View.GONE
            // Clearing the listener means a hidden button can no longer start navigation.
            requireView().findViewById<AppCompatTextView>(R.id.detailed_guide_fill_info_btn_view).setOnClickListener(null)
        } else {
            val userId = user.userId
            // With no logged-in user info this is null, and the comparison below then takes the
            // other-user branch for any non-null userId.
            val localUserId = UserManager.getInstance().userInfo?.userId

            if (userId == localUserId) {
                requireView().findViewById<ImageView>(R.id.detailed_no_info_img_view).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.detailed_no_info_tips_view).visibility = View.VISIBLE

                requireView().findViewById<TextView>(R.id.detailed_guide_fill_info_tips_view).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.detailed_guide_fill_info_btn_view).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.detailed_guide_fill_info_btn_view)
                    .setOnClickListener {

                        // A null activity also fails these checks, because null is not equal to
                        // false, so navigation is skipped.
                        if (activity?.isFinishing == false && activity?.isDestroyed == false) {
                            // Starts the edit route with request code 1, so the result goes back
                            // to the hosting activity.
                            ARouter.getInstance()
                                .build("/self/info/edit")
                                .navigation(activity, 1)
                        }
                    }
            } else {
                requireView().findViewById<ImageView>(R.id.detailed_no_info_img_view).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.detailed_no_info_tips_view).visibility = View.VISIBLE

                requireView().findViewById<TextView>(R.id.detailed_guide_fill_info_tips_view).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.detailed_guide_fill_info_btn_view).visibility = View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.detailed_guide_fill_info_btn_view).setOnClickListener(null)
            }
        }
    }

    /**
     * A null or empty impression list hides the whole group; otherwise the tags pass through
     * TagUtils.formatTagCounts before display.
     */
    private fun updateImpressionTags(user: User) {
        if (user.impression_tag.isNullOrEmpty()) {
            requireView().findViewById<Group>(R.id.detailed_evaluation_label_group).visibility = View.GONE
        } else {
            val tags = TagUtils.formatTagCounts(user.impression_tag)
            requireView().findViewById<TagFlowLayout>(R.id.detailed_evaluation_label_content_view)
                .adapter = object : TagAdapter<String>(tags) {
                override fun getView(parent: FlowLayout?, position: Int, s: String?): View {
                    return createTagTextView(s)
                }
            }
            requireView().findViewById<Group>(R.id.detailed_evaluation_label_group).visibility = View.VISIBLE
        }
    }

    /**
     * Same pattern as the impression tags, except the labels are shown as they are, copied into a
     * list for the adapter.
     */
    private fun updateSelfLabels(user: User) {
        if (user.selfLabel.isNullOrEmpty()) {
            requireView().findViewById<Group>(R.id.detailed_info_label_group).visibility = View.GONE
        } else {
            requireView().findViewById<TagFlowLayout>(R.id.detailed_info_label_content_view)
                .adapter = object : TagAdapter<String>(user.selfLabel.toList()) {
                override fun getView(parent: FlowLayout?, position: Int, s: String?): View {
                    return createTagTextView(s)
                }
            }
            requireView().findViewById<Group>(R.id.detailed_info_label_group).visibility = View.VISIBLE
        }
    }

    /**
     * Emptiness is tested after the ids are turned into names, so if the lookup yields null or an
     * empty list, the section hides even when ids were present.
     */
    private fun updateInterests(user: User) {
        val interests = TagUtils.getTagNamesByIds(user.interests)
        if (interests.isNullOrEmpty()) {
            requireView().findViewById<Group>(R.id.detailed_info_interests_group).visibility =
                View.GONE
        } else {
            requireView().findViewById<TagFlowLayout>(R.id.detailed_info_interests_content_view).adapter =
                object : TagAdapter<String>(interests.toList()) {
                    override fun getView(parent: FlowLayout?, position: Int, s: String?): View {
                        return createTagTextView(s)
                    }
                }
            requireView().findViewById<Group>(R.id.detailed_info_interests_group).visibility =
                View.VISIBLE
        }
    }

    /**
     * Each fact row is shown or hidden on its own. isVisible becomes true when any row shows, and
     * only then does the section title stay visible.
     */
    @SuppressLint("SetTextI18n")
    private fun updateDetailedInfo(user: User) {
        var isVisible = false
        // Any value of zero or below counts as no birthday, so a timestamp of exactly 0 is never
        // shown.
        if (user.birthdayTime <= 0) {
            requireView().findViewById<Group>(R.id.detailed_info_birthday_group).visibility = View.GONE
        } else {
            isVisible = true
            requireView().findViewById<AppCompatTextView>(R.id.detailed_detailed_info_birthday_content)
                .text = birthdayFormat.format(user.birthdayTime)
            requireView().findViewById<Group>(R.id.detailed_info_birthday_group).visibility =
                View.VISIBLE
        }
        // TextUtils.isEmpty is true for both null and an empty string, so either one hides the
        // row.
        if (TextUtils.isEmpty(user.height)) {
            requireView().findViewById<Group>(R.id.detailed_info_stature_group).visibility =
                View.GONE
        } else {
            isVisible = true
            // The unit is added to the raw text, e.g. height "170" shows as "170cm".
            requireView().findViewById<AppCompatTextView>(R.id.detailed_info_stature_content).text =
                user.height + "cm"
            requireView().findViewById<Group>(R.id.detailed_info_stature_group).visibility =
                View.VISIBLE
        }
        if (TextUtils.isEmpty(user.weight)) {
            requireView().findViewById<Group>(R.id.detailed_info_weight_group).visibility = View.GONE
        } else {
            isVisible = true
            // Same as height, e.g. weight "55" shows as "55kg".
            requireView().findViewById<AppCompatTextView>(R.id.detailed_info_weight_content).text =
                user.weight + "kg"
            requireView().findViewById<Group>(R.id.detailed_info_weight_group).visibility =
                View.VISIBLE
        }
        if (TextUtils.isEmpty(user.figure)) {
            requireView().findViewById<Group>(R.id.detailed_info_figure_group).visibility = View.GONE
        } else {
            isVisible = true
            requireView().findViewById<AppCompatTextView>(R.id.detailed_info_figure_content).text =
                user.figure
            requireView().findViewById<Group>(R.id.detailed_info_figure_group).visibility =
                View.VISIBLE
        }
        if (TextUtils.isEmpty(user.maritalStatus)) {
            requireView().findViewById<Group>(R.id.detailed_info_emotional_group).visibility =
                View.GONE
        } else {
            isVisible = true
            requireView().findViewById<AppCompatTextView>(R.id.detailed_info_emotional_content).text =
                user.maritalStatus
            requireView().findViewById<Group>(R.id.detailed_info_emotional_group).visibility =
                View.VISIBLE
        }
        if (TextUtils.isEmpty(user.education)) {
            requireView().findViewById<Group>(R.id.detailed_info_education_group).visibility =
                View.GONE
        } else {
            isVisible = true
            requireView().findViewById<AppCompatTextView>(R.id.detailed_info_education_content).text =
                user.education
            requireView().findViewById<Group>(R.id.detailed_info_education_group).visibility =
                View.VISIBLE
        }
        if (TextUtils.isEmpty(user.profession)) {
            requireView().findViewById<Group>(R.id.detailed_info_profession_group).visibility =
                View.GONE
        } else {
            isVisible = true
            requireView().findViewById<AppCompatTextView>(R.id.detailed_info_profession_content).text =
                user.profession
            requireView().findViewById<Group>(R.id.detailed_info_profession_group).visibility =
                View.VISIBLE
        }
        if (TextUtils.isEmpty(user.salary)) {
            requireView().findViewById<Group>(R.id.detailed_info_income_group).visibility = View.GONE
        } else {
            isVisible = true
            requireView().findViewById<AppCompatTextView>(R.id.detailed_info_income_content).text =
                user.salary
            requireView().findViewById<Group>(R.id.detailed_info_income_group).visibility =
                View.VISIBLE
        }
        if (TextUtils.isEmpty(user.province)) {
            requireView().findViewById<Group>(R.id.detailed_info_hometown_group).visibility = View.GONE
        } else {
            // For example, province "P", an empty city and area "A" give "P A". An empty province
            // hides the row even if city or area is set.
            isVisible = true
            // Only province decides whether the row shows. City and area are appended when present,
            // joined with single spaces.
            requireView().findViewById<AppCompatTextView>(R.id.detailed_info_hometown_content).text =
                listOf(user.province, user.city, user.area).filter { !it.isNullOrEmpty() }
                    .joinToString(" ")
            requireView().findViewById<Group>(R.id.detailed_info_hometown_group).visibility =
                View.VISIBLE
        }

        // Only the facts block above decides this title. The tag sections hide their own groups.
        requireView().findViewById<AppCompatTextView>(R.id.detailed_info_title_view).visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * 择偶想法
     */
    private fun updateMatingType(user: User) {
        // Same adapter pattern as the other tag sections; a null or empty list hides the group.
        if (user.matingType.isNullOrEmpty()) {
            requireView().findViewById<Group>(R.id.detailed_info_mate_type_group).visibility =
                View.GONE
        } else {
            requireView().findViewById<TagFlowLayout>(R.id.detailed_info_mate_type_content_view).adapter =
                object : TagAdapter<String>(user.matingType.toList()) {
                    override fun getView(parent: FlowLayout?, position: Int, s: String?): View {
                        return createTagTextView(s)
                    }
                }
            requireView().findViewById<Group>(R.id.detailed_info_mate_type_group).visibility =
                View.VISIBLE
        }
    }

    /**
     * 创建标签文本
     * @param label 标签文本
     * @return 标签View
     */
    private fun createTagTextView(label: String?): View {
        // A fresh TextView is built for every tag, using the fragment's context and the padding
        // values set in init.
        return TextView(context).apply {
            text = label
            setTextColor(ResourcesCompat.getColor(resources, R.color.common_color_313332, null))
            textSize = 12f
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            setBackgroundResource(R.drawable.common_shape_radius12_gray_bg)
        }
    }

    /**
     * 销毁视图
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // After this, updateUser2 only stores the user until the next onViewCreated.
        viewCreated = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One 15dp square is used for all five section icons. setCompoundDrawables draws nothing
        // for a drawable that has no bounds, so each icon gets setBounds first.
        val space = ScreenUtil.dip2px(15f)

        // A missing drawable leaves null here, and the title is then shown with no left icon.
        val drawable0 = ResourcesCompat.getDrawable(resources, R.mipmap.icon_contacts_detail_evaluation_label, null)?.apply {
            setBounds(0, 0, space, space)
        }
        view.findViewById<AppCompatTextView>(R.id.detailed_evaluation_label_title_view)
            .setCompoundDrawables(drawable0, null, null, null)
        val drawable1 = ResourcesCompat.getDrawable(resources, R.mipmap.icon_contacts_detail_info_label, null)?.apply {
            setBounds(0, 0, space, space)
        }
        view.findViewById<AppCompatTextView>(R.id.detailed_info_label_title_view)
            .setCompoundDrawables(drawable1, null, null, null)
        val drawable2 = ResourcesCompat.getDrawable(resources, R.mipmap.icon_contacts_detail_detailed_info, null)?.apply {
            setBounds(0, 0, space, space)
        }
        view.findViewById<AppCompatTextView>(R.id.detailed_info_title_view)
            .setCompoundDrawables(drawable2, null, null, null)
        val drawable3 = ResourcesCompat.getDrawable(resources, R.mipmap.icon_contacts_detail_info_interests, null)?.apply {
            setBounds(0, 0, space, space)
        }
        view.findViewById<AppCompatTextView>(R.id.detailed_info_interests_title_view)
            .setCompoundDrawables(drawable3, null, null, null)
        val drawable4 = ResourcesCompat.getDrawable(resources, R.mipmap.icon_contacts_detail_info_style, null)?.apply {
            setBounds(0, 0, space, space)
        }
        view.findViewById<AppCompatTextView>(R.id.detailed_info_mate_type_title_view)
            .setCompoundDrawables(drawable4, null, null, null)
        // The flag must be true before the replay, or updateUser2 would store the user and return
        // without drawing.
        viewCreated = true
        // Renders any user that arrived while there was no view, including one kept from before a
        // view recreation.
        user?.let { updateUser2(it) }
    }
}
