/*
 * A draggable floating view that keeps a list of received messages and shows the newest one's
 * sender avatar with the list size as a count. setMessages replaces the list, onNewMessage
 * appends, and the two remove methods drop messages by id or by conversation target. Every change
 * ends in refresh, which hides the view when the list is empty. Outgoing and null messages are
 * filtered out on entry, so the list holds only received ones. A click opens the newest message's
 * private conversation and then removes that target's messages.
 */
package vchat.contacts.widget.msgindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import vchat.common.constant.Values;
import vchat.common.im.bean.DisplayMessage;
import vchat.contacts.widget.FloatDragView;

/**
 * Floating indicator of messages received on the home tab: the latest sender's avatar and the
 * number of messages waiting. Hidden while there are none; a tap opens the latest sender's
 * conversation and clears that sender's messages.
 */
public class MessageIndicatorView extends FloatDragView {

    /**
     * Kept in arrival order; the last element is the one whose avatar is shown and whose
     * conversation a click opens.
     */
    private final List<DisplayMessage> messages = new ArrayList<>();
    private FaceImageView avatarView;
    private TextView countView;

    public MessageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The avatar is a 48 dp circle; the count TextView is aligned to the parent's end edge so
        // it sits over the avatar's corner.
        int size = DensityUtil.dp2px(context, 48f);
        avatarView = new FaceImageView(context);
        avatarView.setAsCircle();
        addView(avatarView, new LayoutParams(size, size));
        countView = new TextView(context);
        countView.setGravity(Gravity.CENTER);
        LayoutParams countParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        countParams.addRule(ALIGN_PARENT_END);
        addView(countView, countParams);
        // The list is still empty here, so the view starts hidden.
        refresh();
    }

    public void setMessages(List<DisplayMessage> list) {
        messages.clear();
        // A null list just clears the messages and hides the view.
        if (list != null) {
            for (DisplayMessage message : list) {
                if (isIncoming(message)) messages.add(message);
            }
        }
        refresh();
    }

    public void onNewMessage(DisplayMessage message) {
        if (!isIncoming(message)) return;
        messages.add(message);
        refresh();
    }

    /**
     * Every message with that id is removed, not only the first match.
     */
    public void removeMessageById(int messageId) {
        Iterator<DisplayMessage> iterator = messages.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getMessageId() == messageId) iterator.remove();
        }
        refresh();
    }

    public void removeUserMessages(String targetId) {
        Iterator<DisplayMessage> iterator = messages.iterator();
        while (iterator.hasNext()) {
            DisplayMessage message = iterator.next();
            // A null targetId matches nothing, but the view is still refreshed.
            if (targetId != null && targetId.equals(message.getTargetId())) iterator.remove();
        }
        refresh();
    }

    private boolean isIncoming(DisplayMessage message) {
        return message != null
                && message.getMessageDirection() == DisplayMessage.DisplayMessageDirection.RECEIVE;
    }

    private void refresh() {
        if (messages.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        DisplayMessage latest = messages.get(messages.size() - 1);
        // If the newest message has no user info, the previous avatar stays; the count is the list
        // size, e.g. three waiting messages show "3".
        if (latest.getUserInfo() != null) avatarView.setImageUrl(latest.getUserInfo().getThumbnailAvatar());
        countView.setText(String.valueOf(messages.size()));
    }

    @Override
    protected void onDragClick() {
        if (messages.isEmpty()) return;
        // The target is read before navigating; after its messages are removed, any other users'
        // messages remain and the indicator moves on to the next newest.
        String targetId = messages.get(messages.size() - 1).getTargetId();
        ARouter.getInstance()
                .build("/message/conversation/detail")
                .withString("targetId", targetId)
                .withInt("type", Values.privateConversationType)
                .navigation(getContext());
        removeUserMessages(targetId);
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void onDragMove(int deltaX, int deltaY) {
        // Moves the view by the drag delta, relative to where it is now.
        setX(getX() + deltaX);
        setY(getY() + deltaY);
    }

    @Override
    protected void moveToX(int x) {
        setX(x);
    }
}
