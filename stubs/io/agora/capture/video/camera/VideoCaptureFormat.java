// Stand-in for the camera-capture module's frame format (io.agora.capture.video.camera), not
// served: size and texture type of a captured frame. Callers use both the plain names and the
// short ones OooO0o0 (width), OooO0O0 (height) and OooO0Oo (texture type).
package io.agora.capture.video.camera;

public class VideoCaptureFormat {
    private int width;
    private int height;
    private int texFormat;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getTexFormat() {
        return texFormat;
    }

    public void setTexFormat(int texFormat) {
        this.texFormat = texFormat;
    }

    public int OooO0o0() {
        return width;
    }

    public int OooO0O0() {
        return height;
    }

    public int OooO0Oo() {
        return texFormat;
    }
}
