package io.agora.framework.modules.processors;

import android.opengl.EGLContext;

import io.agora.capture.video.camera.VideoCaptureFrame;
import io.agora.framework.modules.channels.VideoChannel;

/**
 * Beauty stage of the capture pipeline: enable starts it, frames pass through processFrame,
 * disable stops it and releaseChannel frees what it holds for a channel context.
 */
public interface IPreprocessor {

    void releaseChannel(VideoChannel.ChannelContext channelContext);

    /**
     * The returned frame is the one passed on downstream.
     */
    VideoCaptureFrame processFrame(VideoCaptureFrame inFrame, VideoChannel.ChannelContext dstContext);

    void setStringParam(String key, String value);

    void setChinHeight(float v);

    void setEglContext(EGLContext eglContext);

    void setEffectParam(String key, float v);

    void disable();

    void setSmoothness(float smoothness);

    void setSaturation(float saturation);

    void setThinFace(float thinFace);

    void setWhitening(float whitening);

    void setFaceListener(IFaceListener listener);

    void setFaceType(int faceType);

    void setEnlargeEye(float enlargeEye);

    void setSlimFace(float slimFace);

    void setBrightness(float brightness);

    void setContrast(float contrast);

    void enable();

    void release();
}
