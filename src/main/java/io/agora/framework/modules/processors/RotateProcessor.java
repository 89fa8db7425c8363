/*
 * Turns camera textures into upright GL_TEXTURE_2D frames for the current screen orientation. init
 * creates both draw programs and looks up the window manager, and must run before rotateFrame.
 * release frees the programs. rotateFrame works out the output size from the frame's own rotation
 * and the display rotation. It reuses one rotation matrix, draws through the program that matches
 * the texture type, and rewrites the frame's metadata so later stages see an unrotated 2D texture.
 */
package io.agora.framework.modules.processors;

import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.Surface;
import android.view.WindowManager;

import io.agora.capture.video.camera.VideoCaptureFrame;
import io.agora.framework.helpers.gles.RotateProgram2D;
import io.agora.framework.helpers.gles.RotateProgramOES;
import io.agora.framework.helpers.gles.core.GlUtil;
import io.agora.framework.modules.channels.VideoChannel;

public class RotateProcessor {
    private WindowManager windowManager;

    private RotateProgram2D program2D;
    private RotateProgramOES programOES;
    private float[] rotationMatrix;
    /**
     * -1 matches no display rotation, so the first rotateFrame call always builds the matrix.
     */
    private int lastRotation = -1;

    /**
     * Maps the Surface rotation constant to degrees, and reports 0 when there is no window
     * manager.
     */
    private int getDisplayRotation() {

        int rotation = windowManager != null ? windowManager.getDefaultDisplay().getRotation() : 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
        }

        return 0;
    }

    public void init(VideoChannel.ChannelContext channelContext) {
        program2D = new RotateProgram2D();
        programOES = new RotateProgramOES();
        windowManager = (WindowManager) channelContext.getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        rotationMatrix = new float[16];
        Matrix.setIdentityM(rotationMatrix, 0);
    }

    public VideoCaptureFrame rotateFrame(VideoCaptureFrame frame, VideoChannel.ChannelContext channelContext) {
        int width = frame.format.getWidth();
        int height = frame.format.getHeight();
        float scale = 1.0f;

        // A sideways camera frame swaps its sides: a 1280x720 frame with rotation 90 gives
        // 720x1280.
        if (frame.rotation == 90 || frame.rotation == 270) {
            width = frame.format.getHeight();
            height = frame.format.getWidth();
        }

        int displayRotation = getDisplayRotation();
        // A landscape display swaps them back, so that same frame with display rotation 90 ends as
        // 1280x720.
        if (displayRotation == 90 || displayRotation == 270) {
            int temp = width;
            width = height;
            height = temp;
        }

        // The matrix is rebuilt only when the display rotation changes
        if (lastRotation != displayRotation) {
            lastRotation = displayRotation;
            // The matrix is a 270-degree turn about z, offset by the display rotation, with scale 1.
            Matrix.setRotateM(rotationMatrix, 0, (270 + displayRotation) % 360, 0, 0, 1);
            Matrix.scaleM(rotationMatrix, 0, scale, scale, 1.0f);
        }

        // The texture id the program returns replaces the frame's input id.
        if (frame.format.getTexFormat() == GLES20.GL_TEXTURE_2D) {
            program2D.setSize(width, height);
            frame.textureId = program2D.process(frame.textureId,
                    frame.textureTransform, rotationMatrix);
        } else if (frame.format.getTexFormat() == GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {
            programOES.setSize(width, height);
            frame.textureId = programOES.process(frame.textureId,
                    frame.textureTransform, rotationMatrix);
        }

        // The drawn texture already has the rotation matrix and the old transform applied, so the
        // frame is marked unrotated with an identity transform. Otherwise downstream stages would
        // rotate it again.
        frame.rotation = 0;
        frame.format.setWidth(width);
        frame.format.setHeight(height);
        frame.format.setTexFormat(GLES20.GL_TEXTURE_2D);
        frame.textureTransform = GlUtil.IDENTITY_MATRIX;
        return frame;
    }

    public void release(VideoChannel.ChannelContext channelContext) {
        if (program2D != null) {
            program2D.release();
        }

        if (programOES != null) {
            programOES.release();
        }
    }
}
