/*
 * A QttVideoView built from a context and XML attributes, whose autoPlay override always answers
 * true.
 */
package vchat.common.widget.mediagallery

import android.content.Context
import android.util.AttributeSet
import vchat.common.widget.QttVideoView

class GalleryVideoView : QttVideoView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun autoPlay(): Boolean {
        return true
    }

}
