/*
 * Inflates a layout holding the simple and detailed info views and forwards show, hide, user and
 * height calls to both of them, except height, which goes only to the detailed view.
 */
package vchat.contacts.detailv2.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import vchat.common.greendao.user.User
import vchat.contacts.R

/*
 * 个人详情
 */

class ContactsInfoContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), IComponentCommunicate {

    init {
        orientation = VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        LayoutInflater.from(context).inflate(R.layout.contacts_detail_info_content_view, this)
    }

    fun onShow() {
        findViewById<ContactsSimpleInfoView>(R.id.contacts_simple_info_view).onShow()
        findViewById<ContactsDetailedInfoView>(R.id.contacts_detailed_info_view).onShow()
    }

    fun onHide() {
        findViewById<ContactsSimpleInfoView>(R.id.contacts_simple_info_view).onHide()
        findViewById<ContactsDetailedInfoView>(R.id.contacts_detailed_info_view).onHide()
    }

    override fun updateUser2(user: User) {

        // Both child views must exist in the inflated layout. A missing id makes findViewById
        // return null and this call throw.
        findViewById<ContactsSimpleInfoView>(R.id.contacts_simple_info_view).updateUser2(user)
        findViewById<ContactsDetailedInfoView>(R.id.contacts_detailed_info_view).updateUser2(user)
    }

    fun setDisplayHeight(height: Int) {
        // Only the detailed view's pager is resized; the simple info view keeps its own height.
        findViewById<ContactsDetailedInfoView>(R.id.contacts_detailed_info_view).setDisplayHeight(height)
    }
}
