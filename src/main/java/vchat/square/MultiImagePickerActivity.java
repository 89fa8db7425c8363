/*
 * Lets the user pick up to a set number of album images and returns their paths as
 * "key_image_list". init reads the limit and the complete-button text, builds the toolbar, sliding
 * folder panel, three-column image grid and folder list, then requests storage permission;
 * granting it makes GalleryPickerPresenter load folders. The presenter answers through
 * showFolders, onFolderSelected and showEmptyState. Grid taps open either
 * AlbumImagePreviewActivity (request 201), whose result updates the selection, or the camera route
 * (request 300), whose photo path is returned at once.
 */
package vchat.square;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.kevin.core.utils.DensityUtil;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import vchat.common.helper.PermissionHelper;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.picker.GalleryPickerContract;
import vchat.common.picker.GalleryPickerContract.LocalMediaFolder;
import vchat.common.picker.GalleryPickerPresenter;
import vchat.common.util.SavePathUtils;
import vchat.common.widget.dialog.TipsDialog;
import vchat.square.adapter.AlbumFolderAdapter;
import vchat.square.adapter.AlbumImagePickerAdapter;

@Route(path = "/square/open_album")
public class MultiImagePickerActivity extends ForegroundActivity<ForegroundPresenter> implements
    GalleryPickerContract.View {

  private RecyclerView folderRecyclerView;
  private RecyclerView recyclerView;
  private AlbumFolderAdapter folderAdapter;
  private AlbumImagePickerAdapter imageAdapter;
  private TextView completeButton;
  private TextView toolbarTitle;
  private ViewGroup groupView;
  private SlidingUpPanelLayout slidingLayout;
  /**
   * From "max_image_count", default 1; it feeds the count on the complete button and decides
   * whether the preview checkbox is locked.
   */
  private int maxImageCount;

  /**
   * Created and registered with the base activity in onCreateExtendPresenters.
   */
  private GalleryPickerPresenter presenter;

  private TipsDialog errorDialog;
  /**
   * Label of the complete button when nothing is selected; the count text is appended to it once
   * something is.
   */
  private String completeText;
  /**
   * Set by openCamera to the file the system camera is told to write.
   */
  private String cameraImagePath;

  private void initImageGrid() {
    recyclerView = findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    imageAdapter = new AlbumImagePickerAdapter(maxImageCount,
        new AlbumImagePickerAdapter.AdapterCallback() {
          @Override
          public void onItemClick(int position, GalleryPickerContract.IGalleryEntry entry) {
            // View type 0 is an image entry and opens the preview; any other type is treated as
            // the camera tile and opens the camera route with request 300.
            if (entry.getViewType() == 0) {
              //已达到最大数量且当前照片未选中时，预览页不可勾选
              Intent intent = new Intent(MultiImagePickerActivity.this, AlbumImagePreviewActivity.class);
              intent.putExtra("key_image_path", ((GalleryPickerContract.GalleryEntryImage) entry).getPath());
              intent.putExtra("key_image_is_select", imageAdapter.isSelected(entry));
              // The preview checkbox is locked only when the selection is full and this image is
              // outside it; with max 3 and 3 selected, an unselected image gets can_click false
              // while a selected one gets true, so it can still be unchecked.
              if (maxImageCount == imageAdapter.getSelectedPaths().size() && !imageAdapter.isSelected(entry)) {
                intent.putExtra("can_click", false);
              } else {
                intent.putExtra("can_click", true);
              }
              startActivityForResult(intent, 201);
            } else {
              ARouter.getInstance().build("/camera/camera").navigation(MultiImagePickerActivity.this, 300);
            }
          }

          @Override
          public void onSelectionChanged(List<GalleryPickerContract.IGalleryEntry> selected) {
            //更新完成按钮
            if (selected.size() == 0) {
              completeButton.setEnabled(false);
              completeButton.setText(completeText);
            } else {
              completeButton.setEnabled(true);
              String text = completeText + getString(R.string.album_complete_num,
                  selected.size(), maxImageCount);
              completeButton.setText(text);
            }
          }
        });
    recyclerView.setAdapter(imageAdapter);
    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
          @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Every item gets 1.5 dp on each side, except that the first column loses its left inset
        // and the last column its right; with 3 columns, positions 0, 3 and 6 lose left and 2, 5
        // and 8 lose right.
        int position = parent.getChildLayoutPosition(view);
        int spanSize = 3;
        int dividerSize = DensityUtil.dp2px(MultiImagePickerActivity.this, 1.5f);
        outRect.set(dividerSize, dividerSize, dividerSize, dividerSize);
        if (position % spanSize == 0) {
          outRect.left = 0;
        }

        if (position % spanSize == spanSize - 1) {
          outRect.right = 0;
        }
      }
    });
  }

  private File createImageFile() {
    // The temp directory is created if absent, and each file is named by the current time in
    // milliseconds with a .png suffix.
    File storageDir = new File(SavePathUtils.getTempDir());
    if (!storageDir.exists()) {
      storageDir.mkdir();
    }
    return new File(storageDir, System.currentTimeMillis() + ".png");
  }

  private void initFolderList() {
    folderRecyclerView = findViewById(R.id.recycler_view_folder);
    folderRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    folderAdapter = new AlbumFolderAdapter();
    folderRecyclerView.setAdapter(folderAdapter);
    // Choosing a folder asks the presenter to switch to it and collapses the panel.
    folderAdapter.setOnItemClickListener((adapter, view, position) -> {
      LocalMediaFolder folder = folderAdapter.getData().get(position);
      presenter.selectFolder(folder.getPath());
      slidingLayout.setPanelState(PanelState.COLLAPSED);
    });
  }

  private void initToolbarViews() {
    findViewById(R.id.close).setOnClickListener(v -> finish());

    toolbarTitle = findViewById(R.id.toolbar_title);
    groupView = findViewById(R.id.group);
    // The title group toggles the folder panel; it expands only when the presenter has folders,
    // loading the folder list as it opens.
    groupView.setOnClickListener(v -> {
      if (slidingLayout.getPanelState() == PanelState.COLLAPSED) {
        if (!presenter.isFolderMapEmpty()) {
          slidingLayout.setPanelState(PanelState.EXPANDED);
          presenter.loadFolderList();
        }
      } else if (slidingLayout.getPanelState() == PanelState.EXPANDED) {
        slidingLayout.setPanelState(PanelState.COLLAPSED);
      }
    });

    completeButton = findViewById(R.id.toolbar_complete);
    completeButton.setText(completeText);
    completeButton.setOnClickListener(v -> {
      Intent data = new Intent();
      // Returns the adapter's selected paths; onSelectionChanged and onFolderSelected keep the
      // button disabled while nothing is selected.
      data.putStringArrayListExtra("key_image_list", imageAdapter.getSelectedPaths());
      setResult(RESULT_OK, data);
      finish();
    });//完成

  }

  private void initView() {
    initToolbarViews();
    slidingLayout = findViewById(R.id.sliding_layout);
    initImageGrid();
    initFolderList();
  }

  private void requestStoragePermission() {
    PermissionHelper helper = new PermissionHelper(this);
    // A grant loads folders with argument 19; a denial closes the picker.
    helper.setOnGrantedListener(permission -> presenter.loadFolders(19));
    helper.setOnDeniedListener((permission, detail, requestCode) -> finish());
    helper.request("android.permission-group.STORAGE");
  }

  private void showCameraErrorDialog() {
    // Built once on first use, then reused by later calls.
    if (errorDialog == null) {
      TipsDialog.TipsDialogBuilder builder = TipsDialog.builder();
      builder.setTitleText(R.string.camera_error);
      builder.setContentText(R.string.open_camera_error);
      builder.setCancelable(false);
      errorDialog = builder.build(this);
    }
    errorDialog.show();
  }

  private boolean openCamera() {
    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

    File imageFile = createImageFile();
      cameraImagePath = imageFile.getAbsolutePath();
      Uri imageUri;
      // From Android N a file URI can't be handed to another app, so the capture file goes out as
      // a content URI from the app's FileProvider; older versions use a plain file URI.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        imageUri = FileProvider.getUriForFile(this,
            getPackageName() + ".fileprovider",
            imageFile);
      } else {
        imageUri = Uri.fromFile(imageFile);
      }
      cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

      // Returns false when no activity can start for the capture intent and the call throws.
      try {
        startActivityForResult(cameraIntent, 200);
        return true;
      } catch (Exception e) {
        LogUtils.e("MultiImagePickerActivity", e.getMessage());
        return false;
      }
  }

  //show image file list
  @Override
  public void onFolderSelected(@NotNull LocalMediaFolder folder) {
    // Switching folders gives the adapter the new entries and resets the complete button to its
    // disabled plain label.
    groupView.setVisibility(View.VISIBLE);
    toolbarTitle.setText(folder.getName());
    imageAdapter.setEntries(folder.getList());
    completeButton.setEnabled(false);
    completeButton.setText(completeText);
  }

  //layout id
  @Override
  protected int getLayoutId() {
    return R.layout.activity_multi_image_picker;
  }

  //init view
  @Override
  protected void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    maxImageCount = getIntent().getIntExtra("max_image_count", 1);
    String completeText = getIntent().getStringExtra("toolbar_complete_text");
    // The local completeText shadows the field; the field takes the extra when it is non-empty,
    // else the default string.
    if (!TextUtils.isEmpty(completeText)) {
      this.completeText = completeText;
    } else {
      this.completeText = getString(R.string.common_text_complete);
    }

    // initToolbarViews puts completeText on the button, so the field must be set before this call.
    initView();
    requestStoragePermission();
  }


  //显示图片文件夹
  @Override
  public void showFolders(@NotNull List<LocalMediaFolder> folders) {
    folderAdapter.setNewData(folders);
  }

  //文件夹为空时隐藏文件夹切换入口
  @Override
  public void showEmptyState() {
    // Hides the folder-switch entry when the presenter has no folders.
    groupView.setVisibility((presenter.isFolderMapEmpty() ? View.GONE : View.VISIBLE));
  }

  //处理相机或预览页返回的结果
  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results other than RESULT_OK are ignored.
    if (resultCode == RESULT_OK) {
      // The camera route's "filePath" becomes a one-item list, and the picker closes at once with
      // RESULT_OK, skipping the grid selection.
      if (requestCode == 300) {//相机返回
        Intent intent = new Intent();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(data.getStringExtra("filePath"));
        intent.putStringArrayListExtra("key_image_list", paths);
        setResult(RESULT_OK, intent);
        finish();
      } else if (requestCode == 201) {//预览返回
        String path = data.getStringExtra("key_image_path");
        boolean isSelect = data.getBooleanExtra("key_image_is_select", false);
        imageAdapter.updateSelection(path, isSelect);
      }
    }
  }

  @Override
  protected void onCreateExtendPresenters() {
    super.onCreateExtendPresenters();
    presenter = new GalleryPickerPresenter();
    registerExtendPresenter(presenter);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Dismisses a dialog still on screen so its window does not outlive the activity.
    if (errorDialog != null && errorDialog.isShowing()) {
      errorDialog.dismiss();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Request 1000 opens the system camera when camera and storage are both granted; a denial, or
    // a camera that can't start, shows the error dialog.
    if (requestCode == 1000) {
      if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        if (!openCamera()) {//打开系统相机
          showCameraErrorDialog();
        }
      } else {
        showCameraErrorDialog();
      }
    }
  }

}
