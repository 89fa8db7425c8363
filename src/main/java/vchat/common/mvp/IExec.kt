/*
 * Task contract for the RxTools2 executors: a blocking fetch off the main thread, then a success
 * or error callback on it.
 */
package vchat.common.mvp

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread

interface IExec<E> {
    @WorkerThread
    @Throws(Exception::class)
    fun fetchValueSync(): E

    @MainThread
    fun onGetValueSuccessful(value: E)

    @MainThread
    fun onGetValueError(error: LocaleException)
}
