// Stand-in for the camera-capture module's frame format (io.agora.capture.video.camera), not
// served: size and texture type of a captured frame.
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
}
