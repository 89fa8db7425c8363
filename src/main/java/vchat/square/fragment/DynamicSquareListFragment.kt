package vchat.square.fragment

import android.os.Bundle
import android.view.View
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import vchat.common.event.PublishDynamicEvent
import vchat.square.widget.NoDynamicView

/**
 * 动态广场的内容列表
 */
class DynamicSquareListFragment : BaseDynamicListFragment() {

    /**
     * The value 1 identifies this list to BaseDynamicListFragment.
     */
    override fun getListType(): Int = 1

    /**
     * A second argument of 0 loads from the start; loadMore passes lastId to continue after the
     * last item.
     */
    override fun refresh() {
        mPresenter.loadContentList(0, 0)
    }

    override fun loadMore() {
        mPresenter.loadContentList(0, lastId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // First page is requested as soon as the view exists.
        mPresenter.loadContentList(0, 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun publishDynamicResult(event: PublishDynamicEvent?) {
        event?.success
    }

    override fun createNoDynamicView(parent: View): View {
        return NoDynamicView(parent.context).apply {
            this.setPublishDynamicVisible(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Unregisters in onDestroy to pair with the registration in onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
