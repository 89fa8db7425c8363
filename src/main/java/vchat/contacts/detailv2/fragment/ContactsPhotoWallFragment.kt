/*
 * Shows a contact's photo wall inside the detail screen. When there are no photos, it shows an
 * empty state, and the upload prompt in that state appears only on the viewer's own profile. A
 * host pushes users in through updateUser2, which may arrive before the view exists. The user is
 * kept in pendingUser and replayed from onViewCreated, while isViewCreated tracks whether views
 * can be looked up. Tapping the upload button opens the profile edit route for a result.
 */
package vchat.contacts.detailv2.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.kevin.core.utils.LogUtil

import vchat.common.greendao.user.User
import vchat.common.manager.UserManager
import vchat.common.mvp.ForegroundFragment
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView
import vchat.contacts.R
import vchat.contacts.detailv2.components.IComponentCommunicate
import vchat.contacts.widget.UserBgPreviewForDetail

class ContactsPhotoWallFragment : ForegroundFragment<ForegroundPresenter<ForegroundView>>(), IComponentCommunicate, View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.contacts_detail_photo_wall_fragment
    }

    /**
     * The user is always stored first, so a call made before onViewCreated, or between
     * onDestroyView and a new view, is applied once a view is created; the latest call wins.
     */
    override fun updateUser2(user: User) {
        LogUtil.d("ContactsPhotoWall", "updateUser()")
        pendingUser = user;
        if (!isViewCreated) return ;
        requireView().findViewById<UserBgPreviewForDetail>(R.id.contacts_detail_photo_wall_view).setPhotoData(user)
        val view = requireView().findViewById<UserBgPreviewForDetail>(R.id.contacts_detail_photo_wall_view)
        // Any child in the preview view after setPhotoData counts as having photos, so the whole
        // empty state and upload button are hidden and the button's listener is removed.
        if (view.childCount > 0) {
            requireView().findViewById<ImageView>(R.id.contacts_detail_no_photo_img_view).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.contacts_detail_no_photo_tips_view).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.contacts_detail_guide_upload_tips_view).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.contacts_detail_guide_upload_btn_view).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.contacts_detail_guide_upload_btn_view).setOnClickListener(null)
        } else {
            // A viewer with no user info from UserManager falls into the else branch and sees the
            // plain empty state without the upload prompt.
            val userId: Long = user.userId
            val userManager = UserManager.getInstance()
            val userInfo = userManager.userInfo
            // Only the profile's owner is offered the upload prompt
            if (userInfo != null && userId == userInfo.userId) {
                requireView().findViewById<ImageView>(R.id.contacts_detail_no_photo_img_view).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.contacts_detail_no_photo_tips_view).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.contacts_detail_guide_upload_tips_view).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.contacts_detail_guide_upload_btn_view).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.contacts_detail_guide_upload_btn_view).setOnClickListener(this)
            } else {
                requireView().findViewById<ImageView>(R.id.contacts_detail_no_photo_img_view).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.contacts_detail_no_photo_tips_view).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.contacts_detail_guide_upload_tips_view).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.contacts_detail_guide_upload_btn_view).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.contacts_detail_guide_upload_btn_view).setOnClickListener(null)
            }
        }
    }

    /**
     * Reacts only to the upload button, and opens the route only while the host activity exists
     * and is neither finishing nor destroyed; 1 is passed to ARouter as the request code.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == R.id.contacts_detail_guide_upload_btn_view) {
                activity?.let { if (!it.isFinishing) {
                    if (activity?.isDestroyed == false) {
                        ARouter.getInstance().build("/self/info/edit")
                                .navigation(getActivity(), 1)
                    }
                } }
            }
        }
    }

    private var pendingUser : User? = null
    private var isViewCreated = false

    /**
     * Clearing the flag keeps updateUser2 from calling requireView when no view exists, while
     * pendingUser is kept for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isViewCreated = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        pendingUser?.let {
            updateUser2(it)
        }
    }


    /**
     * No presenter is used; the fragment gets its data only from updateUser2.
     */
    override fun createPresenter(): ForegroundPresenter<ForegroundView>? {
        return null
    }

    override fun init(view: View?) {

    }
}
