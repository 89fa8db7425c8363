/*
 * Keeps a per-contact count of messages sent to strangers in the current user's database.
 * addCounts and getCounts both look the contact up by ryId through the same queryList helper. A
 * count read after addCounts reflects the saved increment. Example: with no stored record,
 * addCounts saves 1 and getCounts then returns 1.
 */
package vchat.faceme.message.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kevin.core.utils.LogUtil;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import vchat.common.StrangerChatRecordBeanDao;
import vchat.common.greendao.DbManager;
import vchat.common.greendao.im.chat.StrangerChatRecordBean;
import vchat.common.provider.message.IStrangerChatDBProvider;

@Route(path = "/message/model/chatrecord")
public class StrangerChatDBProvider implements IStrangerChatDBProvider {
    @Override
    public void init(Context context) {

    }

    /**
     * Read-modify-write of the first record matching ryId: it increments an existing record or
     * creates one starting at 1, then saves. Example: a stored count of 2 becomes 3. Extra records
     * with the same ryId are ignored, and two concurrent calls can both read the same value.
     */
    public void addCounts(String ryId) {
        QueryBuilder<StrangerChatRecordBean> builder = DbManager.getCurrentUserInstance().queryBuilder(StrangerChatRecordBean.class);
        builder.where(StrangerChatRecordBeanDao.Properties.RyId.eq(ryId));
        List<StrangerChatRecordBean> recordBeans = queryList(builder);
        StrangerChatRecordBean bean = null;
        if (recordBeans != null && recordBeans.size() > 0) {
            bean = recordBeans.get(0);
            if (bean != null) {
                bean.sentCounts++;
            }
        }

        // Covers both an empty query result and a null first element by creating a fresh record.
        if (bean == null) {
            bean = new StrangerChatRecordBean();
            bean.ryId = ryId;
            bean.sentCounts = 1;
        }
        LogUtil.i("alex_strangerdb", "改变消息数量为：" + bean.sentCounts);
        DbManager.getCurrentUserInstance().save(bean);
    }

    /**
     * Returns the count from the first record matching ryId, or 0 when none exists, so callers
     * never see a missing value.
     */
    public int getCounts(String ryId) {
        QueryBuilder<StrangerChatRecordBean> builder = DbManager.getCurrentUserInstance().queryBuilder(StrangerChatRecordBean.class);
        builder.where(StrangerChatRecordBeanDao.Properties.RyId.eq(ryId));
        List<StrangerChatRecordBean> recordBeans = queryList(builder);
        if (recordBeans != null && recordBeans.size() > 0) {
            StrangerChatRecordBean bean = recordBeans.get(0);
            if (bean != null) {
                LogUtil.i("alex_strangerdb", "取到当前消息数量是：" + bean.sentCounts);
                return bean.sentCounts;
            }
        }
        LogUtil.i("alex_strangerdb", "取到当前消息数量是：0");
        return 0;
    }

    /**
     * forCurrentThread gives a query instance bound to the calling thread, and list loads all
     * matching rows at once.
     */
    private List<StrangerChatRecordBean> queryList(QueryBuilder<StrangerChatRecordBean> builder) {
        return builder.build().forCurrentThread().list();
    }
}
