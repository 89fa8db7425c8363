/*
 * A conversation header bar that inflates conversation_toolbar into itself and works only through
 * its child views. Getters, setters and click binders all look up children by id on every call
 * instead of caching them, and the casts fail if the layout changes a child's type. Most setters
 * return the bar so calls can be chained. The cost and intimacy methods switch the visibility of
 * user_cost_layout and layout_right, and they never hide layout_right again.
 */
package vchat.faceme.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.kevin.core.imageloader.FaceImageView;

import vchat.common.greendao.user.UserBase;
import vchat.common.widget.IntimateDegreeLabelView;
import vchat.common.widget.OnlineStatusAvatarView;
import vchat.common.widget.UserNameView;
import vchat.faceme.message.R;

public class ConversationToolBar extends FrameLayout {

  public ConversationToolBar(Context context) {
    this(context, null);
  }

  public ConversationToolBar(Context context, @Nullable AttributeSet attrs) {
    // Both shorter constructors end in the three-argument one, so init runs exactly once per
    // instance.
    this(context, attrs, -1);
  }

  public ConversationToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * Returns a fresh lookup each time, or null if the inflated layout lacks this id.
   */
  public FaceImageView getLeftImage() {
    return (FaceImageView) findViewById(R.id.left_image);
  }

  public TextView getLeftSecondTitle() {
    return (TextView) findViewById(R.id.tv_secondlefttitle);
  }

  public FaceImageView getLeftTipImage() {
    return (FaceImageView) findViewById(R.id.left_tipimage);
  }

  public UserNameView getLeftTitle() {
    return (UserNameView) findViewById(R.id.tv_left);
  }

  public OnlineStatusAvatarView getLeftTitleImage() {
    return (OnlineStatusAvatarView) findViewById(R.id.tv_left_img);
  }

  public ImageView getRightDotImage() {
    return (ImageView) findViewById(R.id.right_image1_red_dot);
  }

  public AppCompatImageView getRightImage1() {
    return (AppCompatImageView) findViewById(R.id.right_image_1);
  }

  public AppCompatImageView getRightImage2() {
    return (AppCompatImageView) findViewById(R.id.right_image_2);
  }

  public View getRightLayout() {
    return findViewById(R.id.layout_right);
  }

  public TextView getRightText() {
    return (TextView) findViewById(R.id.right_text);
  }

  public View getRootLayout() {
    return findViewById(R.id.layout_bar);
  }

  public AppCompatImageView getVerifyImg() {
    return (AppCompatImageView) findViewById(R.id.iv_verify);
  }

  public AppCompatImageView getVipImage() {
    return (AppCompatImageView) findViewById(R.id.vip_image);
  }

  protected void init(Context context) {
    // Attaches the inflated layout as a child of this FrameLayout. Every getter and setter depends
    // on this having run first.
    LayoutInflater.from(context).inflate(R.layout.conversation_toolbar, this);
    // Sets the default back icon. Callers can replace it later through setLeftImage.
    setLeftImage(R.mipmap.topbar_back_black);
  }

  public ConversationToolBar leftClick(OnClickListener listener) {
    findViewById(R.id.left_image).setOnClickListener(listener);
    return this;
  }

  public ConversationToolBar rightImage1Click(OnClickListener listener) {
    findViewById(R.id.right_image_1).setOnClickListener(listener);
    return this;
  }

  public ConversationToolBar rightImage2Click(OnClickListener listener) {
    findViewById(R.id.right_image_2).setOnClickListener(listener);
    return this;
  }

  public ConversationToolBar rightTextClick(OnClickListener listener) {
    findViewById(R.id.right_text).setOnClickListener(listener);
    return this;
  }

  /**
   * A positive charge shows the cost label with the number and gives tv_left a 25-pixel bottom
   * margin. Zero or a negative charge hides the label and resets the margin to 0. For example,
   * setCharge(30) shows "30" with a margin of 25.
   */
  public void setCharge(int charge) {
    TextView leftTitle = (TextView) findViewById(R.id.tv_left);
    // The cast requires tv_left to sit directly inside a ConstraintLayout.
    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) leftTitle
        .getLayoutParams();
    if (charge > 0) {
      findViewById(R.id.user_cost_layout).setVisibility(View.VISIBLE);
      ((TextView) findViewById(R.id.video_cost)).setText(String.valueOf(charge));
      layoutParams.bottomMargin = 25;
    } else {
      findViewById(R.id.user_cost_layout).setVisibility(View.GONE);
      layoutParams.bottomMargin = 0;
    }
    // Setting the params again is what makes the new margin take effect in layout.
    leftTitle.setLayoutParams(layoutParams);
  }

  /**
   * Shows the right-hand area only when degree is positive and never hides it here, but bindDegree
   * runs for every degree. user must not be null.
   */
  public void setIntimateDegree(float degree, UserBase user) {
    if (degree > 0.0F) {
      getRightLayout().setVisibility(View.VISIBLE);
    }
    ((IntimateDegreeLabelView) findViewById(R.id.intimate_degree_label))
        .bindDegree(degree, user.getUserId(), user.getAvatar(), true);
  }

  public void setLeftImage(int resId) {
    getLeftImage().setImageResource(resId);
  }

  public ConversationToolBar setLeftTitle(@StringRes int resId) {
    ((TextView) findViewById(R.id.tv_left)).setText(resId);
    return this;
  }

  public ConversationToolBar setLeftTitle(CharSequence text) {
    ((TextView) findViewById(R.id.tv_left)).setText(text);
    return this;
  }

  /**
   * Takes a color resource id and resolves it through ContextCompat, so a raw ARGB value would be
   * wrong here.
   */
  public ConversationToolBar setLeftTitleColor(int colorRes) {
    ((TextView) findViewById(R.id.tv_left))
        .setTextColor(ContextCompat.getColor(getContext(), colorRes));
    return this;
  }

  /**
   * Makes both the right container and the image visible. Nothing in this class hides them again.
   */
  public void setRightImage1(int resId) {
    getRightLayout().setVisibility(View.VISIBLE);
    getRightImage1().setVisibility(View.VISIBLE);
    getRightImage1().setImageResource(resId);
  }

  public void setRightImage2(int resId) {
    getRightLayout().setVisibility(View.VISIBLE);
    getRightImage2().setVisibility(View.VISIBLE);
    getRightImage2().setImageResource(resId);
  }

  public ConversationToolBar setTitle(@StringRes int resId) {
    ((TextView) findViewById(R.id.tv_title)).setText(resId);
    return this;
  }

  public ConversationToolBar setTitle(CharSequence text) {
    ((TextView) findViewById(R.id.tv_title)).setText(text);
    return this;
  }

  public ConversationToolBar setTitleColor(int colorRes) {
    ((TextView) findViewById(R.id.tv_title))
        .setTextColor(ContextCompat.getColor(getContext(), colorRes));
    return this;
  }

  /**
   * When cost is positive, the label is shown first and then hidden again if flag is 0. Otherwise
   * the label shows the cost: setVideoCost(50, 1) shows "50", while setVideoCost(50, 0) leaves the
   * label gone. A cost of zero or less leaves both visibility and text untouched.
   */
  public void setVideoCost(long cost, int flag) {
    if (cost > 0L) {
      findViewById(R.id.user_cost_layout).setVisibility(View.VISIBLE);
      if (flag == 0) {
        findViewById(R.id.user_cost_layout).setVisibility(View.GONE);
      } else {
        ((TextView) findViewById(R.id.video_cost)).setText(String.valueOf(cost));
      }
    }
  }
}
