/*
 * Room entity for table like_list, which pairs a member id with a content id.
 */
package com.norvarel.qukan.lib.datasource.db.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "like_list")
public class UserLikeModel {

    /**
     * Only the generated id is the key, so the same member and content pair can be inserted more
     * than once.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;

    @ColumnInfo(name = "member_id")
    public String memberId;

    @ColumnInfo(name = "content_id")
    public String contentId;
}
