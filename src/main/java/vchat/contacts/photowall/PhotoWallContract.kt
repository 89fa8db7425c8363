/*
 * Pairs a presenter and a view for the photo wall and defines the Item that each slot is drawn
 * from. The view relays taps and picker results to the presenter, which answers through
 * refreshItem and close.
 */
package vchat.contacts.photowall

import vchat.common.greendao.user.UserBg
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView

interface PhotoWallContract {

    abstract class Presenter : ForegroundPresenter<View>() {
        abstract fun loadPhotos()

        abstract fun pickPhoto(item: Item)

        abstract fun deletePhoto(item: Item)

        abstract fun applyPickedBg(bg: UserBg)

        abstract fun save()

        abstract fun hasChanges(): Boolean
    }

    /**
     * position is the slot index the activity uses to find the slot's child view.
     */
    class Item(val position: Int, var userBg: UserBg?, var locale: UserBg?) {
        var uploading: Boolean = false
        var progress = 0

        /**
         * Only position, userBg and locale count here and in hashCode, so items that differ only
         * in uploading or progress are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false

            if (position != other.position) return false
            if (userBg != other.userBg) return false
            if (locale != other.locale) return false

            return true
        }

        override fun hashCode(): Int {
            var result = position
            result = 31 * result + (userBg?.hashCode() ?: 0)
            result = 31 * result + (locale?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Item(position=$position, userBg=$userBg, locale=$locale)"
        }
    }

    interface View : ForegroundView {

        fun close()

        fun refreshItem(item: Item)
    }
}
