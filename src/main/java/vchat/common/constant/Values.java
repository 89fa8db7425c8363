/*
 * Exposes the integer values of three DisplayConversationType constants, together with two
 * annotation types. One groups the contact-choice mode constants 1 to 3; the other is a marker
 * kept only in source.
 */
package vchat.common.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import vchat.common.im.bean.DisplayConversation;

public class Values {
    public static final int privateConversationType = DisplayConversation.DisplayConversationType.PRIVATE.getValue();
    public static final int groupConversationType = DisplayConversation.DisplayConversationType.GROUP.getValue();

    public static final int systemConversationType = DisplayConversation.DisplayConversationType.SYSTEM.getValue();

    /**
     * This can only annotate parameters. Its constants are read as
     * GroupChooseContactType.CHOOSE_TYPE_*, and with the default CLASS retention it is not visible
     * through reflection at run time.
     */
    @Target(ElementType.PARAMETER)
    public @interface GroupChooseContactType {
        //  创建聊天
        int CHOOSE_TYPE_CREATE = 1;
        //  添加联系人到群
        int CHOOSE_TYPE_ADD = 2;
        //  从群里删除联系人
        int CHOOSE_TYPE_DEL = 3;
    }

    /**
     * SOURCE retention drops this marker at compile time, so it has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AutoShowTools {
    }
}
