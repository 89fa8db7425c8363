package vchat.contacts.home

/**
 * Supplies the channel string handed to each row view holder.
 */
interface IUserHome {
    fun getChannelString(): String
}
