/*
 * Reports a playback result with its type, two integer codes and error text.
 */
package vchat.common.alphaplayer

interface IMonitor {
    fun report(result: Boolean, playType: String, what: Int, extra: Int, errorInfo: String)
}
