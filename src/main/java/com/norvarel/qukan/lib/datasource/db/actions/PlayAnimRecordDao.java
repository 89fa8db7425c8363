/*
 * Declares Room access to play_anim_record, which holds one row per play of an animation, with an
 * anim_id and a play time. It offers an insert, a read of plays newer than a timestamp and a count
 * of those plays. The methods are package-private, so only code in this package, such as
 * PlayAnimRecordDataSource, can call them.
 */
package com.norvarel.qukan.lib.datasource.db.actions;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.norvarel.qukan.lib.datasource.api.DbPhantom;
import com.norvarel.qukan.lib.datasource.db.entities.PlayAnimRecordModel;

import java.util.List;

@Dao
@DbPhantom
public abstract class PlayAnimRecordDao {

    /**
     * A package-private constructor keeps subclasses inside this package.
     */
    PlayAnimRecordDao() {}

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract long insert(final PlayAnimRecordModel play);

    /**
     * The comparison is strict: a play recorded exactly at timestamp is left out.
     */
    @Query("select * from play_anim_record where anim_id = :animId and anim_play_time > :timestamp")
    abstract List<PlayAnimRecordModel> loadAnim(final String animId, final long timestamp);

    @Query("select count(*) from play_anim_record where anim_id = :animId and anim_play_time > :timestamp")
    abstract int loadAnimCount(final String animId, final long timestamp);
}
