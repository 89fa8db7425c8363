/*
 * Footer of a dynamic-content list item that shows the like count, an audit badge and a chat
 * button. bind stores the content, scene, position and adapter callback, and onClick reads those
 * fields later, so bind must run before any click. A like tap is passed to the adapter callback,
 * and a chat tap opens a private conversation. Both clicks also send an analytics event.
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

import java.util.HashMap;

import vchat.common.analytics.Analytics;
import vchat.common.constant.Values;
import vchat.square.R;
import vchat.square.adapter.IContentListAdapterCallback;
import vchat.square.model.DynamicContent;

public class DynamicContentFooterView extends RelativeLayout implements View.OnClickListener {
  /**
   * Set by bind and read by onClick. It is null until the first bind.
   */
  DynamicContent content;
  private TextView praiseNum;
  private TextView auditState;
  private ImageView toChat;
  private int position;
  private IContentListAdapterCallback adapterCallback;
  private int scene;

  public DynamicContentFooterView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DynamicContentFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.dynamic_content_footer_item, this);

    praiseNum = findViewById(R.id.praise_num);
    auditState = findViewById(R.id.audit_state);
    toChat = findViewById(R.id.to_chat);
    toChat.setOnClickListener(this);
  }

  /**
   * Scene 3 shows the audit badge according to the content status, and scene 1 reveals the chat
   * button. Any other scene hides the badge and never touches the chat button's visibility.
   */
  public void bind(
      DynamicContent content, int scene, int position, IContentListAdapterCallback adapterCallback) {
    this.content = content;
    this.scene = scene;
    this.position = position;
    this.adapterCallback = adapterCallback;

    setLikeNum(content);
    if (scene == 3) {
      // Status 1 shows the green in-review badge and status 3 the red not-passed badge. Any other
      // status hides the badge.
      if (content.getStatus() == 1) {
        auditState.setVisibility(VISIBLE);
        auditState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.auditing, 0, 0, 0);
        auditState.setText(R.string.auditing);
        auditState.setTextColor(getResources().getColor(R.color.color_00C882));
      } else if (content.getStatus() == 3) {
        auditState.setVisibility(VISIBLE);
        auditState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.audit_not_passed, 0, 0, 0);
        auditState.setText(R.string.audit_not_passed);
        auditState.setTextColor(getResources().getColor(R.color.color_FB482D));
      } else {
        auditState.setVisibility(GONE);
      }
    } else {
      auditState.setVisibility(GONE);

      if (scene == 1) {
        toChat.setVisibility(VISIBLE);
      }
    }
  }

  @Override
  public void onClick(View v) {
    if (v == toChat) {
      // With an empty chat token there is no navigation, but a scene-1 tap still records the
      // analytics event below.
      if (!TextUtils.isEmpty(content.getRyToken())) {
        ARouter.getInstance()
            .build("/message/conversation/detail")
            .withString("targetId", content.getRyToken())
            .withInt("type", Values.privateConversationType)
            .navigation(getContext());
      }

      if (scene == 1) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "chat");
        map.put("dynamic_userid", String.valueOf(content.getUserId()));//被点击的人的id
        map.put("dynamic_id", String.valueOf(content.getContentId()));//动态id

        Analytics.shared().trackShow("DynamicSquare_dynamic_click",map);
      }
    } else if (v == praiseNum) {
      if (adapterCallback != null) {
        adapterCallback.onLikeClick(position, v, content);
      }

      HashMap<String, String> map = new HashMap<>();
      // isLiked is read after the callback has run, so the reported type is whatever state the
      // content holds at that moment: 2 when liked, 1 otherwise.
      map.put("type", content.isLiked() ? "2" : "1");
      map.put("scene", String.valueOf(scene));
      map.put("dynamic_userid", String.valueOf(content.getUserId()));//被点击的人的id
      map.put("dynamic_id", String.valueOf(content.getContentId()));//动态id

      Analytics.shared().trackShow("Dynamic_like_click",map);

    }
  }


  /**
   * Shows the count when it is positive and the generic praise label otherwise, and the selected
   * state mirrors isLiked. This method also attaches the click listener, so the like count
   * responds to taps only after it has run, whether through bind or a direct call.
   */
  public void setLikeNum(DynamicContent content) {
    praiseNum.setText(content.getLikeNum() > 0 ? String.valueOf(content.getLikeNum())
        : getResources().getString(R.string.dynamic_praise));
    praiseNum.setSelected(content.isLiked());
    praiseNum.setOnClickListener(this);
  }
}
