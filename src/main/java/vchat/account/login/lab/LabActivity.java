/*
 * Shows a screen with a toolbar and one entry that opens the beauty settings panel in a bottom
 * sheet. Tapping the entry goes through onClick to showBeautySettings, which keeps only one sheet
 * open at a time.
 */
package vchat.account.login.lab;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.account.R;
import vchat.common.mvp.ForegroundActivity;

public class LabActivity extends ForegroundActivity implements View.OnClickListener {

  private static final int beautyDialogTheme = R.style.beauty_dialog;

  private FaceToolbar toolbar;
  private ViewGroup beautyEntry;

  private BottomSheetDialog beautyDialog;



  @Override
  protected int getLayoutId() {
    return R.layout.activity_lab;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    toolbar = (FaceToolbar) findViewById(R.id.toolbar);
    toolbar.setLeftTitle("美颜");
    // The toolbar's left button closes the screen.
    toolbar.leftClick(view-> finish());

    beautyEntry = (ViewGroup) findViewById(R.id.beauty);
    beautyEntry.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.beauty) {
      showBeautySettings();
    }
  }

  private void showBeautySettings() {
    // A fresh panel is built on every open, so it reads the latest saved values.
    BeautySettingActionSheet actionSheet = new BeautySettingActionSheet(this);
    // A sheet still showing is dismissed before its reference is replaced, so repeated taps do not
    // stack sheets.
    dismissBeautyDialog();
    beautyDialog = new BottomSheetDialog(this, beautyDialogTheme);
    beautyDialog.setCanceledOnTouchOutside(true);
    beautyDialog.setContentView(actionSheet);
    beautyDialog.show();
  }

  private void dismissBeautyDialog() {
    if (beautyDialog != null && beautyDialog.isShowing()) {
      beautyDialog.dismiss();
    }
  }


}
