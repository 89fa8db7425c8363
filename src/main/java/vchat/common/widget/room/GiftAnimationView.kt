/*
 * Plays gift animations in two slots and a user-join row inside one overlay, and queues gifts when
 * both slots are busy. showGift hands a gift to a free slot, or else appends it to pendingItems.
 * Each slot reports back through onFinish, which feeds the next queued gift. Once the queue is
 * empty and no item runs, onFinish hides the overlay and tells callBack. Visibility is driven
 * internally through super.setVisibility, and child views are looked up through findCachedView.
 */
package vchat.common.widget.room

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.kevin.core.utils.LogUtil
import java.util.LinkedList
import vchat.common.R
import vchat.common.entity.GiftBean
import vchat.common.greendao.user.UserBase

class GiftAnimationView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), AbsRoomAnimationItem.CallBack {
    /**
     * Gifts waiting for a free slot, oldest first; only showNextPending removes items, and only
     * from the head.
     */
    private val pendingItems = LinkedList<Item>()

    init {
        LayoutInflater.from(context).inflate(R.layout.gift_animation_view, this)
        (findCachedView(R.id.gift1) as GiftAnimationItem).position = 1
        (findCachedView(R.id.gift2) as GiftAnimationItem).position = 2
        // Starts hidden; showItem makes it visible when a gift starts, and onFinish hides it once
        // everything is idle.
        super.setVisibility(View.GONE)
    }

    private class Item(val user: UserBase, val gift: GiftBean)

    /**
     * Shows up to two queued gifts, one per slot, and returns how many remain. Example: three
     * gifts are queued and both slots are free, so the first call leaves 2 and the second leaves
     * 1, and it returns 1. The second call is skipped when the first returns zero.
     */
    private fun drainPending(): Int {
        val number = showNextPending()
        if (number <= 0) {
            return number
        }

        return showNextPending()
    }

    /**
     * With consider false, returns the first slot that is not running, checking gift1 before
     * gift2. With consider true, a running slot also qualifies when its key equals the key
     * computed from this user and gift. Returns null when neither slot qualifies.
     */
    private fun findAvailableSlot(item: Item, consider: Boolean): GiftAnimationItem? {
        if (!(findCachedView(R.id.gift1) as GiftAnimationItem).isRunning() || consider && (findCachedView(R.id.gift1) as GiftAnimationItem).computeKey() == GiftAnimationItem.computeKey(item.user, item.gift)) {
            return findCachedView(R.id.gift1) as GiftAnimationItem
        }

        if (!(findCachedView(R.id.gift2) as GiftAnimationItem).isRunning() || consider && (findCachedView(R.id.gift2) as GiftAnimationItem).computeKey() == GiftAnimationItem.computeKey(item.user, item.gift)) {
            return findCachedView(R.id.gift2) as GiftAnimationItem
        }

        return null
    }

    /**
     * True while either gift slot or the join row is running; onFinish uses this so the overlay is
     * not hidden under an item that is still playing.
     */
    private fun hasActiveAnimations(): Boolean {
        return (findCachedView(R.id.gift2) as GiftAnimationItem).isRunning() || (findCachedView(R.id.gift1) as GiftAnimationItem).isRunning() || (findCachedView(R.id.join) as UserJoinAnimationItem).isRunning()
    }

    /**
     * Passes this view as the slot's finish callback, so the slot's completion comes back into
     * onFinish. The click listener is replaced on every show, so it reports the sender of the gift
     * now in that slot. A false result leaves the gift for the caller to queue.
     */
    private fun showItem(item: Item, tryOther: Boolean): Boolean {
        val slot = findAvailableSlot(item, tryOther) ?: return false
        super.setVisibility(View.VISIBLE)
        slot.show(item.user, item.gift, this)
        slot.setOnClickListener {
            callBack?.onGiftClicked(item.user.userId)
        }
        return true
    }

    /**
     * Tries only the head of the queue, so a later gift never jumps ahead of one that could not be
     * placed. Returns the remaining queue size either way, which is 0 for an empty queue.
     */
    private fun showNextPending(): Int {
        val item = pendingItems.getOrNull(0) ?: return pendingItems.size
        if (!showItem(item, false)) {
            return pendingItems.size
        }
        pendingItems.removeFirst()
        return pendingItems.size
    }

    fun showGift(from: UserBase, info: GiftBean) {
        LogUtil.log("devuser", "from:" + from.userId + "  id:" + info.id)
        val item = Item(from, info)
        // A new gift goes straight to a free slot; otherwise it joins the tail of the queue,
        // behind older gifts.
        if (!showItem(item, false)) {
            pendingItems.add(item)
            drainPending()
        }
    }

    fun cancelAll() {
        // Removes every callback posted on the view's handler, then cancels both slots and the
        // join row.
        handler.removeCallbacksAndMessages(null)
        (findCachedView(R.id.gift2) as GiftAnimationItem).cancelAnimation()
        (findCachedView(R.id.gift1) as GiftAnimationItem).cancelAnimation()
        (findCachedView(R.id.join) as UserJoinAnimationItem).cancelAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAll()
    }

    /**
     * Called when a slot finishes. Returns early while gifts remain queued or any item still runs,
     * so the overlay is hidden and onQueueEmpty fires only when everything is idle.
     */
    override fun onFinish() {
        if (drainPending() > 0) {
            return
        }
        if (hasActiveAnimations()) {
            return
        }

        super.setVisibility(View.GONE)
        callBack?.onQueueEmpty()
    }

    // Visibility is managed internally; outside callers must not change it.
    override fun setVisibility(visibility: Int) {
        // Internal code calls super.setVisibility directly to avoid the throw below.
        super.setVisibility(visibility)
        throw RuntimeException("外面别用这个")
    }

    interface CallBack {
        fun onQueueEmpty()
        fun onGiftClicked(userId: Long)
    }

    /**
     * Receives gift clicks and the idle notification; while it is null, both are dropped.
     */
    var callBack: CallBack? = null

    private var viewCache: HashMap<Int, View>? = null
    /**
     * Looks up each child by id once and reuses the result; the map is created on first use.
     * Throws if the id is not found under this view.
     */
    fun findCachedView(id: Int): View {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var rtn = viewCache!![id]
        if (rtn == null) {
            rtn = this.findViewById(id)
            viewCache!![id] = rtn
        }
        return rtn!!
    }

}
