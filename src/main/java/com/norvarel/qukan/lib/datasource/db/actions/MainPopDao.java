/*
 * Declares access to the main_pop table through Room. The two insert overloads replace a row on
 * key conflict and return rowids, and loadById returns the row whose pid equals the given id.
 */
package com.norvarel.qukan.lib.datasource.db.actions;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norvarel.qukan.lib.datasource.api.DbPhantom;
import com.norvarel.qukan.lib.datasource.db.entities.MainPopModel;

import java.util.List;

@Dao
@DbPhantom
public abstract class MainPopDao {

    /**
     * The constructor is package-private, so only classes in this package can subclass it.
     */
    MainPopDao() {}

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract List<Long> insert(List<MainPopModel> models);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insert(MainPopModel model);

    @Query("select * from main_pop where pid = :id")
    public abstract MainPopModel loadById(String id);
}
