/*
 * Shows one page of gifts, taken from its arguments, as a four-column grid. Taps go to the parent
 * GiftCategoryFragment as an index into the full category list. On a gift package page it also
 * listens on EventBus for GiftSendEvent and lowers the owned count of a sent gift, dropping the
 * gift from the page when the last one is used. Registration happens in init and is undone in
 * onDestroyView.
 */
package vchat.faceme.message.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.core.utils.DensityUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.common.entity.GiftBean;
import vchat.common.event.GiftSendEvent;
import vchat.common.mvp.ForegroundFragment;
import vchat.faceme.message.R;
import vchat.faceme.message.presenter.GiftsFragmentPresenter;
import vchat.faceme.message.view.adapter.GiftAdapter;
import vchat.faceme.message.view.adapter.GiftItemDecoration;

public class GiftChildPageFragment extends ForegroundFragment {

    RecyclerView mRecyclerView;
    int mPage = 0;
    int mCategory = 0;
    GiftAdapter mAdapter;
    ArrayList<GiftBean> mGifts;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_giftchildpage;
    }

    @Override
    protected void init(View root) {
        mRecyclerView = (RecyclerView) root.findViewById(R.id.gift_list);
        Bundle bundle = getArguments();
        // Without arguments the page falls back to page 0 of category 0 with no gift list.
        if(bundle != null){
            mGifts = bundle.getParcelableArrayList("gifts");
            mCategory = bundle.getInt("gifts_tab_id",0);
            mPage = bundle.getInt("gift_page");
        }
        mAdapter = new GiftAdapter(mPage,mCategory);
        setLayoutManager();
        mRecyclerView.addItemDecoration(new GiftItemDecoration(DensityUtil.dp2px(getContext(),1.5f)));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(mGifts);

        // Turns the page-local position into a full-list index using the same eight-per-page size
        // that GiftCategoryFragment uses to slice pages: position 2 on page 1 becomes 10.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Fragment fragment = getParentFragment();
            if(fragment != null && fragment instanceof GiftCategoryFragment){
                ((GiftCategoryFragment)fragment).itemClick(mPage*8+position);
            }
        });
        EventBus.getDefault().register(this);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Checked first so that only a registered instance is unregistered, pairing with the
        // register call in init.
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendGiftEvent(GiftSendEvent event){
        // Only package pages react, since there a sent gift uses up an owned copy.
        if(event.getGift() != null && mCategory == -1){
            GiftBean gift = event.getGift();
            if(mAdapter.getData() != null){
                ArrayList<GiftBean> list = (ArrayList<GiftBean>)mAdapter.getData();
                int index = 0;
                boolean has = false;
                // Finds the first gift with the same id. When has is true, index holds its
                // position.
                for(GiftBean giftBean : list){
                    if(giftBean.getId() == gift.getId()){
                        has = true;
                        break;
                    }
                    index++;
                }
                if(has){
                    GiftBean tempGift = list.get(index);
                    // With an owned count of 3 the gift stays with 2. With 1 it is removed, and
                    // the page loses one cell.
                    if(tempGift.getOwn_num() > 1){
                        tempGift.setOwn_num(tempGift.getOwn_num() - 1);
                    }else{
                        list.remove(index);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    protected void setLayoutManager(){
        GridLayoutManager manager = new GridLayoutManager(getContext(),4);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
    }

    @Override
    protected GiftsFragmentPresenter createPresenter() {
        return new GiftsFragmentPresenter();
    }


}
