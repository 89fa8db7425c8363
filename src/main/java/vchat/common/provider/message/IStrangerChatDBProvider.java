package vchat.common.provider.message;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Count of messages sent to each stranger, kept in the user's database
 * (path /message/model/chatrecord).
 */
public interface IStrangerChatDBProvider extends IProvider {
    void addCounts(String ryId);

    int getCounts(String ryId);
}
