package vchat.common.mvp

import android.os.Looper
import com.brinotia.deercommon.basemvp.BasePresenter
import com.brinotia.deercommon.basemvp.IBaseView
import com.kevin.core.utils.LogUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vchat.common.manager.UserManager

/**
 * The coroutine half of [ExecPresenter] (Kotlin, for the suspend blocks; the Exec half is Java so
 * that its result types stay platform types). A block runs on the io dispatcher with the signed-in
 * user's [StorageContext]; a failure (not a cancellation) goes to the listener on the main thread.
 * exec blocks are cancelled when the view detaches; execUntilEnd blocks run to their end.
 */
abstract class ExecCoroutinePresenter<V : IBaseView> : BasePresenter<V>() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The view as its callers read it; null once detached. */
    val view: V? get() = mView

    /** Storage of the signed-in user. */
    val storageContext: StorageContext
        get() = StorageContext(UserManager.getInstance().userInfo.userId)

    protected open fun onExecStart(exec: ExecPresenter.Exec<*>) {}

    protected open fun onExecEnd(exec: ExecPresenter.Exec<*>) {}

    fun exec(
        showLoading: Boolean,
        exceptionListener: ExecPresenter.CoroutineScopeExcetionListener? = ExecPresenter.DefaultCoroutineScopeExcetionListener(),
        coroutine: suspend CoroutineScope.(StorageContext) -> Unit
    ): Job? = launchIn(scope, showLoading, exceptionListener, coroutine)

    fun exec(
        exceptionListener: ExecPresenter.CoroutineScopeExcetionListener? = ExecPresenter.DefaultCoroutineScopeExcetionListener(),
        coroutine: suspend CoroutineScope.(StorageContext) -> Unit
    ): Job? = exec(true, exceptionListener, coroutine)

    /** Same as exec(showLoading, ...), for callers outside the presenter. */
    fun launchExec(
        showLoading: Boolean,
        exceptionListener: ExecPresenter.CoroutineScopeExcetionListener?,
        coroutine: suspend CoroutineScope.(StorageContext) -> Unit
    ): Job? = exec(showLoading, exceptionListener, coroutine)

    fun execUntilEnd(
        showLoading: Boolean = true,
        exceptionListener: ExecPresenter.CoroutineScopeExcetionListener? = ExecPresenter.DefaultCoroutineScopeExcetionListener(),
        coroutine: suspend CoroutineScope.(StorageContext) -> Unit
    ): Job? = launchIn(untilEndScope, showLoading, exceptionListener, coroutine)

    /** Background work that runs to its end, with no loading shown. */
    fun execWorkUntilEnd(
        exceptionListener: ExecPresenter.CoroutineScopeExcetionListener? = ExecPresenter.DefaultCoroutineScopeExcetionListener(),
        coroutine: suspend CoroutineScope.(StorageContext) -> Unit
    ): Job? = execUntilEnd(false, exceptionListener, coroutine)

    private fun launchIn(
        target: CoroutineScope,
        showLoading: Boolean,
        exceptionListener: ExecPresenter.CoroutineScopeExcetionListener?,
        coroutine: suspend CoroutineScope.(StorageContext) -> Unit
    ): Job {
        val marker = ExecPresenter.marker(showLoading)
        val onMainNow = Looper.myLooper() == Looper.getMainLooper()
        if (onMainNow) onExecStart(marker)
        return target.launch {
            try {
                if (!onMainNow) withContext(Dispatchers.Main) { onExecStart(marker) }
                coroutine(storageContext)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                val source = e as? Exception ?: RuntimeException(e)
                val error = LocaleException(e)
                LogUtil.error("ExecPresenter", "[catch]", e)
                withContext(Dispatchers.Main) { exceptionListener?.onGetValueError(source, error) }
            } finally {
                withContext(NonCancellable + Dispatchers.Main) { onExecEnd(marker) }
            }
        }
    }

    override fun detachView() {
        scope.coroutineContext.cancelChildren()
        super.detachView()
    }

    private companion object {
        /** Runs to the end whatever happens to the presenter that started it. */
        val untilEndScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
}
