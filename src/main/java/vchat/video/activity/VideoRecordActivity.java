/*
 * The video field is the recorder's state: null means idle, and a file means recording is under
 * way. The camera runs between onResume and onPause. A stop tap records the length, then asks for
 * a picture. The picture callback calls send, which writes the cover, posts the event, clears the
 * state and closes.
 */
package vchat.video.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinotia.deercommon.base.BaseActivity;
import com.brinotia.deercommon.basemvp.BasePresenter;
import com.google.android.cameraview.CameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import vchat.common.camera.FileUtil;
import vchat.common.event.SendImagesEvent;
import vchat.common.im.bean.MessageMediaContent;
import vchat.common.util.SavePathUtils;
import vchat.video.R;

/**
 * The chat's video recorder (opened from the chat's "more" panel): records what the camera shows;
 * stopping takes the cover picture and hands the video, its cover and its length to the open chat
 * the way the chat album hands it picked media (a SendImagesEvent), then closes.
 */
@Route(path = "/video/Record")
public class VideoRecordActivity extends BaseActivity<BasePresenter> {
    private CameraView cameraView;
    private TextView recordView;
    private File video;
    private long duration;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        cameraView = findViewById(R.id.camera_view);
        recordView = findViewById(R.id.record_button);
        findViewById(R.id.camera_close).setOnClickListener(v -> finish());
        recordView.setOnClickListener(v -> {
            // A null video means idle, so this tap starts a recording; otherwise it stops the one
            // running.
            if (video == null) {
                startRecording();
            } else {
                // The length is stored before the picture is requested, because send reads it when
                // the picture arrives.
                duration = cameraView.stopRecording();
                cameraView.takePicture();
            }
        });
        // Picture bytes arrive here later, after takePicture, and become the cover.
        cameraView.addCallback(new CameraView.Callback() {
            @Override
            public void onPictureTaken(CameraView view, byte[] cover) {
                send(cover);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera starts on every resume, paired with the stop in onPause.
        cameraView.start();
    }

    @Override
    protected void onPause() {
        // Leaving the page drops a recording under way.
        cameraView.stop();
        // Clearing the file makes a picture that arrives after leaving do nothing in send.
        video = null;
        showRecording(false);
        super.onPause();
    }

    private void startRecording() {
        File file = FileUtil.createVideoFile(SavePathUtils.videoDir);
        // The file is kept only when recording really started; on failure the screen stays idle
        // and the label is unchanged.
        if (cameraView.startRecording(file)) {
            video = file;
            showRecording(true);
        }
    }

    private void showRecording(boolean recording) {
        recordView.setSelected(recording);
        recordView.setText(recording ? R.string.message_record_stop : R.string.message_record_start);
    }

    private void send(byte[] cover) {
        // Nothing is sent when the recording was dropped by onPause.
        if (video == null) {
            return;
        }
        // The cover is named after the video, for example "abc.mp4" gives "abc.jpg" in the
        // thumbnail folder.
        File coverFile = new File(SavePathUtils.getThumbDir(), video.getName().replace(".mp4", ".jpg"));
        try (FileOutputStream out = new FileOutputStream(coverFile)) {
            out.write(cover);
        } catch (IOException e) {
            // If the cover cannot be written, nothing is posted and the screen stays open.
            return;
        }
        MessageMediaContent content = new MessageMediaContent();
        content.setMediaType(MessageMediaContent.MEDIA_TYPE_VEDIO);
        content.setMediaPath(video.getAbsolutePath());
        content.setThumbnail(coverFile.getAbsolutePath());
        content.setDuration(duration);
        ArrayList<MessageMediaContent> medias = new ArrayList<>();
        medias.add(content);
        SendImagesEvent event = new SendImagesEvent();
        event.setImages(medias);
        // Posted as a one-item list on the default EventBus.
        EventBus.getDefault().post(event);
        // Cleared before finish, so nothing from this recording is sent again.
        video = null;
        finish();
    }
}
