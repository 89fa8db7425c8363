/*
 * Holds the views of one RecyclerView contact row (container, avatar, selection mark, name and
 * remark), bound by ButterKnife through R2 ids. The lateinit fields throw if they are read before
 * binding has run on itemView.
 */
package vchat.contacts.viewholder

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.kevin.core.imageloader.FaceImageView

import vchat.contacts.R2

class ViewHolderGroup(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    @BindView(R2.id.container_contact)
    lateinit var containerContact: ConstraintLayout

    @BindView(R2.id.iv_head)
    lateinit var ivHead: FaceImageView

    @BindView(R2.id.iv_select)
    lateinit var ivSelect: AppCompatImageView

    @BindView(R2.id.tv_name)
    lateinit var tvName: TextView

    @BindView(R2.id.tv_remark)
    lateinit var tvRemark: TextView

}
