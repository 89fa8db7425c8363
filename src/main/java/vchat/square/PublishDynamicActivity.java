/*
 * Screen for writing a dynamic from text plus images shown in a three-column grid. Images come
 * from a multi-image picker (request 2000) and can be reviewed or deleted in a preview screen
 * (request 2001); both return a "key_image_list" string list. The toolbar's publish text starts
 * disabled and is enabled while there is text or at least one image. Tapping it sends both to the
 * presenter, and on success the screen sets RESULT_OK, posts a PublishDynamicEvent and closes.
 * Launched with "from_share", it prefills text and asks the presenter for an image instead of
 * opening the picker.
 */
package vchat.square;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.brinotia.deercommon.ui.FaceToolbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vchat.common.analytics.Analytics;
import vchat.common.event.PublishDynamicEvent;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.widget.CommonToast;
import vchat.common.widget.TextWatcherAdapter;
import vchat.common.widget.dialog.ConfirmDialog;
import vchat.square.adapter.PublishDynamicAdapter;
import vchat.square.contract.PublishDynamicContract;
import vchat.square.presenter.PublishDynamicPresenter;
import vchat.square.widget.DynamicEditTextView;

@Route(path = "/square/publish_dynamic")
public class PublishDynamicActivity extends ForegroundActivity<PublishDynamicPresenter> implements PublishDynamicContract.View {

    private DynamicEditTextView editTextView;
    private PublishDynamicAdapter imageAdapter;
    private RecyclerView recyclerView;
    /**
     * Read once in onCreate from the "from_share" extra. It picks between prefilled share content
     * and the picker, and is passed along to publishDynamic.
     */
    private Boolean fromShare = false;
    private FaceToolbar toolbar;
    private TextView rightText;

    /**
     * Returns true only when both text and images are empty, so the caller may close at once.
     * Otherwise it shows a dialog and returns false, leaving the close to the dialog: result 1
     * finishes, result 2 only dismisses.
     */
    private boolean confirmDiscard() {
        String content = editTextView.getContent();
        List<String> images = imageAdapter.getItems();
        if (TextUtils.isEmpty(content) && images.size() <= 0) { // 输入框和图片为空，直接退出
            return true;
        } else { // 展示是否放弃编辑对话框
            final ConfirmDialog.Builder builder = new ConfirmDialog.Builder();
            builder.setMessage(R.string.confirm_give_up_dynamic_tips);
            builder.setClickListener((dialog, view, result) -> {
                if (result == 1) {
                    finish();
                    dialog.dismiss();
                } else if (result == 2) {
                    dialog.dismiss();
                }
            });
            builder.build().show(getSupportFragmentManager());
        }
        return false;
    }

    /**
     * Runs on each text change. For example, empty text with two images enables publishing, while
     * empty text with zero images disables it.
     */
    private void updatePublishButton() {
        String content = editTextView.getContent();
        int size = imageAdapter.getSize();
        if (TextUtils.isEmpty(content) && size == 0) {
            rightText.setEnabled(false);
        } else {
            rightText.setEnabled(true);
        }
    }

    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL));
        imageAdapter = new PublishDynamicAdapter(recyclerView);
        // When needBind is true, the clicked cell is previewed with the whole list and its index.
        // Otherwise the click opens the picker.
        imageAdapter.setOnItemClickListener((index, path, needBind) -> {
            if (needBind) {
                Intent intent = new Intent(PublishDynamicActivity.this, PublishImagePreviewActivity.class);
                intent.putStringArrayListExtra("key_image_list", imageAdapter.getItems());
                intent.putExtra("key_select_item_index", index);
                startActivityForResult(intent, 2001);
            } else {
                openImagePicker();
            }
        });
        recyclerView.setAdapter(imageAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every side gets 3dp, so neighbouring images end up 6dp apart.
                int margin = SizeUtils.dp2px(3);
                outRect.set(margin, margin, margin, margin);
            }
        });
    }

    private void setupEditText() {
        editTextView = findViewById(R.id.edit_text_view);
        editTextView.setTextWatcher(new TextWatcherAdapter() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updatePublishButton();
            }
        });
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        // The back arrow goes through the same discard check as the system back key.
        toolbar.leftClick(view -> {
            if (confirmDiscard()) {
                finish();
            }
        });
        toolbar.setTitle(getString(R.string.publish_dynamic));
        rightText = toolbar.getRightText();
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.publish);
        rightText.setBackgroundResource(R.drawable.publish_dynamic_btn);
        rightText.setTextSize(13);
        // Disabled until there is content; updatePublishButton, showToast and onActivityResult
        // turn it back on.
        rightText.setEnabled(false);
        // The existing layout params are changed in place to a 64x28dp button.
        ViewGroup.LayoutParams lp = rightText.getLayoutParams();
        lp.width = SizeUtils.dp2px(64);
        lp.height = SizeUtils.dp2px(28);
        rightText.setOnClickListener(view -> publish());
    }

    private void openImagePicker() {
        Intent intent = new Intent(this, MultiImagePickerActivity.class);
        // The picker is asked for the remaining slots out of 9, e.g. 5 when 4 images are already
        // in the grid.
        intent.putExtra("max_image_count", 9 - imageAdapter.getSize());
        startActivityForResult(intent, 2000);
    }

    private void initView() {
        setupToolbar();
        setupEditText();
        setupRecyclerView();
        // The toolbar and grid are built before any text is set, because the text watcher calls
        // updatePublishButton, which reads rightText and imageAdapter.
        if(fromShare){
            fillShareContent();
        } else {
            openImagePicker();
        }
    }

    private void publish() {
        // The button is not disabled here. The outcome comes back through onPublishSuccess or
        // showError.
        mPresenter.publishDynamic(editTextView.getContent(), imageAdapter.getItems(), fromShare);
        Analytics.shared().trackClick("1200");
    }

    private void fillShareContent() {
        String desc;
        // The prefilled text depends on whether the current user is female. The image is then
        // requested from the presenter.
        if (!UserManager.getInstance().getUser().isFemaleUser()) {
            desc = "\u6211\u5728\u201c\u4e94\u4e00\u8f6c\u8f6c\u4e50\u201d\u6d3b\u52a8\u4e2d\u6536\u96c6\u4e86\u6625\u65e5\u6696\u9633\u9633\u793c\u7269\u5957\u88c5\uff0c\u6210\u529f\u9886\u53d6\u9650\u91cf\u88c5\u626e\uff01";
        } else {
            desc = "\u6211\u5728\u201c\u4e94\u4e00\u8f6c\u8f6c\u4e50\u201d\u6d3b\u52a8\u4e2d\u6536\u96c6\u4e86\u6625\u65e5\u6696\u9633\u9633\u793c\u7269\u5957\u88c5\uff0c\u771f\u7684\u597d\u5f00\u5fc3\u3002";
        }
        editTextView.setContent(desc);
        mPresenter.loadShareImage();
    }

    @Nullable
    @Override
    protected PublishDynamicPresenter createPresenter() {
        return new PublishDynamicPresenter();
    }

    @Override
    public void showError(String msg) {
        CommonToast.showShortToast(msg);
    }

    @Override
    public void onPublishSuccess() {
        CommonToast.showShortToast(R.string.publish_success);
        setResult(RESULT_OK);
        // Besides the activity result for the caller, a PublishDynamicEvent(true) goes to EventBus
        // subscribers.
        EventBus.getDefault().post(new PublishDynamicEvent(true));
        finish();
    }

    /**
     * Despite its name, this adds the given url to the grid as one image and enables publishing.
     */
    @Override
    public void showToast(String url) {
        List<String> urlList = new ArrayList<>();
        urlList.add(url);
        imageAdapter.addItems(urlList);
        rightText.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped before data is read.
        if (resultCode != RESULT_OK) return;

        // Picker results are appended; an empty or missing list leaves the grid unchanged.
        if (requestCode == 2000) {
            ArrayList<String> imageList = data.getStringArrayListExtra("key_image_list");
            if (imageList != null && imageList.size() > 0) {
                imageAdapter.addItems(imageList);
                rightText.setEnabled(true);
            }
        } else if (requestCode == 2001) {
            ArrayList<String> imageList = data.getStringArrayListExtra("key_image_list");
            imageAdapter.replaceItems(imageList);
            rightText.setEnabled(imageList.size() > 0);
        }
    }

    @Override
    public void onBackPressed() {
        if (confirmDiscard()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_dynamic);
        Intent intent = getIntent();
        // Read before initView, which uses it to choose between share content and the picker.
        fromShare = intent.getBooleanExtra("from_share", false);
        initView();
    }
}
