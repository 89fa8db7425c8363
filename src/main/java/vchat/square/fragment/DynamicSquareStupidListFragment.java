/*
 * Shows the square's paged feed of posts together with a banner list from the presenter. It
 * follows the same refresh, load-more, praise, delete and menu flow as the base list fragment, but
 * as a standalone class built on ContentStupidListAdapter. Its own refresh and loadMore set
 * reloading and call the presenter's loadContentList, using cursor 0 for the first page and lastId
 * for later ones. The presenter replies through showContentList, which hands the page and
 * getBannerList to the adapter, or through showLoadError, which stops whichever indicator
 * reloading names. The first page is requested in onViewCreated after banners are switched on, and
 * a zero cursor in a response ends paging.
 */
package vchat.square.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import vchat.common.mvp.ForegroundFragment;
import vchat.common.widget.CommonToast;
import vchat.square.R;
import vchat.square.adapter.ContentStupidListAdapter;
import vchat.square.adapter.IContentListAdapterCallback;
import vchat.square.contract.ContentListContract;
import vchat.square.model.DynamicContent;
import vchat.square.model.DynamicContentData;
import vchat.square.presenter.ContentListPresenter;
import vchat.square.widget.NoDynamicView;

public class DynamicSquareStupidListFragment extends ForegroundFragment<ContentListPresenter> implements ContentListContract.View, IContentListAdapterCallback {

    /**
     * Creation-time cursor of the last loaded page. loadMore sends it, and a 0 from the server
     * means the feed is exhausted.
     */
    protected long lastId;

    private LinearLayoutManager layoutManager;
    private ContentStupidListAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ViewGroup noDynamicContainer;

    /**
     * Goes false once a page returns cursor 0. After that, idle scrolls near the end no longer
     * call loadMore.
     */
    private boolean hasMore = true;
    private PopupWindow morePopup;
    // Whether the latest request asks for the first page; the initial load does.
    private boolean reloading = true;

    private void dismissMorePopup() {
        // Clears the reference only for a popup still on screen. One closed by an outside tap
        // stays referenced until the next menu replaces it.
        if (morePopup != null && morePopup.isShowing()) {
            morePopup.dismiss();
            morePopup = null;
        }
    }

    private void initNoDynamicView(View rootView) {
        noDynamicContainer = rootView.findViewById(R.id.no_dynamic_container);
        View noDynamicView = createNoDynamicView(noDynamicContainer);
        if (noDynamicView != null) {
            // A view that already has a parent is not added again, since that would throw. Here
            // createNoDynamicView builds a fresh view, so it is added.
            if (noDynamicView.getParent() != null) {
                return;
            }
            noDynamicContainer.addView(noDynamicView);
        }
    }

    private void initRefreshAndList(View rootView) {
        refreshLayout = rootView.findViewById(R.id.refresh_view);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // reloading is set inside loadMore and refresh rather than here, so gestures and
                // the scroll listener set it the same way.
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

        recyclerView = rootView.findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(rootView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ContentStupidListAdapter();
        adapter.setListType(getListType());
        adapter.setCallback(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!hasMore) {
                        return;
                    }
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    // Triggers when at most two rows remain after the last visible one. With 15
                    // items and row 12 showing, 15 - 12 - 1 = 2.
                    if (adapter.getItemCount() - lastPosition - 1 <= 2) {
                        loadMore();
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_dynamic;
    }

    @Override
    protected void init(View view) {
        initNoDynamicView(view);
        initRefreshAndList(view);
    }

    @Override
    protected ContentListPresenter createPresenter() {
        return new ContentListPresenter();
    }

    public void deleteContent(int position, DynamicContent content) {
        mPresenter.deleteContent(content, position);
    }


    @Override
    public void onPraiseClick(int position, View view, DynamicContent item) {
        int id = view.getId();
        if (id == R.id.praise_num) {
            // A pending like request causes further praise taps to be dropped.
            if (mPresenter.isLikeLoading()) {
                return;
            }
            mPresenter.likeContent(position, item.getUserId(), item.getContentId(), !item.isLiked());
            // Updates the row at once with the toggled state instead of waiting for the server
            // reply; onPraiseResult does nothing.
            adapter.updatePraise(position, item.getUserId(), item.getContentId(), !item.isLiked(), recyclerView.getLayoutManager().findViewByPosition(position));
        }
    }

    @Override
    public void onPraiseResult(int position, long id, long userId, boolean isLike) {
    }

    @Override
    public void onDeleteResult(DynamicContent content, int position, boolean isSuccess, String msg) {
        if (isSuccess) {
            // The row is removed only after the presenter reports success. Otherwise the server's
            // message is shown.
            adapter.removeItem(content, position);
        } else {
            CommonToast.showLongToast(msg);
        }
    }

    public void refresh(){
        reloading = true;
        // Cursor 0 asks for the first page. The first argument is 0 in every call from this class.
        mPresenter.loadContentList(0L, 0L);
    }

    public void loadMore(){
        reloading = false;
        // Sends the cursor of the last shown page, so each new page continues from where the list
        // ends.
        mPresenter.loadContentList(0L, lastId);
    }

    public void scrollToTopAndRefresh() {
        recyclerView.scrollToPosition(0);
        // autoRefresh runs the onRefresh listener, which calls refresh and so sets reloading to
        // true.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showMoreMenu(View anchor, DynamicContent item, int position) {
        View view = LayoutInflater.from(anchor.getContext()).inflate(R.layout.more_pop_view, null);
        // UNSPECIFIED measure specs give the menu's natural width, which becomes the popup width.
        view.measure(0, 0);
        int x = view.getMeasuredWidth();
        morePopup = new PopupWindow(anchor.getContext(), null, vchat.common.R.style.CommonBottomDialogTheme);
        morePopup.setTouchable(true);
        morePopup.setOutsideTouchable(true);
        morePopup.setFocusable(true);
        morePopup.setContentView(view);
        morePopup.setWidth(x);
        int xOffset = SizeUtils.dp2px(24);
        int yOffset = SizeUtils.dp2px(2);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            // Places the popup at the window's top-right, 24dp from the right, with its top 2dp
            // below the anchor's bottom edge on screen. It is skipped when the activity is
            // finishing or destroyed.
            morePopup.showAtLocation(anchor, Gravity.TOP | Gravity.RIGHT, xOffset, location[1] + yOffset + anchor.getHeight());
        }

        // delete
        View deleteButton = view.findViewById(R.id.delete_item);
        deleteButton.setOnClickListener((v) -> {
            // The position captured when the menu opened is sent along with the delete request.
            deleteContent(position, item);
            if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                dismissMorePopup();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses an open menu so it does not stay on screen after the views are gone.
        dismissMorePopup();
    }

    @Override
    public void showContentList(DynamicContentData datas, boolean reload) {
        // Only an empty first page shows the empty state. The early return keeps the list hidden
        // until a later response with data arrives.
        if (reload && (datas.getList() == null || datas.getList().size() == 0)) {
            noDynamicContainer.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            return;
        } else {
            noDynamicContainer.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
        lastId = datas.getLastCreateTime();
        if (reload) {
            // Both branches pass the presenter's current banner list together with the page, and
            // the reload flag goes to the adapter unchanged.
            adapter.setData(datas.getList(), mPresenter.getBannerList(), reload);
            refreshLayout.finishRefresh();
            if (lastId == 0) {
                // A zero cursor on the first page sets the footer to no-more-data at once.
                refreshLayout.finishLoadMore(0, true, true);
            }
        } else {
            adapter.setData(datas.getList(), mPresenter.getBannerList(), reload);
            refreshLayout.finishLoadMore(0, true, lastId == 0);
        }
        // Any nonzero cursor keeps scroll loading on, and 0 stops it.
        hasMore = lastId != 0;
    }

    @Override
    public void showLoadError(int code, String msg) {
        // A failed first-page request counts as a reload failure.
        boolean reload = reloading;
        if (reload) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        CommonToast.showLongToast(msg);
    }

    public View createNoDynamicView(View rootView) {
        NoDynamicView view = new NoDynamicView(rootView.getContext());
        // This empty state hides its publish entry, unlike the plain NoDynamicView used for the
        // user's own list.
        view.setPublishDynamicVisible(false);
        return view;
    }

    public int getListType() {
        // Type 1 is handed to the adapter in initRefreshAndList; MyDynamicListFragment uses 3.
        return 1;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Banners are switched on before the first request, whose cursor 0 asks for the first
        // page. reloading starts out true, so an error on this call stops the refresh indicator.
        mPresenter.setNeedBanner(true);
        mPresenter.loadContentList(0L, 0L);
    }
}
