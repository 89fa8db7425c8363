// Stand-in for the CameraView sample widget (com.google.android.cameraview), never published and
// not served here. Written from the callers: the camera page starts and stops it, takes a picture
// and gets the JPEG bytes through a Callback; its presenter reads which lens took it. There is no
// camera device here, so this is a plain FrameLayout that opens no camera and faces the back lens;
// a picture is what the view itself shows, encoded as JPEG. The chat's video recorder records
// through it: a recording is what the view shows, a JPEG frame every 100 ms written one after
// another (Motion JPEG) until it is stopped.
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {

    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;

    private final List<Callback> callbacks = new ArrayList<>();
    private boolean started;
    private FileOutputStream recording;
    private long recordingStart;
    private final Runnable frame = this::writeFrame;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getFacing() {
        return FACING_BACK;
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void start() {
        started = true;
    }

    public void stop() {
        stopRecording();
        started = false;
    }

    /** Encodes the view's current picture and hands it to the callbacks; does nothing before start(). */
    public void takePicture() {
        if (!started || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        byte[] data = picture();
        for (Callback callback : callbacks) {
            callback.onPictureTaken(this, data);
        }
    }

    /** Starts recording into file; false before start() or when the file can't be written. */
    public boolean startRecording(File file) {
        if (!started || recording != null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        try {
            recording = new FileOutputStream(file);
        } catch (IOException e) {
            return false;
        }
        recordingStart = SystemClock.elapsedRealtime();
        writeFrame();
        return true;
    }

    /** Ends the recording; its length in ms (0 when none was running). */
    public long stopRecording() {
        if (recording == null) {
            return 0;
        }
        removeCallbacks(frame);
        try {
            recording.close();
        } catch (IOException ignored) {
        }
        recording = null;
        return SystemClock.elapsedRealtime() - recordingStart;
    }

    private void writeFrame() {
        try {
            recording.write(picture());
            postDelayed(frame, 100);
        } catch (IOException e) {
            stopRecording();
        }
    }

    private byte[] picture() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        return out.toByteArray();
    }

    public abstract static class Callback {
        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }
}
