/*
 * Declares how a pull-to-springback view reads its custom XML attributes.
 */
package vchat.contacts.widget.pulltozoomview;

import android.content.res.TypedArray;
import android.view.View;

public interface IPullToSpringback<T extends View> {

    /**
     * 从 xml 读取自定义属性
     */
    void applyAttributes(TypedArray attrs);

}
