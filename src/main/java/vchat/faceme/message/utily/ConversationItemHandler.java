/*
 * Shows long-press popup menus for conversation list rows and routes the chosen entry to deletion,
 * marking as read, or pinning. Each itemLongClick inflates a menu layout, sizes an
 * AlphaPopupWindow around the pressed row and acts on the index of the tapped entry. Deletion goes
 * through doubleCheckDelete, which shows a confirmation dialog and calls the caller's
 * IConversationItemHandle.onDelete only on OK. Pinning calls RongyunUtily.setConversationToTop2,
 * and on success flips the conversation's flag and posts a refresh event. The caller's handle does
 * the actual deleting and marking as read.
 */
package vchat.faceme.message.utily;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.kevin.core.utils.DensityUtil;
import com.kevin.core.utils.LogUtil;

import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;

import vchat.common.event.RongyunStickyRefreshListEvent;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.RongyunUtily;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.DisplayConversation.DisplayConversationType;
import vchat.common.im.bean.VisitorsConversation;
import vchat.common.widget.dialog.FaceCommonDialog;
import vchat.common.widget.popupwindow.AlphaPopupWindow;
import vchat.faceme.message.R;

public class ConversationItemHandler {
    /**
     * Caller-side actions: onDelete runs after confirmation (or at once for visitor
     * conversations), onMarkRead comes from the unread menu, and onDismiss fires when a
     * DisplayConversation popup closes.
     */
    public interface IConversationItemHandle {
        void onDelete();

        void onMarkRead();

        void onDismiss();
    }

    /**
     * UserBase overload: a delete-only menu. It sets no dismiss listener, so the handle's
     * onDismiss is never called from here.
     */
    public static void itemLongClick(final Context context, final UserBase conversation, View itemView, IConversationItemHandle handle) {

        View view = LayoutInflater.from(context).inflate(R.layout.common_list_popup_delete, null);
        int pw = DensityUtil.dp2px(context, 295);
        int ph = DensityUtil.dp2px(context, 50);
        int screenW = ScreenUtils.getScreenWidth();
        // Centers the popup on the row, e.g. a 1080 px row with a 295 dp popup at 3x density (885
        // px) gives (1080 - 885) / 2 = 97 px; a row narrower than the popup gives a negative
        // offset.
        int xOffset = (itemView.getWidth() - pw) / 2;
        LogUtil.d("janedoe", "dialog width:" + pw + " screen width:" + screenW + " item width:" + itemView.getWidth());
        // The offsets are passed as x = xOffset and y = -10 dp, with START gravity.
        AlphaPopupWindow popupWindow = new AlphaPopupWindow(view, pw, ph, xOffset, -SizeUtils.dp2px(10), Gravity.START);
        // newPosition is the index of the tapped entry; only index 0 (delete) is acted on in this
        // menu.
        popupWindow.show(itemView, newPosition -> {
            switch (newPosition) {
                case 0: {
                    doubleCheckDelete(context, handle, conversation);
                    popupWindow.dismiss();
                }
                break;
                default:
                    break;
            }
        });
    }

    /**
     * DisplayConversation overload: a conversation with no unread messages gets delete and pin,
     * while one with unread messages also gets mark-as-read. Both branches hide the pin row for
     * system conversations.
     */
    public static void itemLongClick(Activity activity, final DisplayConversation displayConversation, View itemView, IConversationItemHandle handle) {
        //未读消息数为0时，包含删除和置顶功能的长按菜单
        if (displayConversation.getUnreadMessageCount() == 0) {
            View view = LayoutInflater.from(activity).inflate(R.layout.common_list_popup_delete_top, null);

            View line = view.findViewById(R.id.conversation_line);
            TextView mTopText = view.findViewById(R.id.conversation_sticky_tv);
            // System conversations hide the pin entry and its divider, and the popup height
            // shrinks to match below.
            line.setVisibility(displayConversation.getConversationType() == DisplayConversationType.SYSTEM ? View.GONE : View.VISIBLE);
            mTopText.setVisibility(displayConversation.getConversationType() == DisplayConversationType.SYSTEM ? View.GONE : View.VISIBLE);

            // Captured once so the label and the toggle request agree; the request asks for the
            // opposite state.
            final boolean isAlreadyTop = displayConversation.isTop();
            if (isAlreadyTop) {
                mTopText.setText(R.string.common_set_unsticky);
            } else {
                mTopText.setText(R.string.common_set_sticky);
            }

            int pw = DensityUtil.dp2px(activity, 295);
            // 50 dp fits the delete entry alone (system), 100 dp fits delete plus pin.
            int ph = DensityUtil.dp2px(activity, displayConversation.getConversationType() == DisplayConversationType.SYSTEM ? 50 : 100);

            int screenW = ScreenUtils.getScreenWidth();
            int xOffset = (itemView.getWidth() - pw) / 2;
            LogUtil.d("janedoe", "dialog width:" + pw + " screen width:" + screenW + " item width:" + itemView.getWidth());
            AlphaPopupWindow popupWindow = new AlphaPopupWindow(view, pw, ph, xOffset, -SizeUtils.dp2px(10), Gravity.START);
            // Forwards every close of this popup, by a tap or otherwise, to handle.onDismiss.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (handle != null) {
                        handle.onDismiss();
                    }
                }
            });
            // Showing a popup on a finishing or destroyed activity would fail with a window token
            // error, so the menu is skipped in that case.
            if (isActivityActive(activity)) {
                popupWindow.show(itemView, newPosition -> {

                    switch (newPosition) {
                        case 0: {
                            //删除
                            if (displayConversation instanceof VisitorsConversation) {
                                if (handle != null) {
                                    handle.onDelete();
                                }
                            } else {
                                doubleCheckDelete(activity, handle, displayConversation);
                            }
                            // The activity and the showing state are re-checked because the
                            // callback runs later than the show call.
                            if (isActivityActive(activity) && popupWindow != null && popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                        }
                        break;
                        case 2: {
                            //置顶或取消置顶
                            RongyunUtily.getInstance().setConversationToTop2(displayConversation.getTargetId(), !isAlreadyTop, new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    displayConversation.setTop(!isAlreadyTop);
                                    EventBus.getDefault().post(new RongyunStickyRefreshListEvent(displayConversation));
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode e) {
                                    LogUtil.e("johnroe", "消息置顶/取消置顶失败，之前状态isAlreadyTop：" + isAlreadyTop + "错误信息：" + e);
                                }
                            });
                        }
                        break;
                        default:
                            break;
                    }
                });
            }
        } else {
            // Unread branch: the layout adds a mark-as-read entry, and the pin entry moves to
            // index 4.
            final View view = LayoutInflater.from(activity).inflate(R.layout.common_list_popup, null);
            View line = view.findViewById(R.id.conversation_line);
            TextView mTopText = view.findViewById(R.id.conversation_sticky_tv);
            line.setVisibility(displayConversation.getConversationType() == DisplayConversationType.SYSTEM ? View.GONE : View.VISIBLE);
            mTopText.setVisibility(displayConversation.getConversationType() == DisplayConversationType.SYSTEM ? View.GONE : View.VISIBLE);

            final boolean isAlreadyTop = displayConversation.isTop();
            if (isAlreadyTop) {
                mTopText.setText(R.string.common_set_unsticky);
            } else {
                mTopText.setText(R.string.common_set_sticky);
            }

            int pw = DensityUtil.dp2px(activity, 295);
            // The condition is inverted compared with the read branch: non-system rows get 150 dp
            // (delete, mark read, pin), system rows get 100 dp (delete, mark read).
            int ph = DensityUtil.dp2px(activity, displayConversation.getConversationType() != DisplayConversationType.SYSTEM ? 150 : 100);

            int xOffset = (itemView.getWidth() - pw) / 2;
            AlphaPopupWindow popupWindow = new AlphaPopupWindow(view, pw, ph, xOffset, -SizeUtils.dp2px(10), Gravity.START);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (handle != null) {
                        handle.onDismiss();
                    }
                }
            });
            if (isActivityActive(activity)) {
                popupWindow.show(itemView, newPosition -> {
                    // In this branch the popup is closed before the tapped entry's action runs,
                    // whichever entry it was.
                    if (isActivityActive(activity) && popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }

                    switch (newPosition) {
                        case 0: {
                            //删除
                            doubleCheckDelete(activity, handle, displayConversation);
                            popupWindow.dismiss();
                        }
                        break;
                        case 2: {
                            //标为已读
                            if (handle != null) {
                                // Marking as read is left entirely to the handle, with no
                                // confirmation.
                                handle.onMarkRead();
                            }
                        }
                        break;
                        case 4: {
                            //置顶或取消置顶
                            RongyunUtily.getInstance().setConversationToTop2(displayConversation.getTargetId(), !isAlreadyTop, new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    displayConversation.setTop(!isAlreadyTop);
                                    EventBus.getDefault().post(new RongyunStickyRefreshListEvent(displayConversation));
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode e) {
                                    LogUtil.e("johnroe", "消息置顶/取消置顶失败，之前状态isAlreadyTop：" + isAlreadyTop + "错误信息：" + e);
                                }
                            });
                        }
                        break;
                        default:
                            break;
                    }
                });
            }
        }
    }

    /**
     * True only for a non-null activity that is neither finishing nor destroyed.
     */
    static boolean isActivityActive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Asks for confirmation before deleting a UserBase; onDelete runs only on OK, and cancel does
     * nothing.
     */
    public static void doubleCheckDelete(Context context, IConversationItemHandle handle, UserBase conversation) {
        FaceCommonDialog.FaceDialogBuilder builder = FaceCommonDialog.builder();
        builder.setTitle(context.getString(R.string.message_delete_title));
        builder.setContent(context.getString(R.string.message_delete_warning));
        builder.setOkText(context.getString(R.string.dialog_ok));
        builder.setCancelText(context.getString(R.string.common_text_cancel));
        builder.setOkListener(new FaceCommonDialog.OnOkListener() {
            @Override
            public void ok(FaceCommonDialog dialog, View v) {
                if (handle != null) {
                    handle.onDelete();
                }
            }
        });
        FaceCommonDialog dialog = builder.create(context);
        dialog.show();

    }

    /**
     * Same dialog as the UserBase version, except that strangers get the stranger-specific warning
     * text; both paths call onDelete only on OK.
     */
    public static void doubleCheckDelete(Context context, IConversationItemHandle handle, DisplayConversation conversation) {

        if (isStranger(conversation)) {
            FaceCommonDialog.FaceDialogBuilder builder = FaceCommonDialog.builder();
            builder.setTitle(context.getString(R.string.message_delete_title));
            builder.setContent(context.getString(R.string.message_delete_stranger_warning));
            builder.setOkText(context.getString(R.string.dialog_ok));
            builder.setCancelText(context.getString(R.string.common_text_cancel));
            builder.setOkListener(new FaceCommonDialog.OnOkListener() {
                @Override
                public void ok(FaceCommonDialog dialog, View v) {
                    if (handle != null) {
                        handle.onDelete();
                    }
                }
            });
            FaceCommonDialog dialog = builder.create(context);
            dialog.show();

        } else {
            FaceCommonDialog.FaceDialogBuilder builder = FaceCommonDialog.builder();
            builder.setTitle(context.getString(R.string.message_delete_title));
            builder.setContent(context.getString(R.string.message_delete_warning));
            builder.setOkText(context.getString(R.string.dialog_ok));
            builder.setCancelText(context.getString(R.string.common_text_cancel));
            builder.setOkListener(new FaceCommonDialog.OnOkListener() {
                @Override
                public void ok(FaceCommonDialog dialog, View v) {
                    if (handle != null) {
                        handle.onDelete();
                    }
                }
            });
            FaceCommonDialog dialog = builder.create(context);
            dialog.show();
        }
    }

    /**
     * Group conversations never count as strangers. Any other type is a stranger when its user is
     * not the owner's friend, so getConversationUser must be non-null for non-group conversations.
     */
    public static boolean isStranger(DisplayConversation conversation) {
        if (conversation.getConversationType() != DisplayConversationType.GROUP) {
            return !(conversation.getConversationUser()).isOwnerFriend();
        } else {
            return false;
        }
    }
}
