/*
 * Block/unblock popup made of a dimmed outside view and a centered text, both inflated into the
 * given container and hidden until triggerBlockMenu2 toggles them. updateUser2 stores the user and
 * picks the label. Tapping the text fires mBlockOrUnBlockUser with the inverted block state and
 * hides the popup, while a touch-down outside hides it. Without a stored user, taps on the text do
 * nothing.
 */
package vchat.contacts.detailv2.components

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.kevin.core.utils.LogUtil
import vchat.common.greendao.user.User
import vchat.contacts.R

/**
 * 联系人详情 -> 拉黑相关
 */
internal class ContactsBlockComponent(container: ViewGroup): View.OnTouchListener, View.OnClickListener, IComponentCommunicate {

    companion object {
        private const val TAG = "ContactsBlockComponent"
    }
    // Cancel view
    private val outsideView: View
    // Block
    private val blockTextView: TextView
    // Current user
    private var currentUser: User? = null
    // Block be action
    private lateinit var mBlockOrUnBlockUser: (isBlock: Boolean, target: User) -> Unit

    /**
     * Inflating with the container as root attaches the layout to it and returns the container
     * itself, so the lookups below search the whole container.
     */
    init {
        // Inflate
        val itemView = LayoutInflater.from(container.context)
            .inflate(R.layout.component_contacts_block_view, container)
        // 灰色的外边透明view
        outsideView = itemView.findViewById(R.id.contacts_block_outside_view)
        // 居中的拉黑TextView
        blockTextView = itemView.findViewById(R.id.contacts_block_text_view)
    }

    /**
     * setBlockMenuVisible
     */
    private fun setBlockMenuVisible2(visible: Boolean) {
        LogUtil.d(TAG, "setBlockMenuVisible() visible== $visible")
        if (visible) {
            outsideView.visibility = View.VISIBLE
            blockTextView.visibility = View.VISIBLE
            // Listeners are attached only while the popup is visible and removed when it hides, so
            // hidden views never handle input.
            outsideView.setOnTouchListener(this)
            blockTextView.setOnClickListener(this)
        } else {
            outsideView.visibility = View.GONE
            blockTextView.visibility = View.GONE
            outsideView.setOnTouchListener(null)
            blockTextView.setOnClickListener(null)
        }
    }

    fun onPause() {
        LogUtil.d(TAG, "onPause()")
        setBlockMenuVisible2(false)
    }

    fun onResume() {}

    // 更新用户
    override fun updateUser2(user: User) {
        LogUtil.d(TAG, "updateUser()")
        currentUser = user
        // An already-blocked user is offered "unblock", matching the inverted flag passed on
        // click.
        blockTextView.setText(
            if (user.isBlock) R.string.contacts_detail_more_unblock
            else R.string.contacts_detail_more_block)
    }

    /**
     * @see [View.OnClickListener.onClick]
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.contacts_block_text_view -> {
                currentUser?.let { user ->
                    if (::mBlockOrUnBlockUser.isInitialized) {
                        // The requested state is the opposite of the current one: a blocked user
                        // leads to an unblock request. The popup still hides when no callback was
                        // set.
                        mBlockOrUnBlockUser.invoke(!user.isBlock, user)
                    }
                    setBlockMenuVisible2(false)
                }
            }
        }
    }

    /**
     * @see [View.OnTouchListener.onTouch]
     */
    override fun onTouch(v: View?, event: MotionEvent?) : Boolean {
        when(v?.id) {
            R.id.contacts_block_outside_view -> {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    setBlockMenuVisible2(false)
                }
                // All events on the outside view are consumed, so touches do not reach the views
                // beneath while the popup is shown. Only ACTION_DOWN closes it.
                return true
            }
        }
        return false
    }

    fun triggerBlockMenu2() {
        LogUtil.d(TAG, "triggerBlockMenu()")
        // The text's visibility is the toggle state, so calling this twice reopens and then closes
        // the popup.
        setBlockMenuVisible2(blockTextView.visibility != View.VISIBLE)
    }
}
