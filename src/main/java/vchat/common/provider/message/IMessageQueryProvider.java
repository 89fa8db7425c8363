package vchat.common.provider.message;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.ArrayList;

import vchat.common.im.bean.DisplayMessage;

/**
 * Message queries for other parts (path /message/model/query); no query is asked of it yet.
 */
public interface IMessageQueryProvider extends IProvider {

    /** The last received message of each private conversation that has unread messages. */
    ArrayList<DisplayMessage> queryIndicatorMessage() throws InterruptedException;
}
