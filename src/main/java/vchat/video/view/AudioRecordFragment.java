/*
 * A voice-clip recorder screen. The record button starts recording after microphone and storage
 * permission is granted, and a second press stops it. Recorder callbacks drive the screen:
 * onAmplitudeUpdate moves the progress ring and time label and stops at the limit.
 * onRecordingSaved then rejects a short clip, drops a cancelled one, or keeps the file, loops it
 * and shows the send panel. The flags isRecording, isCancelled and isRecordFinished carry state
 * between the click, permission and recorder callbacks. EventBus events about sent or transmitted
 * messages return the screen to idle.
 */
package vchat.video.view;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

import vchat.common.audio.AudioRecorderUtils;
import vchat.common.base.view.BaseFragmentOlder;
import vchat.common.event.HomePageEvent;
import vchat.common.event.MessageSendSuccessEvent;
import vchat.common.event.RecordTransmitEvent;
import vchat.common.greendao.user.UserBase;
import vchat.common.helper.PermissionHelper;
import vchat.common.manager.ConfigManager;
import vchat.common.util.VoicePlayerUtil;
import vchat.faceme.message.view.widget.CircleProgressBar;
import vchat.common.widget.CommonToast;
import vchat.common.widget.VoiceImageView;
import vchat.video.R;
import vchat.video.utils.RxCountDown;

public class AudioRecordFragment extends BaseFragmentOlder implements AudioRecorderUtils.OnAudioStatusUpdateListener, View.OnClickListener {
    /**
     * Set by setStandalone; initViews reads it, so it must be set before the view is created. True
     * makes the screen count down and start recording on its own, and close the host activity on
     * close, permission denial or a too-short clip. False keeps the screen embedded and reports
     * its state through HomePageEvent posts.
     */
    private boolean isStandalone = false;

    /** 上次发送消息的时间 */
    private long lastSendTime = 0;
    /**
     * Longest clip in seconds. onCreateView replaces this default and minDuration with values from
     * ConfigManager before initViews uses them for the progress total and the time label.
     */
    private float maxDuration = 50;
    private float minDuration = 1;
    private String lastAudioPath = "";// 录制完成的音频文件路径
    private boolean isRecordFinished = false; //录制完成，发送面板已显示

    private AudioRecorderUtils audioRecorder;
    private CircleProgressBar recordButton;
    private AppCompatImageView closeButton;
    private TextView timeText;
    private AppCompatImageView cameraIcon;
    private VoiceImageView voiceImage;
    private TextView downloadText;
    private TextView sendText;
    private AppCompatImageView sendIcon;
    private View tipsView;
    private TextView sendMessageText, recordTipText;
    private ConstraintLayout voiceLayout;
    private boolean isRecording;
    private boolean isCancelled = false; //录制过程中，点击取消按钮(取消当前次的录制)

    private UserBase contactBean;
    private TextView timerText;
    /**
     * Whole seconds recorded so far, truncated from the millisecond duration in onAmplitudeUpdate.
     */
    private int elapsedSeconds;

    /**
     * Stores the contact under the "contact_bean" key that initViews reads back. Standalone mode
     * reads the contact's remark name for its tip, so it needs a contact here.
     */
    public static AudioRecordFragment newInstance(UserBase data) {
        AudioRecordFragment audioRecordFragment = new AudioRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("contact_bean", data);
        audioRecordFragment.setArguments(bundle);
        return audioRecordFragment;
    }

    /**
     * Formats whole seconds as MM:SS below an hour, and returns an empty string from 3600 up. The
     * last branch takes tens of minutes from f / 600 so the minute field keeps two digits. For
     * example, 5 gives "00:05", 125 gives "02:05", and 725 gives "1" + "2" + ":05" = "12:05". The
     * int casts drop fractions.
     */
    private String formatDuration(float f) {
        String a;
        if (f < 60) {
            a = "00:";
            if (f < 10) {
                a = a + "0" + (int) f;
            } else {
                a = a + (int) f;
            }
        } else if (f < 600) {
            a = "0";
            a = a + (int) (f / 60) + ":";

            int f2 = (int) (f % 60);
            if (f2 < 10) {

                a = a + "0" + f2;
            } else {
                a = a + f2;
            }
        } else if (f < 60 * 60) {
            a = "";
            int f2 = (int) (f % 600);

            a += (int) (f / 600) + "";
            a += (f2 / 60) + ":";
            int f3 = f2 % 60;
            if (f3 < 10) {
                a = a + "0" + f3;
            } else {
                a = a + f3;
            }

        } else {
            a = "";

        }


        return a;
    }

    private void setupRecordButton() {
        // Progress is counted in milliseconds to match the duration given to onAmplitudeUpdate, so
        // a 50 s limit gives a total of 50000.
        recordButton.setTotalProgress(1000 * maxDuration);
        // One button toggles between states: when idle it asks for permissions and starts
        // recording, and while recording it stops and empties the ring.
        recordButton.setOnClickListener(view -> {
            if (!isRecording) {
                requestPermissionsAndRecord();
            } else {
                stopRecording();
                recordButton.setProgress(0);
            }
        });
    }

    private void initViews(View app) {
        if (getArguments() != null)
            contactBean = getArguments().getParcelable("contact_bean");

        audioRecorder = new AudioRecorderUtils();
        audioRecorder.setStatusListener(this);

        recordButton = app.findViewById(R.id.camera_btn);
        closeButton = app.findViewById(R.id.iv_close);
        cameraIcon = app.findViewById(R.id.iv_camera);
        timeText = app.findViewById(R.id.time);
        // Starts at zero against the limit, e.g. "00:00 | 00:50" for a 50 s limit.
        timeText.setText("00:00" + " | " + formatDuration(maxDuration));
        voiceImage = app.findViewById(R.id.image);
        downloadText = app.findViewById(R.id.download);
        sendText = app.findViewById(R.id.send);
        sendIcon = app.findViewById(R.id.iv_send);
        tipsView = app.findViewById(R.id.tips);
        TextView tvTips = app.findViewById(R.id.tv_tips);
        sendMessageText = app.findViewById(R.id.tv_send_message);
        voiceLayout = app.findViewById(R.id.voice_layout);
        recordTipText = app.findViewById(R.id.record_tip);
        closeButton.setOnClickListener(this);
        downloadText.setOnClickListener(this);
        sendText.setOnClickListener(this);
        sendIcon.setOnClickListener(this);
        setupRecordButton();

        timerText = app.findViewById(R.id.timer_text);

        // Hides the record button and shows a countdown naming the contact; recording begins once
        // the countdown completes.
        if (isStandalone) {
            sendMessageText.setVisibility(View.VISIBLE);
            timerText.setVisibility(View.VISIBLE);
            tipsView.setVisibility(View.VISIBLE);
            tvTips.setText(String.format(getString(R.string.video_string_to), contactBean.getShowRemarkName()));
            recordTipText.setVisibility(View.GONE);
            recordButton.setVisibility(View.GONE);
            // 倒计时结束后自动开始录制
            RxCountDown.countDown(3).doOnSubscribe(() -> {
            }).subscribe(new Subscriber<Integer>() {
                @Override
                public void onCompleted() {
                    // The countdown can finish after the screen is no longer visible; in that case
                    // nothing is shown and recording does not start.
                    if (!isVisible()) {
                        return;
                    }
                    sendMessageText.setVisibility(View.GONE);
                    timerText.setVisibility(View.GONE);
                    tipsView.setVisibility(View.GONE);
                    recordButton.setVisibility(View.VISIBLE);
                    requestPermissionsAndRecord();
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Integer time) {
                    // Each value the countdown emits is written to timerText, but only while the
                    // fragment is visible.
                    if (!isVisible()) {
                        return;
                    }
                    timerText.setText(String.valueOf(time));
                }
            });
        }
    }

    private void showSendPanel() {
        isRecordFinished = true; //录制完成，显示发送面板
        sendText.setVisibility(View.VISIBLE);
        sendIcon.setVisibility(View.VISIBLE);
        recordButton.setVisibility(View.GONE);
        recordTipText.setVisibility(View.GONE);

        // Fresh MATCH_PARENT params with 53/64/53/101 dp margins shrink the voice area into a
        // framed card. resetRecordState later puts back margin-free params and the solid colour.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(SizeUtils.dp2px(53), SizeUtils.dp2px(64),
                SizeUtils.dp2px(53), SizeUtils.dp2px(101));
        voiceLayout.setLayoutParams(params);
        voiceLayout.setBackgroundResource(R.drawable.video_bg_audio_record);
        voiceLayout.requestLayout();
    }

    //申请麦克风和存储权限，授权后开始录制
    private void requestPermissionsAndRecord() {
        // The two callbacks decide the outcome: denial undoes the attempt and grant starts the
        // recorder. Both the microphone and the storage groups are requested.
        PermissionHelper helper = new PermissionHelper(getActivity());
        helper.setOnDeniedListener((permission, msg, requestCode) -> {
            // Standalone denial closes the host activity. Embedded denial unwinds the same way as
            // pressing close mid-recording, and marks any clip as cancelled so onRecordingSaved
            // drops it.
            if (isStandalone) {
                if (getActivity() != null)
                    getActivity().finish();
            } else {
                //权限没开启的时候，录制按钮置为默认状态
                isCancelled = true;//当前次的录制作废
                //先移除进度条上待处理的回调
                if (recordButton.getHandler() != null) {
                    // getHandler() returns null while the button is detached, hence the check.
                    recordButton.getHandler().removeCallbacksAndMessages(null);
                }
                stopRecording();
                recordButton.setProgress(0);
                cameraIcon.setVisibility(View.GONE);
                timeText.setVisibility(View.GONE);
                recordTipText.setText(getString(R.string.record_start_tip));

                if (!isStandalone) {
                    EventBus.getDefault().post(new HomePageEvent(View.VISIBLE, false));
                }
            }
        });
        helper.setOnGrantedListener(permission -> {
            new HashMap<>().put("pageAction", "tape_page_click_start");
            //开始录制
            isRecording = true;
            isRecordFinished = false;
            isCancelled = false;
            timeText.setVisibility(View.VISIBLE);
            audioRecorder.startRecording();
            cameraIcon.setVisibility(View.VISIBLE);
            recordTipText.setText(getString(R.string.record_stop_tip));
            if (!isStandalone) {
                // Tells the home page that recording is active; the reset and cancel paths later
                // post events with false.
                EventBus.getDefault().post(new HomePageEvent(true));
            }
        });
        helper.request("android.permission-group.MICROPHONE", "android.permission-group.STORAGE");
    }

    //停止录制，恢复录制按钮状态
    private void stopRecording() {
        // Resets only the icon, the tip and the flag; callers zero the progress ring themselves.
        // Whether the clip is kept is decided in onRecordingSaved.
        cameraIcon.setVisibility(View.GONE);
        recordTipText.setText(getString(R.string.record_start_tip));
        audioRecorder.stopRecording();
        isRecording = false;
    }

    //重置界面
    private void resetRecordState() {
        // Returns from the send panel to the idle recorder. Clearing the path stops onResume from
        // replaying the clip, and the label goes back to its default against the limit.
        lastAudioPath = "";
        isRecordFinished = false;
        downloadText.setVisibility(View.GONE);
        sendText.setVisibility(View.GONE);
        sendIcon.setVisibility(View.GONE);
        timeText.setVisibility(View.INVISIBLE);
        voiceImage.setImageResource(R.drawable.common_ic_0);//重置音频录制动画帧索引
        recordButton.setVisibility(View.VISIBLE);
        if(!isStandalone){
            recordTipText.setVisibility(View.VISIBLE);
        }

        VoicePlayerUtil.getInstance().release();//释放播放器资源
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        voiceLayout.setLayoutParams(params);
        voiceLayout.setBackgroundColor(Color.parseColor("#0087E8"));
        voiceLayout.requestLayout();

        timeText.setText(String.format(getString(R.string.video_text_time_default), formatDuration(maxDuration)));

        if (!isStandalone) {
            EventBus.getDefault().post(new HomePageEvent(false));
        }

    }

    @Override
    public void onAmplitudeUpdate(double amplitude, long duration) {

        // Recorder updates are ignored while the fragment is not visible.
        if (!isVisible()) {
            return;
        }

        float elapsed = duration;
        // Allows one second of grace past the limit: with a 50 s limit the ring fills at 50000 ms,
        // and recording stops at 51000 ms.
        if(elapsed >= (maxDuration + 1) * 1000){
            stopRecording();
            recordButton.setProgress(0);
            return;
        }

        voiceImage.setVoice(amplitude);

        recordButton.setProgress(elapsed);

        // The value is truncated, so 12999 ms shows as "00:12".
        elapsedSeconds = (int) (duration / 1000);

        timeText.setText(
                String.format(getString(R.string.video_text_time_show), formatDuration(elapsedSeconds), formatDuration(maxDuration))
        );
    }

    /**
     * lastAudioPath is set only for a clip that is kept for preview.
     */
    @Override
    public void onRecordingSaved(String filePath, long recordDuration) {

        // This check runs before the isCancelled check. With a 1 s minimum, an 800 ms clip is
        // reported as too short even if it was cancelled, and isCancelled stays set until the next
        // grant clears it.
        if (recordDuration < minDuration * 1000) {
            timeText.setText(String.format(getString(R.string.video_text_time_default), formatDuration(maxDuration)));
            CommonToast.showShortToast(getString(R.string.video_too_short));
            if (isStandalone) {
                if (getActivity() != null)
                    getActivity().finish();
            }
        } else if (isCancelled) {//录制过程中，点击取消同步过来的动作
            isCancelled = false;
        } else {//正常录制完成
            // The path feeds the replay in onResume and the download toast. Playback loops only
            // while the fragment is visible, but the send panel appears either way.
            lastAudioPath = filePath;
            if(isVisible()) {
                VoicePlayerUtil.getInstance().loopFile(new File(filePath));
            }
            showSendPanel();
        }
    }

    public void setStandalone(boolean standalone) {
        isStandalone = standalone;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.download) {
            // Shows the kept file's path in a toast; the path is empty until a clip is kept.
            CommonToast.showShortToast(lastAudioPath);

        } else if (id == R.id.send
                || id == R.id.iv_send) {
            // 发送按钮不做处理

        } else if (id == R.id.iv_close) {
            //作为单独界面时直接关闭
            if (isStandalone) {
                if (getActivity() != null)
                    getActivity().finish();
                return;
            }

            //已录制完成时重置界面
            if (isRecordFinished) {
                // Close with a finished clip returns to the idle recorder; mid-recording or when
                // idle, close cancels the attempt.
                resetRecordState();
            } else if (isStandalone) {
                if (getActivity() != null)
                    getActivity().finish();
            } else {
                //置空上次录制的音频文件
                lastAudioPath = "";
                isCancelled = true;//当前次的录制作废
                //先移除进度条上待处理的回调
                if (recordButton.getHandler() != null) {
                    recordButton.getHandler().removeCallbacksAndMessages(null);
                }
                // Because isCancelled is set first, a clip saved for this attempt is dropped in
                // onRecordingSaved instead of opening the send panel.
                stopRecording();
                recordButton.setProgress(0);
                cameraIcon.setVisibility(View.GONE);
                timeText.setVisibility(View.GONE);
                recordTipText.setText(getString(R.string.record_start_tip));

                if (!isStandalone) {
                    EventBus.getDefault().post(new HomePageEvent(View.VISIBLE, false));
                }
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The limits come from config here, before initViews uses maxDuration for the progress
        // total and the label.
        maxDuration = ConfigManager.getInstance().getConfig().commonConfig.audioMaxSecond;
        minDuration = ConfigManager.getInstance().getConfig().commonConfig.audioMinSecond;

        View app = inflater.inflate(R.layout.layout_fragment_audio_record, container, false);
        initViews(app);
        // Registered here and unregistered in onDestroyView, so subscriptions match the view's
        // lifetime.
        EventBus.getDefault().register(this);
        return app;
    }

    @Override
    public void onDestroy() {
        // Tears down any recording still running and clears pending button callbacks before the
        // fragment goes away.
        if (recordButton.getHandler() != null) {
            recordButton.getHandler().removeCallbacksAndMessages(null);
        }
        stopRecording();
        recordButton.setProgress(0);
        cameraIcon.setVisibility(View.GONE);
        recordTipText.setText(getString(R.string.record_start_tip));
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageSendSuccessEvent e) {
        /**1秒内重复收到的发送成功事件只重置一次*/
        if (System.currentTimeMillis() - lastSendTime > 1000) {
            resetRecordState();
        }
        lastSendTime = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays a kept clip when the screen comes back, since onStop released the player.
        if (!TextUtils.isEmpty(lastAudioPath) && isVisible()) {
            VoicePlayerUtil.getInstance().loopFile(new File(lastAudioPath));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen stops any recording and playback.
        stopRecording();
        recordButton.setProgress(0);
        VoicePlayerUtil.getInstance().release();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On KitKat and later, the close button and the time label are pushed below the status
        // bar, and the label gets a further 12 dp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.MarginLayoutParams closeLP = (ViewGroup.MarginLayoutParams) closeButton.getLayoutParams();
            closeLP.topMargin = BarUtils.getStatusBarHeight();
            closeButton.setLayoutParams(closeLP);

            ViewGroup.MarginLayoutParams timeLP = (ConstraintLayout.LayoutParams) timeText.getLayoutParams();
            timeLP.topMargin = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(12);
            timeText.setLayoutParams(timeLP);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recordTransmitEvent(RecordTransmitEvent recordTransmitEvent) {
        // Resets to idle on a transmit event, without the one-second debounce used for sent
        // messages.
        resetRecordState();
    }
}
