/*
 * Sale button view that shows a product's current price and, struck through, its original price,
 * both taken as preformatted strings from ProductInfo.
 */
package vchat.common.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import vchat.common.R
import vchat.common.entity.ProductInfo

class LureSaleBtn(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.lure_vip_btn, this)
        // Set once here, so every later setPrice text on this label is drawn struck through.
        findViewById<TextView>(R.id.price_old).paint.apply { flags = Paint.STRIKE_THRU_TEXT_FLAG }
    }

    fun setPrice(info: ProductInfo) {
        findViewById<TextView>(R.id.price).text = info.display_country_price
        findViewById<TextView>(R.id.price_old).text = info.display_country_origin_price
    }
}
