/*
 * Shows how close the current user is to one contact. showDegreeDetail stores the detail object
 * and the contact's avatar, then shows the dialog. onViewCreated reads those two fields to fill in
 * both avatars, an optional tag, a tier icon, the score, optional upgrade text, a description and
 * a list of levels. The nested Adapter draws that list. Both fields must be set before the view is
 * built; if degreeInfo is null, only the avatars are filled in.
 */
package vchat.common.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.text.DecimalFormat

import vchat.common.R
import vchat.common.entity.IntimateDegreeDetail
import vchat.common.manager.UserManager
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView
import vchat.common.widget.UserAvatarView

class IntimateDegreeDetailDialog : CenterFragmentDialog<ForegroundPresenter<ForegroundView>>() {

    private var degreeInfo: IntimateDegreeDetail? = null
    private var contactsAvatar: String? = null
    /**
     * Picks the icon in steps of 20, where each lower bound is inclusive. For example, 19.9 gives
     * big_1, 20 gives big_20 and 99.9 gives big_80. Any value of 100 or more gives big_100, and
     * negative values fall into big_1.
     */
    private fun getDegreeIconRes(degree: Float): Int {
        if (degree < 20) {
            return R.mipmap.intimate_degree_big_1
        }
        if (degree < 40) {
            return R.mipmap.intimate_degree_big_20
        }
        if (degree < 60) {
            return R.mipmap.intimate_degree_big_40
        }
        if (degree < 80) {
            return R.mipmap.intimate_degree_big_60
        }
        if (degree < 100) {
            return R.mipmap.intimate_degree_big_80
        }
        return R.mipmap.intimate_degree_big_100

    }

    /**
     * The inputs are kept in plain instance fields, not in fragment arguments, and are assigned
     * before show so that onViewCreated finds them.
     */
    fun showDegreeDetail(
        fragmentManager: FragmentManager,
        degreeInfo: IntimateDegreeDetail,
        contactsAvatar: String?
    ) {
        this.degreeInfo = degreeInfo
        this.contactsAvatar = contactsAvatar
        show(fragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.intimate_degree_detail_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call passes a null avatar when UserManager has no user info, so this line does
        // not throw.
        requireView().findViewById<UserAvatarView>(R.id.user_avatar_me)
            .setAvatar(UserManager.getInstance().getUserInfo()?.avatar)
        requireView().findViewById<UserAvatarView>(R.id.user_avatar_contacts)
            .setAvatar(contactsAvatar)
        degreeInfo?.run {
            // The tag view is made visible and filled only for a non-null, non-empty tag;
            // otherwise it keeps whatever visibility the layout gives it.
            tag?.let {
                if (it.isNotEmpty()) {
                    requireView().findViewById<AppCompatTextView>(R.id.intimate_tag).visibility =
                        View.VISIBLE
                    requireView().findViewById<AppCompatTextView>(R.id.intimate_tag).text = tag
                }
            }
            requireView().findViewById<AppCompatImageView>(R.id.intimate_icon_big)
                .setImageResource(getDegreeIconRes(degree))
            // The pattern "0.0" always prints one decimal digit, so 45.67 shows as "45.7" and 50
            // shows as "50.0". If context is null, the text is set to null.
            val formatter = DecimalFormat("0.0")
            requireView().findViewById<AppCompatTextView>(R.id.degree_text).text =
                context?.getString(R.string.intimate_degree_text, formatter.format(degree))
            // A null, empty or whitespace-only diffText hides the upgrade line instead of showing
            // blank text.
            if (diffText.isNullOrBlank()) {
                requireView().findViewById<AppCompatTextView>(R.id.degree_upgrade_text).visibility =
                    View.GONE
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.degree_upgrade_text).text =
                    diffText
            }
            requireView().findViewById<AppCompatTextView>(R.id.degree_desc).text = desc
            // 等级
            val layoutManager = LinearLayoutManager(context)
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                layoutManager
            // A new adapter is built each time the view is created and is given levelList as its
            // data.
            val adapter = Adapter()
            adapter.setNewData(levelList)
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Binds each LevelInfo's text to grade_desc and marks that view selected only when status
     * equals 1. Any other status, or a null item, leaves it unselected.
     */
    class Adapter : BaseQuickAdapter<IntimateDegreeDetail.LevelInfo, BaseViewHolder>(R.layout.intimate_degree_grade_item) {
        override fun convert(helper: BaseViewHolder?, item: IntimateDegreeDetail.LevelInfo?) {
            helper?.setText(R.id.grade_desc, item?.text)
            helper?.getView<TextView>(R.id.grade_desc)?.run {
                isSelected = item?.status == 1
            }

        }

    }


}
