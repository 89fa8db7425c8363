/*
 * Fetches the list of gift effects from the server on an I/O thread and downloads each MP4 effect
 * that is not yet in a cache folder. File names come from the MD5 of the URL, so getEffectFile
 * maps the same URL to the same file every time. That lets a later fetch skip effects already on
 * disk. Downloads run in the background and only log their outcome, and nothing is returned to the
 * caller.
 */
package vchat.common.manager

import com.kevin.core.app.KlCore
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.LogUtil
import com.kevin.core.utils.MD5
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import vchat.common.entity.GiftBean
import vchat.common.entity.response.GiftEffectUrlResponse
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.executeOnIo
import java.io.File

/**
 * @Description 礼物下载后台下载器
 */
class GiftEffectDownloader {

    companion object {

        /**
         * Created on first access under a lock, so concurrent first calls get the same object.
         */
        val instance: GiftEffectDownloader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GiftEffectDownloader()
        }

        fun getInstanceLazy() = instance
    }

    fun fetchEffects() {
        executeOnIo(object : IExec<GiftEffectUrlResponse> {
            override fun fetchValueSync(): GiftEffectUrlResponse {
                val builder = RestClient.builder()
                builder.setUrl("/matche/common/commonApi/GetGiftEffectUrl")
                return builder.buildSync(GiftEffectUrlResponse::class.java).request()
            }

            override fun onGetValueSuccessful(response: GiftEffectUrlResponse) {
                if (response.list.isNotEmpty()) {
                    LogUtil.i("kevin_effect_dl", "effect size ${response.list.size}")
                    for (giftBean: GiftBean in response.list) {
                        // Only URLs ending exactly in ".mp4" are fetched, and the check is
                        // case-sensitive, so ".MP4" is skipped.
                        if (giftBean.effectUrl.endsWith(".mp4")) {

                            val file = getEffectFile(giftBean.effectUrl)
                            // Existence is the only test, so any file already at this path counts
                            // as cached and is not downloaded again.
                            if (!file.exists()) {
                                startDownload(giftBean.effectUrl, file)
                            } else {
                                LogUtil.i("kevin_effect_dl", "file exist ${file.absoluteFile}")
                            }
                        }
                    }
                }
            }

            // Request failures are ignored, and nothing is retried here.
            override fun onGetValueError(error: LocaleException) {
            }
        })
    }

    /**
     * Creates the cache folder if it is missing before building the path, so the returned file's
     * parent directory exists.
     */
    fun getEffectFile(url: String): File {
        val cacheDirPath = getCacheDirPath()
        val dir = File(cacheDirPath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val fileName = MD5.md5(url) + ".mp4"
        return File(cacheDirPath, fileName)
    }

    fun getCacheDirPath(): String {
        val cacheDir = KlCore.getApplicationContext().getCacheDir()
        // The result is the app cache directory followed by effect/video.
        return cacheDir.absolutePath + File.separator + "effect" + File.separator + "video"
    }

    fun startDownload(url: String, file: File) {
        LogUtil.i("kevin_effect_dl", "start download url== $url path==${file.absoluteFile}")
        // Each call builds its own batch holding a single download, so the effects from one
        // response run as separate tasks.
        val builder = MultiDownloadBuilder.newBuilder()
        builder.addDownload(url, file.absolutePath)
        builder.setListener(object : FileDownloadListener() {
            // Only errors and completions are logged, and the remaining callbacks do nothing.
            override fun error(downloadTask: BaseDownloadTask?, e: Throwable?) {
                e?.let { LogUtil.e("kevin_effect_dl", "download error", it) }
                LogUtil.e("kevin_effect_dl", "error:path== ${downloadTask?.path}")
            }

            override fun warn(downloadTask: BaseDownloadTask?) {

            }

            override fun completed(downloadTask: BaseDownloadTask?) {
                LogUtil.d(
                    "kevin_effect_dl",
                    "completed download path== ${downloadTask?.path} filename== ${downloadTask?.filename}"
                )
            }

            override fun pending(
                downloadTask: BaseDownloadTask?,
                soFarBytes: Int,
                totalBytes: Int
            ) {
            }

            override fun progress(
                downloadTask: BaseDownloadTask?,
                soFarBytes: Int,
                totalBytes: Int
            ) {
            }

            override fun paused(downloadTask: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

            }
        })
        builder.build().start()
    }
}
