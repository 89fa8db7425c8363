/*
 * A title bar for a contact detail screen that switches between two visual modes and routes its
 * taps by whose profile is shown. updateUser2 sets the avatar and tags the more button "self" or
 * "other_user", and the listeners from regClickCallback read that tag when tapped to choose edit
 * or block. setLightMode swaps which back and more icons are visible. A ContactsBlockComponent
 * exists only after setContainerView, so pause, resume, user updates and block-menu calls do
 * nothing before then, and every child lookup goes through an id-keyed view cache.
 */
package vchat.contacts.detailv2.components

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.DensityUtil
import com.kevin.core.utils.LogUtil
import vchat.common.greendao.user.User
import vchat.common.manager.UserManager
import vchat.contacts.R

/**
 * 变化无常的标题栏
 */
class FickleTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), IComponentCommunicate {

    /**
     * Null until setContainerView; every use is a safe call, so earlier calls are silently
     * skipped.
     */
    private var blockComponent: ContactsBlockComponent? = null
    /**
     * Created on the first findCachedView call; maps a view id to the view found for it.
     */
    private var viewCache : HashMap<Int, View?>? = null

    init {
        // Inflates into this frame, so the ids looked up later are children of this bar.
        LayoutInflater.from(context).inflate(R.layout.component_fickle_title_bar, this)
        setBackgroundResource(R.drawable.selector_activated_white_bg)

    }

    /**
     * Forwards the pause to the block component only when one has been set.
     */
    fun onPause4() {
        LogUtil.d("FickleTitleBar","onPause()")
        blockComponent?.onPause()
    }

    fun onResume3() {
        LogUtil.d("FickleTitleBar","onResume()")
        blockComponent?.onResume()
    }

    /**
     * The tag is read when a tap happens, not here, so this may run before or after updateUser2;
     * until a tag is set, more taps match no branch and do nothing.
     */
    fun regClickCallback(clickBack : (View) -> Unit,
                         blockOrUnBlockUser : () -> Unit,
                         clickEdit : (View) -> Unit) {
        findCachedView(R.id.fickle_titlebar_back_view)
            .setOnClickListener { clickBack(it) }
        findCachedView(R.id.fickle_titlebar_back_view_light)
            .setOnClickListener { clickBack(it) }
        findCachedView(R.id.fickle_titlebar_more_view)
            .setOnClickListener {
                // The tag is the String set by updateUser2; null or any other value falls through
                // both branches.
                when ((findCachedView(R.id.fickle_titlebar_more_view)as AppCompatImageView).tag?.toString() ) {
                    "other_user" -> {
                        blockOrUnBlockUser()
                    }
                    "self" -> {
                        clickEdit(it)
                    }
                }
            }
        findCachedView(R.id.fickle_titlebar_more_view_light)
            .setOnClickListener {
                // the light variant reads the tag of the regular more view, which is the one updateUser tags for other users
                when ((findCachedView(R.id.fickle_titlebar_more_view)as AppCompatImageView).tag?.toString() ) {
                    "other_user" -> {
                        // Only the light variant opens the block menu before running the callback.
                        blockComponent?.triggerBlockMenu2()
                        blockOrUnBlockUser()
                    }
                    "self" -> {
                        clickEdit(it)
                    }
                }
            }
    }

    override fun updateUser2(user: User) {
        LogUtil.d("FickleTitleBar","updateUser()")
        // A sex of 1 picks the male placeholder; any other value picks the female one.
        val avatarHolder = if (user.sex == 1) R.drawable.common_icon_avatar_male else R.drawable.common_icon_avatar_female
        (findCachedView(R.id.fickle_titlebar_avatar_view)as FaceImageView).apply {
            setPlaceholderRes(avatarHolder)
            setFadeDuration(resources.getInteger(android.R.integer.config_shortAnimTime))
            // Corner rounding of 4dp and the image load happen only when an avatar URL is present.
            if (!TextUtils.isEmpty(user.avatar)) {
                setRoundRect(DensityUtil.dp2px(context, 4f))
                setImageUrl(user.avatar)
            }
        }

        // Comparing with the logged-in user's id chooses an edit icon for one's own profile and a
        // menu icon otherwise.
        if(user.userId == UserManager.getInstance().userInfo.userId) {
            (findCachedView(R.id.fickle_titlebar_more_view)as AppCompatImageView).setImageResource(R.drawable.common_icon_menu_edit)
            (findCachedView(R.id.fickle_titlebar_more_view)as AppCompatImageView).tag = "self"
            (findCachedView(R.id.fickle_titlebar_more_view_light)as AppCompatImageView).setImageResource(R.drawable.common_icon_edit_black)
            (findCachedView(R.id.fickle_titlebar_more_view_light)as AppCompatImageView).tag = "self"
        }else {
            (findCachedView(R.id.fickle_titlebar_more_view)as AppCompatImageView).setImageResource(R.drawable.selector_activated_menu_more)
            (findCachedView(R.id.fickle_titlebar_more_view)as AppCompatImageView).tag = "other_user"
            // In this branch only the regular more view is retagged, and the light view keeps its
            // earlier image and tag.
            blockComponent?.updateUser2(user)


        }
    }

    /**
     * Each call builds a new component that replaces any earlier one; it must come before
     * updateUser2 for the user to reach it.
     */
    fun setContainerView(container : ViewGroup) {
        blockComponent = ContactsBlockComponent(container)
    }

    fun setLightMode(lightMode : Boolean) {
        LogUtil.d("FickleTitleBar","setLightMode() lightMode== $lightMode")
        // The avatar and bottom line show only in light mode.
        findCachedView(R.id.fickle_titlebar_avatar_view).visibility = if(lightMode) View.VISIBLE else View.GONE
        findCachedView(R.id.fickle_titlebar_bottom_line).visibility = if(lightMode) View.VISIBLE else View.GONE
        (findCachedView(R.id.fickle_titlebar_back_view)as AppCompatImageView).isActivated = lightMode
        (findCachedView(R.id.fickle_titlebar_more_view)as AppCompatImageView).isActivated = lightMode
        // Exactly one view of each back pair and each more pair is visible after either branch.
        if(lightMode) {
            (findCachedView(R.id.fickle_titlebar_more_view) as AppCompatImageView).visibility = View.GONE
            (findCachedView(R.id.fickle_titlebar_more_view_light) as AppCompatImageView).visibility = View.VISIBLE
            (findCachedView(R.id.fickle_titlebar_back_view_light) as AppCompatImageView).visibility = View.VISIBLE
            (findCachedView(R.id.fickle_titlebar_back_view) as AppCompatImageView).visibility = View.GONE
        }else {
            (findCachedView(R.id.fickle_titlebar_more_view_light) as AppCompatImageView).visibility = View.GONE
            (findCachedView(R.id.fickle_titlebar_more_view) as AppCompatImageView).visibility = View.VISIBLE
            (findCachedView(R.id.fickle_titlebar_back_view_light) as AppCompatImageView).visibility = View.GONE
            (findCachedView(R.id.fickle_titlebar_back_view) as AppCompatImageView).visibility = View.VISIBLE
        }
        // Activates this bar's own selector background so it follows the mode.
        isActivated = lightMode
    }

    fun findCachedView(id : Int) : View {
        if (viewCache == null) viewCache = HashMap()
        return viewCache!![id] ?: findViewById<View>(id).also {
            viewCache!![id] = it
        }
    }
}
