/*
 * Declares the Room operations on the main_activity2 table: single and batch inserts that replace
 * conflicting rows, deletion of one model, selection of the rows whose time window contains a
 * timestamp (optionally limited to one member), and clearing either the whole table or one
 * member's rows.
 */
package com.norvarel.qukan.lib.datasource.db.actions;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.norvarel.qukan.lib.datasource.api.DbPhantom;
import com.norvarel.qukan.lib.datasource.db.entities.MainActivityModel;

import java.util.List;

@Dao
@DbPhantom
public abstract class MainActivityDao {

    MainActivityDao() {}

    @Insert(onConflict = REPLACE)
    public abstract long insert(MainActivityModel activityModel);

    /**
     * Returns one row id per model, in list order.
     */
    @Insert(onConflict = REPLACE)
    public abstract List<Long> addMainActivities(List<MainActivityModel> activityModels);

    @Delete
    public abstract int deleteMainActivity(MainActivityModel activityModel);

    /**
     * Both bounds are inclusive: a row with start_time 100 and end_time 200 matches every
     * timestamp from 100 through 200.
     */
    @Query("SELECT * FROM main_activity2 WHERE start_time <= :timestamp AND end_time >= :timestamp ;")
    public abstract List<MainActivityModel> loadMainActivitiesLiveDuringTimestamp(long timestamp);

    @Query("SELECT * FROM main_activity2 WHERE start_time <= :timestamp AND end_time >= :timestamp AND member_id = :memberId ;")
    public abstract List<MainActivityModel> loadMainActivitiesLiveDuringTimestampWithMemberId(String memberId, long timestamp);

    @Query("DELETE FROM main_activity2;")
    public abstract int clearTable();

    @Query("DELETE FROM main_activity2 WHERE member_id = :memberId ;")
    public abstract int clearUser(String memberId);

}
