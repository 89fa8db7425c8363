// Stand-in for the RongCloud IM SDK (io.rong.imlib.MessageTag), not served: names a message
// type's object name, how it is stored (flag) and its optional MessageHandler.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import io.rong.message.MessageHandler;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Not stored on the device. */
    int NONE = 0;
    /** Stored on the device. */
    int ISPERSISTED = 1;
    /** Stored and counted as unread. */
    int ISCOUNTED = 3;

    String value();

    int flag() default NONE;

    Class<? extends MessageHandler> messageHandler() default MessageHandler.class;
}
