// Stand-in for the QK media player SDK's player interface (com.qukan.media.player), not served here.
// Written from the callers: they only name the render aspect ratio a video view asks for.
package com.qukan.media.player.utils;

public interface IQkmPlayer {

    enum AspectRatio {
        AR_ASPECT_FILL_PARENT
    }
}
