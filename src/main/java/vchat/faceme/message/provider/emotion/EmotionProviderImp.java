/*
 * Keeps the current user's recently used emojis, recently sent stickers and favourite stickers in
 * greenDAO tables reached through DbManager.getCurrentUserInstance(), and turns keyboard actions
 * into EventBus events. Recording a use either refreshes an existing row or inserts one and then
 * trims the table: emoji history to 7 rows, sticker history to 32; favourites have no cap here.
 * Every insert, trim or removal posts a change event naming the affected emojis or picture URLs,
 * so listeners can reload. In debug builds emojis are first checked against a list read from
 * assets and cached behind a weak reference.
 */
package vchat.faceme.message.provider.emotion;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.BuildTypeUtil;
import com.kevin.core.utils.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.EmojiDbHistoryDao;
import vchat.common.StickerDbFavoriteDao;
import vchat.common.StickerDbHistoryDao;
import vchat.common.event.AddEmojiEvent;
import vchat.common.event.EmojiHistoryChangeEvent;
import vchat.common.event.EmojiKeyEvent;
import vchat.common.event.SendGifEvent;
import vchat.common.event.StickerFavoriteChangeEvent;
import vchat.common.event.StickerHistoryChangeEvent;
import vchat.common.greendao.DbManager;
import vchat.common.greendao.emotion.EmojiDbHistory;
import vchat.common.greendao.emotion.StickerDbFavorite;
import vchat.common.greendao.emotion.StickerDbHistory;
import vchat.common.im.bean.GifMessageBean;
import vchat.faceme.message.model.MemeItemBean;

/**
 * ARouter registers this class under this path, so callers can look the provider up by path rather
 * than by class.
 */
@Route(path = "/message/model/sticker")
public class EmotionProviderImp implements EmotionInternalProviderImp {

    /**
     * Cached set of allowed emojis, used only by the debug check; null until first needed, and its
     * referent may be cleared by the garbage collector, after which it is rebuilt.
     */
    private WeakReference<Set<String>> supportEmojis = null;

    /**
     * Reads assets/emojis.json in full and returns its top-level "emojis" array as a set; I/O and
     * JSON errors propagate to the caller.
     */
    private Set<String> createSupportEmojis() throws IOException, JSONException {
        Set<String> tmp = new HashSet<>();

        InputStream inputStream = null;
        try {
            inputStream = KlCore.getContext().getAssets().open("emojis.json");
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            StringBuilder sb = new StringBuilder();

            // Lines are joined without separators, which JSON parsing tolerates because line
            // breaks between tokens are only whitespace.
            while ((line = br.readLine()) != null) {
                sb.append(line);

            }

            final JSONObject obj = new JSONObject(sb.toString());
            final JSONArray emojis = obj.getJSONArray("emojis");
            for (int i = 0; i < emojis.length(); i++) {
                final String emoji = emojis.getString(i);
                tmp.add(emoji);
            }
        } finally {
            // The stream is closed even when reading or parsing throws; a failure while closing is
            // swallowed so it cannot hide the original error.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    //ignore
                }
            }
        }

        return tmp;
    }

    @Override
    public StickerItem fromTools(MemeItemBean.Tool tool) {
        // Copies the tool's fields one for one into a new sticker item; tool must not be null.
        return new StickerItem(tool.id, tool.sticker, tool.type, tool.mp4, tool.height, tool.width, tool.displaySize);
    }

    @Override
    public long getEmojiHistoryCount() {
        // Counts every row in the current user's emoji history table.
        return DbManager.getCurrentUserInstance().queryBuilder(EmojiDbHistory.class).count();
    }

    @Override
    public long getStickerFavoriteCount() {
        return DbManager.getCurrentUserInstance().queryBuilder(StickerDbFavorite.class).count();
    }

    @Override
    public long getStickerHistoryCount() {
        return DbManager.getCurrentUserInstance().queryBuilder(StickerDbHistory.class).count();
    }

    @Override
    public void insertOrUpdateEmojiHistory(String emoji) {
        LogUtil.d("jdoe", "" + emoji);
        // An empty or null emoji is rejected with a RuntimeException before anything is written.
        if (TextUtils.isEmpty(emoji)) {
            throw new RuntimeException("这是个啥东西? <" + emoji + ">");
        }

        // In debug builds only emojis listed in assets/emojis.json are accepted
        if (BuildTypeUtil.isDebug()) {
            final Set<String> tmp;
            // No set yet, or the weakly held set has been collected, so tmp becomes null and the
            // list is reloaded below.
            if (supportEmojis == null) {
                tmp = null;
            } else {
                tmp = supportEmojis.get();
            }

            final Set<String> realSupportEmojis;

            if (tmp == null) {
                try {
                    realSupportEmojis = createSupportEmojis();
                    supportEmojis = new WeakReference<>(realSupportEmojis);
                } catch (Exception e) {
                    LogUtil.e("jdoe", "[catch]", e);
                    return;
                }
            } else {
                realSupportEmojis = tmp;
            }

            // In debug builds an emoji missing from the asset list throws instead of being stored.
            if (!realSupportEmojis.contains(emoji)) {
                throw new RuntimeException("不支持这个符号，别瞎插 <" + emoji + ">");
            }
        }

        // Collects every emoji whose history state changes: the one just used plus any evicted
        // below.
        final Set<String> changes = new HashSet<>();
        EmojiDbHistory vo = new EmojiDbHistory(emoji, System.currentTimeMillis());

        changes.add(emoji);

        final DbManager dbInstance = DbManager.getCurrentUserInstance();
        final QueryBuilder<EmojiDbHistory> EmojiDbHistoryQueryBuilder = dbInstance.queryBuilder(EmojiDbHistory.class);
        EmojiDbHistoryQueryBuilder.where(EmojiDbHistoryDao.Properties.Value.eq(emoji));
        // unique() gives null when no row has this emoji value, which selects the insert path.
        EmojiDbHistory oldArr = EmojiDbHistoryQueryBuilder.unique();
        if (oldArr != null) {
            // An existing row is overwritten with the fresh send time, so the emoji moves to the
            // front of the newest-first history order.
            dbInstance.getDaoSession().getEmojiDbHistoryDao().update(vo);
        } else {
            dbInstance.getDaoSession().getEmojiDbHistoryDao().insert(vo);
            // Counted after the insert, so the new row is included in the total that is checked
            // against the cap.
            long max = getEmojiHistoryCount();
            // Only the 7 most recent entries are kept; the oldest surplus is deleted
            if (max > 7) {
                final QueryBuilder<EmojiDbHistory> builder = dbInstance.queryBuilder(EmojiDbHistory.class);
                builder.orderAsc(EmojiDbHistoryDao.Properties.SendTime);
                // Trims only the surplus, oldest first by send time: with 9 rows the limit is 2
                // and the two oldest are deleted, leaving 7.
                builder.limit((int) (max - 7));
                final Query<EmojiDbHistory> q = builder.build();

                // greenDAO queries are bound to the thread that built them; forCurrentThread()
                // gives an instance usable on the calling thread.
                final Query<EmojiDbHistory> tmpQuery = q.forCurrentThread();

                final List<EmojiDbHistory> list = tmpQuery.list();

                for (EmojiDbHistory gif : list) {
                    changes.add(gif.getEmoji());
                }

                // The evicted rows are deleted together in one transaction.
                dbInstance.getDaoSession().getEmojiDbHistoryDao().deleteInTx(list);

            }
        }


        if (!changes.isEmpty()) {
            // One event carries both the added emoji and every evicted one.
            EventBus.getDefault().post(new EmojiHistoryChangeEvent(changes));
        }
    }

    @Override
    public void insertOrUpdateFavorite(StickerNativeItem itemVo) {
        // At least one of thumbnail or media URL must be non-empty; otherwise a RuntimeException
        // is thrown and nothing is saved.
        if (TextUtils.isEmpty(itemVo.getThum()) && TextUtils.isEmpty(itemVo.getMediaUrl())) {
            throw new RuntimeException("thum,sticker 至少得有一个");
        }

        // The current time becomes the save time, which queryStickerFavorite sorts on.
        StickerDbFavorite model = new StickerDbFavorite(itemVo.getId(), itemVo.getMediaUrl(), itemVo.getType(), itemVo.getHeight(), itemVo.getWidth(), itemVo.getThum(), itemVo.getDisplay_size(), System.currentTimeMillis());
        DbManager.getCurrentUserInstance().save(model);

        // The event names the media URL of the favourite that was saved.
        EventBus.getDefault().post(new StickerFavoriteChangeEvent(itemVo.getMediaUrl()));
    }

    @Override
    public void insertOrUpdateHistory(StickerNativeItem itemVo) {
        LogUtil.d("jdoe", "" + itemVo);
        if (TextUtils.isEmpty(itemVo.getThum()) && TextUtils.isEmpty(itemVo.getMediaUrl())) {
            throw new RuntimeException("thum,sticker 至少得有一个");
        }

        final Set<String> changes = new HashSet<>();

        // The current time becomes the send time that orders the history and picks which rows are
        // evicted.
        StickerDbHistory model = new StickerDbHistory(itemVo.getId(), itemVo.getMediaUrl(), itemVo.getType(), itemVo.getHeight(), itemVo.getWidth(), itemVo.getThum(), itemVo.getDisplay_size(), System.currentTimeMillis());
        changes.add(model.getPicUrl());

        final DbManager dbInstance = DbManager.getCurrentUserInstance();
        final StickerDbHistory oldArr;
        // The lookup is by media URL; any failure is rethrown as a RuntimeException whose message
        // reports the database name, path and schema version.
        try {
            final QueryBuilder<StickerDbHistory> builder = dbInstance.queryBuilder(StickerDbHistory.class);
            builder.where(StickerDbHistoryDao.Properties.MediaUrl.eq(itemVo.getMediaUrl()));
            oldArr = builder.unique();
        } catch (Exception e) {
            throw new RuntimeException("dbName=" + dbInstance.getDbName() + ",path=" + dbInstance.getWritableDb().getPath() + ",oldv=" + dbInstance.getWritableDb().getVersion() + ",newv=" + 7);
        }


        if (oldArr != null) {
            dbInstance.getDaoSession().getStickerDbHistoryDao().update(model);
        } else {
            // A new media URL adds a row, and only this path can push the table over its cap.
            dbInstance.getDaoSession().getStickerDbHistoryDao().insert(model);

            long max = getStickerHistoryCount();
            // Only the 32 most recent entries are kept; the oldest surplus is deleted
            if (max > 32) {
                final QueryBuilder<StickerDbHistory> builder = dbInstance.queryBuilder(StickerDbHistory.class);
                builder.orderAsc(StickerDbHistoryDao.Properties.SendTime);
                // Same trimming as emoji history with a cap of 32: with 33 rows the limit is 1, so
                // the single oldest sticker is removed.
                builder.limit((int) (max - 32));
                final Query<StickerDbHistory> q = builder.build();

                final Query<StickerDbHistory> tmpQuery = q.forCurrentThread();

                final List<StickerDbHistory> list = tmpQuery.list();

                for (StickerDbHistory gif : list) {
                    // Evicted stickers are reported by picture URL alongside the one just sent.
                    changes.add(gif.getPicUrl());
                }

                dbInstance.getDaoSession().getStickerDbHistoryDao().deleteInTx(list);

            }
        }

        if (!changes.isEmpty()) {
            EventBus.getDefault().post(new StickerHistoryChangeEvent(changes));
        }
    }

    @Override
    public List<String> queryEmojiHistory() {
        final QueryBuilder<EmojiDbHistory> builder = DbManager.getCurrentUserInstance().queryBuilder(EmojiDbHistory.class);
        // Newest first, so index 0 is the most recently used emoji; an empty table yields an empty
        // list.
        builder.orderDesc(EmojiDbHistoryDao.Properties.SendTime);
        final Query<EmojiDbHistory> q = builder.build();
        final Query<EmojiDbHistory> tmpQuery = q.forCurrentThread();
        List<EmojiDbHistory> list = tmpQuery.list();

        List<String> out = new ArrayList<>();
        for (EmojiDbHistory item : list) {
            out.add(item.getEmoji());
        }

        return out;
    }

    @Override
    public List<StickerNativeItem> queryStickerFavorite() {
        final QueryBuilder<StickerDbFavorite> builder = DbManager.getCurrentUserInstance().queryBuilder(StickerDbFavorite.class);
        // Newest first by save time.
        builder.orderDesc(StickerDbFavoriteDao.Properties.SaveTime);
        final Query<StickerDbFavorite> q = builder.build();

        final Query<StickerDbFavorite> tmpQuery = q.forCurrentThread();
        List<StickerDbFavorite> list = tmpQuery.list();

        List<StickerNativeItem> stickerFavorites = new ArrayList<>();

        for (StickerDbFavorite sticker : list) {
            // Each row is wrapped in the private StickerFavorite subtype so the returned items
            // keep their own time value.
            stickerFavorites.add(new StickerFavorite(sticker.getStickerId(), sticker.getPicUrl(), sticker.getSortIndex(), sticker.getFavoriteState(), sticker.getGroupId(), sticker.getLocalPath(), sticker.getRemark(), sticker.getTime()));
        }
        return stickerFavorites;
    }

    @Override
    public List<StickerNativeItem> queryStickerHistory() {
        final QueryBuilder<StickerDbHistory> builder = DbManager.getCurrentUserInstance().queryBuilder(StickerDbHistory.class);
        // Newest first by send time; rows are wrapped in StickerHistory below.
        builder.orderDesc(StickerDbHistoryDao.Properties.SendTime);
        final Query<StickerDbHistory> q = builder.build();

        final Query<StickerDbHistory> tmpQuery = q.forCurrentThread();
        List<StickerDbHistory> list = tmpQuery.list();

        List<StickerNativeItem> stickerHistories = new ArrayList<>();
        for (StickerDbHistory sticker : list) {
            stickerHistories.add(new StickerHistory(sticker.getStickerId(), sticker.getPicUrl(), sticker.getSortIndex(), sticker.getFavoriteState(), sticker.getGroupId(), sticker.getLocalPath(), sticker.getRemark(), sticker.getTime()));
        }
        return stickerHistories;
    }

    @Override
    public boolean removeFavorite(String url) {
        // The row is looked up before deleting so its picture URL can go into the change event and
        // the result can report whether it existed.
        final QueryBuilder<StickerDbFavorite> builder = DbManager.getCurrentUserInstance().queryBuilder(StickerDbFavorite.class);
        builder.where(StickerDbFavoriteDao.Properties.MediaUrl.eq(url));
        StickerDbFavorite oldArr = builder.unique();

        // The delete by key runs whether or not the lookup found a row.
        DbManager.getCurrentUserInstance().getDaoSession().getStickerDbFavoriteDao().deleteByKey(url);

        if (oldArr != null) {
            EventBus.getDefault().post(new StickerFavoriteChangeEvent(oldArr.getPicUrl()));
        }

        // True only when a favourite matching the given media URL was present.
        return oldArr != null;

    }

    @Override
    public boolean removeHistory(String PicUrl) {
        final QueryBuilder<StickerDbHistory> builder = DbManager.getCurrentUserInstance().queryBuilder(StickerDbHistory.class);
        builder.where(StickerDbHistoryDao.Properties.MediaUrl.eq(PicUrl));
        // Looked up by media URL before deletion for the event and the return value.
        StickerDbHistory oldArr = builder.unique();

        DbManager.getCurrentUserInstance().getDaoSession().getStickerDbHistoryDao().deleteByKey(PicUrl);

        if (oldArr != null) {
            EventBus.getDefault().post(new StickerHistoryChangeEvent(oldArr.getPicUrl()));
        }

        // True only when a history row with this media URL existed.
        return oldArr != null;
    }

    @Override
    public void sendToKeyBoard(StickerItem itemVo) {
        // Packs the sticker's id, size, media URLs and display size into a sticker-GIF send event
        // posted on the default EventBus.
        SendGifEvent event = new SendGifEvent();
        event.setType(GifMessageBean.TYPE_STICKER_GIF);
        event.setId(itemVo.getId2());
        event.setWidth(itemVo.getWidth2());
        event.setHeight(itemVo.getHeight2());
        event.setOriginGif(itemVo.getMediaUrl2());
        event.setMp4Path(itemVo.getThum2());
        event.setDisplaySize(itemVo.getDisplaySize());
        EventBus.getDefault().post(event);
    }

    @Override
    public void sendToKeyBoard(CharSequence emojiStr) {
        // The emoji text is posted as an AddEmojiEvent for subscribers to insert into the input.
        EventBus.getDefault().post(new AddEmojiEvent(emojiStr));
    }

    @Override
    public void sendToKeyBoard(int width, StickerNativeItem itemVo) {
    }

    @Override
    public void sendToKeyBoard(int keyCode) {
        // The key code, for example a delete key from the emoji panel, is posted as an
        // EmojiKeyEvent on the default EventBus.
        EmojiKeyEvent s = new EmojiKeyEvent();
        s.setKeyCode(keyCode);
        EventBus.getDefault().post(s);
    }

    @Override
    public void init(Context context) {
    }

    /**
     * Sticker item that also holds the time it was saved as a favourite.
     */
    private class StickerFavorite extends StickerNativeItem {
        private long saveTime;

        StickerFavorite(int id, String mediaUrl, int type, int height, int width, String thum, String displaySize, long saveTime) {
            super(id, mediaUrl, type, height, width, thum, displaySize);
            this.saveTime = saveTime;
        }

        public long getSaveTime() {
            return saveTime;
        }
    }

    /**
     * Sticker item that also holds the time it was last sent.
     */
    private class StickerHistory extends StickerNativeItem {
        private long sendTime;

        StickerHistory(int id, String mediaUrl, int type, int height, int width, String thum, String displaySize, long sendTime) {
            super(id, mediaUrl, type, height, width, thum, displaySize);
            this.sendTime = sendTime;
        }

        public long getSendTime() {
            return sendTime;
        }
    }
}
