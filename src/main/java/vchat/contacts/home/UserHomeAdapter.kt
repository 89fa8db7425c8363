/*
 * Feeds a RecyclerView with a mixed list in which each UserRowData item becomes a row of one or
 * two user cells and any other item a banner row. Data comes in through replaceData or setData,
 * appendData and updateUser, and each change is followed by a notify call. Besides data positions,
 * the adapter counts cells, where a two-user row takes two. toCellPosition maps a data position to
 * a cell, and randomizeSelection uses it to pick one video cell among given rows, storing the
 * choice through UserHomeViewHolder.updateSelectedPosition and rebinding everything.
 */
package vchat.contacts.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norvarel.framework.core.utils.ScreenUtil
import com.kevin.core.app.KlCore

import kotlin.random.Random

import vchat.common.entity.UserRowData
import vchat.common.greendao.user.User
import vchat.common.widget.KBannerView
import vchat.contacts.R

class UserHomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var userHome: IUserHome? = null;
    private val dataList = ArrayList<Any?>()
    /**
     * Holds, in pixels, the half-screen cell width and two dp sizes, filled once in init and
     * handed to every row holder.
     */
    private val itemSizes = IntArray(3)
    private var itemClickListener: UserHomeViewHolder.IClickItemListener? = null

    // Selects a random video cell between the given rows, preferring preview-list users, then goddess users
    fun randomizeSelection(startIndex: Int, endIndex: Int) {
        try {
            // startIndex and endIndex are data positions, turned into cells because the selection
            // is kept in cells. An endIndex past the list throws, and the catch swallows it,
            // leaving the selection unchanged.
            var statrRow = toCellPosition(startIndex,dataList)
            var endRow = toCellPosition(endIndex,dataList)

            // 适配单双数
            if (dataList[endIndex] != null && dataList[endIndex] is UserRowData
                && ((dataList[endIndex]) as UserRowData).rightUser != null) {
                endRow += 1
            }

            val isPreviewWebpPositions = ArrayList<Int>()
            val isGoddessWebpPositions = ArrayList<Int>()
            val all = ArrayList<Int>()

            var isAgaingen = false;

            // 只在 >= 0 的范围内查找
            if (UserHomeViewHolder.selectedPosition >= 0) {
                isAgaingen = (UserHomeViewHolder.selectedPosition in statrRow..endRow)
            }

            if (isAgaingen) {
                return
            }

            // A user counts only with a non-empty videoWebp and lands in exactly one list, checked
            // by preview first, then goddess. A right user takes the cell after its row's left
            // cell, and rows that are not UserRowData add no candidates.
            for (i in startIndex..endIndex) {
                val item = dataList[i]
                val currentStartRow = toCellPosition(i,dataList)
                if (item is UserRowData) {
                    val leftUser = item.leftUser
                    if (leftUser != null) {
                        if (leftUser.isPreviewList == true && !leftUser.videoWebp.isNullOrEmpty()) {
                            isPreviewWebpPositions.add(currentStartRow)
                        } else if (leftUser.isGoddess && !leftUser.videoWebp.isNullOrEmpty()) {
                            isGoddessWebpPositions.add(currentStartRow)
                        } else if (!leftUser.videoWebp.isNullOrEmpty()) {
                            all.add(currentStartRow)
                        }
                    }

                    val rightUser = item.rightUser
                    if (rightUser != null) {
                        if (rightUser.isPreviewList == true && !rightUser.videoWebp.isNullOrEmpty()) {
                            isPreviewWebpPositions.add(currentStartRow + 1)
                        } else if (rightUser.isGoddess && !rightUser.videoWebp.isNullOrEmpty()) {
                            isGoddessWebpPositions.add(currentStartRow + 1)
                        } else if (!rightUser.videoWebp.isNullOrEmpty()) {
                            all.add(currentStartRow + 1)
                        }
                    }
                }
            }

            // One cell is drawn uniformly from the highest-priority non-empty list; with no
            // candidates at all, the old selection and the views stay untouched.
            if (isPreviewWebpPositions.isNotEmpty()) {
                val randomIndex = Random.nextInt(isPreviewWebpPositions.size)
                UserHomeViewHolder.updateSelectedPosition(isPreviewWebpPositions[randomIndex])
                notifyDataSetChanged()
            } else if (isGoddessWebpPositions.isNotEmpty()) {
                val randomIndex = Random.nextInt(isGoddessWebpPositions.size)
                UserHomeViewHolder.updateSelectedPosition(isGoddessWebpPositions[randomIndex])
                notifyDataSetChanged()
            } else if (all.isNotEmpty()) {
                val randomIndex = Random.nextInt(all.size)
                UserHomeViewHolder.updateSelectedPosition(all[randomIndex])
                notifyDataSetChanged()
            }
        } catch (e: Exception) {
            // errors are ignored
        }
    }

    fun setUserHome(userHome: IUserHome?) {
        this.userHome = userHome
    }

    init {
        // For example, a 1080-pixel screen where 40dp is 120 pixels gives (1080 − 120) / 2 = 480
        // pixels per cell.
        val width: Int =
            (ScreenUtil.getScreenWidth(KlCore.getApplicationContext()) - ScreenUtil.dp2px(40f)) / 2
        itemSizes[0] = width
        itemSizes[1] = ScreenUtil.dip2px(10f)
        itemSizes[2] = ScreenUtil.dip2px(7f)
        // The selection lives on UserHomeViewHolder, not on the adapter, so creating an adapter
        // sets it to -1, the no-selection value.
        UserHomeViewHolder.updateSelectedPosition(-1)
    }


    /**
     * Holders receive the listener at creation, so a holder created before a later call keeps the
     * earlier one; setChatClickListener writes this same field.
     */
    fun setItemClickListener(itemClickListener: UserHomeViewHolder.IClickItemListener?) {
        this.itemClickListener = itemClickListener
    }

    fun getDataList(): ArrayList<Any?> {
        return dataList
    }

    /** The rows, under the name the fragment reads them by. */
    val data: ArrayList<Any?>
        get() = dataList

    fun setData(list: List<Any?>) = replaceData(list)

    /** The rows on screen changed: a video cell among them is chosen (randomizeSelection). */
    fun setVisibleRange(first: Int, last: Int) = randomizeSelection(first, last)

    /** Chat taps go to the item listener's onChatClick. */
    fun setChatClickListener(listener: UserHomeViewHolder.IClickItemListener?) {
        this.itemClickListener = listener
    }


    /**
     * Replaces whichever side has the same userId, checking the left first; the row is redrawn
     * even when neither side matches.
     */
    fun updateUser(user: User, position: Int) {
        val data = dataList[position]
        if (data is UserRowData) {
            if (data.leftUser != null && data.leftUser!!.userId == user.userId) {
                data.leftUser = user
            } else if (data.rightUser != null && data.rightUser!!.userId == user.userId) {
                data.rightUser = user
            }
            notifyItemChanged(position)
        }
    }


    fun clearData(){
        dataList.clear()
        notifyDataSetChanged()
    }

        fun replaceData(userHomeModelList: List<Any?>) {
            // An empty list leaves the current rows and views as they are; clearData is the way to
            // empty the adapter.
            if (userHomeModelList.isEmpty()) {
                return
            }
            dataList.clear()
            dataList.addAll(userHomeModelList)
            notifyDataSetChanged()
        }


    fun appendData(userHomeModelList: List<Any?>, startPosition: Int) {
        if (userHomeModelList.isEmpty()) {
            return
        }
        dataList.addAll(userHomeModelList)
        notifyItemRangeChanged(startPosition, dataList.size)
    }

    fun getItem(position: Int): Any? {
        return if (position < 0 || itemCount <= position) null else dataList[position]
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Any item that is not UserRowData, null included, gets the banner type.
     */
    override fun getItemViewType(position: Int): Int {
        val data = dataList[position]
        return if (data is UserRowData) {
            rowViewType
        } else {
            bannerViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < 0 || position >= dataList.size) {
            return
        }
        val data = dataList[position]

        if (holder.itemViewType == rowViewType) {
            if (data is UserRowData && holder is UserHomeViewHolder) {
                holder.bindRowData(position, data)
            }
        } else {
            // A banner holder loads its list only on its first bind; later binds, even for another
            // position, keep the banners it already has.
            if (data is List<*> && holder is BannerViewHolder) {
                if (!holder.isBound) {
                    holder.isBound = true
                    holder.banner?.setData(data)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == rowViewType) {
            UserHomeViewHolder.create(parent, itemSizes, itemClickListener,userHome)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_list_banner, parent, false)
            BannerViewHolder(view)
        }
    }

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var banner: KBannerView? = null
            private set
        var isBound = false

        init {
            banner = itemView.findViewById(R.id.home_banner)
        }
    }

    companion object {
        private var rowViewType = 0
        private var bannerViewType = 1

        /** The data position of a row's left cell (toCellPosition). */
        fun findDataPosition(row: Int, data: List<*>): Int = toCellPosition(row, data)

        // Converts a data index into the index of its first cell; a row with two users takes two cells
        fun toCellPosition(dataIndex: Int, data: List<*>) : Int {
            var cell = 0
            for ((index, _) in data.withIndex()) {
                if (index == dataIndex) {
                    return cell
                }
                if (data[index] is UserRowData && (data[index] as UserRowData).rightUser != null) {
                    cell += 2
                } else {
                    cell += 1
                }
            }
            return cell
        }
    }
}
