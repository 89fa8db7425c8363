package io.agora.framework.modules.processors;

import android.opengl.EGLContext;

import io.agora.capture.video.camera.VideoCaptureFrame;
import io.agora.framework.modules.channels.VideoChannel;

/**
 * Stage that bindChannel attaches to a channel context, after which frames pass through
 * processFrame.
 */
public interface IPreprocessor {

    void bindChannel(VideoChannel.ChannelContext channelContext);

    /**
     * The returned frame is the one passed on downstream.
     */
    VideoCaptureFrame processFrame(VideoCaptureFrame inFrame, VideoChannel.ChannelContext dstContext);

    void setStringParam(String key, String value);

    void setIntensity(float v);

    void setEglContext(EGLContext eglContext);

    void setEffectParam(String key, float v);

    void disable();

    void setSmoothness(float smoothness);

    void setRedness(float redness);

    void setSharpness(float sharpness);

    void setWhitening(float whitening);

    void setFaceListener(IFaceListener listener);

    void setOrientation(int orientation);

    void setEnlargeEye(float enlargeEye);

    void setSlimFace(float slimFace);

    void setBrightness(float brightness);

    void setContrast(float contrast);

    void resetEffects();

    void release();
}
