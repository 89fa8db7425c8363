/*
 * Shows a list of users with their intimacy degree in a RecyclerView, or an empty-state layout
 * when the list is null or empty. The RecyclerView and the chat button are set up in
 * onViewCreated. The list is requested from the presenter only when the fragment becomes visible
 * while resumed. The presenter answers through showIntimateDegreeList, which logs a show event
 * with the listed user ids and then swaps between the empty layout and the list.
 */
package vchat.faceme.message.view.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kevin.core.utils.GsonUtil
import vchat.common.analytics.Analytics
import vchat.common.entity.response.UserIntimateDegree
import vchat.common.mvp.ForegroundFragment
import vchat.faceme.message.R
import vchat.faceme.message.contract.IntimateDegreeListContract
import vchat.faceme.message.presenter.IntimateDegreeListPresenter
import vchat.faceme.message.view.adapter.IntimateListAdapter

class IntimateDegreeListFragment : ForegroundFragment<IntimateDegreeListPresenter>(), IntimateDegreeListContract.View {

    var mAdapter: IntimateListAdapter? = null
    var mIsViewCreated = false

    override fun getLayoutId(): Int {
        return R.layout.intimate_degree_list
    }

    override fun init(view: View?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mIsViewCreated = true
        // The button switches to the first tab only when the parent is a NewConversationFragment;
        // under any other parent the click does nothing.
        requireView().findViewById<AppCompatTextView>(R.id.goto_chat).setOnClickListener {
            parentFragment?.apply {
                if (this is NewConversationFragment) {
                    selectTab(0)
                }
            }
        }
        val manager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = manager
        mAdapter = IntimateListAdapter()
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Both conditions are needed: a visible hint that arrives while the fragment is not
        // resumed triggers no request, so the list is only fetched once the fragment is resumed.
        if (isVisibleToUser && isResumed) {
            mPresenter.getIntimateDegreeList()
        }
    }

    override fun showIntimateDegreeList(list: List<UserIntimateDegree>?, success: Boolean) {
        val params = HashMap<String, String>()
        // For users 5 and 9 this puts the JSON array [5,9] under uid_list; for a null or empty
        // list params stays empty, but the show event below is still tracked.
        list?.apply {
            if (isNotEmpty()) {
                val uidList = ArrayList<Long>()
                forEach {
                    uidList.add(it.userId)
                }
                val json = GsonUtil.toJson(uidList)
                params["uid_list"] = json
            }
        }

        Analytics.instance.trackShow("Intimacy_show", params)
        // Null and empty lists both show the empty-state layout and hide the list.
        if (list.isNullOrEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.no_data_layout).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
        }else {
            requireView().findViewById<ConstraintLayout>(R.id.no_data_layout).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
            mAdapter?.setNewData(list)
        }
    }

    override fun createPresenter(): IntimateDegreeListPresenter {
        return IntimateDegreeListPresenter()
    }

}
