package vchat.common.event;

import android.view.View;

/**
 * Posted by the audio record tab of the home page: the visibility of the home page's bars
 * (View.VISIBLE or View.GONE) and whether a recording is running.
 */
public class HomePageEvent {

    private final int visibility;

    private final boolean recording;

    public HomePageEvent(int visibility, boolean recording) {
        this.visibility = visibility;
        this.recording = recording;
    }

    /**
     * Only the recording state changes; the bars stay visible.
     */
    public HomePageEvent(boolean recording) {
        this(View.VISIBLE, recording);
    }

    public int getVisibility() {
        return visibility;
    }

    public boolean isRecording() {
        return recording;
    }
}
