/*
 * Shows an app-update prompt built from an AppUpdateInfo. show packs its fields into the fragment
 * arguments, onCreate unpacks them into the private fields, and onViewCreated fills the layout and
 * wires the close and update buttons. For an optional update, tapping update hands the URL to
 * AppUpgradeManager and closes the dialog. For a forced update, the close button is hidden and
 * downloadApk fetches the APK through FileDownloader, showing progress on the button and
 * installing the file when it finishes. Showing the dialog and each button tap are reported to
 * Analytics.
 */
package vchat.common.widget.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.SPUtils
import com.norvarel.framework.core.utils.FileUtil
import com.kevin.core.app.KlCore
import com.kevin.core.utils.LogUtil
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import java.util.HashMap
import vchat.common.R
import vchat.common.analytics.Analytics
import vchat.common.entity.response.AppUpdateInfo
import vchat.common.manager.AppUpgradeManager
import vchat.common.mvp.CenterFragmentDialog
import vchat.common.mvp.ForegroundPresenter
import vchat.common.mvp.ForegroundView
import vchat.common.widget.CommonToast
import vchat.common.widget.customview.DownloadProgressButton

class UpdateVersionDialog : CenterFragmentDialog<ForegroundPresenter<ForegroundView>>() {

    private var info = ""
    private var url = ""
    private var title = ""
    private var newVersionName = ""
    private var newVersion = 0
    /**
     * True only when the is_force argument is exactly 1; it hides the close button and sends the
     * update tap to the in-dialog download instead of AppUpgradeManager.
     */
    private var isForce = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing string arguments become empty strings and missing ints become 0, so the
        // emptiness checks in onViewCreated leave the layout's own text in place.
        arguments?.let {
            info = it.getString("info").orEmpty()
            url = it.getString("url").orEmpty()
            title = it.getString("title").orEmpty()
            newVersion = it.getInt("newVersion")
            newVersionName = it.getString("newVersionName").orEmpty()
            isForce = it.getInt("is_force") == 1
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the fields are found later through requireView().
        return inflater.inflate(R.layout.dialog_update_version, null)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LogUtil.i(TAG, "onViewCreated")

        if (!TextUtils.isEmpty(info)) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_content).text = info
        }
        if (!TextUtils.isEmpty(title)) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_title).text = title
        }
        if (!TextUtils.isEmpty(newVersionName)) {
            // For a newVersionName of 2.3.1 the label reads V2.3.1.
            requireView().findViewById<AppCompatTextView>(R.id.tv_version_name).text =
                "V" + newVersionName
        }

        // 强制更新
        requireView().findViewById<AppCompatImageView>(R.id.dialog_close).visibility = if (isForce) {
            View.GONE
        } else {
            View.VISIBLE
        }
        requireView().findViewById<AppCompatImageView>(R.id.dialog_close).setOnClickListener {
            dismissAllowingStateLoss()
            // Closing stores the declined version code under key_cancel_upgrade_version, then
            // reports the cancel click.
            SPUtils.getInstance().put("key_cancel_upgrade_version", newVersion)
            val properties = HashMap<String, String>()
            properties["type"] = "cancel"
            Analytics.instance.trackClick("1242", properties)
            LogUtil.i(TAG, "onCancel")
        }

        // The update button gets its text and click handler only when a URL was supplied;
        // otherwise it keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(url)) {
            requireView().findViewById<DownloadProgressButton>(R.id.tv_update).let {
                it.setCurrentText(KlCore.getApplicationContext().getString(R.string.common_text_update_now))
                it.setOnClickListener {
                    LogUtil.i(TAG, "onViewCreated() 点击立即更新，isForce:${isForce}")

                    if (isForce) {
                        // The URL goes in as downloadApk's first parameter and 3 becomes the
                        // task's automatic retry count; the dialog stays open so progress shows on
                        // the button.
                        downloadApk(url, 3)
                    } else {
                        AppUpgradeManager.getInstance().startUpgrade(url)
                        dismissAllowingStateLoss()
                    }

                    val properties = HashMap<String, String>()
                    properties["type"] = "confirm"
                    // isForce is sent as 1 for forced updates and 2 for optional ones.
                    properties["isForce"] = if (isForce) "1" else "2"
                    Analytics.instance.trackClick("1242", properties)
                }
            }
        }

        Analytics.instance.trackShow("1242")
    }

    companion object {
        private const val TAG = "UpdateVersionDialog"

        /**
         * Arguments are attached before show so onCreate can read them, including when the
         * fragment is recreated.
         */
        fun show(fragmentManager: FragmentManager, info: AppUpdateInfo) {
            UpdateVersionDialog().also {
                val bundle = Bundle()
                bundle.putString("info", info.info)
                bundle.putString("url", info.url)
                bundle.putString("title", info.title)
                bundle.putInt("newVersion", info.newVersion)
                bundle.putString("newVersionName", info.newVersionName)
                bundle.putInt("is_force", info.is_force)

                it.arguments = bundle
            }
                .show(fragmentManager)

            LogUtil.i(TAG, "show")
        }

    }

    /**
     * Answers false to the base dialog's cancel-outside query.
     */
    override fun getCancelOutside(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * 强制更新
     * 下载apk文件
     */
    private fun downloadApk(versionCode: String, typeMain: Int) {
        // Button state 1 marks a download in progress; a second tap while it is set returns
        // without starting another task.
        var currentStatus = requireView().findViewById<DownloadProgressButton>(R.id.tv_update).state
        if (currentStatus == 1) {
            return
        }
        // The target file comes from AppUpgradeManager keyed by the URL; any leftover file at that
        // path is deleted so the download starts from empty.
        var downloadFile = AppUpgradeManager.getInstance().getApkFile(versionCode)
        var apkFileIsExist = downloadFile!!.exists()
        LogUtil.i(TAG, "点击立即更新 downloadFile== ${downloadFile!!.absolutePath}，apk文件是否存在:${apkFileIsExist}")
        if (downloadFile?.exists() == true) {
            FileUtil.delete(downloadFile)
        }
        currentStatus = 1
        requireView().findViewById<DownloadProgressButton>(R.id.tv_update).state = currentStatus
        val downloadState = KlCore.getApplicationContext().getString(R.string.text_download_state_downloading)
        requireView().findViewById<DownloadProgressButton>(R.id.tv_update).setProgressText2(downloadState, 0)
        // The task downloads the URL into that file's absolute path.
        val task = FileDownloader.getImpl().create(versionCode)
        task.setPath(downloadFile.absolutePath)
        val listener: FileDownloadListener = object : FileDownloadListener() {
            override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                LogUtil.i(TAG, "pending()")
            }

            override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                LogUtil.i(TAG, "progress() 已经下载:" + soFarBytes + " 全部大小:" + totalBytes)
                // Listener callbacks use view?. because they can arrive after the dialog's view is
                // destroyed, where requireView() would throw. Percent example: 512 of 2048 bytes
                // gives 0.25 × 100 = 25.
                view?.findViewById<DownloadProgressButton>(R.id.tv_update)?.setProgressText2(
                    downloadState, (soFarBytes / totalBytes.toFloat() * 100).toInt()
                )
            }

            override fun error(task: BaseDownloadTask, e: Throwable) {
                val currentStatus = 0
                // Failure resets the state to 0 so a later tap can start a new download, restores
                // the button text and shows a failure toast.
                view?.findViewById<DownloadProgressButton>(R.id.tv_update)?.state = currentStatus
                view?.findViewById<DownloadProgressButton>(R.id.tv_update)?.setCurrentText(
                    KlCore.getApplicationContext().getString(
                        R.string.common_text_update_now
                    )
                )
                CommonToast.showShortToast(
                    KlCore.getApplicationContext()
                        .getString(R.string.text_download_state_failed)
                )
                LogUtil.w(
                    TAG,
                    "error() ",
                    e
                )
            }

            override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                LogUtil.i(TAG, "paused()")
            }

            override fun completed(task: BaseDownloadTask) {
                LogUtil.i(TAG, "completed()")
                val currentStatus = 0
                view?.findViewById<DownloadProgressButton>(R.id.tv_update)?.state = currentStatus
                view?.findViewById<DownloadProgressButton>(R.id.tv_update)?.setCurrentText(
                    KlCore.getApplicationContext().getString(R.string.common_text_update_now)
                )
                // After resetting the button the same way error does, the downloaded file is
                // passed to installApk2.
                AppUpgradeManager.getInstance().installApk2(downloadFile)
            }

            override fun warn(task: BaseDownloadTask?) {}

            override fun retry(task: BaseDownloadTask?, ex: Throwable?, retryingTimes: Int, soFarBytes: Int) {
                LogUtil.w(
                    TAG,
                    "retry(),retryingTimes:$retryingTimes,soFarBytes:$soFarBytes",
                    ex
                )
            }
        }
        task.setListener(listener)
        // typeMain sets the number of automatic retries; each retry is only logged.
        task.setAutoRetryTimes(typeMain)
        task.start()
    }
}
