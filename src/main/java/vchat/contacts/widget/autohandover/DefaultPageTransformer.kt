/*
 * Makes pages cross-fade and zoom in place: translationX cancels the normal slide, and at position
 * 0.5 a page is scaled 1.25 with alpha 0.5.
 */
package vchat.contacts.widget.autohandover

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class DefaultPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // 获取 position 的绝对值
        val absPosition = Math.abs(position)
        page.apply {
            // 缩放动画
            val scaleFactor = 1.0f + 0.5f * absPosition
            scaleX = scaleFactor
            scaleY = scaleFactor
            // 透明度动画
            alpha = 1.0f - absPosition
            // 水平方向过度动画
            translationX = -width * position
        }
    }
}
