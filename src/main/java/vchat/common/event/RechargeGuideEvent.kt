package vchat.common.event

import vchat.common.entity.RechargeGuideResponse

/**
 * 充值引导事件
 */
class RechargeGuideEvent(val rechargeGuideResponse: RechargeGuideResponse) {
}
