/*
 * Shows the lucky-accost conversations held in LuckyAccostManager, or an empty view when there are
 * none. Data is never fetched here: both the first display and every pull-to-refresh copy a
 * snapshot out of the manager's in-memory list. The toolbar's right "refresh" layer only starts
 * the refresh animation, which in turn calls refreshListData. Tapping a row logs analytics event
 * "312" with the user id and opens the conversation detail route for that conversation.
 */
package vchat.faceme.message.view.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brinotia.deercommon.ui.FaceToolbar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_lucky_accost.*
import vchat.common.analytics.Analytics
import vchat.common.im.bean.DisplayConversation
import vchat.common.manager.LuckyAccostManager
import vchat.common.mvp.ForegroundActivity
import vchat.common.widget.ContactTitleBar
import vchat.faceme.message.R
import vchat.faceme.message.view.adapter.ConversationLuckyAccostListAdapter

@Route(path = "/accost/lucky")
class LuckyAccostActivity : ForegroundActivity<LuckyAccostPresenter>(), LuckyAccostContract.View {

    private var mAdapter: ConversationLuckyAccostListAdapter? = null
    var toolbar: FaceToolbar? = null
    /**
     * Holds the same snapshot last given to the adapter; the click handler indexes into it, so it
     * is always reassigned together with setNewData to keep row positions aligned.
     */
    var dataList: List<DisplayConversation?> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lucky_accost,false)

        val titleBar: ContactTitleBar = findViewById(R.id.title_bar)
        toolbar = titleBar.getToolbar()
        if (toolbar != null) {
            toolbar!!.getLeftTitle()?.setVisibility(View.GONE)
        }
        if (toolbar != null) {
            toolbar!!.setTitle(R.string.conversation_lucky_accost)
        }

        if (toolbar != null) {
            toolbar!!.setRightLayer(getString(R.string.common_text_refresh), R.mipmap.lucky_accost_refresh)
        }

        if (toolbar != null) {
            // Tapping here does not reload directly; autoRefresh drives the refresh layout, whose
            // onRefresh callback runs refreshListData.
            toolbar!!.getRightLayer()?.setOnClickListener(object: View.OnClickListener{
                override fun onClick(v: View?) {
                    refreshlayout.autoRefresh()
                }

            })
        }

        recycler_view.layoutManager = LinearLayoutManager(this)
        mAdapter = ConversationLuckyAccostListAdapter(this, dataList)
        mAdapter!!.setOnItemClickListener(object: BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
                // Ignores positions past the current snapshot, e.g. position 3 when dataList has
                // two items.
                if (dataList.size > position) {
                    dataList[position]?.let {conversation ->
                        val properties = HashMap<String, String>()
                        // If the user or its userId is null, toString on the nullable value
                        // records the text "null" instead of throwing.
                        properties["uid"] = conversation.getConversationUser()?.userId.toString()
                        Analytics.instance.trackEvent("312", properties)

                        val postcard =
                            ARouter.getInstance().build("/message/conversation/detail")
                        postcard.withInt("type", conversation.getConversationType().value)
                        postcard.withString("targetId", conversation.getTargetId())
                        // The detail screen receives an empty target id list, so only the single
                        // targetId above identifies the conversation.
                        postcard.withStringArrayList("target_id_list", ArrayList<String>())
                        postcard.navigation()
                    }
                }
            }
        })
        recycler_view.adapter = mAdapter
        // Only pull-to-refresh is used, which is why onLoadMore below is left empty.
        refreshlayout.setEnableLoadMore(false)
        refreshlayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshListData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

        })

        // Chooses between list and empty view; refreshListData repeats this same decision on every
        // refresh.
        if (LuckyAccostManager.instance.conversationList.size > 0) {
            refreshlayout.setVisibility(View.VISIBLE);
            lucky_accost_empty_view.setVisibility(View.GONE);
            dataList = LuckyAccostManager.instance.getConversations()
            mAdapter!!.setNewData(dataList)
        } else {
            refreshlayout.setVisibility(View.GONE);
            lucky_accost_empty_view.setVisibility(View.VISIBLE);
        }
    }

    private fun refreshListData() {
        // The refresh is ended before reloading because the reload is a synchronous copy from
        // memory with nothing to wait for.
        refreshlayout.finishRefresh()
        if (LuckyAccostManager.instance.conversationList.size > 0) {
            refreshlayout.setVisibility(View.VISIBLE);
            lucky_accost_empty_view.setVisibility(View.GONE);
            dataList = LuckyAccostManager.instance.getConversations()
            mAdapter!!.setNewData(dataList)
        } else {
            refreshlayout.setVisibility(View.GONE);
            lucky_accost_empty_view.setVisibility(View.VISIBLE);
        }
    }


    override fun createPresenter(): LuckyAccostPresenter {
        return LuckyAccostPresenter()
    }
}
