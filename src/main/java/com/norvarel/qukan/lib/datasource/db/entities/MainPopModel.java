/*
 * Room entity for table main_pop, which records per pid a maximum count, a shown count and whether
 * it was clicked.
 */
package com.norvarel.qukan.lib.datasource.db.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "main_pop")
public class MainPopModel {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "pid")
    public String pid = "";

    @ColumnInfo(name = "max_count")
    public int maxCount;

    @ColumnInfo(name = "show_count")
    public int showCount;

    @ColumnInfo(name = "click")
    public boolean click;
}
