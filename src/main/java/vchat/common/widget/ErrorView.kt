/*
 * Error placeholder inflated from a layout with an image, a message and a button. Optional styled
 * attributes can override the image, the message and the button text. A missing or empty value
 * keeps the layout's own content. Child lookups go through findCachedView, and btn exposes the
 * button view.
 */
package vchat.common.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import vchat.common.R

/**
 * 异常view
 */
class ErrorView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.bad_net_error_view, this)
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ErrorView, 0, 0)
            // A missing drawable attribute yields null, so the layout's own image stays.
            a.getDrawable(R.styleable.ErrorView_img)?.let {
                (findCachedView(R.id.image) as ImageView).setImageDrawable(it)
            }

            val text = a.getString(R.styleable.ErrorView_text)
            if (!TextUtils.isEmpty(text)) {
                (findCachedView(R.id.text) as TextView).text = text
            }

            val btnText = a.getString(R.styleable.ErrorView_btn_text)
            if (!TextUtils.isEmpty(btnText)) {
                (findCachedView(R.id.btn) as TextView).text = btnText
            }

            a.recycle()
        }
    }

    val btn: View get() = (findCachedView(R.id.btn) as TextView)

    private var viewCache: HashMap<Int, View>? = null

    /**
     * Memoizes findViewById by id: the first call for an id searches the view tree, and later
     * calls return the stored view without searching again.
     */
    fun findCachedView(res: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        return viewCache!![res] ?: findViewById<View>(res).also {
            viewCache!![res] = it
        }
    }

}
