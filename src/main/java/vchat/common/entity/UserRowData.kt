/*
 * Pairs two users for one row, left and right, and either slot may be null.
 */
package vchat.common.entity

import vchat.common.greendao.user.User

class UserRowData {
    var leftUser: User? = null
    var rightUser: User? = null
}
