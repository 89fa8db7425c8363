/*
 * Loads a visitor list through the relation provider and has the attached view show the list, an
 * empty state or an error. It also marks visitors read up to a given time. Loading starts on
 * refresh() or on any VisitorChangeEvent, which only arrives between attachView and detachView
 * while the presenter is on the EventBus.
 */
package vchat.account.login.view.visitor

import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.common.event.VisitorChangeEvent
import vchat.common.mvp.ExecPresenter
import vchat.common.mvp.LocaleException
import vchat.common.provider.ProviderFactory
import vchat.common.widget.CommonToast

class VisitorsPresenter : VisitorsContract.Presenter() {
    override fun attachView(view: VisitorsContract.View?) {
        super.attachView(view)
        // Each attachView must be paired with detachView, which unregisters; otherwise the bus
        // keeps holding this presenter.
        EventBus.getDefault().register(this)
    }

    fun refresh() {
        loadVisitors()
    }

    override fun detachView() {
        super.detachView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VisitorChangeEvent) {
        loadVisitors()
    }

    private fun loadVisitors() {
        exec(false, object : ExecPresenter.CoroutineScopeExcetionListener {
            // A failure shows the error's message as a toast, then puts the view into its error
            // state.
            override fun onGetValueError(source: Exception, error: LocaleException) {
                CommonToast.showShortToast(error.message)
                mView?.showError()
            }
        }) {
            val visitors = ProviderFactory.getInstance()
                .relationProvider
                .getVisitors(it)

            withContext(CommonMain) {
                // A null result and an empty list both lead to showEmpty.
                if (null!= visitors&&visitors.isNotEmpty()) {
                    mView?.showVisitors(visitors)
                } else {
                    mView?.showEmpty()
                }
            }
        }
    }


    fun readVisitors(time: Long) {
        // No error listener is passed here, so nothing in this method reports a failure to mark
        // visitors read.
        exec(false) {
            ProviderFactory.getInstance()
                .relationProvider
                .markVisitorsRead(it, time)
        }
    }
}
