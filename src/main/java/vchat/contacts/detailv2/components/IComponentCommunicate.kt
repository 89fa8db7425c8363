/*
 * Contract for components that refresh their display from a User.
 */
package vchat.contacts.detailv2.components

import vchat.common.greendao.user.User

interface IComponentCommunicate {
    fun updateUser2(user: User)
}
