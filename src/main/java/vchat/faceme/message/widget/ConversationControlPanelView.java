/*
 * The screen wires in an IContralPanel for actions and an IConversationPannel for peer data, plus
 * the activity and gift container that the panels need. Taps go through onViewClicked, which
 * either calls the IContralPanel listener or opens a panel. mBottomPanel remembers which bottom
 * panel is open, so a second tap on its button closes it. The gift panel and the bottom panels
 * close each other. checkDraft stores the unsent text under the target id, and setDraftContent
 * puts a draft back with the cursor at the end.
 */
package vchat.faceme.message.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import vchat.common.constant.CommonConstants;
import vchat.common.entity.ChargeInfo;
import vchat.common.entity.FreeChanceCheck;
import vchat.common.greendao.user.UserBase;
import vchat.common.widget.VoiceRecordBarView;
import vchat.faceme.message.R;
import vchat.faceme.message.view.fragment.EmotionEmojiFragment;
import vchat.faceme.message.view.fragment.GiftFragment;
import vchat.faceme.message.view.fragment.NormalMediaFragment;
import vchat.faceme.message.view.iv.IContralPanel;

/**
 * Input bar of a conversation: the text box (sent with the keyboard's send key or the button
 * beside it), and buttons for emoji, media, camera album, gifts, voice/video calls, voice recording
 * and common words. Panels (emoji, media) open below the bar in mBottomContainer, the gift panel in
 * the screen's gift container. Drafts are kept per conversation in CommonConstants.settings.
 */
public class ConversationControlPanelView extends LinearLayout {

    /** What the panel needs to know about the conversation from its screen. */
    public interface IConversationPannel {
        UserBase getUserBase();

        ChargeInfo getChargeInfo();

        String getUserName();

        boolean needPromoteAccostCount();
    }

    AppCompatEditText mEditInput;
    AppCompatImageView btnEmoji;
    AppCompatImageView btnMore;
    FrameLayout mBottomContainer;
    ConstraintLayout mediaLayout;
    AppCompatImageView btCamrea;
    AppCompatImageView bgGift;
    AppCompatTextView btVideoCall;
    AppCompatImageView bgVoiceCall;
    AppCompatImageView btnVoiceRecord;
    VoiceRecordBarView voiceRecordBarView;
    RelativeLayout editLayout;
    TextView mCommonWords;

    /**
     * Either listener may be null. Every call on them is guarded, so an unset listener turns those
     * taps into no-ops.
     */
    private IContralPanel mListener;
    private IConversationPannel mPannelListener;
    private Activity mActivity;
    private View mGiftContainer;
    private ChargeInfo mChargeInfo;
    /**
     * True while the record bar replaces the text box.
     */
    private boolean mVoiceMode;
    /**
     * 0 means none open, 1 emoji and 2 media. It is also 0 while the gift panel shows, since that
     * panel lives in another container.
     */
    private int mBottomPanel = 0;

    public ConversationControlPanelView(Context context) {
        this(context, null);
    }

    public ConversationControlPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.message_view_control_panel, this, true);
        ButterKnife.bind(this);
        // Returning true consumes the keyboard's send action; any other action passes through.
        mEditInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendText();
                return true;
            }
            return false;
        });
        voiceRecordBarView.setFinishRecord((path, duration) -> {
            if (mListener != null) {
                mListener.onRecordVoiceFinish(path, duration);
            }
            // The record callback is a Kotlin function type, so this Java lambda has to return
            // Unit.
            return kotlin.Unit.INSTANCE;
        });
    }

    public void setContralPanelListener(IContralPanel listener) {
        mListener = listener;
    }

    public void setConversationPannelListener(IConversationPannel listener) {
        mPannelListener = listener;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setGiftContainer(View giftContainer) {
        mGiftContainer = giftContainer;
    }

    public void setCharge(ChargeInfo chargeInfo) {
        mChargeInfo = chargeInfo;
    }

    public void showFreeChance(FreeChanceCheck freeChance) {
        // The hint changes only when the flag is 1 and the text is non-empty; otherwise the old
        // hint stays.
        if (freeChance != null && freeChance.getFree_chance_show() == 1 && !TextUtils.isEmpty(freeChance.getFree_text())) {
            mEditInput.setHint(freeChance.getFree_text());
        }
    }

    public void enableCall(boolean enable) {
        btVideoCall.setEnabled(enable);
        bgVoiceCall.setEnabled(enable);
    }

    /** A call came in while chatting: panels close so the call screen is not covered. */
    public void videoCallComing() {
        dismissBottomPanel();
    }

    void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.btn_more) {
            // With text in the box, the more button acts as send; with an empty box it toggles the
            // media panel.
            if (!TextUtils.isEmpty(getText())) {
                sendText();
            } else {
                togglePanel(2);
            }
        } else if (id == R.id.btn_emoji) {
            togglePanel(1);
        } else if (id == R.id.bt_camera) {
            if (mListener != null) {
                mListener.onGotoVideoRecord();
            }
        } else if (id == R.id.bt_gift) {
            showGiftLayout();
        } else if (id == R.id.bt_video_call) {
            if (mListener != null) {
                mListener.onVideoCall();
            }
        } else if (id == R.id.bt_voice_call) {
            if (mListener != null) {
                mListener.onVoiceCall();
            }
        } else if (id == R.id.voice_record_btn) {
            // Each tap flips between the record bar and the text box; clearEditText(true) forces
            // the record side.
            mVoiceMode = !mVoiceMode;
            voiceRecordBarView.setVisibility(mVoiceMode ? VISIBLE : GONE);
            editLayout.setVisibility(mVoiceMode ? GONE : VISIBLE);
        } else if (id == R.id.bt_common_words) {
            if (mListener != null) {
                mListener.onGetCommonWords();
            }
        }
    }

    private String getText() {
        Editable text = mEditInput.getText();
        return text == null ? "" : text.toString();
    }

    private void sendText() {
        String content = getText().trim();
        // Text that trims to empty, or a missing listener, sends nothing and leaves the box as it
        // is.
        if (TextUtils.isEmpty(content) || mListener == null) {
            return;
        }
        // The screen clears the box through clearEditText once the message is accepted.
        if (mListener.onMessageSend(content)) {
            mListener.onSendMsgSuccess(false);
            mListener.scrollToBottom();
        }
    }

    /** 1 emoji, 2 media; the same button again closes the panel. */
    private void togglePanel(int panel) {
        if (mBottomPanel == panel) {
            dismissBottomPanel();
            return;
        }
        // Panels need the activity's FragmentManager, so nothing opens until setActivity supplies
        // a FragmentActivity, and mBottomPanel stays unchanged.
        if (!(mActivity instanceof FragmentActivity)) {
            return;
        }
        Fragment fragment;
        if (panel == 1) {
            fragment = new EmotionEmojiFragment();
        } else {
            fragment = new NormalMediaFragment();
            Bundle args = new Bundle();
            // The media panel gets the peer's name through its arguments; the name is empty when
            // no pannel listener is set.
            args.putString(NormalMediaFragment.KEY_USER_NAME, mPannelListener != null ? mPannelListener.getUserName() : "");
            fragment.setArguments(args);
        }
        ((FragmentActivity) mActivity).getSupportFragmentManager().beginTransaction()
                .replace(R.id.bottom_container, fragment).commitAllowingStateLoss();
        // The container is shown at once, although commitAllowingStateLoss only queues the
        // transaction to run later.
        mBottomPanel = panel;
        mBottomContainer.setVisibility(VISIBLE);
        // Opening a bottom panel hides the gift panel, so only one panel is visible at a time.
        if (mGiftContainer != null) {
            mGiftContainer.setVisibility(GONE);
        }
        if (mListener != null) {
            mListener.softKeyboardShow();
            mListener.scrollToBottom();
        }
    }

    public void showGiftLayout() {
        if (mGiftContainer == null || !(mActivity instanceof FragmentActivity)) {
            return;
        }
        GiftFragment fragment = new GiftFragment();
        Bundle args = new Bundle();
        if (mPannelListener != null) {
            args.putParcelable("user_base", mPannelListener.getUserBase());
            ChargeInfo info = mPannelListener.getChargeInfo();
            // The screen's charge info wins, and the value from setCharge is the fallback when the
            // screen has none. Without a pannel listener, the gift panel gets empty arguments.
            args.putParcelable("charge_info", info != null ? info : mChargeInfo);
        }
        fragment.setArguments(args);
        ((FragmentActivity) mActivity).getSupportFragmentManager().beginTransaction()
                .replace(mGiftContainer.getId(), fragment).commitAllowingStateLoss();
        mBottomContainer.setVisibility(GONE);
        // The reset makes the next emoji or media tap open its panel, instead of counting as a
        // second tap on an open one.
        mBottomPanel = 0;
        mGiftContainer.setVisibility(VISIBLE);
    }

    public void dismissBottomPanel() {
        // Closes whichever panel is open, bottom or gift, and clears the state so the next tap
        // opens a panel rather than toggling one.
        mBottomPanel = 0;
        mBottomContainer.setVisibility(GONE);
        if (mGiftContainer != null) {
            mGiftContainer.setVisibility(GONE);
        }
        if (mListener != null) {
            mListener.softKeyboardHide();
        }
    }

    /** Puts the cursor at the end of the text after the keyboard closes. */
    public void checkEditSelection() {
        mEditInput.setSelection(getText().length());
    }

    public void clearEditText(boolean backToVoiceMode) {
        mEditInput.setText("");
        // With true, the bar switches to the record side, just as a voice-mode tap would.
        if (backToVoiceMode) {
            mVoiceMode = true;
            voiceRecordBarView.setVisibility(VISIBLE);
            editLayout.setVisibility(GONE);
        }
    }

    public void setDraftContent(String draft) {
        mEditInput.setText(draft);
        checkEditSelection();
    }

    /** Keeps the unsent text as the conversation's draft, or drops an empty one. */
    public void checkDraft(String targetId) {
        // Drafts are stored under the conversation's target id. An empty box removes the entry, so
        // an old draft is not restored later.
        String text = getText();
        if (TextUtils.isEmpty(text)) {
            CommonConstants.settings.remove(targetId);
        } else {
            CommonConstants.settings.put(targetId, text);
        }
    }

    public void addEmoji(String emoji) {
        // Selection start is -1 when the box has no selection; clamped to 0, the emoji goes at the
        // front. Otherwise it goes at the cursor, so inserting X at position 3 in hello gives
        // helXlo.
        int start = Math.max(mEditInput.getSelectionStart(), 0);
        Editable text = mEditInput.getText();
        if (text != null) {
            text.insert(start, emoji);
        }
    }

    /** Key events from the emoji panel, e.g. its delete key. */
    public void execKeyEvent(int keyCode) {
        // A down event and an up event make one full key press, so a delete code removes one
        // character before the cursor, as a real key would.
        mEditInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        mEditInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }
}
