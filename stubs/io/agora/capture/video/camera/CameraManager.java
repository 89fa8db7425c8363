// Stand-in for the camera-capture module's camera manager (io.agora.capture.video.camera), not
// served. There is no camera device here: capture starts and stops without producing a frame.
// init(context, preprocessor) sets it up; getPreprocessor() answers the preprocessor given there.
package io.agora.capture.video.camera;

import android.content.Context;

import io.agora.framework.modules.processors.IPreprocessor;

public class CameraManager {
    private static final CameraManager INSTANCE = new CameraManager();
    private IPreprocessor preprocessor;
    private int width;
    private int height;
    private int frameRate;
    private boolean frontFacing = true;
    private boolean capturing;

    public static CameraManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, IPreprocessor preprocessor) {
        VideoModule.instance().init(context);
        this.preprocessor = preprocessor;
    }

    public synchronized IPreprocessor getPreprocessor() {
        return preprocessor;
    }

    public synchronized void setPictureSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public synchronized void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public synchronized void startCapture() {
        capturing = true;
    }

    public synchronized void stopCapture() {
        capturing = false;
    }

    public synchronized void switchCamera() {
        frontFacing = !frontFacing;
    }
}
