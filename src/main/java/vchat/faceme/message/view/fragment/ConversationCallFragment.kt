/*
 * Shows a user's call history in a list and keeps an empty-state view in step with it. Once the
 * view exists, the adapter is built over dataList and the presenter's getConversations is called;
 * onGetCallList then fills that list. addItem puts a new entry at the top, after dropping an older
 * entry for the same user. A long-click delete stores the row position and asks the presenter to
 * remove the conversation, and onDeleteSuccess then drops that row. After each change,
 * initNoDataView updates the empty-state view.
 */
package vchat.faceme.message.view.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter

import kotlinx.android.synthetic.main.fragment_conversation_call.*

import vchat.common.call.CallPresenter
import vchat.common.entity.UserCallHistory
import vchat.common.mvp.ForegroundFragment
import vchat.faceme.message.R
import vchat.faceme.message.presenter.ConversationContract
import vchat.faceme.message.presenter.ConversationPresenter
import vchat.faceme.message.utily.ConversationItemHandler
import vchat.faceme.message.view.adapter.ConversationCallAdapter

class ConversationCallFragment : ForegroundFragment<ConversationPresenter>(), ConversationContract.View{


    var dataList: MutableList<UserCallHistory> = mutableListOf()
    var mAdapter: ConversationCallAdapter? = null

    /**
     * Set in onDelete and read in onDeleteSuccess, so it holds the row that the pending removal
     * refers to.
     */
    private var deletePosition = 0

    /**
     * Null items are ignored. For example, with [A, B] and a new call from B, the list becomes
     * [B(new), A].
     */
    fun addItem(item: UserCallHistory?) {
        if (item != null){
            isContainsItem(item)
            dataList.add(0, item)
            mAdapter?.setNewData(dataList)
            initNoDataView()
        }
    }

    fun initNoDataView() {

        if(dataList.size > 0){
            no_data_view.visibility = View.GONE
        }else{
            no_data_view.visibility = View.VISIBLE
        }
    }

    /**
     * Removes only the first entry whose user has the same userId, and returns nothing despite its
     * name. Entries with no user are skipped.
     */
    fun isContainsItem(item: UserCallHistory?) {

        if(item!=null){
            val user = item.user
            if (user != null) {
                // On an empty list the range 0..-1 is empty, so the loop does not run. The break
                // after removeAt stops the loop from reading past the shortened list.
                val size = dataList.size - 1
                for (i in 0..size) {
                    val callUser = dataList[i].user
                    if (callUser != null && callUser.userId == user.userId) {
                        dataList.removeAt(i)
                        break
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_conversation_call

    override fun onCreateExtendPresenters() {
        super.onCreateExtendPresenters()
        registerExtendPresenter(CallPresenter())
    }
    override fun init(view: View?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Later edits to dataList are followed by setNewData or notifyDataSetChanged so the rows
        // are redrawn.
        mAdapter = ConversationCallAdapter(mContext, dataList)

        val manager = LinearLayoutManager(mContext)
        manager.orientation = LinearLayoutManager.VERTICAL
        recycler_view.layoutManager = manager
        recycler_view.adapter = mAdapter

        setListener()


        // Loading starts only after the adapter and listeners are set, so onGetCallList has an
        // adapter to update.
        mPresenter.getConversations()
    }

    fun setListener() {

        // Rows with no user do nothing when clicked.
        mAdapter?.onItemClickListener = (BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val user = dataList[position].user
            user?.let {
                var userId = it.userId

                // 进入联系人详情
                ARouter.getInstance()
                        .build("/contacts/detail")
                        .withLong("user_id", userId)
                        .navigation()
            }
        })

        // Only a click on the to_call child view starts a video call. Other child clicks are
        // ignored.
        mAdapter?.onItemChildClickListener = (BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            if(view.id == R.id.to_call){
                val user = dataList[position].user
                user?.let {
                    (getExtendPresenter(CallPresenter::class.java) as CallPresenter)
                            .callVideo(it, "9")
                }
            }
        })

        mAdapter?.onItemLongClickListener = (BaseQuickAdapter.OnItemLongClickListener { adapter, view, position ->
            val callHistory = dataList[position]
            ConversationItemHandler.itemLongClick(activity, callHistory.user, view,
                    object : ConversationItemHandler.IConversationItemHandle {
                        override fun onMarkRead() {
                        }

                        override fun onDismiss() {
                        }

                        // Only deletion is handled here. Mark-read and dismiss do nothing.
                        override fun onDelete() {
                            deletePosition = position
                            mPresenter.removeConversation(callHistory.history?.ryId)
                        }
                    })
            // Returns true, so the long click is reported as consumed.
            true
        })
    }



    override fun onGetCallList(callHistoryList: MutableList<UserCallHistory>?) {

        callHistoryList?.let {

            // The new entries are appended rather than replacing the old ones, so a second load
            // adds them after the existing entries.
            dataList.addAll(it)
            mAdapter?.setNewData(dataList)
        }

        // This runs even when the result is null, so an empty or missing result shows the no-data
        // view.
        initNoDataView()
    }

    override fun onDeleteSuccess() {

        dataList.removeAt(deletePosition)
        mAdapter?.notifyDataSetChanged()
        initNoDataView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * On failure the list is left unchanged, and only the empty-state view is refreshed.
     */
    override fun onFailed() {
        initNoDataView()
    }

    override fun createPresenter(): ConversationPresenter? {
        return ConversationPresenter()
    }


}
