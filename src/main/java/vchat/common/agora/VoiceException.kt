/*
 * Exception that carries an engine voice code, maps it to a smaller errorCode and logs both.
 */
package vchat.common.agora

import com.kevin.core.utils.LogUtil

/**
 * 声音错误
 */
class VoiceException(voiceCode: Int) : Exception("voiceCode=$voiceCode") {
  private val errorCode: Int

  init {
    // Codes 1 and 3 keep their value, -9 becomes 2, and any other code becomes 0, so -5 gives 0.
    errorCode = when (voiceCode) {
      1 -> 1
      3 -> 3
      -9 -> 2
      else -> 0
    }
    LogUtil.d("voice_log", "errorCode[$errorCode],voiceCode[$voiceCode]")
  }
}
