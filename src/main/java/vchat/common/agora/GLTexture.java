/*
 * Wraps one OpenGL ES texture name. The constructor generates it with linear filtering and edge
 * clamping, allocateStorage gives it an empty RGBA byte image of a given size, and delete frees
 * the name. Each call needs a current GL context on the calling thread, and each method that binds
 * the texture unbinds it before returning.
 */
package vchat.common.agora;

import android.opengl.GLES20;

public class GLTexture {
    private int textureId;
    private int target;
    private int width;
    private int height;
    private int format;

    public GLTexture(int target) {
        final int[] args = new int[1];
        GLES20.glGenTextures(1, args, 0);
        this.textureId = args[0];
        this.target = target;
        this.width = 0;
        this.height = 0;

        GLES20.glBindTexture(target, textureId);
        GLES20.glTexParameterf(this.target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(this.target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(this.target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(this.target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(this.target, 0);
    }

    public int getTextureId() {
        return textureId;
    }

    public void delete() {
        final int[] args = new int[1];
        args[0] = textureId;
        GLES20.glDeleteTextures(1, args, 0);
    }

    public void allocateStorage(int width, int height) {
        this.width = width;
        this.height = height;
        this.format = GLES20.GL_RGBA;
        GLES20.glBindTexture(this.target, this.textureId);
        // Null pixels reserve storage without uploading data: 720×1280 reserves 3,686,400 bytes,
        // and a second call replaces the old image.
        GLES20.glTexImage2D(this.target, 0, this.format, this.width, this.height, 0, format, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glBindTexture(this.target, 0);
    }
}
