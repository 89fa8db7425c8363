/*
 * Records a voice clip of five to sixty seconds for the chat tag passed in the intent, lets the
 * user play it back, and uploads it, returning the result to the caller. The integer recordState
 * (0 idle, 1 recording, 2 recorded, 3 playing) drives updateRecordUi. The state changes on clicks
 * routed through OnClick and onRecordClick, and in the recorder's status callbacks. The complete
 * button hands the saved path to the presenter, and onUploadSuccess packs the result extras and
 * finishes. onPause stops recording, playback and the timer, and puts the screen back in a state
 * that matches whether a file was kept.
 */
package vchat.account.login.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kevin.core.utils.LogUtil;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import vchat.account.R;
import vchat.account.R2;
import vchat.common.audio.AudioRecorderUtils;
import vchat.common.entity.ChatTag;
import vchat.common.helper.PermissionHelper;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.util.VoicePlayerUtil;
import vchat.common.video.NewUploadFilePresenter;
import vchat.common.video.UploadFileContract;
import vchat.common.widget.CircleProgressView;
import vchat.common.widget.CommonToast;
import vchat.common.widget.ContactTitleBar;

/**
 * Opened by the router at this path; results go back through setResult in onUploadSuccess.
 */
@Route(path = "/account/login/record")
public class VoiceRecordActivity extends ForegroundActivity<NewUploadFilePresenter> implements UploadFileContract.View {

    @BindView(R2.id.iv_record)
    AppCompatImageView ivRecord;
    @BindView(R2.id.tv_repeat)
    AppCompatTextView tv_repeat;
    @BindView(R2.id.tv_complete)
    AppCompatTextView tv_complete;
    @BindView(R2.id.tv_second)
    AppCompatTextView tvSecond;
    @BindView(R2.id.title_bar)
    ContactTitleBar titleBar;
    @BindView(R2.id.tv_desc)
    AppCompatTextView tvDesc;
    @BindView(R2.id.tv_content)
    AppCompatTextView tvContent;
    @BindView(R2.id.tv_record)
    AppCompatTextView tvRecord;
    @BindView(R2.id.circle_progress)
    CircleProgressView circleProgressView;

    /**
     * Both permission flags start false and are set only in the grant callback, so the first
     * record click always asks for permissions.
     */
    private boolean hasAudioPermission = false;
    private boolean hasStoragePermission = false;
    private AudioRecorderUtils recorder;
    /**
     * Every change to this field is followed by updateRecordUi, except the under-limit branch of
     * onAmplitudeUpdate, which only sets it to 1.
     */
    private int recordState = 0;
    /**
     * Set only when a saved recording lasts at least five seconds; while empty there is nothing to
     * play, and onPause falls back to state 0.
     */
    private String filePath;
    /**
     * Whole seconds from the last amplitude update, e.g. 12,500 ms gives 12; sent back as
     * audio_duration.
     */
    private int durationSeconds;
    /**
     * Drives the playback progress ring; cancelled wherever playback is stopped so a stale timer
     * cannot keep updating the ring.
     */
    private CountDownTimer countDownTimer;
    private ChatTag chatTag;
    /**
     * Index into the tag's example list; starts at the first example and is moved by
     * nextExampleIndex.
     */
    private int exampleIndex = 0;

    private boolean hasRecordPermission() {
        return hasAudioPermission && hasStoragePermission;
    }

    private void playRecording(String path) {
        // The state becomes 3 before playback starts, so the stop icon shows at once; the
        // completion callback returns to state 2 and cancels the timer.
        recordState = 3;
        updateRecordUi(recordState);
        VoicePlayerUtil.getInstance().play(new File(path), mediaPlayer -> {
            if (null != countDownTimer) {
                countDownTimer.cancel();
            }
            recordState = 2;
            updateRecordUi(recordState);
        });
        // The timer is started after play so that it reads the duration from the player.
        startPlaybackTimer();
    }

    /**
     * 0 :未开始
     * 1:录制中
     * 2:录制完成
     * 3:播放中
     */
    private void updateRecordUi(int recordState) {
        int resId;
        // The default branch only sets the icon, so the hint text is cleared to empty.
        String desc = "";
        switch (recordState) {
            case 0:
                resId = R.mipmap.ic_record_voice;
                circleProgressView.setVisibility(View.GONE);
                circleProgressView.setProgress(0);
                desc = getString(R.string.click_record_and_no_less_than_five_second);
                break;
            case 1:
                resId = R.mipmap.ic_stop_record;
                circleProgressView.setVisibility(View.VISIBLE);
                desc = getString(R.string.click_to_stop_recording);
                break;
            case 2:
                resId = R.mipmap.ic_audition;
                circleProgressView.setVisibility(View.GONE);
                circleProgressView.setProgress(0);
                desc = getString(R.string.common_text_audition);
                break;
            case 3:
                // State 3 leaves the ring's visibility to startPlaybackTimer, which shows it.
                resId = R.mipmap.ic_stop_record;
                desc = getString(R.string.common_text_audition);
                break;
            default:
                resId = R.mipmap.ic_record_voice;
        }
        ivRecord.setImageResource(resId);
        tvRecord.setText(desc);

    }

    private void startPlaybackTimer() {
        circleProgressView.setVisibility(View.VISIBLE);
        LogUtil.i("robin", "Duration==>" + VoicePlayerUtil.getInstance().getDuration());
        // Runs for the player's reported duration and ticks every 200 ms; onFinish does nothing
        // because the player's completion callback resets the state.
        countDownTimer = new CountDownTimer(VoicePlayerUtil.getInstance().getDuration(), 200) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtil.i("robin", "current==>" + VoicePlayerUtil.getInstance().getCurrentPosition());
                // Progress is measured against sixty seconds, the same scale as recording, so a
                // position of 30,000 ms draws half the ring even if the clip is shorter.
                float progress = VoicePlayerUtil.getInstance().getCurrentPosition() / 60000.0f;
                circleProgressView.setProgress(progress);
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    /**
     * Without both permissions it requests the microphone and storage groups and starts recording
     * once they are granted; with them it acts by state: start, stop, play, or stop playback.
     */
    private void onRecordClick() {
        if (hasRecordPermission()) {
            LogUtil.d("morgan_tagrecoed", "start record voice");
            switch (recordState) {
                case 0:
                    //未开始
                    startRecording();
                    break;
                case 1:
                    //录制中
                    recorder.stopRecording();
                    break;
                case 2:
                    //录制完成
                    if (!TextUtils.isEmpty(filePath)) {
                        playRecording(filePath);
                    }
                    break;
                case 3:
                    //播放中
                    recordState = 2;
                    if (null != countDownTimer) {
                        countDownTimer.cancel();
                    }
                    VoicePlayerUtil.getInstance().stop();
                    updateRecordUi(recordState);
                    break;
                default:
                    break;
            }
        } else {
            PermissionHelper helper = new PermissionHelper(this);
            helper.setOnGrantedListener((granted) -> {
                hasAudioPermission = true;
                hasStoragePermission = true;
                LogUtil.d("morgan_tagrecoed", "permission get");
                startRecording();
            });
            helper.request(Manifest.permission_group.MICROPHONE, Manifest.permission_group.STORAGE);
        }
    }
    /**
     * Amplitude updates drive the seconds counter and the ring, e.g. 45,000 ms shows "45s" and
     * progress 0.75. Once past 60,000 ms the recorder is stopped and the screen moves to state 2.
     */
    private AudioRecorderUtils.OnAudioStatusUpdateListener audioStatusListener = new AudioRecorderUtils.OnAudioStatusUpdateListener() {
        @Override
        public void onAmplitudeUpdate(double amplitude, long duration) {
            //录制实时更新
            durationSeconds = (int) (duration / 1000);
            if (duration > 1000 * 60) {
                //到达最大值 1分钟
                tvSecond.setText(durationSeconds + "s");
                recorder.stopRecording();
                recordState = 2;
                updateRecordUi(recordState);
            } else {
                tvSecond.setText(durationSeconds + "s");
                recordState = 1;
                float progress = duration / (60f * 1000);
                circleProgressView.setProgress(progress);
            }
        }

        @Override
        public void onRecordingSaved(String savedFilePath, long time) {
            //保存录音文件
            //时长太短，舍去
            if (time < 5 * 1000) {
                tvSecond.setText("0s");
                CommonToast.showShortToast(getString(R.string.time_too_short));
                recordState = 0;
                updateRecordUi(recordState);
            } else {
                recordState = 2;
                updateRecordUi(recordState);
                // The re-record and complete buttons appear only after a recording is kept.
                tv_repeat.setVisibility(View.VISIBLE);
                tv_complete.setVisibility(View.VISIBLE);
                LogUtil.log("stop voice");
                LogUtil.d("filePath==", savedFilePath);
                filePath = savedFilePath;
            }

        }
    };

    /**
     * The recorder is created once and reused, with the listener attached at creation; the state
     * is set to 1 before recording begins.
     */
    private void startRecording() {
        if (recorder == null) {
            recorder = new AudioRecorderUtils();
            recorder.setStatusListener(audioStatusListener);
        }
        recordState = 1;
        recorder.startRecording();
        updateRecordUi(recordState);
    }

    /**
     * Advances cyclically: with three examples the index goes 0, 1, 2, 0. With no tag or no list
     * it returns the current index unchanged; an empty list sends it to 0.
     */
    private int nextExampleIndex() {
        if (chatTag == null || chatTag.getExample() == null) {
            return exampleIndex;
        }
        if (exampleIndex >= chatTag.getExample().size() - 1) {
            exampleIndex = 0;
        } else {
            exampleIndex = exampleIndex + 1;
        }
        return exampleIndex;
    }

    /**
     * A single handler for the four views bound in VoiceRecordActivity_ViewBinding; it dispatches
     * on the view id.
     */
    @OnClick({R2.id.iv_record, R2.id.tv_repeat, R2.id.tv_complete, R2.id.refresh})
    public void OnClick(View view) {
        if (view.getId() == R.id.iv_record) {
            onRecordClick();
        } else if (view.getId() == R.id.tv_repeat) {
            //重录按钮，回到录制中状态
            recordState = 1;
            updateRecordUi(recordState);
            tv_repeat.setVisibility(View.GONE);
            tv_complete.setVisibility(View.GONE);
            recorder.startRecording();
            VoicePlayerUtil.getInstance().stop();
            if (null != countDownTimer) {
                countDownTimer.cancel();
            }
        } else if (view.getId() == R.id.tv_complete) {
            //完成按钮
            if (null != countDownTimer) {
                countDownTimer.cancel();
            }
            VoicePlayerUtil.getInstance().stop();
            // Stops playback, then passes the saved path to the presenter; onUploadSuccess is the
            // callback that closes this screen.
            mPresenter.hashFile(filePath);
            LogUtil.i("robin", "开始上传--path==" + filePath);
        } else if (view.getId() == R.id.refresh) {
            int i = nextExampleIndex();
            // The bounds check keeps the text unchanged when there is no tag or the list is too
            // short for the index.
            if (null != chatTag
                    && null != chatTag.getExample()
                    && chatTag.getExample().size() > i
            ) {
                tvContent.setText(chatTag.getExample().get(i));
            }

        }
    }

    //上传成功

    @Override
    public void onUploadSuccess(@NotNull String localpath, @NotNull String url) {
        // The result carries the local path, the remote url, the tag id when a tag was given, the
        // duration in seconds and the file size in bytes, then the screen finishes with RESULT_OK.
        LogUtil.i("robin", "localpath:+" + localpath + " url:" + url);
        CommonToast.showShortToast(getString(R.string.common_text_upload_success));
        Intent intent = new Intent();
        intent.putExtra("local_file_path", localpath);
        intent.putExtra("remote_url", url);
        if (null != chatTag) {
            intent.putExtra("tag_id", chatTag.getId());
        }
        intent.putExtra("audio_duration", durationSeconds);
        intent.putExtra("audio_size", getFileSize(new File(localpath)));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns the length in bytes cast to int, or 0 when the path is missing or is not a regular
     * file.
     */
    public int getFileSize(File file) {
        if (file.exists() && file.isFile()) {
            return (int) file.length();
        }
        return 0;
    }

    @Override
    public void onFileUpdated(@NotNull UploadFileContract.Item item) {

    }

    @Override
    public void onError() {

    }

    @Nullable
    @Override
    protected NewUploadFilePresenter createPresenter() {
        return new NewUploadFilePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The chat_tag extra is optional; without it the title, description and example text stay
        // as the layout defines them.
        chatTag = (ChatTag) getIntent().getSerializableExtra("chat_tag");
        if (null != chatTag) {
            titleBar.getToolbar().setLeftTitle(chatTag.getName());
            tvDesc.setText(chatTag.getDescription());
            // Shows the example at the current index, which is 0 on first load.
            if (null != chatTag.getExample() && chatTag.getExample().size() > exampleIndex) {
                tvContent.setText(chatTag.getExample().get(exampleIndex));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        VoicePlayerUtil.getInstance().stop();
        // The recorder is null until the first recording starts.
        if (null != recorder) {
            recorder.stopRecording();
        }
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        // Leaving the screen stops recording, playback and the timer. It goes to state 2 when a
        // file was saved, else back to state 0.
        recordState = TextUtils.isEmpty(filePath) ? 0 : 2;
        updateRecordUi(recordState);
    }
}
