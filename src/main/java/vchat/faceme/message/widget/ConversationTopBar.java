/*
 * A header that inflates conversation_header, shows an unread number and passes taps on the invite
 * area to a listener the caller may set.
 */
package vchat.faceme.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import vchat.common.widget.UnreadTextView;
import vchat.faceme.message.R;

public class ConversationTopBar extends RelativeLayout {

  /**
   * May stay null. Taps on the invite area are then ignored.
   */
  IConversationTop mListener = null;
  RelativeLayout mInviteLayout;
  UnreadTextView mUnreadTextView;
  long mUnreadCount = 0L;

  private void init(Context context) {
    View root = LayoutInflater.from(context).inflate(R.layout.conversation_header, this, true);
    this.mUnreadTextView = (UnreadTextView) root.findViewById(R.id.unread_tv);
    this.mInviteLayout = (RelativeLayout) root.findViewById(R.id.invite_layout);
    this.mInviteLayout.setOnClickListener(new OnClickListener() {
      public void onClick(View view) {
        if (mListener != null) {
          mListener.onNotificationClick();
        }
      }
    });
  }

  public void setListener(IConversationTop listener) {
    this.mListener = listener;
  }

  public void setUnreadCount(long unreadCount) {
    this.mUnreadCount = unreadCount;
    // The long is cast to int for display, so values above Integer.MAX_VALUE wrap, while
    // mUnreadCount keeps the full value.
    this.mUnreadTextView.setNumber((int) unreadCount);
  }

  public static abstract interface IConversationTop {

    public abstract void onNotificationClick();
  }

  public ConversationTopBar(Context context) {
    this(context, null);
  }

  public ConversationTopBar(Context context, AttributeSet attrs) {
    this(context, attrs, -1);
  }

  public ConversationTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }
}
