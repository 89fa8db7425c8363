/*
 * Builds a panel of four seek bars for blur, whitening, eye size and face thinning, each paired
 * with a text label. On construction it reads each saved float from SPUtils, with defaults of 0.7,
 * 0.8, 0.7 and 0.5, and shows it on its bar and label. When the user lets go of a bar,
 * onStopTrackingTouch turns the bar position back into a float, updates the matching label and
 * saves it under the same key that initViews reads. A new panel therefore opens at the last saved
 * values, with bar positions in tenths.
 */
package vchat.account.login.lab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SPUtils;

import vchat.account.R;

public class BeautySettingActionSheet extends RelativeLayout implements View.OnClickListener,
    SeekBar.OnSeekBarChangeListener {

  private SeekBar blurSeekBar;
  private SeekBar whitenSeekBar;
  private SeekBar eyesBigSeekBar;
  private SeekBar faceThinSeekBar;
  private AppCompatTextView blurValueText;
  private AppCompatTextView whitenValueText;
  private AppCompatTextView eyesBigValueText;
  private AppCompatTextView faceThinValueText;

  public BeautySettingActionSheet(Context context) {
    super(context);
    initViews();
  }

  public BeautySettingActionSheet(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public BeautySettingActionSheet(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  /**
   * A bar position is ten times the stored value, so position 5 becomes 0.5f.
   */
  private static float progressToValue(int progress) {
    return progress / 10.0f;
  }

  /**
   * The cast truncates: 0.5f gives position 5, and a stored 0.55f also gives 5 rather than 6.
   */
  private static int valueToProgress(float value) {
    return (int) (10f * value);
  }

  private void initViews() {
    // The layout is inflated without attaching and then added, so the lookups below search this
    // view's own children.
    addView(LayoutInflater.from(getContext()).inflate(R.layout.action_beauty, this, false));
    blurSeekBar = (SeekBar) findViewById(R.id.beauty_blur_progress_bar);
    whitenSeekBar = (SeekBar) findViewById(R.id.beauty_whiten_progress_bar);
    eyesBigSeekBar = (SeekBar) findViewById(R.id.beauty_eyes_big_progress_bar);
    faceThinSeekBar = (SeekBar) findViewById(R.id.beauty_face_thin_progress_bar);

    // Listeners are attached before the saved positions are applied. setProgress then reaches
    // onProgressChanged, which does nothing, and not onStopTrackingTouch, so loading writes
    // nothing back.
    blurSeekBar.setOnSeekBarChangeListener(this);
    whitenSeekBar.setOnSeekBarChangeListener(this);
    eyesBigSeekBar.setOnSeekBarChangeListener(this);
    faceThinSeekBar.setOnSeekBarChangeListener(this);

    blurValueText = (AppCompatTextView) findViewById(R.id.beauty_value_blur);
    whitenValueText = (AppCompatTextView) findViewById(R.id.beauty_value_whiten);
    eyesBigValueText = (AppCompatTextView) findViewById(R.id.beauty_value_eyes_big);
    faceThinValueText = (AppCompatTextView) findViewById(R.id.beauty_value_face_thin);

    float blurValue = SPUtils.getInstance().getFloat("key_beauty_blur_value", 0.7f);
    blurSeekBar.setProgress(valueToProgress(blurValue));
    // The label shows the stored float, not the truncated bar position.
    blurValueText.setText(String.valueOf(blurValue));

    float whitenValue = SPUtils.getInstance().getFloat("key_beauty_whiten_value", 0.8f);
    whitenSeekBar.setProgress(valueToProgress(whitenValue));
    whitenValueText.setText(String.valueOf(whitenValue));

    float eyesBigValue = SPUtils.getInstance().getFloat("key_beauty_eyes_big_value", 0.7f);
    eyesBigSeekBar.setProgress(valueToProgress(eyesBigValue));
    eyesBigValueText.setText(String.valueOf(eyesBigValue));

    float faceThinValue = SPUtils.getInstance().getFloat("key_beauty_face_thin_value", 0.5f);
    faceThinSeekBar.setProgress(valueToProgress(faceThinValue));
    faceThinValueText.setText(String.valueOf(faceThinValue));
  }

  @Override
  public void onClick(View v) {

  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {

  }

  /**
   * Both the label and the saved value change only when the thumb is released, not while dragging.
   */
  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    float value = progressToValue(seekBar.getProgress());
    // The bar is matched by its view id, and a bar with any other id is ignored. Example:
    // releasing the whiten bar at position 8 shows 0.8 and saves 0.8f under
    // key_beauty_whiten_value.
    if (seekBar.getId() == R.id.beauty_blur_progress_bar) {
      blurValueText.setText(String.valueOf(value));
      SPUtils.getInstance().put("key_beauty_blur_value", value);
    } else if (seekBar.getId() == R.id.beauty_whiten_progress_bar) {
      whitenValueText.setText(String.valueOf(value));
      SPUtils.getInstance().put("key_beauty_whiten_value", value);
    } else if (seekBar.getId() == R.id.beauty_eyes_big_progress_bar) {
      eyesBigValueText.setText(String.valueOf(value));
      SPUtils.getInstance().put("key_beauty_eyes_big_value", value);
    } else if (seekBar.getId() == R.id.beauty_face_thin_progress_bar) {
      faceThinValueText.setText(String.valueOf(value));
      SPUtils.getInstance().put("key_beauty_face_thin_value", value);
    }
  }
}
