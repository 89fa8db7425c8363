/*
 * Room entity for table play_anim_record, which stores the last play time per animation id.
 */
package com.norvarel.qukan.lib.datasource.db.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "play_anim_record")
public class PlayAnimRecordModel {

    /**
     * The animation id is the key, so each animation has at most one row.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "anim_id")
    public String animId = "";

    @ColumnInfo(name = "anim_play_time")
    public long animPlayTime;
}
