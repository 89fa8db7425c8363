/*
 * Shows a vertical list of users supplied by the presenter, each row with a name, an avatar and a
 * delete control. Tapping delete asks the presenter to remove that user. Both the first load and
 * every removal end in onListGet, which replaces the adapter data and switches between the rows
 * and the empty view.
 */
package vchat.contacts.block

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.brinotia.deercommon.ui.EmptyView
import com.kevin.core.utils.LogUtil
import vchat.common.greendao.user.UserBase
import vchat.common.mvp.ForegroundActivity
import vchat.common.recycler.BaseBindAdapter
import vchat.common.recycler.BindAdapter
import vchat.common.recycler.BindViewHolder
import vchat.common.widget.UserAvatarView
import vchat.common.widget.UserNameView
import vchat.contacts.R

@Route(path = "/contacts/block")
class BlockListActivity : ForegroundActivity<BlockContract.Presenter>(), BlockContract.View {

    /**
     * Row binding: shows the display name, colors it for this user with a fixed fallback color,
     * sets the avatar and wires the delete control.
     */
    private val adapter = object : BindAdapter<UserBase>(){
        override fun bind(holder: BindViewHolder<UserBase>, item: UserBase, position: Int) {
            holder.setText2(R.id.name, item.showRemarkName)
            (holder.getView(R.id.name) as UserNameView).setUserNameColor(item, Color.parseColor("#FF212121"))
            (holder.getView(R.id.head) as UserAvatarView).setUser(item)
            // Only the delete control is registered for clicks, so the handler set in onCreate
            // fires for that view alone.
            holder.setItemClickListeners(R.id.del)
        }

        override val layoutId: Int
            get() = R.layout.contacts_block_item
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.block_list_activity)
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@BlockListActivity, LinearLayoutManager.VERTICAL, false)
        }.adapter = adapter
        // The clicked item arrives as Any and is cast to UserBase; its userId goes to the
        // presenter, which then sends back the whole updated list.
        adapter.clickListener1 = (object : BaseBindAdapter.OnItemChildClickListener1{
            override fun onItemClick(t: Any, v: View) {
                mPresenter.remove((t as UserBase).userId)
            }

        })
        // Starts the first load; the rows appear only once the presenter calls onListGet.
        mPresenter.loadList()
    }

    override fun createPresenter(): BlockContract.Presenter {
        return BlockPresenter()
    }

    override fun onListGet(list: List<UserBase>) {
        LogUtil.info("devuser", list.size.toString())
        adapter.setData(list)
        // An empty list shows the empty view; any other list hides it so the rows are visible.
        if (list.isNullOrEmpty()) {
            findViewById<EmptyView>(R.id.empty).visibility = View.VISIBLE
        } else {
            findViewById<EmptyView>(R.id.empty).visibility = View.GONE
        }
    }

}
