/*
 * Declares Room access to the news_read table, which holds a read flag for each news id nid;
 * NewsReadDao_Impl supplies the bodies.
 */
package com.norvarel.qukan.lib.datasource.db.actions;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norvarel.qukan.lib.datasource.api.DbPhantom;
import com.norvarel.qukan.lib.datasource.db.entities.NewsReadModel;

import java.util.List;

@Dao
@DbPhantom
public abstract class NewsReadDao {

    NewsReadDao() {}

    /**
     * REPLACE overwrites any row with a conflicting key, and the call returns the id of the
     * written row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insert(final NewsReadModel readModel);

    /**
     * Room expands the list into one placeholder for each element.
     */
    @Query( "select * from news_read where nid in (:ids)" )
    public abstract List<NewsReadModel> loadReadNewsIn(List<String> ids);
}
