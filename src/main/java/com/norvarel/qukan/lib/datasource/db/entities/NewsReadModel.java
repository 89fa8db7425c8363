/*
 * Room entity for table news_read, with one read flag per news id.
 */
package com.norvarel.qukan.lib.datasource.db.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "news_read")
public class NewsReadModel {

    /**
     * One row per nid; the key defaults to an empty string.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "nid")
    public String nid = "";

    @ColumnInfo(name = "read")
    public boolean read;
}
