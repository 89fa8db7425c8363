/*
 * Holds a shared static channel id, read by the video service.
 */
package vchat.video.presenter;

public class FaceVideoPresenter {

    public static String channelId;
}
