/*
 * Shows chat rules text with an arrow icon that expands or collapses the text when tapped.
 */
package vchat.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import kotlinx.android.synthetic.main.view_video_rules.view.*
import vchat.video.R

/**
 * 视频聊天提示语View（视频规则）
 */
class VideoRulesView (context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs){

    init {
        LayoutInflater.from(context).inflate(R.layout.view_video_rules, this)
        findViewById<AppCompatImageView>(R.id.iv_show_content).setOnClickListener {
            // A max of one line means collapsed, so clearing the line limits shows the text in
            // full and points the arrow up; otherwise setLines(1) returns it to a single line.
            if(tv_rules.maxLines == 1){
                tv_rules.minLines = 0//初始化最小行为0
                tv_rules.maxLines = Int.MAX_VALUE//初始化最大行为无限
                iv_show_content.setImageResource(R.mipmap.ic_up_triangle)
            }else{
                tv_rules.setLines(1)
                iv_show_content.setImageResource(R.mipmap.ic_down_triangle)
            }
        }
    }

    /**
     * 设置聊天规则内容信息
     */
    fun setRunles(text: String){
        // Changes only the text; the expanded or collapsed state stays as it is.
        tv_rules.text = text
    }

}
