/*
 * Exposes one lazily created VoiceEngineManagerImp as IVoiceEngine. Creation is synchronized, so
 * concurrent first calls share one instance.
 */
package vchat.common.agora

/**
 * 声网服务
 */
abstract class VoiceEngineManager {

  companion object {
    /**
     * 获得实例
     */
    @JvmStatic
    fun getInstance(): IVoiceEngine {
      return INSTANCE
    }

    private val INSTANCE: VoiceEngineManagerImp by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
      VoiceEngineManagerImp()
    }
  }
}
