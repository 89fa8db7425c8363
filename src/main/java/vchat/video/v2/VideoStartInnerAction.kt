package vchat.video.v2

import vchat.common.call.CallManager

/**
 * State the video-start actions (VideoStartMarkAction, VideoStartCheckAction) read: the step being
 * run and its listener, which holds the presenter and the call.
 */
class VideoStartInnerAction(val step: Step) {
    class Step(val listener: Listener)

    class Listener(val presenter: FaceVideo2Presenter, val callOperator: CallManager.CallOperator)
}
