/*
 * Renders one photo-wall slot from a PhotoWallContract.Item. setData picks which UserBg to show,
 * derives an image URI from it, and sets the add icon, the sign badge and the upload mask from the
 * item's state. Each call sets every child's visibility again, so repeated refreshes don't depend
 * on earlier state.
 */
package vchat.contacts.photowall

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.kevin.core.imageloader.FaceImageView
import vchat.common.greendao.user.UserBg
import vchat.common.manager.UserManager
import vchat.contacts.R

class PhotoItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.photo_item_view, this)
    }

    fun setData(item: PhotoWallContract.Item) {
        // locale takes priority over userBg; when both are null the slot is drawn as empty.
        var show: UserBg? = item.locale
        if (show == null)
            show = item.userBg

        var thumbnail = show?.thumbnail
        // A null or empty thumbnail falls back to the file path.
        if (thumbnail.isNullOrEmpty())
            thumbnail = show?.file

        if (show != null && 1 == show.bgStatus) {
            thumbnail = if (UserManager.getInstance().userInfo == null
                    || 2 == UserManager.getInstance().userInfo.sex)
                "res://${context?.packageName}/${R.mipmap.porsche_big_bg_female}"
            else
                "res://${context?.packageName}/${R.mipmap.porsche_big_bg_male}"
        } else if (show != null && 3 == show.bgStatus) {
            thumbnail = if (UserManager.getInstance().userInfo == null
                    || 2 == UserManager.getInstance().userInfo.sex)
                "res://${context?.packageName}/${R.mipmap.porsche_big_bg_female_fail}"
            else
                "res://${context?.packageName}/${R.mipmap.porsche_big_bg_male_fail}"
        }

        if (show == null) {
            findViewById<AppCompatImageView>(R.id.add).visibility = View.VISIBLE
            findViewById<FaceImageView>(R.id.head).setImageUrl(null)
            findViewById<ImageView>(R.id.sign).visibility = View.GONE
        } else {
            findViewById<AppCompatImageView>(R.id.add).visibility = View.GONE
            findViewById<FaceImageView>(R.id.head).setImageUrl(thumbnail)
            findViewById<ImageView>(R.id.sign).visibility = if (show.type == 1) View.VISIBLE else View.GONE
        }

        // The mask shows progress as a percentage, so progress 45 gives "45%". It is hidden
        // whenever uploading is false, whatever progress holds.
        if (item.uploading) {
            findViewById<TextView>(R.id.mask).visibility = View.VISIBLE
            findViewById<TextView>(R.id.mask).text = "${item.progress}%"
        } else {
            findViewById<TextView>(R.id.mask).visibility = View.GONE
        }
    }
}
