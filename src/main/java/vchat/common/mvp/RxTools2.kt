/*
 * Runs IExec tasks through RxJava: fetchValueSync runs on a chosen scheduler, and the result or
 * error is delivered on the Android main thread. The public helpers differ only in the scheduler
 * they pick: io, computation, the shared single thread, the main thread, or a single-thread
 * scheduler cached per class name. While a task runs, its subscription sits in the global
 * disposables set and is removed when it finishes, so clearing that set cancels the tasks still
 * pending. Results are wrapped in Proxy so that a null value can still go through onNext.
 */
package vchat.common.mvp

import com.kevin.core.utils.LogUtil
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.schedulers.RxThreadFactory
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

val disposables = CompositeDisposable()

fun <E> executeOnScheduler(iRxNewThread: IExec<E>, scheduler: Scheduler = Schedulers.io()) {
    Observable.create(ObservableOnSubscribe<Proxy<E>> {
        try {
            it.onNext(Proxy(iRxNewThread.fetchValueSync()))
        } catch (throwable: Throwable) {
            // Every Throwable, Errors included, is logged and wrapped, so each error reaching the
            // observer is a LocaleException.
            it.onError(LocaleException(throwable).also { LogUtil.e("jdoe", "[catch]", throwable) })
        } finally {
            // After onError the emitter has already terminated, so this onComplete counts only on
            // success.
            it.onComplete()
        }
    })
        .subscribeOn(scheduler)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Observer<Proxy<E>> {
            // Kept so that this one subscription can be taken out of disposables when the task
            // ends.
            private var upstream: Disposable? = null
            override fun onSubscribe(d: Disposable) {
                upstream = d
                disposables.add(d)
            }

            override fun onNext(t: Proxy<E>) {
                iRxNewThread.onGetValueSuccessful(t.t)
            }

            override fun onComplete() {
                // delete removes the entry without disposing it, since the stream has already
                // finished.
                upstream?.also { disposables.delete(it) }
            }

            override fun onError(e: Throwable) {
                upstream?.also { disposables.delete(it) }
                iRxNewThread.onGetValueError(e as LocaleException)
            }
        })
}

/**
 * Tasks run one after another on the shared single thread.
 */
fun <E> executeOnSingleThread(iExec: IExec<E>) {
    executeOnScheduler(iExec, Schedulers.single())
}

/**
 * Work that needs no ordering, on a thread of the computation pool.
 */
fun <E> execAsync(iExec: IExec<E>) {
    executeOnScheduler(iExec, Schedulers.computation())
}

/**
 * Blocking work on the io pool.
 */
fun <E> execute(iExec: IExec<E>) {
    // Same as executeOnIo.
    executeOnIo(iExec)
}

/**
 * fetchValueSync too runs on the main thread, after what is queued there now.
 */
fun <E> IExec<E>.executeOnMainThread() {
    executeOnScheduler(this, AndroidSchedulers.mainThread())
}

fun <E> executeOnIo(iExec: IExec<E>) {
    val scheduler = Schedulers.io()
    executeOnScheduler(iExec, scheduler)
}

// 同一个类的任务在同一个单线程调度器上执行，未指定类时使用Schedulers.single()
@JvmOverloads
fun <E, C : Any> executeOnClassThread(iExec: IExec<E>, clazz: Class<C>? = null) {
    // A null class, or one without a canonical name such as an anonymous or local class, falls
    // back to the shared single scheduler.
    val scheduler = getScheduler(clazz?.canonicalName)
    executeOnScheduler(iExec, scheduler)
}


private val schedulerCache = ConcurrentHashMap<String, Scheduler>()

/**
 * The check and the insert run under one lock, so two callers with the same name get the same
 * scheduler, not two threads.
 */
@Synchronized
private fun getOrCreateScheduler(name: String): Scheduler {
    val cache = schedulerCache[name]
    return if (cache != null) {
        cache
    } else {
        val new =
            RxJavaPlugins.createSingleScheduler(RxThreadFactory(name, Thread.NORM_PRIORITY, true))
        schedulerCache[name] = new
        new
    }
}

private fun getScheduler(name: String?): Scheduler {
    LogUtil.d("jdoe", "${name ?: ""}")
    if (name == null) {
        return Schedulers.single()
    } else {
        // Lock-free fast path for names that already have a scheduler.
        schedulerCache[name]?.also {
            return it
        }
    }
    return getOrCreateScheduler(name)
}
