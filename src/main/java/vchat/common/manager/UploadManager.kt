package vchat.common.manager

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.kevin.core.app.KlCore
import com.kevin.core.http.net.RestClient
import com.kevin.core.utils.LogUtil
import vchat.common.util.LogMonitor
import java.io.File
import java.util.concurrent.ConcurrentHashMap

object UploadManager {
    /**
     * Lets Java callers reach the singleton as UploadManager.instance; it is the same object as
     * UploadManager itself.
     */
    @JvmField
    val instance: UploadManager = this

    private val cache = ConcurrentHashMap<File, String>()

    // 如果传入的returnFileName为true，则返回文件名

    private fun upload(
        file: File?,
        bytes: ByteArray?,
        filename: String?,
        returnFileName: Boolean = false,
        progress: OSSProgressCallback<PutObjectRequest>? = null
    ): String {
        LogUtil.d("yaocheng", "${file?.absolutePath} ${file?.length()}")
        // At least one source is required; if both are given, the file takes priority both for the
        // name and for the put request.
        if (file == null && bytes == null) {
            throw RuntimeException("这是要上传啥？")
        }
        // Raw bytes have no name of their own, so the caller's filename is the only place the
        // extension can come from.
        if (bytes != null && filename == null) {
            throw RuntimeException("上传数据，麻烦带个名字xxx.xxx的")
        }
        val fname = file?.name ?: filename ?: ""
        if (!fname.contains(".")) {
            throw RuntimeException("这是啥文件啊？")
        }
        // The extension is the text after the last dot, so "clip.final.mp4" yields "mp4", which is
        // sent to the server as file_type.
        val suffix = fname.substring(fname.lastIndexOf(".") + 1)
        //调用rest获取sts token
        val info = RestClient.builder().url("/matche/upload/uploadApi/getUploadToken")
            .addParam("file_type", suffix).get(
                TokenInfo::class.java
            ).sync();
        // A new client is created for each call, bound to the endpoint from this token response,
        // so nothing is shared between uploads.
        val oss = OSSClient(
            KlCore.getApplicationContext(), info.endpoint,
            object :
                OSSStsTokenCredentialProvider(info.accessKey, info.accessSecret, info.securityToken) {
                // Sets the expiration from the server response on the token that this provider
                // returns to the SDK.
                override fun getFederationToken(): OSSFederationToken {
                    val federationToken = super.getFederationToken()
                    federationToken?.expiration = info.expiration
                    return federationToken
                }
            })
        // The object key is the server-chosen fileName, not the local name. Files are read from
        // their absolute path, and bytes are sent as given.
        val putRequest = if (file != null) PutObjectRequest(
            info.bucketName,
            info.fileName,
            file.absolutePath
        ) else PutObjectRequest(
            info.bucketName,
            info.fileName,
            bytes
        )
        putRequest.progressCallback = progress
        try {
            // putObject is synchronous, so together with the sync() token request this blocks the
            // calling thread; on Android it must not run on the main thread.
            oss.putObject(putRequest)
        } catch (e: ClientException) {
            throw AliUploadException(e.message)
        } catch (e: ServiceException) {
            throw AliUploadException(e.message)
        }
        return if (returnFileName) info.fileName else "http://${info.bucketName}.${info.endpoint}/${info.fileName}"
    }


    /**
     * Returns the full URL and reports no progress.
     */
    fun uploadBytes(bytes: ByteArray, filename: String): String {
        return upload(null, bytes = bytes, filename = filename)
    }

    fun uploadFile(file: File): String {
        return upload(file, null, null, false, null)
    }

    /**
     * Called from Kotlin with only a file, this resolves to the one-argument overload above, which
     * gives the same result.
     */
    fun uploadFile(file: File, returnFileName: Boolean = false, progressCallback: OSSProgressCallback<PutObjectRequest>? = null): String {
        return upload(file, null, null, returnFileName, progressCallback)
    }

    /**
     * Zips the app logs through LogUtil and uploads the archive as "log.zip" in the
     * server-assigned key directory, then returns its URL.
     */
    fun uploadLog(): String {
        val file = LogUtil.zipLogs()
        LogUtil.d("yaocheng", "${file.absolutePath} ${file.length()}")
        val fname = file.name
        if (!fname.contains(".")) {
            throw RuntimeException("这是啥文件啊？")
        }
        //调用rest获取sts token
        val info = RestClient.builder().url("/matche/upload/uploadApi/getUploadToken")
            .addParam("file_type", "zip").get(TokenInfo::class.java).sync()
        val oss = OSSClient(
            KlCore.getApplicationContext(), info.endpoint,
            object :
                OSSStsTokenCredentialProvider(info.accessKey, info.accessSecret, info.securityToken) {
                override fun getFederationToken(): OSSFederationToken {
                    val federationToken = super.getFederationToken()
                    federationToken?.expiration = info.expiration
                    return federationToken
                }
            })
        // replaceAfterLast keeps everything up to the last "/", so "logs/u1/abc.zip" becomes
        // "logs/u1/log.zip". If the key has no slash, it is used unchanged.
        val putRequest = PutObjectRequest(
            info.bucketName,
            info.fileName.replaceAfterLast("/", "log.zip"),
            file.absolutePath
        )
        LogUtil.d("yaocheng", info.fileName.replaceAfterLast("/", "log.zip"))
        try {
            oss.putObject(putRequest)
        } catch (e: ClientException) {
            throw AliUploadException(e.message)
        } catch (e: ServiceException) {
            throw AliUploadException(e.message)
        }
        return "http://${info.bucketName}.${info.endpoint}/${info.fileName.replaceAfterLast("/", "log.zip")}"
    }

    /**
     * Like uploadLog, but the zip comes from LogMonitor and the stored name is the caller's
     * logfilename. The local zip is deleted only after a successful put, because any upload
     * exception skips the delete.
     */
    fun uploadMonitorLog(logfilename: String) : String {
        val file = LogMonitor.getInstance().zipLogs()
        LogUtil.d("yaocheng", "${file.absolutePath} ${file.length()}")
        val fname = file.name
        if (!fname.contains(".")) {
            throw RuntimeException("这是啥文件啊？")
        }
        //调用rest获取sts token
        val info = RestClient.builder().url("/matche/upload/uploadApi/getUploadToken")
            .addParam("file_type", "zip").get(
                TokenInfo::class.java
            ).sync()
        val oss = OSSClient(
            KlCore.getApplicationContext(), info.endpoint,
            object :
                OSSStsTokenCredentialProvider(info.accessKey, info.accessSecret, info.securityToken) {
                override fun getFederationToken(): OSSFederationToken {
                    val federationToken = super.getFederationToken()
                    federationToken?.expiration = info.expiration
                    return federationToken
                }
            })
        // The same key is used for the put and for the returned URL, so the URL points to the
        // object that was written.
        val fileName = info.fileName.replaceAfterLast("/", logfilename)
        LogUtil.d("yaocheng", fileName)
        val putRequest = PutObjectRequest(info.bucketName, fileName, file.absolutePath)
        try {
            oss.putObject(putRequest)
        } catch (e: ClientException) {
            throw AliUploadException(e.message)
        } catch (e: ServiceException) {
            throw AliUploadException(e.message)
        }
        //删除文件
        file.delete()
        return "http://${info.bucketName}.${info.endpoint}/${fileName}"
    }

    /**
     * Same flow as upload, but it also sends oss_type to the token request and returns both the
     * object key and the full URL in one Pair.
     */
    private fun uploadBoth(
        file: File?,
        bytes: ByteArray?,
        filename: String?,
        progress: OSSProgressCallback<PutObjectRequest>? = null,
        ossType: String): Pair<String, String> {
        LogUtil.d("yaocheng", "${file?.absolutePath} ${file?.length()}")
        if (file == null && bytes == null) {
            throw  RuntimeException("这是要上传啥？")
        }
        if (bytes != null && filename == null) {
            throw  RuntimeException("上传数据，麻烦带个名字xxx.xxx的")
        }
        val fname = file?.name ?: filename ?: ""
        if (!fname.contains(".")) {
            throw  RuntimeException("这是啥文件啊？")
        }
        val suffix = fname.substring(fname.lastIndexOf(".") + 1)

        //调用rest获取sts token
        val info = RestClient.builder().url("/matche/upload/uploadApi/getUploadToken")
            .addParam("file_type", suffix)
            .addParam("oss_type", ossType)
            .get(TokenInfo::class.java).sync()
        val oss = OSSClient(
            KlCore.getApplicationContext(), info.endpoint,
            object :
                OSSStsTokenCredentialProvider(info.accessKey, info.accessSecret, info.securityToken) {
                override fun getFederationToken(): OSSFederationToken {
                    val federationToken = super.getFederationToken()
                    federationToken?.expiration = info.expiration
                    return federationToken
                }
            })

        val putRequest = if (file != null)
            PutObjectRequest(info.bucketName, info.fileName, file.absolutePath)
        else
            PutObjectRequest(info.bucketName, info.fileName, bytes)
        putRequest.progressCallback = progress
        try {
            oss.putObject(putRequest)
        } catch (e: ClientException) {
            throw AliUploadException(e.message)
        } catch (e: ServiceException) {
            throw AliUploadException(e.message)
        }

        //上传成功后返回oss uri
        return Pair(info.fileName, "http://${info.bucketName}.${info.endpoint}/${info.fileName}")
    }

    fun uploadFileWithResult(file: File): Pair<String, String> {
        // Requests the "default" oss_type and gives no progress callback.
        return uploadBoth(file, bytes = null, filename = null, progress = null, ossType = "default")
    }
}
