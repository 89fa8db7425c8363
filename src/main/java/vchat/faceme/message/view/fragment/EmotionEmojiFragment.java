/*
 * Shows a seven-column grid of emoji items supplied by the presenter and turns taps into keyboard
 * input through the emotion provider. init builds the grid and the click handling before it calls
 * loadEmojis, so the list pushed back through onLoadEmoji lands in a ready adapter. onEditEmpty
 * enables the delete button only when there is something to delete.
 */
package vchat.faceme.message.view.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import vchat.common.mvp.ForegroundFragment;
import vchat.common.provider.ProviderFactory;
import vchat.faceme.message.R;
import vchat.faceme.message.presenter.EmotionEmojiContract;
import vchat.faceme.message.presenter.EmotionEmojiPresenter;

public class EmotionEmojiFragment extends ForegroundFragment<EmotionEmojiContract.Presenter> implements
        EmotionEmojiContract.View

{


    private Adapter mAdapter = new Adapter();

    private View delBtn;
    /**
     * Empty until the first onLoadEmoji, which swaps in the presenter's list object instead of
     * copying it.
     */
    private List<EmotionEmojiContract.Item> emojiList = new ArrayList<>();

    /**
     * Every cell binds the item's value as the text of the view with id tv, so any item layout
     * must contain that view.
     */
    private static abstract class AbsEmojiProvider extends BaseItemProvider<EmotionEmojiContract.Item, BaseViewHolder> {

        @Override
        public void convert(BaseViewHolder helper, EmotionEmojiContract.Item item, int position) {
            helper.setText(R.id.tv,item.getValue());
        }
    }

    /**
     * Chooses a provider by the item's getType(). finishInitialize runs registerItemProvider, so
     * only TYPE_FILE items have a cell binder.
     */
    private static class Adapter extends MultipleItemRvAdapter<EmotionEmojiContract.Item, BaseViewHolder> {

        Adapter() {
            super(null);
            finishInitialize();
        }

        @Override
        protected int getViewType(EmotionEmojiContract.Item entity) {
            return entity.getType();
        }


        @Override
        public void registerItemProvider() {
            mProviderDelegate.registerProvider(new EmojiProvider());
        }


    }

    private static class EmojiProvider extends AbsEmojiProvider{

        @Override
        public int viewType() {
            return EmotionEmojiContract.Item.TYPE_FILE;
        }

        @Override
        public int layout() {
            return R.layout.fragment_emotion_emoji_item;
        }
    }

    private void updateAdapter() {
        mAdapter.setNewData(emojiList);
    }

    @Override
    public void onEditEmpty(boolean isEmpty) {
        delBtn.setEnabled(!isEmpty);
    }

    @Override
    public void onLoadEmoji(List<EmotionEmojiContract.Item> emojis) {
        this.emojiList = emojis;
        updateAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_emotion_emoji_list;
    }

    @Override
    protected void init(View root) {
        delBtn   = root.findViewById(R.id.del_icon);

        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(mAdapter);

        // Seven columns. The decoration below hard-codes 7 in its column and first-row math, so
        // all these counts must change together.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 7, GridLayoutManager.VERTICAL, false);


        int paddingV = DensityUtil.dp2px(KlCore.getApplicationContext(), 11);
        int paddingH = DensityUtil.dp2px( KlCore.getApplicationContext(), 12);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);

                int column = position % 7; // item column

                // Column c gets c*paddingH/7 on the left and paddingH-(c+1)*paddingH/7 on the
                // right. A column's right inset plus the next column's left inset is then exactly
                // paddingH, and the outer edges get zero. With paddingH at 36px, column 0 gets 0
                // and 31, column 1 gets 5 and 26, and column 6 gets 30 and 0.
                outRect.left = column * paddingH / 7;
                outRect.right = paddingH - (column + 1) * paddingH / 7;

                if (position >= 7) { // below the first row
                    outRect.top = paddingV; // item top
                }
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            EmotionEmojiContract.Item item = mAdapter.getData().get(position);
            // Items of TYPE_DES ignore taps; any other type sends its value to the keyboard.
            if(item.getType() != EmotionEmojiContract.Item.TYPE_DES)
            ProviderFactory.getInstance().getEmotionProvider().sendToKeyBoard(item.getValue());
        });

        // Loading starts only after the adapter and the item click listener are attached.
        mPresenter.loadEmojis();

        // The delete button does not edit text itself. It sends KeyEvent.KEYCODE_DEL to the keyboard
        // like any emoji.
        delBtn.setOnClickListener(v -> ProviderFactory.getInstance().getEmotionProvider().sendToKeyBoard(KeyEvent.KEYCODE_DEL));

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected EmotionEmojiContract.Presenter createPresenter() {
        return new EmotionEmojiPresenter();
    }


}
