package vchat.contacts.home

/**
 * Supplies the tag string handed to each row view holder.
 */
interface IUserHome {
    fun getHomeTag():String
}
