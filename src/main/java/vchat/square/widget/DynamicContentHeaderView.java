/*
 * Header of a dynamic-content list item showing the author's avatar, nickname, sex-and-age label,
 * an optional more button and the post text. bind stores the content, scene and callback that
 * onClick later reads. A more tap is handed to the adapter callback. An avatar or nickname tap
 * opens the author's profile by user id and logs an analytics event.
 */
package vchat.square.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;

import java.util.HashMap;

import vchat.common.analytics.Analytics;
import vchat.common.widget.UserAvatarView;
import vchat.square.R;
import vchat.square.adapter.IContentListAdapterCallback;
import vchat.square.model.DynamicContent;

public class DynamicContentHeaderView extends RelativeLayout implements View.OnClickListener {
  private UserAvatarView avatar;
  private TextView nickname;
  private TextView sexAgeLabel;
  private ImageView moreButton;
  private TextView contentText;
  private IContentListAdapterCallback adapterCallback;
  private DynamicContent content;
  private int scene;

  public DynamicContentHeaderView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DynamicContentHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The padding is 15dp on the left, top and right, and none at the bottom.
    int padding = SizeUtils.dp2px(15);
    setPadding(padding, padding, padding, 0);
    LayoutInflater.from(context).inflate(R.layout.dynamic_content_header_item, this);

    avatar = findViewById(R.id.user_avatar);
    nickname = findViewById(R.id.nickname);
    sexAgeLabel = findViewById(R.id.sex_age_label);
    moreButton = findViewById(R.id.more);
    contentText = findViewById(R.id.content);
  }

  /**
   * more is compared only with 3: that value shows the more button and wires its click, and any
   * other value hides it. Null or empty text hides the content line, and anything else shows it.
   */
  public void bind(DynamicContent info, int scene, int more,
      IContentListAdapterCallback adapterCallback) {
    this.adapterCallback = adapterCallback;
    content = info;
    this.scene = scene;
    avatar.setAvatar(info.getAvatar());
    avatar.setOnClickListener(this);

    nickname.setText(info.getNickname());
    nickname.setOnClickListener(this);
    // isMale selects the male icon and background; every other case gets the female ones.
    int sexAgeIcon = info.isMale() ? R.mipmap.ic_male : R.mipmap.ic_female;
    int bgColorRes =
        info.isMale() ? R.drawable.common_label_male_bg : R.drawable.common_label_female_bg;
    sexAgeLabel.setBackgroundResource(bgColorRes);
    sexAgeLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(sexAgeIcon, 0, 0, 0);
    // Concatenating with an empty string turns the age into a String, so setText shows it as text.
    sexAgeLabel.setText(info.getAge() + "");

    if (more == 3) {
      moreButton.setVisibility(VISIBLE);
      moreButton.setOnClickListener(this);
    } else {
      moreButton.setVisibility(GONE);
    }

    if (TextUtils.isEmpty(info.getText())) {
      contentText.setVisibility(GONE);
    } else {
      contentText.setVisibility(VISIBLE);
      contentText.setText(info.getText());
    }
  }

  @Override
  public void onClick(View v) {
    if (v == moreButton) {
      // Without a callback, a more tap does nothing.
      if (adapterCallback != null) {
        adapterCallback.onMoreClick(v, content, scene);
      }
    } else if (v == avatar || v == nickname) {
      ARouter.getInstance()
          .build("/contacts/detail")
          .withLong("user_id", content.getUserId())
          .navigation();

      HashMap<String, String> map = new HashMap<>();
      map.put("type", "head");
      map.put("dynamic_userid", String.valueOf(content.getUserId()));//被点击的人的id
      map.put("dynamic_id", String.valueOf(content.getContentId()));//动态id

      Analytics.shared().trackShow("DynamicSquare_dynamic_click",map);
    }
  }

  /**
   * Replaces the callback without rebinding, so the next more tap uses the new one.
   */
  public void setAdapterCallback(IContentListAdapterCallback adapterCallback) {
    this.adapterCallback = adapterCallback;
  }
}
