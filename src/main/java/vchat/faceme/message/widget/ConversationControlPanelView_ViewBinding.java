/*
 * Connects a ConversationControlPanelView to the views of its layout and sends their clicks to it.
 * The constructor looks up each required id under the given source view, casts it to the field's
 * declared type and stores it on the target. For the eight clickable buttons it also keeps the
 * view in a private field and attaches a debouncing listener that calls target.onViewClicked.
 * unbind reverses this by clearing the target's fields, removing each listener and dropping the
 * kept views. It works only once, because a second call finds target already null and throws.
 */
package vchat.faceme.message.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vchat.common.widget.VoiceRecordBarView;
import vchat.faceme.message.R;

public class ConversationControlPanelView_ViewBinding implements Unbinder {
  private ConversationControlPanelView target;

  /**
   * Kept only so unbind can remove the click listener from this button. The other private view
   * fields below serve the same purpose for their buttons.
   */
  private View emojiView;

  private View moreView;

  private View cameraView;

  private View giftView;

  private View videoCallView;

  private View voiceCallView;

  private View voiceRecordView;

  private View commonWordsView;

  @UiThread
  public ConversationControlPanelView_ViewBinding(ConversationControlPanelView target) {
    // Uses the panel itself as the lookup root, so every bound id must be inside the panel's own
    // view hierarchy.
    this(target, target);
  }

  @UiThread
  public ConversationControlPanelView_ViewBinding(final ConversationControlPanelView target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view has another type.
    // The quoted text names the field in that error message.
    target.mEditInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'mEditInput'", AppCompatEditText.class);
    // Lookup and cast are split here so the same view can be stored on the target field and also
    // kept locally for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_emoji, "field 'btnEmoji' and method 'onViewClicked'");
    target.btnEmoji = Utils.castView(view, R.id.btn_emoji, "field 'btnEmoji'", AppCompatImageView.class);
    emojiView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it. All eight buttons share target.onViewClicked, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", AppCompatImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'mBottomContainer'", FrameLayout.class);
    target.mediaLayout = Utils.findRequiredViewAsType(source, R.id.media_layout, "field 'mediaLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_camera, "field 'btCamrea' and method 'onViewClicked'");
    target.btCamrea = Utils.castView(view, R.id.bt_camera, "field 'btCamrea'", AppCompatImageView.class);
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_gift, "field 'bgGift' and method 'onViewClicked'");
    target.bgGift = Utils.castView(view, R.id.bt_gift, "field 'bgGift'", AppCompatImageView.class);
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_video_call, "field 'btVideoCall' and method 'onViewClicked'");
    // Unlike the neighbouring image buttons, this one is cast to AppCompatTextView, so the layout
    // must declare it as a text view or the cast throws.
    target.btVideoCall = Utils.castView(view, R.id.bt_video_call, "field 'btVideoCall'", AppCompatTextView.class);
    videoCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_voice_call, "field 'bgVoiceCall' and method 'onViewClicked'");
    target.bgVoiceCall = Utils.castView(view, R.id.bt_voice_call, "field 'bgVoiceCall'", AppCompatImageView.class);
    voiceCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_record_btn, "field 'btnVoiceRecord' and method 'onViewClicked'");
    target.btnVoiceRecord = Utils.castView(view, R.id.voice_record_btn, "field 'btnVoiceRecord'", AppCompatImageView.class);
    voiceRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.voiceRecordBarView = Utils.findRequiredViewAsType(source, R.id.voice_record_bar_view, "field 'voiceRecordBarView'", VoiceRecordBarView.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_common_words, "field 'mCommonWords' and method 'onViewClicked'");
    target.mCommonWords = Utils.castView(view, R.id.bt_common_words, "field 'mCommonWords'", TextView.class);
    commonWordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ConversationControlPanelView target = this.target;
    // Guards against a second unbind. Clearing target first makes any later call fail fast instead
    // of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditInput = null;
    target.btnEmoji = null;
    target.btnMore = null;
    target.mBottomContainer = null;
    target.mediaLayout = null;
    target.btCamrea = null;
    target.bgGift = null;
    target.btVideoCall = null;
    target.bgVoiceCall = null;
    target.btnVoiceRecord = null;
    target.voiceRecordBarView = null;
    target.editLayout = null;
    target.mCommonWords = null;

    // Removing the listeners drops the anonymous classes' references to target, so buttons that
    // outlive the panel do not keep it reachable.
    emojiView.setOnClickListener(null);
    emojiView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    videoCallView.setOnClickListener(null);
    videoCallView = null;
    voiceCallView.setOnClickListener(null);
    voiceCallView = null;
    voiceRecordView.setOnClickListener(null);
    voiceRecordView = null;
    commonWordsView.setOnClickListener(null);
    commonWordsView = null;
  }
}
