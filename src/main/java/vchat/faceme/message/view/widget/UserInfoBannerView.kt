/*
 * Builds a vertical card showing a user's tags, profile text and photo strip from a
 * UserInfoBanner. Taps on the card or its photos open the contact detail route with the bound
 * user's id. The close button hides the view and records the user id in the companion map that all
 * instances share. canShowUserInfoBanner checks that map, so a closed banner is reported as not
 * showable for that user while the map lives. setData must run before a close click can record
 * anything, since the id comes from mContactBean.
 */
package vchat.faceme.message.view.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.norvarel.framework.core.utils.ScreenUtil
import com.kevin.core.imageloader.FaceImageView
import vchat.common.analytics.Analytics
import vchat.common.greendao.user.UserBase
import vchat.common.widget.flowlayout.FlowLayout
import vchat.common.widget.flowlayout.TagAdapter
import vchat.common.widget.flowlayout.TagFlowLayout
import vchat.faceme.message.R
import vchat.faceme.message.model.UserInfoBanner

class UserInfoBannerView : LinearLayout {

    /**
     * Set by setData and read by the close button. While it is null, closing only hides the view
     * and records nothing.
     */
    private var mContactBean: UserBase? = null

    private var mPaddingVertical = 0
    private var mPaddingHorizontal = 0
    private var mSpace = 0

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.user_info_banner_view, this, true)
        // Tag padding and photo spacing are converted from dp once here and reused for every tag
        // and photo item.
        mPaddingVertical = ScreenUtil.dp2px(2F)
        mPaddingHorizontal = ScreenUtil.dip2px(6F)
        mSpace = ScreenUtil.dip2px(6F)
        initCloseBtn()
    }

    companion object {
        /**
         * Process-wide record, shared by all instances, of user ids whose banner was closed; true
         * means closed.
         */
        val map = HashMap<Long, Boolean>()
        fun canShowUserInfoBanner(userId: Long) : Boolean {
            // Returns true when the id is absent or mapped to false. For example, after the banner
            // for user 42 is closed the map holds 42 → true, and this returns false.
            return map[userId] == null || map[userId] == false
        }
    }

    /**
     * Builds one 13sp tag label with a rounded grey background, padded 6dp horizontally and 2dp
     * vertically.
     */
    private fun createCommonTagView(content: String?): View {
        val tag = TextView(context)
        tag.text = content
        tag.setTextColor(ResourcesCompat.getColor(resources, R.color.common_color_313332, null))
        tag.textSize = 13f
        tag.setPadding(mPaddingHorizontal, mPaddingVertical, mPaddingHorizontal, mPaddingVertical)
        tag.setBackgroundResource(R.drawable.common_shape_radius12_gray_bg)
        return tag
    }

    internal fun goToUserDetails(contactBean: UserBase) {
        ARouter.getInstance()
            .build("/contacts/detail")
            .withLong(
                "user_id",
                contactBean.userId
            )
            .navigation()
    }

    private fun initCloseBtn() {
        findViewById<AppCompatImageView>(R.id.ic_close).setOnClickListener {
            visibility = GONE
            // The dismissal and the analytics click are recorded only when a user has been bound.
            mContactBean?.let {
                map[it.userId] = true
                Analytics.instance.trackClick("InformationCard_close")
            }
        }
    }

    private fun setUserPics(data: UserInfoBanner, contactBean: UserBase) {

        // A null or empty photo list hides the whole photo section and skips the list setup.
        if (data.picList.isNullOrEmpty()) {
            val picRoot = findViewById<LinearLayout>(R.id.user_pic_root)
            picRoot.visibility = GONE
            return
        }

        val picRoot = findViewById<LinearLayout>(R.id.user_pic_root)
        picRoot.visibility = VISIBLE
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Gives each photo a right gap of mSpace, which is 6dp.
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.right = mSpace
            }
        })

        findViewById<RecyclerView>(R.id.recycler_view).adapter = object :
            RecyclerView.Adapter<PicViewHolder>() {
            override fun getItemCount(): Int {
                // picList was checked non-null and non-empty before this adapter was built.
                return data.picList!!.size
            }

            override fun onBindViewHolder(holder: PicViewHolder, position: Int) {
                val imageView = holder.itemView.findViewById<FaceImageView>(R.id.pic_item)
                imageView.setImageUrl(data.picList!![position].url)
                holder.itemView.findViewById<FaceImageView>(R.id.pic_item)
                    .setOnClickListener {
                        goToUserDetails(contactBean)
                    }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicViewHolder {
                return PicViewHolder(
                    parent
                )
            }
        }

        // Returning true consumes every touch, so while this listener is installed the strip does
        // not scroll and any finger release opens user details. The listener removes itself once
        // some photo lies past the last fully visible one. With 5 photos and index 2 the last
        // fully visible, 3 < 5 removes it. If all 5 fit, 4 + 1 = 5 is not < 5, so it stays.
        findViewById<RecyclerView>(R.id.recycler_view).setOnTouchListener { _, motionEvent ->

            val mLinearLayoutManager =
                findViewById<RecyclerView>(R.id.recycler_view).layoutManager as LinearLayoutManager
            //拿到最后一个完全可见的位置之后的位置
            val view =
                mLinearLayoutManager.findLastCompletelyVisibleItemPosition() + 1
            if (view < data.picList!!.size) {
                //触摸事件正常处理, 清空监听
                findViewById<RecyclerView>(R.id.recycler_view).setOnTouchListener(null)
            }

            //手指抬起后, 处理点击事件
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                // This still runs on the same event that removed the listener.
                goToUserDetails(contactBean)
            }
            true
        }
    }

    private fun setUserProfile(data: UserInfoBanner) {
        // A null or blank profile falls back to the default_sign string.
        if (data.profile.isNullOrBlank()) {
            val userProfile = findViewById<AppCompatTextView>(R.id.user_profile_text)
            userProfile.text = resources.getText(R.string.default_sign)
        } else {
            val userProfile = findViewById<AppCompatTextView>(R.id.user_profile_text)
            userProfile.text = data.profile
        }
    }


    private fun setUserTag(data: UserInfoBanner) {
        // A null tagList gives the flow layout an empty list, replacing tags from an earlier bind.
        val tagList = ArrayList<String?>()
        data.tagList?.forEach {
            tagList.add(it.tag_name)
        }

        val userTagLayout = findViewById<TagFlowLayout>(R.id.user_tag_layout)
        userTagLayout.adapter = object : TagAdapter<String?>(tagList) {
            override fun getView(
                parent: FlowLayout?,
                position: Int,
                t: String?
            ): View {
                return createCommonTagView(t)
            }
        }
    }

    /**
     * The contact is stored first so the close button can record it. The whole-card click opens
     * the same detail screen as the photos do.
     */
    fun setData(data: UserInfoBanner, contactBean: UserBase) {
        mContactBean = contactBean

        setUserTag(data)
        setUserProfile(data)
        setUserPics(data, contactBean)
        setOnClickListener {
            goToUserDetails(contactBean)
        }
    }

    /**
     * The holder only inflates the item layout; onBindViewHolder finds pic_item by id on each
     * bind.
     */
    class PicViewHolder(
        parentView: ViewGroup
    ) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parentView.context).inflate(
                R.layout.user_info_banner_pic_item,
                parentView,
                false
            )
        )

}
