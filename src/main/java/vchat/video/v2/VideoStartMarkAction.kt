/*
 * Records the start time on the listener's call operator.
 */
package vchat.video.v2

class VideoStartMarkAction(private val action:VideoStartInnerAction) : () -> Unit {
    override fun invoke() {
        action.step.listener.callOperator.markStartTime()
    }
}
