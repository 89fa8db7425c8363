// Stand-in for the camera-capture module's frame (io.agora.capture.video.camera.VideoCaptureFrame),
// not served. No camera runs here, so no frame is ever made.
package io.agora.capture.video.camera;

import android.graphics.SurfaceTexture;

public class VideoCaptureFrame {
    public VideoCaptureFormat format;
    public SurfaceTexture surfaceTexture;
    public int textureId;
    public float[] textureTransform;
    public int rotation;
    public long timestamp;
}
