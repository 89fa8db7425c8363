/*
 * State object the page adapter binds to its load-more footer row.
 */
package vchat.common.page

class LoadMoreStatus {

    val isEnabled: Boolean
        get() {
            throw NullPointerException()
        }

    @Retention(AnnotationRetention.SOURCE)
    annotation class Status
}
