/*
 * Lets the user choose which greeting templates are kept for automatic say-hi messages. init sets
 * up the toolbar and the list, then asks AutoSayHiPresenter for templates. showAutoSayHiSettings,
 * the contract's view callback, builds the adapter from the default and already-selected items.
 * Each item click recounts the selection held by the adapter and updates the toolbar's save label,
 * color and enabled state.
 */
package vchat.account.login.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brinotia.deercommon.ui.FaceToolbar;

import java.util.List;

import vchat.account.R;
import vchat.account.login.adapter.SelectSayHiAdapter;
import vchat.account.login.contract.AutoSayHiContract;
import vchat.account.login.presenter.AutoSayHiPresenter;
import vchat.common.entity.VerifyInfoBean;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.widget.CommonToast;

public class SelectSayHiActivity extends ForegroundActivity<AutoSayHiPresenter> implements AutoSayHiContract.View,
    View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
  private FaceToolbar toolbar;
  private RecyclerView recyclerView;
  private SelectSayHiAdapter adapter;

  /**
   * Starts with the save action disabled and gray, with a count of zero. It becomes tappable only
   * once item clicks reach the threshold.
   */
  private void initView() {
    toolbar = findViewById(R.id.toolbar);
    toolbar.leftClick(v -> finish());
    toolbar.setTitle(getResources().getString(R.string.select_say_hi));
    toolbar.setRightTitle(getResources().getString(R.string.select_say_hi_save, 0));
    toolbar.rightTextClick(this);
    toolbar.getRightText().setTextColor(getResources().getColor(R.color.color_969998));
    toolbar.getRightText().setEnabled(false);

    recyclerView = findViewById(R.id.recycler_view);

    // The recycler gets its vertical layout manager here but no adapter until templates arrive.
    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(RecyclerView.VERTICAL);
    recyclerView.setLayoutManager(manager);
  }

  @Nullable
  @Override
  protected AutoSayHiPresenter createPresenter() {
    return new AutoSayHiPresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_select_auto_say_hi;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    super.init(savedInstanceState);
    initView();

    // Called after initView because the response handler needs toolbar and recyclerView.
    mPresenter.loadSayHiTemplates();
  }

  @Override
  public void showAutoSayHiSettings(boolean success, List<String> defaultItems, List<String> selectedItems) {
    if (success) {
      adapter = new SelectSayHiAdapter(defaultItems, selectedItems);

      LinearLayout headerLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.header_select_auto_say_hi, null);
      // Header and footer inflate the same layout. The footer's text is replaced with the
      // end-of-list message and centered by changing the gravity on its existing LinearLayout
      // params.
      LinearLayout footerLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.header_select_auto_say_hi, null);
      TextView endText = footerLayout.findViewById(R.id.text);
      endText.setText(getText(R.string.to_the_end));
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) endText.getLayoutParams();
      params.gravity = Gravity.CENTER_HORIZONTAL;
      adapter.addHeaderView(headerLayout);
      adapter.addFooterView(footerLayout);
      adapter.setUserItemClickListener(this);
      recyclerView.setAdapter(adapter);

      // Shows the preselected count, treating a null list as 0. The save action's enabled state is
      // not changed here.
      toolbar.setRightTitle(getResources().getString(R.string.select_say_hi_save, selectedItems == null ? 0 : selectedItems.size()));
    } else {
      CommonToast.showLongToast(R.string.core_network_error);
    }
  }

  @Override
  public void showDiySayHiTexts(boolean success, List<VerifyInfoBean.DiySayHiText> diySayHiTexts) {

  }

  @Override
  public void showDiySayHiTextsForUser(boolean success, String anchorId, List<VerifyInfoBean.DiySayHiText> diySayHiTexts) {

  }

  @Override
  public void onClick(View view) {
    view.getId();
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Reads the selection from the field adapter rather than the callback parameter. For example,
    // 19 selected items keep the save action gray and disabled, and the 20th enables it in
    // color_fb4a2f.
    List items = this.adapter.getSelectedItems();
    // saving is enabled once at least 20 items are selected
    toolbar.getRightText().setTextColor(getResources().getColor(items.size() >= 20 ? R.color.color_fb4a2f : R.color.color_969998));
    toolbar.getRightText().setEnabled(items.size() >= 20);

    toolbar.setRightTitle(getResources().getString(R.string.select_say_hi_save, items.size()));
  }
}
