// Stand-in for the camera-capture module's frame (io.agora.capture.video.camera.VideoCaptureFrame),
// not served. Callers name its fields two ways: format/textureId/textureTransform/rotation and
// OooO00o (format), OooO0O0 (texture id), OooO0OO (transform), OooO0o0 (rotation), OooO0o
// (timestamp). No camera runs here, so no frame is ever made.
package io.agora.capture.video.camera;

import android.graphics.SurfaceTexture;

public class VideoCaptureFrame {
    public VideoCaptureFormat format;
    public SurfaceTexture surfaceTexture;
    public int textureId;
    public float[] textureTransform;
    public int rotation;

    public VideoCaptureFormat OooO00o;
    public int OooO0O0;
    public float[] OooO0OO;
    public int OooO0o0;
    public long OooO0o;
}
