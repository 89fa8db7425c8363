/*
 * Event carrying the gift to animate on the video page, which may be null.
 */
package vchat.common.event

import vchat.common.entity.GiftBean

/**
 * 视频界面播放礼物动画的事件
 */
class VideoPageGiftAnimationEvent {

    var animationGift:GiftBean? = null

}
