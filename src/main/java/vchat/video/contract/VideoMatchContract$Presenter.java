package vchat.video.contract;

import vchat.common.mvp.ForegroundPresenter;

/**
 * Presenter base of the video-match screens; its view is VideoMatchContract$View.
 */
public abstract class VideoMatchContract$Presenter extends ForegroundPresenter<VideoMatchContract$View> {
}
