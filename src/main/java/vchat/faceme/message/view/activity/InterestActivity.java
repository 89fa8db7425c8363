/*
 * Shows the tag labels passed in the intent as tappable text chips in a flow layout, lets the user
 * select up to three, and passes the chosen label ids on to GroupRecommendActivity. initView adds
 * one chip per label in list order, so getSelected can map child i of the flow layout back to
 * data.get(i).id. Selection state lives only in each chip's selected flag. Tapping done collects
 * the ids, starts the next screen and finishes this one.
 */
package vchat.faceme.message.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.internal.FlowLayout;
import com.brinotia.deercommon.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vchat.common.base.view.TitleBaseActivity;
import vchat.common.entity.response.TagLabel;
import vchat.faceme.message.R;
import vchat.faceme.message.R2;

public class InterestActivity extends TitleBaseActivity {

  @BindView(R2.id.flow_layout) FlowLayout flowLayout;
  @BindView(R2.id.done) TextView done;

  private ArrayList<TagLabel> data = new ArrayList<>();
  /**
   * Cap checked by checkSelected: once three chips are selected, unselected chips ignore taps, but
   * selected ones can still be cleared.
   */
  private final int maxSelected = 3;

  private Integer[] selected;

  /**
   * Returns true while fewer than maxSelected ids are selected: two selected gives true, three
   * gives false.
   */
  private boolean checkSelected() {

    Integer[] selected = getSelected();
    if (selected == null || selected.length < maxSelected) {
      return true;
    }
    return false;
  }

  public static Intent getIntent(Context context, ArrayList<TagLabel> labels) {
    return new Intent(context, InterestActivity.class).putExtra("labels", labels);
  }

  @Override
  protected int getContentLayout() {
    return R.layout.activity_interest;
  }

  public Integer[] getSelected() {
    List<Integer> mSelectedPositions = new ArrayList<>();
    for (int i = 0; i < data.size(); i++) {
      // Child i must be the chip built from data.get(i); any other child added to the layout ahead
      // of the chips would shift the ids.
      if (((TextView) flowLayout.getChildAt(i)).isSelected()) mSelectedPositions.add(data.get(i).id);
    }
    return mSelectedPositions.toArray(new Integer[0]);
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    ButterKnife.bind(this);
    getToolbar().setTitle("");

    // Reads the list stored under "labels" by getIntent(Context, ArrayList) above; the loop below
    // needs it to be present.
    data = (ArrayList<TagLabel>) getIntent().getSerializableExtra("labels");

    for (int i = 0; i < data.size(); i++) {
      TextView text = (TextView) View.inflate(this, R.layout.flow_text, null);
      text.setText(data.get(i).name);
      text.setOnClickListener(v -> {
        boolean mSelected = v.isSelected();
        // Clearing a chip is always allowed; selecting one is allowed only while under the cap.
        if (checkSelected() || mSelected) {
          text.setSelected(!mSelected);
        }
      });
      flowLayout.addView(text);
    }
  }

  @OnClick(R2.id.done)
  public void onViewClicked() {
    selected = getSelected();
    ArrayList<Integer> ids = new ArrayList<>();
    // With nothing selected, the next screen still receives an empty list under the same key.
    if (selected != null && selected.length > 0) {
      ids.addAll(Arrays.asList(selected));
    }
    startActivity(new Intent(InterestActivity.this, GroupRecommendActivity.class).putIntegerArrayListExtra("group_chat_groupid", ids));
    finish();
  }

  @Override
  protected int setStatusBarColor() {
    StatusBarUtil.setLightMode(this);
    return R.color.common_white;
  }
}
