// Stand-in for SVGAPlayer (com.opensource.svgaplayer), not served here. Written from the callers.
package com.opensource.svgaplayer;

public interface SVGACallback {
    /** frame index and its share of the movie (0..1). */
    void onStep(int frame, double percentage);

    void onFinished();

    void onRepeat();
}
