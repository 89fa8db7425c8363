/*
 * Keeps a process-wide, in-memory list of lucky-accost conversations and a separate pending list,
 * reached through the lazily created shared instance. addConversation and removeConversation match
 * entries by non-empty targetId, so a re-added conversation replaces its old entry rather than
 * duplicating it. getConversations hands out a copy, so readers such as the activity keep a stable
 * snapshot while the live list changes.
 */
package vchat.common.manager

import android.text.TextUtils
import vchat.common.im.bean.DisplayConversation
import vchat.common.im.bean.LuckyAccostConversation

class LuckyAccostManager {

    var luckyAccostConversation : LuckyAccostConversation? = null
        private set
    val conversationList: MutableList<DisplayConversation> = ArrayList()
    val pendingConversations: MutableList<DisplayConversation> = ArrayList()


    /**
     * Removes only the first entry whose non-empty targetId matches; the break right after remove
     * stops the for-each iterator before it can touch the modified list.
     */
    fun removeConversation(removeConversation: DisplayConversation) {
        for (conversation: DisplayConversation? in conversationList) {
            if (TextUtils.isEmpty(conversation?.targetId)) continue
            if (conversation?.targetId == removeConversation.targetId) {
                conversationList.remove(conversation)
                break
            }
        }
    }


    /**
     * Replaces any conversation with the same target id, placing the new one first or last.
     */
    fun addConversation(addConversation: DisplayConversation, addFirst: Boolean) {
        for (conversation: DisplayConversation? in conversationList) {
            if (TextUtils.isEmpty(conversation?.targetId)) continue
            if (conversation?.targetId == addConversation.targetId) {
                conversationList.remove(conversation)
                break
            }
        }
        if (addFirst)
            conversationList.add(0, addConversation)
        else
            conversationList.add(addConversation)
    }

    /**
     * Unlike addConversation there is no targetId check, so queuing the same conversation twice
     * stores it twice.
     */
    fun addPendingConversation(addConversation: DisplayConversation) {
        pendingConversations.add(addConversation)
    }

    fun clear() {
        conversationList.clear()
        pendingConversations.clear()
    }

    /**
     * Copies element by element into a fresh list, so later add or remove calls on
     * conversationList do not change what the caller holds.
     */
    fun getConversations(): List<DisplayConversation> {
        val list = mutableListOf<DisplayConversation>()
        for (conversation in conversationList) {
            list.add(conversation)
        }
        return list
    }

    init {
        luckyAccostConversation = LuckyAccostConversation()
    }

    companion object {

        /**
         * Built on first access under a lock, so threads racing on first use all get the same
         * manager.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED, {
            LuckyAccostManager()
        })

        fun getInstanceLazy() = instance

    }
}
