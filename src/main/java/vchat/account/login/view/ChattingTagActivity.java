/*
 * Lists the chat tags from the app configuration in a two-column grid, with each cell showing the
 * tag's icon and name. Picking a tag opens VoiceRecordActivity with that tag under "chat_tag" and
 * request code 10003. When that screen returns RESULT_OK, this screen forwards the same result
 * data to its own caller and closes, acting as one step in a pick-then-record chain.
 */
package vchat.account.login.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.DensityUtil;

import java.io.Serializable;
import java.util.List;

import vchat.account.R;
import vchat.account.R2;
import vchat.common.entity.ChatTag;
import vchat.common.itemdecoration.ListItemDecoration;
import vchat.common.manager.ConfigManager;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.widget.ContactTitleBar;

@Route(path = "/account/login/chatting_tag")
public class ChattingTagActivity extends ForegroundActivity {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R2.id.title_bar)
    ContactTitleBar titleBar;

    MyAdapter chattingTagAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chatting_tag;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        titleBar.getToolbar().setLeftTitle(getString(R.string.chatting_tag));

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        // Adds an 8 dp gap between items, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new ListItemDecoration(DensityUtil.dp2px(this, 8.0F)));

        List<ChatTag> chatTags = ConfigManager.getInstance().getConfig().chatTags;
        // With no configured tags, no adapter is attached and the grid stays empty.
        if(chatTags != null){
            chattingTagAdapter = new MyAdapter(chatTags);
            recyclerView.setAdapter(chattingTagAdapter);

            chattingTagAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The lambda reads from the captured local list, the same one the adapter
                // displays, so position maps directly to the clicked tag. The tag is cast to
                // Serializable to travel as an extra.
                startActivityForResult(new Intent(ChattingTagActivity.this, VoiceRecordActivity.class)
                        .putExtra("chat_tag", (Serializable) chatTags.get(position)), 10003);
            });
        }
    }

    /**
     * Binds one ChatTag per grid cell using the item_chatting_tag layout.
     */
    public class MyAdapter extends BaseQuickAdapter<ChatTag, BaseViewHolder>{

        public MyAdapter( @Nullable List<ChatTag> datas) {
            super(R.layout.item_chatting_tag, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChatTag item) {
            FaceImageView faceImageView = helper.getView(R.id.face_image_view);
            faceImageView.setImageUrl(item.getIcon());
            helper.setText(R.id.tv_tag, item.getName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or a cancelled recording leaves this screen open for another
        // choice.
        if(resultCode == RESULT_OK && requestCode == 10003){
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
