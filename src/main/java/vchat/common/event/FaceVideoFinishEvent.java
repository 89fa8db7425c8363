/*
 * Event with one public boolean flag, finished, which stays false unless a sender sets it.
 */
package vchat.common.event;

public class FaceVideoFinishEvent {
    public FaceVideoFinishEvent() {
    }

    public boolean finished;
}
