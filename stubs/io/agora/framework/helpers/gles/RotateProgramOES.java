// Stand-in for the camera-capture module's GL program that turns a external OES texture
// (io.agora.framework.helpers.gles.RotateProgramOES), not served. Rotating needs a GL context,
// which only exists with a camera frame; no camera runs here, so no frame reaches process, and
// process hands the input texture back unturned.
package io.agora.framework.helpers.gles;

public class RotateProgramOES {
    private int width;
    private int height;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int process(int textureId, float[] texMatrix, float[] mvpMatrix) {
        return textureId;
    }

    public void release() {
    }
}
