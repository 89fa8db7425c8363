/*
 * Declares Room queries for cached news list rows in DbNewsListModel, each of them selecting by
 * channel id cid and the news_type flag given as isVideo. Saving replaces conflicting rows. Reads
 * return rows oldest first by save_time.
 */
package com.norvarel.qukan.lib.datasource.db.actions;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norvarel.qukan.lib.datasource.api.DbPhantom;
import com.norvarel.qukan.lib.datasource.db.entities.DbNewsListModel;

import java.util.List;

@Dao
@DbPhantom
public abstract class NewsListDao {

    /**
     * The constructor is package-private, so only classes in this package can subclass the DAO.
     */
    NewsListDao() {}

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveNewsList(List<DbNewsListModel> newsListModels);

    /**
     * Removes every row that matches both cid and news_type.
     */
    @Query("delete from DbNewsListModel where cid=:cid and news_type=:isVideo;")
    public abstract void deleteNewsList(String cid, boolean isVideo);

    @Query("select * from DbNewsListModel where cid=:cid and news_type=:isVideo order by save_time asc;")
    public abstract List<DbNewsListModel> getNewsList(String cid, boolean isVideo);

    /**
     * Ascending order with limit 1 keeps only the oldest row, so this returns the earliest
     * save_time for the pair.
     */
    @Query("select save_time from DbNewsListModel where cid=:cid and news_type=:isVideo order by save_time asc limit 1;")
    public abstract long getPreSaveTime(String cid, boolean isVideo);

}
