/*
 * Binds a list of UserBg to album cells. A cell shows a photo with a delete control, or only an
 * add control when its thumbnail is null or empty. setData replaces the whole list and redraws
 * every cell. Taps go to the single registered listener along with the entry and the holder's
 * current position.
 */
package vchat.account.login.accost_album

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.kevin.core.imageloader.FaceImageView
import vchat.account.R
import vchat.common.greendao.user.UserBg

/**
 * Album cells; a UserBg with no thumbnail is an empty slot that adds a photo.
 */
class AccostAlbumAdapter : RecyclerView.Adapter<AccostAlbumAdapter.Holder>() {

    private val dataList = ArrayList<UserBg>()
    private var listener: OnclickAccostAlbumListener? = null

    fun setData(list: List<UserBg>) {
        // Copying first keeps the data intact when the caller passes this adapter's own list from
        // getData, which clear would otherwise empty before addAll.
        val copy = ArrayList(list)
        dataList.clear()
        dataList.addAll(copy)
        notifyDataSetChanged()
    }

    /**
     * Returns the live list, not a copy. Callers that change it must call setData or notify the
     * adapter themselves.
     */
    fun getData(): MutableList<UserBg> = dataList

    fun setListener(listener: OnclickAccostAlbumListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_accost_album, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val userBg = dataList[position]
        val empty = userBg.thumbnail.isNullOrEmpty()
        // All three visibilities are set on every bind because holders are recycled. A holder that
        // showed a photo must hide it when reused for an empty slot.
        holder.photo.visibility = if (empty) View.GONE else View.VISIBLE
        holder.delete.visibility = if (empty) View.GONE else View.VISIBLE
        holder.add.visibility = if (empty) View.VISIBLE else View.GONE
        if (!empty) {
            // Empty slots skip loading; their photo view is hidden but may keep an earlier
            // picture.
            holder.photo.setImageUrl(userBg.thumbnail)
        }
        // The position is read at tap time, so it reflects moves since binding. It can be
        // RecyclerView.NO_POSITION (-1) while a layout is pending.
        holder.photo.setOnClickListener { listener?.onPhotoClick(userBg, holder.adapterPosition) }
        holder.add.setOnClickListener { listener?.onAddPhotoClick(userBg, holder.adapterPosition) }
        // The delete control reports through onPhotoItemClick, not a separate delete method.
        holder.delete.setOnClickListener { listener?.onPhotoItemClick(userBg, holder.adapterPosition) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up once per holder and reused on every bind.
         */
        val photo: FaceImageView = view.findViewById(R.id.accost_album_photo)
        val add: ImageView = view.findViewById(R.id.accost_album_add)
        val delete: ImageView = view.findViewById(R.id.accost_album_delete)
    }
}
