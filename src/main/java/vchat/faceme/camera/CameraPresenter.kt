/*
 * Turns picture bytes from a CameraView into a preview bitmap and saves that bitmap as a file on
 * request. onPictureTaken decodes, downsamples, rotates and mirrors the bytes in exec's
 * fetchValueSync, then hands the result to the view and caches it in bitmap. save later writes the
 * cached bitmap to the camera directory. The cache is shared by onPictureTaken, save and
 * detachView, which recycles it, so save and recycleCache lock on the presenter.
 */
package vchat.faceme.camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.cameraview.CameraView
import com.kevin.core.utils.LogUtil
import vchat.common.mvp.ExecPresenter
import vchat.common.util.SavePathUtils
import java.io.File
import java.text.SimpleDateFormat

class CameraPresenter : CameraContract.Presenter() {
    /**
     * Latest preview, owned by the presenter; it is replaced only in onGetValueSuccessful and
     * freed only by recycleCache.
     */
    private var bitmap: Bitmap? = null

    /**
     * Swaps the sides so w is the shorter one, then doubles the size while both halves still
     * exceed the target. Example: 3000x4000 gives halves of 1500 and 2000, sizes 2 and 4 pass, and
     * 8 fails at 375, so it returns 4.
     */
    private fun calculateInSampleSize(op: BitmapFactory.Options, reqWidth: Int, reqheight: Int): Int {
        var w = op.outWidth
        var h = op.outHeight
        if (w > h) {
            val t = w
            w = h
            h = t
        }
        var inSampleSize = 1
        if (w > reqWidth || h > reqheight) {
            val halfW = w / 2
            val halfH = h / 2
            while (halfW / inSampleSize > reqWidth && halfH / inSampleSize > reqheight) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * Images wider than tall are rotated upright, by 270 degrees when facing is 1 and by 90
     * otherwise, and facing 1 is also flipped horizontally.
     */
    private fun createResizeBitmap(cameraView: CameraView, img: Bitmap): Bitmap {
        val w = img.width
        val h = img.height
        var temp = img
        if (w > h) {
            val matrix = Matrix()
            if (cameraView.facing == 1) {
                matrix.setRotate(270.0f, (w / 2).toFloat(), (h / 2).toFloat())
            } else {
                matrix.setRotate(90.0f, (w / 2).toFloat(), (h / 2).toFloat())
            }
            temp = Bitmap.createBitmap(img, 0, 0, w, h, matrix, true)
        }
        // front camera images are mirrored horizontally
        val mirrorMatrix = Matrix()
        if (cameraView.facing == 1) {
            mirrorMatrix.setScale(-1.0f, 1.0f)
        }
        val retImg = Bitmap.createBitmap(temp, 0, 0, temp.width, temp.height, mirrorMatrix, true)
        // createBitmap can return its source unchanged, so only a distinct intermediate is
        // recycled here; img itself belongs to the caller.
        if (temp !== img) {
            temp.recycle()
        }
        return retImg
    }

    private fun recycleCache() {
        LogUtil.e("jdoe", "", RuntimeException())
        synchronized(this) {
            if (bitmap != null) {
                bitmap!!.recycle()
            }
            bitmap = null
        }
    }

    override fun detachView() {
        super.detachView()
        recycleCache()
    }

    override fun onPictureTaken(cameraView: CameraView, data: ByteArray) {
        exec(object : ExecPresenter.Exec<Bitmap>() {
            override fun fetchValueSync(): Bitmap {
                val options = BitmapFactory.Options()
                // The first pass reads only the dimensions, so the sample size is chosen before
                // any pixels are allocated.
                options.inJustDecodeBounds = true
                options.inPreferredConfig = Bitmap.Config.RGB_565
                BitmapFactory.decodeByteArray(data, 0, data.size, options)
                options.inSampleSize = calculateInSampleSize(options, 600, 600)
                options.inJustDecodeBounds = false
                val img = BitmapFactory.decodeByteArray(data, 0, data.size, options)
                val ret = createResizeBitmap(cameraView, img)
                if (img !== ret) {
                    img.recycle()
                }
                return ret
            }

            override fun onGetValueSuccessful(e: Bitmap) {
                mView.onLoadPreview(e)
                if (e !== bitmap) {
                    recycleCache()
                    bitmap = e
                }
            }
        })
    }

    override fun save() {
        exec(object : ExecPresenter.Exec<String>(true) {
            override fun fetchValueSync(): String? {
                synchronized(this@CameraPresenter) {
                    val img = bitmap
                    if (img != null) {
                        val f = File(
                            SavePathUtils.getCameraDir(),
                            TimeUtils.getNowString(SimpleDateFormat("yyyyMMddhhmmss")) + ".jpg"
                        )
                        ImageUtils.save(img, f, Bitmap.CompressFormat.JPEG)
                        return f.absolutePath
                    }
                    return null
                }
            }

            // A null path means no preview was cached, so the view goes back to the camera.
            override fun onGetValueSuccessful(e: String?) {
                if (e == null) {
                    mView?.onShowCamera()
                } else {
                    mView?.onSaveSucc(e)
                }
            }
        })
    }
}
