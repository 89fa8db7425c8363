/*
 * Turns an effect url into something the view can play. Urls ending in .mp4 are downloaded as
 * files and handed over as type 2 with a File. Every other non-empty url is parsed as SVGA and
 * handed over as type 1 with its SVGAVideoEntity. SVGA loads share one Mutex, so each parse waits
 * until the one before it has delivered its entity or failed. The init block installs an
 * HttpResponseCache for URL connections.
 */
package vchat.common.player

import android.net.http.HttpResponseCache
import android.text.TextUtils
import com.kevin.core.app.KlCore
import com.kevin.core.utils.LogUtil
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File
import java.net.URL
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import vchat.common.manager.GiftEffectDownloader
import vchat.common.manager.MultiDownloadBuilder
import vchat.common.mvp.ExecPresenter

class SvgaPlayPresenter : SvgaPlayerContract.Presenter() {

    /**
     * Held for the whole of each SVGA load, from the start of the parse until the entity reaches
     * the view, so loads run one after another.
     */
    private val queueMutex = Mutex()

    private var svgaParser = SVGAParser(context)

    init {
        val cacheDir = File(KlCore.getApplicationContext().cacheDir, "http")
        // 128 * 1024 * 1024 = 134,217,728 bytes, stored under cacheDir/http; the install affects
        // URL connections across the process, not only this presenter.
        HttpResponseCache.install(cacheDir, 128 * 1024 * 1024)
    }

    private fun loadSvga(url: String) = exec(false) {
        queueExec {
            // Capacity 1 lets trySend in onComplete succeed without a waiting receiver; onError
            // closes the channel instead, which makes receive throw and the load end as null.
            val channel = Channel<SVGAVideoEntity>(1)
            LogUtil.i("SvgaPlayPresenter", "start load $url")
            svgaParser.parse(URL(url), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    try {
                        channel.trySend(videoItem)
                    } catch (e: Exception) {
                        LogUtil.e("haoran", "", e)
                    }
                }

                override fun onError() {
                    try {
                        channel.close()
                    } catch (e: Exception) {
                        LogUtil.e("haoran", "", e)
                    }
                }
            })
            // Suspends until the parser calls back; a channel closed by onError lands in catch and
            // yields null, and finally closes the channel on the success path too.
            val play = try {
                channel.receive()
            } catch (e: Exception) {
                LogUtil.e("haoran", "", e)
                null
            } finally {
                try {
                    channel.close()
                } catch (e: Exception) {
                }
            }
            if (play == null) return@queueExec
            LogUtil.i("haoran", "load finish" + url)
            // The view is touched only on the main dispatcher; this still runs under the mutex, so
            // the next queued load waits until onPlayAnim returns.
            withContext(ExecPresenter.mainDispatcher) {
                mView?.onPlayAnim(1, play)
            }
        }
    }

    private fun loadAlphaVideo2(url: String) {
        LogUtil.d("SvgaPlayPresenter", "loadAlphaVideo() url== $url")
        // The target file for the url also serves as the cache check: when it already exists, no
        // download happens.
        val giftFile: File = GiftEffectDownloader.instance.getEffectFile(url)
        LogUtil.d("SvgaPlayPresenter", "loadAlphaVideo() giftFile exists== ${giftFile.exists()}  giftFile== $giftFile")
        if (giftFile.exists()) {
            mView?.onPlayAnim(2, giftFile)
            return
        }
        val builder = MultiDownloadBuilder.newBuilder()
        builder.addDownload(url, giftFile.absolutePath)
        builder.setListener(object : FileDownloadListener() {
            override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

            }

            override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

            }

            // Hands the view the same giftFile that was passed as the download path; error only
            // logs, so the view receives nothing when a download fails.
            override fun completed(task: BaseDownloadTask?) {
                LogUtil.d("SvgaPlayPresenter", "completed()  path== ${task?.path} filename== ${task?.filename}")
                mView?.onPlayAnim(2, giftFile)
            }

            override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}

            override fun error(task: BaseDownloadTask?, e: Throwable?) {
                LogUtil.w("SvgaPlayPresenter", "completed() task== $task  error: ${e?.message}")
            }

            override fun warn(task: BaseDownloadTask?) {

            }
        })
        builder.build().start()
    }

    fun loadAnimPlayer2(url: String) {
        if (TextUtils.isEmpty(url)) return
        LogUtil.i("SvgaPlayPresenter", "loadAnimPlayer() url== $url")
        // Case-sensitive check on the end of the whole string, so only a url that literally ends
        // in .mp4 is treated as video.
        if (url.endsWith(".mp4")) {
            loadAlphaVideo2(url)
        } else {
            loadSvga(url)
        }
    }

    /**
     * 串行执行动画
     */
    private suspend fun <R> queueExec(function: suspend () -> R): R {
        // Mutex is not reentrant, so calling queueExec again from inside function would suspend
        // forever.
        queueMutex.withLock {
            return function()
        }
    }

}
