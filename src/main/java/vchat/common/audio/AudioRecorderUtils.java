/*
 * Records mono AAC audio from the microphone to a file. While it records, it polls the recorder's
 * peak amplitude every pollInterval milliseconds on a Handler, turns it into decibels and passes
 * it to the status listener. startRecording sets up and starts a MediaRecorder, stores the start
 * time and begins polling. stopRecording or discardRecording then ends the recording. Polling
 * stops by itself once recorder is null. stopRecording reports the file path and duration to the
 * listener, and discardRecording deletes the file instead.
 */
package vchat.common.audio;

import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.blankj.utilcode.util.TimeUtils;
import com.kevin.core.utils.BuildTypeUtil;

import java.io.File;
import java.io.IOException;

import vchat.common.util.SavePathUtils;

public class AudioRecorderUtils {
    private final String logTag = "audio_tagrecoed";
    private String directory;
    private MediaRecorder recorder;
    private long startTime;
    private long stopTime;
    private String outputPath;
    private OnAudioStatusUpdateListener statusListener;
    /**
     * Built with no Looper argument, so it binds to the Looper of the thread that constructs this
     * object, and polling runs on that thread.
     */
    private final Handler handler = new Handler();

    private  Runnable pollTask = new Runnable() {
        public void run() {
            pollAmplitude();
        }
    };
    /**
     * Divisor applied to the amplitude before the logarithm. With 1, dB = 20*log10(maxAmplitude),
     * so a peak of 1000 gives 60 dB.
     */
    private int referenceAmplitude = 1;
    private int pollInterval = 100;
    public AudioRecorderUtils(String directory) {
        File dir = new File(directory);
        // Creates the whole directory tree if it is missing. The result of mkdirs is not checked.
        if(!dir.exists()) {
            dir.mkdirs();
        }

        this.directory = directory;
    }

    public AudioRecorderUtils() {
        // Release builds get a dot-prefixed folder name under external storage, and other builds
        // get a plain one.
        this(Environment.getExternalStorageDirectory() + (BuildTypeUtil.isRelease()? "/.matche":"/matche") + "/record/");
    }

    private void pollAmplitude() {
        // The loop reschedules itself: each run posts pollTask again, so it ends only when
        // recorder has been set to null by a stop or a discard.
        if (recorder != null) {
            double ratio = (double)this.recorder.getMaxAmplitude() / this.referenceAmplitude;
            double db = 0.0D;// 分贝
            // getMaxAmplitude returns the peak since the previous call, so each tick measures its
            // own interval. A ratio of 1 or less is reported as 0 dB rather than a zero or
            // negative logarithm.
            if (ratio > 1.0D) {
                db = 20.0D * Math.log10(ratio);
                if (this.statusListener != null) {
                    this.statusListener.onAmplitudeUpdate(db, System.currentTimeMillis() - this.startTime);
                }
            } else {
                if (this.statusListener != null) {
                    this.statusListener.onAmplitudeUpdate(0.0D, System.currentTimeMillis() - this.startTime);
                }
            }
            this.handler.postDelayed(this.pollTask, (long)this.pollInterval);
        }

    }

    //停止录音并删除
    public void discardRecording(){
        try {
            recorder.stop();
            recorder.reset();
            recorder.release();
            recorder = null;
        }catch (RuntimeException e){
            if (recorder != null) {
                recorder.reset();
                recorder.release();
                recorder = null;
            }
        }
        File file = new File(outputPath);
        if (file.exists()) {
            file.delete();
        }
        outputPath = "";
    }

    public void setStatusListener(OnAudioStatusUpdateListener listener) {
        this.statusListener = listener;
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
        }
    }

    public void startRecording() {
        if (recorder == null) {
            recorder = new MediaRecorder();
        }

        try {
            // The settings keep MediaRecorder's required order: audio source, then output format,
            // then encoder and output file, then prepare() and finally start().
            recorder.setAudioChannels(1);
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioSamplingRate(44100);
            recorder.setAudioEncodingBitRate(96000);
            // The current time in milliseconds names the file, so recordings started in different
            // milliseconds get different paths.
            String fileName = TimeUtils.getNowMills() + "";
            outputPath = SavePathUtils.voicePath(fileName, ".acc");
            recorder.setOutputFile(outputPath);

            // Limits one recording to ten minutes (10*60*1000 ms).
            recorder.setMaxDuration(10*60*1000);

            recorder.prepare();
            recorder.start();
            this.startTime = System.currentTimeMillis();
            this.pollAmplitude();

            Log.d(logTag, "startTime" + startTime);
        } catch (IllegalStateException e) {
            Log.d(logTag, "call startAmr(File mRecAudioFile) failed!"+ e.getMessage());
            // On any setup failure the recorder is released and left null, so polling never starts
            // and stopRecording returns 0.
            releaseRecorder();
        } catch (IOException e) {
            Log.d(logTag, "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
            releaseRecorder();
        }catch (Exception e){
            Log.d(logTag, "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
            releaseRecorder();
        }

    }

    /**
     * 返回值为录制时长
     * @return
     */
    public long stopRecording() {

        // Nothing is recording, so the duration is 0.
        if(recorder == null) return 0l;


        this.stopTime = System.currentTimeMillis();


        try {
            recorder.stop();
            recorder.reset();
            recorder.release();
            recorder = null;
            // The duration is the wall-clock time between start and stop, the same value this
            // method returns.
            this.statusListener.onRecordingSaved(this.outputPath, this.stopTime - this.startTime);
            outputPath = "";
        }catch (RuntimeException e){
            // If stop() failed, the listener still gets the path and duration, then the file is
            // deleted. Any further exception is swallowed.
            try {
                recorder.reset();
                recorder.release();
                recorder = null;
                this.statusListener.onRecordingSaved(this.outputPath, this.stopTime - this.startTime);
                File file = new File(outputPath);
                if (file.exists()) {
                    file.delete();
                }
                outputPath = "";
            }catch (Exception e1){ }
        }

        return this.stopTime - this.startTime;
    }

    /**
     * onAmplitudeUpdate receives decibels and the elapsed milliseconds on each poll.
     * onRecordingSaved receives the file path and the duration in milliseconds.
     */
    public interface OnAudioStatusUpdateListener {
        void onAmplitudeUpdate(double db, long elapsed);

        void onRecordingSaved(String path, long duration);
    }
}
