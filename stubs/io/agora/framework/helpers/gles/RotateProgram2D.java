// Stand-in for the camera-capture module's GL program that turns a GL_TEXTURE_2D texture
// (io.agora.framework.helpers.gles.RotateProgram2D), not served. Rotating needs a GL context,
// which only exists with a camera frame; no camera runs here, so no frame reaches process, and
// process hands the input texture back unturned.
package io.agora.framework.helpers.gles;

public class RotateProgram2D {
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
