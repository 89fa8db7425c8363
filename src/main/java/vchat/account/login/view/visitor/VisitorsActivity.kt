/*
 * Shows the visitor list and maps the presenter's three outcomes to three views, only one visible
 * at a time: the list, an empty view, or an error view with a retry button. On create it builds
 * the adapter with a click listener, attaches it, and asks the presenter to refresh. Tapping a row
 * opens the visitor's contact detail, and the message button opens a private conversation; both
 * also tell the presenter to mark that visitor read. On destroy it clears stored relations off the
 * main thread and drops the adapter.
 */
package vchat.account.login.view.visitor

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.android.synthetic.main.activity_visitors.*
import vchat.account.R
import vchat.common.analytics.Analytics
import vchat.common.constant.Values
import vchat.common.greendao.user.Visitor
import vchat.common.mvp.ForegroundActivity
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.executeOnIo
import vchat.common.provider.ProviderFactory
import vchat.common.provider.StorageProvider

@Route(path = "/account/login/visitor")
class VisitorsActivity : ForegroundActivity<VisitorsPresenter>(), VisitorsContract.View {
    /**
     * Nullable so onDestroy can release it; callbacks use a safe call, so a late result after
     * destroy does nothing.
     */
    private var visitorsAdapter: VisitorsAdapter? = null

    override fun createPresenter() = VisitorsPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_visitors, false)

        recycler_view.layoutManager = LinearLayoutManager(this)
        visitorsAdapter = VisitorsAdapter()
        // The listener is set before the adapter is attached because holders receive it only when
        // they are created.
        visitorsAdapter!!.setClickListener(object : VisitorsViewHolder.IClickItemListener {
            override fun onMessageClick(itemModel: Visitor, position: Int) {
                ARouter.getInstance()
                        .build("/message/conversation/detail")
                        .withString("targetId", itemModel.user.ryId)
                        .withInt("type", Values.privateConversationType)
                        .navigation(this@VisitorsActivity)

                // The read call runs after navigation starts, and a click event carrying the
                // visitor's user ID is recorded.
                mPresenter.readVisitors(itemModel.userId)
                Analytics.shared().trackClick("314", mapOf(Pair("uid", itemModel.userId.toString())))
            }

            override fun onItemClick(itemModel: Visitor, position: Int) {
                ARouter.getInstance()
                        .build("/contacts/detail")
                        .withLong("user_id", itemModel.userId)
                        .navigation(this@VisitorsActivity)
                mPresenter.readVisitors(itemModel.userId)
            }
        })
        recycler_view.adapter = visitorsAdapter

        // Retry starts a new load and hides the error view; the list or empty view appears only
        // once the presenter answers.
        error_view.btn.setOnClickListener(View.OnClickListener {
            mPresenter.refresh()
            error_view.visibility = View.GONE
        })

        mPresenter.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Relations are cleared on the IO thread. Success and failure are both ignored, so a
        // failed clear has no visible effect.
        executeOnIo(object : IExec<Void?> {
            override fun fetchValueSync(): Void? {
                ProviderFactory.getInstance()
                        .relationProvider
                        .clearRelations(StorageProvider.instance.resolveContext(null))
                return null
            }

            override fun onGetValueSuccessful(v: Void?) {
            }

            override fun onGetValueError(error: LocaleException) {
            }
        })
        // Detaching the adapter first means the list holds no reference to it once the field is
        // nulled.
        recycler_view.adapter = null
        visitorsAdapter = null
    }

    /**
     * Each of the three show methods makes its own view visible and hides the other two.
     */
    override fun showVisitors(visitors: List<Visitor>) {
        visitorsAdapter?.setVisitors(visitors)
        recycler_view.visibility = View.VISIBLE
        error_view.visibility = View.GONE
        visitor_empty_view.visibility = View.GONE
    }

    override fun showEmpty() {
        visitor_empty_view.visibility = View.VISIBLE
        error_view.visibility = View.GONE
        recycler_view.visibility = View.GONE
    }

    override fun showError() {
        error_view.visibility = View.VISIBLE
        recycler_view.visibility = View.GONE
        visitor_empty_view.visibility = View.GONE
    }
}
