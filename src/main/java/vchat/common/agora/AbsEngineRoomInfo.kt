/*
 * Fans room events out to registered EngineRoomListener objects, posting each callback to the main
 * thread. Registration and removal lock the same list used for dispatch.
 */
package vchat.common.agora

import com.kevin.core.app.AppHandler
import java.util.ArrayList

open class AbsEngineRoomInfo {

  private val listeners = ArrayList<EngineRoomListener>()
  /**
   * The lock is held only while runnables are posted. The callbacks run later, so a listener
   * removed after posting can still receive that event.
   */
  private fun notifyBlock(function: (EngineRoomListener) -> Unit) {
    synchronized(listeners) {
      for (listener in listeners) {
        AppHandler.runOnMainThread(Runnable { listener.apply { function.invoke(listener) } })
      }
    }
  }

  fun addListener(listener: EngineRoomListener) {
    synchronized(listeners) {
      // A listener that is already registered is not added again, so it gets each event once.
      if (!listeners.contains(listener)) {
        listeners.add(listener)
      }
    }
  }

  fun onAudioFirstFrame(uid: Long) {
    notifyBlock {
      it.onAudioFirstFrame(uid)
    }
  }

  fun onExit(code: Int) {
    notifyBlock {
      it.onExit(code)
    }
  }

  fun onUserOn(uid: Long) {
    notifyBlock {
      it.onUserOn(uid)
    }
  }

  fun onUserOff(uid: Long, muted: Boolean) {
    notifyBlock {
      it.onUserOff(uid, muted)
    }
  }

  fun removeListener(listener: EngineRoomListener) {
    synchronized(listeners) {
      listeners.remove(listener)
    }
  }

  interface EngineRoomListener {

    fun onAudioFirstFrame(uid: Long)

    fun onUserOff(uid: Long, muted: Boolean)

    fun onUserOn(uid: Long)

    fun onExit(code: Int)
  }
}
