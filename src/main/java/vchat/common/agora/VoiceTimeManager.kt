/*
 * Singleton that keeps weakly referenced VoiceTimeListener registrations and posts
 * VoiceTimeEvent(0) on the default EventBus when the server closes the call. Adding and removing
 * call ThreadChecker.check() before touching the list, which has no locking. A listener referenced
 * nowhere else can be collected, and its cleared reference then stays in the list.
 */
package vchat.common.agora

import com.kevin.core.utils.LogUtil
import com.kevin.core.utils.ThreadChecker
import java.lang.ref.WeakReference
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus

class VoiceTimeManager private constructor() {

  companion object {

    @JvmStatic
    val instance: VoiceTimeManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
      // Inside this lambda `this` is the companion object, not the manager being created.
      LogUtil.d("voice_log", "timeManagercreate$this")
      VoiceTimeManager()
    }
  }

  interface VoiceTimeListener {
  }

  /**
   * 监听通话时间更新
   */
  private val listeners = ArrayList<WeakReference<VoiceTimeListener>>()

  /**
   * The values are fixed: isExpired is always false and time is always 0.
   */
  class TimeObj {
    val isExpired : Boolean
      get() = false

    val time: Long
      get() = 0
  }

  fun addListener(listener: VoiceTimeListener) {
    LogUtil.d("voice_log", "[addVoiceTimeListener]")
    ThreadChecker.check()
    listeners.add(WeakReference(listener))
  }

  /**
   * 服务端通知关闭
   */
  fun notifyServerClose() {
    LogUtil.d("voice_log", "onServerNotifyClose")
    EventBus.getDefault().post(VoiceTimeEvent(0))
  }

  /**
   * 移除监听器
   */
  fun removeListener(listener: VoiceTimeListener) {
    LogUtil.d("voice_log", "[removeVoiceTimeListener]")
    ThreadChecker.check()
    var iRef: WeakReference<VoiceTimeListener>? = null
    // The whole list is scanned and the last match kept, so a listener added twice loses only one
    // entry per call.
    for (weakReference in listeners) {
      if (weakReference.get() == listener) {
        iRef = weakReference
      }
    }
    if (iRef != null) {
      listeners.remove(iRef)
    }
  }

  /**
   * This only logs when the collector finalizes the manager.
   */
  protected fun finalize() {
    LogUtil.d("voice_log", "finalize$this")
  }
}
