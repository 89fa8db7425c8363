/*
 * Collects profile details during sign-up before handing them to the language-selection screen. An
 * Information object arrives in the "information" extra, or a new one is made, and this screen
 * fills it in. The trimmed nickname text gates the next button. Tapping the avatar offers album or
 * camera; the chosen image is cropped to a square and uploaded through PersonalFillPresenter,
 * which reports back via showPersonalInfoItem or onInfoSaved. Next passes the object on to
 * SelectLanguageActivity, while this screen stays open until a CloseLoginEvent arrives.
 */
package vchat.account.login.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.brinotia.deercommon.ui.FaceToolbar;
import com.brinotia.deercommon.utils.StatusBarUtil;
import com.kevin.core.imageloader.FaceImageView;

import java.io.File;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.account.R;
import vchat.account.R2;
import vchat.account.login.bean.Information;
import vchat.account.login.contract.PersonalFillContract;
import vchat.account.login.presenter.PersonalFillPresenter;
import vchat.common.event.CloseLoginEvent;
import vchat.common.helper.PermissionHelper;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.photoprocess.crop.view.CropImageBuilder;
import vchat.common.picker.SingleImagePickerActivity;
import vchat.common.util.ImageLoaderUtil;
import vchat.common.util.SoftKeyboardStateHelper;
import vchat.common.widget.CommonToast;
import vchat.common.widget.dialog.ImagePickDialog;

@Route(path = "/personal/personal/fill")
public class FillInformationActivity extends ForegroundActivity<PersonalFillPresenter> implements PersonalFillContract.View {

    @BindView(R2.id.tv_next)
    TextView next;

    @BindView(R2.id.toolbar)
    FaceToolbar toolbar;

    @BindView(R2.id.et_nick_name)
    EditText mEtNickname;

    @BindView(R2.id.iv_clear)
    AppCompatImageView iv_clear;

    @BindView(R2.id.avatar)
    FaceImageView avatar;
    @BindView(R2.id.iv_camera_mask)
    AppCompatImageView iv_camera_mask;

    @BindView(R2.id.et_container)
    ConstraintLayout mEditTextLayout;

    /**
     * Created once by setupKeyboardListener and tied to the window's decor view.
     */
    private SoftKeyboardStateHelper keyboardStateHelper;

    private Information information;

    private File imageFile;
    private final String userSpKey = "personal_fill_activity_user";

    /**
     * Hold the values last delivered by the presenter; onInfoSaved resets them to empty.
     */
    private String avatarUrl = "";
    private String avatarPath = "";

    /**
     * The null check keeps repeated calls from stacking listeners. Opening the keyboard gives the
     * nickname field focus and a visible cursor, and closing it drops both. Both callbacks return
     * early once the activity is finishing.
     */
    private void setupKeyboardListener() {
        if (keyboardStateHelper == null) {
            keyboardStateHelper = new SoftKeyboardStateHelper(getWindow().getDecorView());
            keyboardStateHelper.addListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
                @Override
                public void onSoftKeyboardOpened(int keyboardSize) {
                    if(isFinishing()){
                        return;
                    }
                    mEtNickname.requestFocus();
                    mEtNickname.setFocusableInTouchMode(true); // 使能够获取焦点
                    mEtNickname.setFocusable(true);
                    mEtNickname.setCursorVisible(true);
                }

                @Override
                public void onSoftKeyboardClosed() {
                    if(isFinishing()){
                        return;
                    }
                    mEtNickname.clearFocus();
                    mEtNickname.setCursorVisible(false);
                }
            });
        }
    }

    private void refreshNextButton(){
        // The clear icon and the next button follow the same test. Text that is empty after
        // trimming, for example three spaces, hides the icon and disables next, while " a " shows
        // it and enables next.
        if(TextUtils.isEmpty(mEtNickname.getText().toString().trim())){
            iv_clear.setVisibility(View.GONE);
        }else{
            iv_clear.setVisibility(View.VISIBLE);
        }
        boolean enable = !TextUtils.isEmpty(mEtNickname.getText().toString().trim());
        next.setEnabled(enable);
    }

    @Nullable
    @Override
    protected PersonalFillPresenter createPresenter() {
        return new PersonalFillPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_information;
    }

    private void openAlbum(){
        // Request codes 200 here and 300 in openCamera are matched in onActivityResult to send the
        // image to the crop step.
        SingleImagePickerActivity.Companion.startPicker(this, 200);
    }

    private void openCamera(){
        ARouter.getInstance().build("/camera/camera").navigation(this, 300);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // INVISIBLE rather than GONE keeps the toolbar's left slot taking up space.
        toolbar.getLeftImage().setVisibility(View.INVISIBLE);

        information = (Information)getIntent().getSerializableExtra("information");
        // A missing extra starts from an empty record, so later field writes never hit null.
        if(information == null) {
            information = new Information();
        }

        // 填充年龄
        information.age = 0;
        // 填充身高
        int height = UserManager.getInstance().getUserInfo().nation;
        if(height != 0){
            information.height = height;
        }
        // Every text change re-runs refreshNextButton, keeping the button and the clear icon in
        // step with the field.
        mEtNickname.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Registered here and unregistered in onDestroy, so close can finish this screen on
        // CloseLoginEvent.
        EventBus.getDefault().register(this);
        setupKeyboardListener();

        // Tapping anywhere in the field's container focuses the field and raises the keyboard.
        mEditTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEtNickname.requestFocus();
                KeyboardUtils.showSoftInput(mEtNickname);
            }
        });
    }

    @Override
    public void showPersonalInfoItem(Pair<String, String> pair, int size) {
        avatarUrl = pair.getFirst();
        avatarPath = pair.getSecond();

        information.nickname = avatarUrl;
        information.phoneNumber = avatarPath;

        refreshNextButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(CloseLoginEvent event){
        finish();
    }

    @Override
    public void onInfoSaving() {

    }

    @Override
    public void onInfoSaved() {
        avatarUrl = "";
        avatarPath = "";
        information.phoneNumber = "";
        information.nickname = "";
        CommonToast.showShortToast(getString(R.string.upload_avatar_failed));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Codes 200 (album) and 300 (camera) each read the
        // image path from their own result format and start a square crop with output size 400.
        // Code 400 reads the saved crop path from "cropimage_savepath".
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 200:
                    CropImageBuilder builder2 = CropImageBuilder.create(this);
                    builder2.setSourcePath(SingleImagePickerActivity.Companion.getImagePath(data));
                    builder2.setOutputSize(400);
                    builder2.setAspectRatio(1.0F);
                    builder2.build().start();
                    break;
                case 300:
                    CropImageBuilder builder = CropImageBuilder.create(this);
                    builder.setSourcePath(data.getStringExtra("filePath"));
                    builder.setOutputSize(400);
                    builder.setAspectRatio(1.0F);
                    builder.build().start();
                    break;
                case 400:
                    String path = data.getStringExtra("cropimage_savepath");
                    information.avatarUrl = path;
                    imageFile = new File(path);
                    ImageLoaderUtil.getInstance().loadImageWithPlaceholder("file://" + path, avatar, null);
                    iv_camera_mask.setVisibility(View.VISIBLE);
                    // The upload starts only if the cropped file exists on disk.
                    if(FileUtils.isFileExists(imageFile)){
                        mPresenter.uploadAvatar(imageFile);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent receives only touches that no view consumed, so a press on empty
        // space hides the keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideSoftInput(this);
        }
        return super.onTouchEvent(event);
    }

    @OnClick({R2.id.avatar, R2.id.tv_next})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.avatar) {
            ImagePickDialog mImagePickDialog = new ImagePickDialog(this);
            // Both options are shown. Each one requests permissions first and opens its picker
            // only from the granted callback, so a denial leaves the choice without effect.
            mImagePickDialog.showWithOptions(true, true);
            mImagePickDialog.setClickListener(new ImagePickDialog.ClickListener() {
                @Override
                public void startAlbum() {
                    PermissionHelper permissionHelper = new PermissionHelper(FillInformationActivity.this);
                    permissionHelper.onGranted(granted -> openAlbum());

                    permissionHelper.request(Manifest.permission_group.STORAGE);
                }

                @Override
                public void startCamera() {
                    PermissionHelper permissionHelper = new PermissionHelper(FillInformationActivity.this);
                    permissionHelper.onGranted(granted -> openCamera());
                    permissionHelper.request(Manifest.permission_group.CAMERA, Manifest.permission_group.STORAGE);
                }
            });

        } else if (id == R.id.tv_next) {
            // Writes the trimmed field text into information and hands the whole record to
            // SelectLanguageActivity under the same "information" key that init reads.
            information.city = mEtNickname.getText().toString().trim();

            Intent intent = new Intent(FillInformationActivity.this, SelectLanguageActivity.class);
            intent.putExtra("information", information);
            startActivity(intent);
        }
    }

    @Override
    protected int setStatusBarColor() {
        // Switches the status bar to light mode and pushes the content view down by the status-bar
        // height. Content therefore starts below the bar, which the returned color leaves
        // transparent.
        StatusBarUtil.setLightMode(this);
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(android.R.id.content));
        return R.color.common_transparent;
    }
}
