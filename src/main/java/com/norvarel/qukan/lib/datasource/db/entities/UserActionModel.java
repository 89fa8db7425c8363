/*
 * Room entity for table user_action, with one row per recorded metric event for a user.
 */
package com.norvarel.qukan.lib.datasource.db.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "user_action")
public class UserActionModel {

    /**
     * An id of 0 on insert makes Room generate a new row id.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;

    @ColumnInfo(name = "time")
    public long time;

    @ColumnInfo(name = "uid")
    public String uid;

    @ColumnInfo(name = "metric")
    public String metric;

    @ColumnInfo(name = "data")
    public String data;

    /**
     * day, month and year are stored as separate int columns beside the long time.
     */
    @ColumnInfo(name = "day")
    public int day;

    @ColumnInfo(name = "month")
    public int month;

    @ColumnInfo(name = "year")
    public int year;
}
