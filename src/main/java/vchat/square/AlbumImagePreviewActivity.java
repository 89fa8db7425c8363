/*
 * Full-screen preview of one album image with a selection checkbox, opened for a result. init
 * reads from the intent the image path, whether it is selected and whether selecting is allowed,
 * then loads the image and sets the checkbox. The toolbar back icon and the complete button both
 * return the path and the checkbox state through finishWithResult. When selecting is not allowed
 * and the image was not already selected, tapping the checkbox unchecks it again and shows a limit
 * toast.
 */
package vchat.square;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.brinotia.deercommon.ui.FaceToolbar;
import com.kevin.core.imageloader.FacePhotoView;

import vchat.common.mvp.ForegroundActivity;
import vchat.common.widget.CommonToast;

public class AlbumImagePreviewActivity extends ForegroundActivity {

    private FaceToolbar toolbar;
    private FacePhotoView imageView;
    private CheckBox checkBox;

    private String imagePath;
    private boolean imageSelected;
    /**
     * False when the picker's selection limit is reached and this image is unselected; defaults to
     * true.
     */
    private boolean canClick;

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setLeftImage(R.mipmap.nav_ic_back_white);
        toolbar.leftClick(v -> finishWithResult());
        TextView textView = toolbar.getRightText();
        textView.setVisibility(View.VISIBLE);
        textView.setBackgroundResource(R.drawable.publish_dynamic_btn);
        textView.setEnabled(true);
        textView.setTextSize(13.0f);
        textView.setText(R.string.common_text_complete);
        ViewGroup.LayoutParams lp = textView.getLayoutParams();
        lp.width = SizeUtils.dp2px(64);
        lp.height = SizeUtils.dp2px(28);
        textView.setOnClickListener(v -> finishWithResult());
    }

    /**
     * Both the back icon and the complete button end here, so leaving through either toolbar
     * control reports RESULT_OK with the current check state.
     */
    private void finishWithResult() {
        Intent data = new Intent();
        data.putExtra("key_image_path", imagePath);
        data.putExtra("key_image_is_select", checkBox.isChecked());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album_image_preview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        imagePath = getIntent().getStringExtra("key_image_path");
        imageSelected = getIntent().getBooleanExtra("key_image_is_select", false);
        canClick = getIntent().getBooleanExtra("can_click", true);
        imageView = findViewById(R.id.image_view);
        imageView.loadImage(imagePath);
        //判断当前是否选中了的，如果不可点击，则不响应
        checkBox = findViewById(R.id.checkbox);
        checkBox.setChecked(imageSelected);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An image that was already selected can still be unchecked; only a new selection
                // past the limit is blocked, by undoing the toggle the click just made.
                if (!imageSelected && !canClick) {//如果是不可选择的，那么点击checkbox的时候，给弹个提示
                    ((CheckBox) v).setChecked(false);
                    CommonToast.showLongToast(R.string.selected_picture_exceed_limit);
                }

            }
        });

        initToolbar();
    }

    @Override
    protected boolean light() {
        return false;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.black;
    }
}
