/*
 * Shows the album as a three-column vertical staggered grid backed by its own adapter. Callers
 * push photos in with setData or addPhoto, read them back with getData, and route item clicks to
 * their lambdas through registerCallback.
 */
package vchat.account.login.accost_album

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import vchat.common.greendao.user.UserBg

class AccostAlbumRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val adapter: AccostAlbumAdapter = AccostAlbumAdapter()

    // Only the first 8 photos are shown
    fun setData(dataList: List<UserBg>){
        // Ten photos become subList(0, 8), which is items 0 through 7; exactly eight photos take
        // this branch with the same result.
        if(dataList.size >= 8){
            adapter.setData(dataList.subList(0,8))
        }else{
            adapter.setData(dataList)
        }
    }

    fun getData():List<UserBg>{
       return adapter.getData()
    }

    init {
        setAdapter(adapter)
        layoutManager = StaggeredGridLayoutManager(
            3,
            StaggeredGridLayoutManager.VERTICAL
        )

        // Applied to all four sides of every item, so two neighbours end up 6dp apart while the
        // grid's outer edge gets 3dp.
        val space = SizeUtils.dp2px(3f)

        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect[space, space, space] = space
            }
        })
    }

    fun addPhoto(userBg: UserBg){
        // Appends straight to the list the adapter returns, then redraws the whole grid.
        adapter.getData().add(userBg)
        adapter.notifyDataSetChanged()
    }

    fun registerCallback(clickPhoto: (userBg: UserBg, position: Int) -> Unit,
                         clickAddPhoto:(userBg: UserBg, position: Int) -> Unit,
                         clickDeletePhoto: (userBg: UserBg, position: Int) -> Unit ) {
        // Wraps the lambdas in a single listener object handed to the adapter.
        adapter.setListener(object : OnclickAccostAlbumListener{
            override fun onPhotoItemClick(userBg: UserBg, position: Int) {
                clickDeletePhoto.invoke(userBg,position)
            }

            override fun onAddPhotoClick(userBg: UserBg, position: Int) {
                clickPhoto.invoke(userBg,position)
            }

            override fun onPhotoClick(userBg: UserBg, position: Int) {
                clickPhoto.invoke(userBg,position)
            }
        })
    }
}
