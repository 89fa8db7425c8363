/*
 * Persists the list of pinned conversation ids as one serialized Java object in a fixed file under
 * the app cache directory, behind a lazily created singleton.
 */
package vchat.common.call;

import android.content.Context;

import com.kevin.core.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 置顶数据管理器
 */
public class ConversationTopCacheManager {

    String cacheFileName = "conversationtoplist";
    File cacheFile = null;

    /**
     * The holder class creates the instance on first use, and class initialization ensures that
     * creation happens only once.
     */
    public static ConversationTopCacheManager getInstance() {
        return ConversationTopCacheManager.HOLDER.INSTANCE;
    }

    private static final class HOLDER {
        public static final ConversationTopCacheManager INSTANCE = new ConversationTopCacheManager();
    }

    /**
     * Returns an empty list when the file is absent, cannot be read or does not hold a List; on
     * every call the cacheFile field is reset to the cache path.
     */
    public List<String> loadTopList(Context context) {
        List<String> topConvList = new ArrayList<>();
        File dir = context.getCacheDir();
        cacheFile = new File(dir, cacheFileName);
        if (cacheFile.exists()) {
            try {
                topConvList = (List<String>) new ObjectInputStream(new FileInputStream(cacheFile)).readObject();
            } catch (Exception e) {
                LogUtil.i("vc_top", "置顶读取失败:" + e.getMessage());
                e.printStackTrace();
            }
        }
        return topConvList;
    }

    /**
     * Replaces the file's contents with the given list, whose elements must be serializable; an
     * IOException is logged and not rethrown.
     */
    public void saveTopList(Context context, List<String> newTopList) {
        File dir = context.getCacheDir();
        cacheFile = new File(dir, cacheFileName);

        if (!cacheFile.exists()) {
            cacheFile.delete();
        }
        try {
            LogUtil.i("vc_top","置顶缓存列表更新了");
            // closing flushes the buffered object data to the file
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(cacheFile))) {
                out.writeObject(newTopList);
            }
        } catch (IOException e) {
            LogUtil.i("vc_top", "置顶更新失败:" + e.getMessage());
            e.printStackTrace();
        }
    }
}
