// Stand-in for the camera-capture module's camera manager (io.agora.capture.video.camera), not
// served. There is no camera device here: capture starts and stops without producing a frame.
// Callers use these names: OooO00o()/getInstance() the manager, OooO0OO(context, preprocessor)
// set up, OooO0O0() the preprocessor, OooO0o(width, height) capture size, OooO0o0(fps) frame
// rate, OooO0oO() start capture, OooO0oo() stop capture, OooO() switch camera.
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

    public static CameraManager OooO00o() {
        return INSTANCE;
    }

    public static CameraManager getInstance() {
        return INSTANCE;
    }

    public synchronized void OooO0OO(Context context, IPreprocessor preprocessor) {
        VideoModule.instance().init(context);
        this.preprocessor = preprocessor;
    }

    public synchronized IPreprocessor OooO0O0() {
        return preprocessor;
    }

    public synchronized void OooO0o(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public synchronized void OooO0o0(int frameRate) {
        this.frameRate = frameRate;
    }

    public synchronized void OooO0oO() {
        capturing = true;
    }

    public synchronized void OooO0oo() {
        capturing = false;
    }

    public synchronized void OooO() {
        frontFacing = !frontFacing;
    }
}
