// Stand-in for SVGAPlayer (com.opensource.svgaplayer), not served here. Written from the callers.
// The timeline of a parsed movie: frame rate and frame count.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    private final int fps;
    private final int frames;

    SVGAVideoEntity(int fps, int frames) {
        this.fps = fps;
        this.frames = frames;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }
}
