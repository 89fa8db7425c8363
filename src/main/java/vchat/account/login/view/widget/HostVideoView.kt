/*
 * Shows one media tile that switches between an add button, a thumbnail with play and change
 * buttons, and upload or failure overlays. Callers pick the setter that matches their data: verify
 * status with role, a greeting file, a verification or recommended video, a user background, or an
 * upload item. Each setter changes only the views it touches, so visibility set by an earlier call
 * can remain. Taps open MediaGalleryActivity with a file and a type code.
 */
package vchat.account.login.view.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.DensityUtil
import vchat.account.R
import vchat.common.constant.PublicContent
import vchat.common.entity.VerifyInfoBean.VerifyInfo
import vchat.common.greendao.user.UserBg
import vchat.common.video.UploadFileContract
import vchat.common.widget.mediagallery.MediaGalleryActivity

class HostVideoView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        // Attaches the layout to this view so that findViewById in getCachedView can reach its
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_host_video, this)
    }

    /**
     * The add and change buttons run the same callback, so the callback cannot tell which one was
     * tapped.
     */
    fun setOnAddVideoClickListener(addVideo: () -> Unit) {
        (getCachedView(R.id.add) as AppCompatImageView).setOnClickListener { addVideo() }
        (getCachedView(R.id.video_change) as AppCompatImageView).setOnClickListener { addVideo() }
    }

    fun updatePlayButton(verifyInfo: VerifyInfo, role: Int) {
        // Play shows only when the role is the host role and say_hi_type is 2. For example, the
        // host role with type 1 hides it, and so does any other role with type 2.
        if (role == PublicContent.getHostRole() && verifyInfo.say_hi_type==2) {
            (getCachedView(R.id.video_play) as AppCompatImageView).visibility = View.VISIBLE
        } else {
            (getCachedView(R.id.video_play) as AppCompatImageView).visibility = View.GONE
        }
    }

    fun updateVerifyStatus(verifyInfo: VerifyInfo, role: Int) {
        // Status values other than 0 to 3 leave every view as it was. Statuses 1 and 2 are handled
        // the same way, and 3 differs only in showing the change button.
        when(verifyInfo.verify_status) {
            // Resets the tile to its empty state and replaces the thumbnail with a translucent
            // white drawable.
            0 -> {
                (getCachedView(R.id.add) as AppCompatImageView).visibility = View.VISIBLE
                (getCachedView(R.id.video_play) as AppCompatImageView).visibility = View.GONE
                (getCachedView(R.id.video_change) as AppCompatImageView).visibility = View.GONE
                (getCachedView(R.id.face_image_view) as FaceImageView).loadImageResource(R.drawable.common_translucent_bg_white)
            }
            1 -> {
                (getCachedView(R.id.add) as AppCompatImageView).visibility = View.GONE
                (getCachedView(R.id.video_change) as AppCompatImageView).visibility = View.GONE
                updatePlayButton(verifyInfo, role)
            }
            2 -> {
                (getCachedView(R.id.add) as AppCompatImageView).visibility = View.GONE
                (getCachedView(R.id.video_change) as AppCompatImageView).visibility = View.GONE
                updatePlayButton(verifyInfo, role)
            }
            3 -> {
                (getCachedView(R.id.add) as AppCompatImageView).visibility = View.GONE
                (getCachedView(R.id.video_change) as AppCompatImageView).visibility = View.VISIBLE
                updatePlayButton(verifyInfo, role)
            }
        }
    }

    fun setAutoMessageInfo(verifyInfo: VerifyInfo) {
        // A null or empty file shows only the add button, and the thumbnail and its listeners are
        // left untouched.
        if (verifyInfo.say_hi_file.isNullOrEmpty()) {
            (getCachedView(R.id.add) as AppCompatImageView).visibility = View.VISIBLE
            (getCachedView(R.id.video_change) as AppCompatImageView).visibility = View.GONE
            (getCachedView(R.id.video_play) as AppCompatImageView).visibility = View.GONE
        } else {
            (getCachedView(R.id.add) as AppCompatImageView).visibility = View.GONE
            // With type 2 the play button takes the tap. Any other type puts the listener on the
            // thumbnail, and play visibility is not changed here.
            if (verifyInfo.say_hi_type == 2) {
                (getCachedView(R.id.video_play) as AppCompatImageView).visibility = View.VISIBLE
                (getCachedView(R.id.video_play) as AppCompatImageView).setOnClickListener {
                    MediaGalleryActivity.launchSingle(context, verifyInfo.say_hi_file, verifyInfo.say_hi_type)
                }
            } else {
                (getCachedView(R.id.face_image_view) as FaceImageView).setOnClickListener {
                    MediaGalleryActivity.launchSingle(context, verifyInfo.say_hi_file, verifyInfo.say_hi_type)
                }
            }
            (getCachedView(R.id.face_image_view) as FaceImageView).apply {
                // A light grey placeholder shows while the thumbnail loads, and the corners are
                // rounded by 6 dp converted to pixels.
                setPlaceholderDrawable(ColorDrawable(0xFFF5F5F5.toInt()))
                setRoundRect(DensityUtil.dp2px(this@HostVideoView.context, 6f))
                setImageUrl(verifyInfo.say_hi_thumb)
            }
        }
    }

    fun setVerifyVideoInfo(verifyInfo: VerifyInfo) {
        (getCachedView(R.id.add) as AppCompatImageView).visibility = View.GONE
        (getCachedView(R.id.video_play) as AppCompatImageView).visibility = View.VISIBLE
        (getCachedView(R.id.face_image_view) as FaceImageView).apply {
            setPlaceholderDrawable(ColorDrawable(0xFFF5F5F5.toInt()))
            setRoundRect(DensityUtil.dp2px(this@HostVideoView.context, 6f))
            setImageUrl(verifyInfo.verify_video_thumb)
        }
        (getCachedView(R.id.video_play) as AppCompatImageView).setOnClickListener {
            // Type 2 is passed as a literal here. It is the same value that gets a play button in
            // setAutoMessageInfo.
            MediaGalleryActivity.launchSingle(context, verifyInfo.verify_video, 2)

        }
    }

    fun setRecommonVideoInfo(verifyInfo: VerifyInfo) {
        (getCachedView(R.id.add) as AppCompatImageView).visibility = View.GONE
        (getCachedView(R.id.video_play) as AppCompatImageView).visibility = View.VISIBLE
        (getCachedView(R.id.face_image_view) as FaceImageView).apply {
            setPlaceholderDrawable(ColorDrawable(0xFFF5F5F5.toInt()))
            setRoundRect(DensityUtil.dp2px(this@HostVideoView.context, 6f))
            setImageUrl(verifyInfo.recommend_video_thumb)
        }
        (getCachedView(R.id.video_play) as AppCompatImageView).setOnClickListener {
            MediaGalleryActivity.launchSingle(context, verifyInfo.recommend_video, 2)

        }
    }

    /**
     * When file is null, the safe call yields null rather than false, so nothing is loaded. An
     * http file also keeps whatever thumbnail was there before.
     */
    fun setPath(userBg: UserBg) {
        (getCachedView(R.id.add) as AppCompatImageView).visibility = View.GONE
        // Only local files are loaded here
        if (userBg.file?.startsWith("http") == false) {
            (getCachedView(R.id.face_image_view) as FaceImageView).apply {
                setPlaceholderDrawable(ColorDrawable(0xFFF5F5F5.toInt()))
                setRoundRect(DensityUtil.dp2px(this@HostVideoView.context, 6f))
                setImagePath(userBg.file)
            }
        }
        (getCachedView(R.id.face_image_view) as FaceImageView).setOnClickListener {
            // userBg.type 0 opens the gallery with type 1, and type 1 opens it with type 2. Any
            // other type makes the tap do nothing.
            if (userBg.type == 0) {
                MediaGalleryActivity.launchSingle(context, userBg.file, 1)
            } else if (userBg.type == 1) {
                MediaGalleryActivity.launchSingle(context, userBg.file, 2)
            }
        }
        (getCachedView(R.id.video_play) as AppCompatImageView).setOnClickListener {
            if (userBg.type == 0) {
                MediaGalleryActivity.launchSingle(context, userBg.file, 1)
            } else if (userBg.type == 1) {
                MediaGalleryActivity.launchSingle(context, userBg.file, 2)
            }
        }
    }

    fun setFailedStatus(isShow: Boolean) {
        // INVISIBLE keeps the label and its background taking up space while hidden, whereas GONE
        // removes the change button from the layout.
        if (isShow) {
            (getCachedView(R.id.tv_bg) as AppCompatTextView).visibility = View.VISIBLE
            (getCachedView(R.id.tv_failed) as AppCompatTextView).visibility = View.VISIBLE
            (getCachedView(R.id.video_change) as AppCompatImageView).visibility = View.VISIBLE
        } else {
            (getCachedView(R.id.tv_bg) as AppCompatTextView).visibility = View.INVISIBLE
            (getCachedView(R.id.tv_failed) as AppCompatTextView).visibility = View.INVISIBLE
            (getCachedView(R.id.video_change) as AppCompatImageView).visibility = View.GONE
        }
    }

    fun setData(item: UploadFileContract.Item) {
        // Only a background with a non-null file switches the tile to the filled state. This step
        // never hides play, so play stays visible if an earlier call showed it.
        item.userBg?.let { if (it.file != null) {
            (getCachedView(R.id.add) as AppCompatImageView).visibility = View.GONE
            (getCachedView(R.id.video_change) as AppCompatImageView).visibility = View.VISIBLE

            if (item.userBg?.type == 1) {
                (getCachedView(R.id.video_play) as AppCompatImageView).visibility = View.VISIBLE
            }
        } }
        // This runs after the background step, so an upload in progress overrides it and hides
        // play and change. For example, progress 45 shows "45%". Any value other than true hides
        // the mask.
        if (item.selected == true) {
            (getCachedView(R.id.mask) as TextView).visibility = View.VISIBLE
            (getCachedView(R.id.mask) as TextView).text = "${item.progress}%"
            (getCachedView(R.id.video_play) as AppCompatImageView).visibility = View.GONE
            (getCachedView(R.id.video_change)as AppCompatImageView).visibility = View.GONE
        } else {
            (getCachedView(R.id.mask) as TextView).visibility = View.GONE
        }
    }

    /**
     * Property initialisers run in source order, so this map is created after init, and init must
     * not call getCachedView.
     */
    private val viewCache = HashMap<Int, View?>()

    // Looks up a child view once and caches it by id
    fun getCachedView(viewId: Int): View? {
        var view = viewCache.get(viewId)
        // A missing id is stored as null and searched again on the next call. Callers use a
        // non-null cast, so every id they pass must exist in the layout.
        if(view == null) {
            view = findViewById(viewId)
            viewCache.put(viewId, view)
        }
        return view
    }
}
