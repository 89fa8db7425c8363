/*
 * Feeds a user's profile backgrounds into the gallery view. buildMediaList turns the user into a
 * list of media entries, and show passes that list with the fragment manager to setData.
 */
package vchat.common.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet

import androidx.fragment.app.FragmentManager

import vchat.common.R
import vchat.common.entity.MediaGalleryInfo
import vchat.common.greendao.user.User
import vchat.common.widget.mediagallery.MediaGalleryView

class UserBgPreview(context: Context, attrs: AttributeSet?) : MediaGalleryView(context, attrs) {

    init {
        setRatio(1f)
    }

    private fun buildMediaList(user: User): ArrayList<MediaGalleryInfo> {
        val bgs = user.background_img
        val medias: ArrayList<MediaGalleryInfo> = ArrayList()
        // A null or empty background list falls back to a single image entry built from the
        // avatar. The bundled default avatar is used when the avatar is null or empty.
        if (bgs?.isEmpty() != false) {
            val avatar = if (user.avatar.isNullOrEmpty()) getDefault() else user.avatar
            medias.add(MediaGalleryInfo("", avatar, 1))
        } else {
            for (bg in bgs) {
                // background type 0 is an image, 1 a video
                when (bg.type) {
                    // Background types other than 0 and 1 add nothing, so the list can end up
                    // empty.
                    0 -> medias.add(MediaGalleryInfo(bg.file, bg.thumbnail, 1, bg.bgStatus))
                    1 -> medias.add(MediaGalleryInfo(bg.file, bg.thumbnail, 2, bg.bgStatus))
                }
            }
        }
        return medias
    }

    /**
     * Points at the drawable through a "res" scheme URI whose path is the resource id.
     */
    private fun getDefault() =
            Uri.Builder().scheme("res").path(R.drawable.default_avatar.toString()).build().toString()

    fun show(user: User, fragmentManager: FragmentManager) {
        setData(buildMediaList(user), fragmentManager)
    }
}
