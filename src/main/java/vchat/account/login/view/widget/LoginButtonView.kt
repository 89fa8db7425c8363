/*
 * Wraps a text button inflated from view_login_button. Its initial label comes from the text XML
 * attribute, and its label and enabled state switch between the submit and under-review strings.
 * Child views are fetched through getCachedView.
 */
package vchat.account.login.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import vchat.account.R

open class LoginButtonView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Declared before init because initialisers run in source order and init already calls
     * getCachedView.
     */
    private val viewCache = HashMap<Int, View?>()
    init {
        LayoutInflater.from(context).inflate(R.layout.view_login_button, this)
        var text = context.obtainStyledAttributes(attrs, R.styleable.LoginButtonView)
                .getString(R.styleable.LoginButtonView_text)
        (getCachedView(R.id.tv_next) as? TextView)?.setText(text)
    }

    /**
     * Unlike the other members, this uses a hard cast, so it throws if tv_next is missing.
     */
    fun getTextView(): TextView {
        return getCachedView(R.id.tv_next) as TextView
    }

    /**
     * Disabling also makes tv_next unclickable and shows the under-review string. Enabling
     * restores the submit string.
     */
    fun setIsEnabled(isEnable: Boolean) {
        if (isEnable) {
            (getCachedView(R.id.tv_next) as? TextView)?.setText(context.getString(R.string.submit_to_be_host))
        } else {
            (getCachedView(R.id.tv_next) as? TextView)?.setText(context.getString(R.string.under_review))
        }
        (getCachedView(R.id.tv_next) as? TextView)?.isEnabled = isEnable
        (getCachedView(R.id.tv_next) as? TextView)?.isClickable = isEnable

    }
    fun setText(text:String) {
        (getCachedView(R.id.tv_next) as? TextView)?.setText(text)
    }


    // Looks up a child view once and caches it by id
    open fun getCachedView(viewId: Int): View? {
        var view = viewCache.get(viewId)
        if(view == null) {
            view = findViewById(viewId)
            viewCache.put(viewId, view)
        }
        return view
    }
}
