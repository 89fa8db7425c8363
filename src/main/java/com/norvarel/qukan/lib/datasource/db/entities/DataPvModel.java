/*
 * Room entity for table data_pv, with one row per recorded page view and its save time.
 */
package com.norvarel.qukan.lib.datasource.db.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "data_pv")
public class DataPvModel {

    /**
     * With autoGenerate, an id left at 0 tells Room to assign a new row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;

    @ColumnInfo(name = "page_source")
    public String pageSource;

    @ColumnInfo(name = "member_id")
    public String memberId;

    @ColumnInfo(name = "menu_id")
    public String menuId;

    @ColumnInfo(name = "content_id")
    public String contentId;

    @ColumnInfo(name = "save_time")
    public long saveTime;
}
