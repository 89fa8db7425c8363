/*
 * Room entity for table app_notify_new, with one row per message id.
 */
package com.norvarel.qukan.lib.datasource.db.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "app_notify_new")
public class AppNotifyModel {

    /**
     * The primary key field msgId is stored in column notify_id, while notifyId is stored in
     * notify_locale_id.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "notify_id")
    public String msgId = "";

    @ColumnInfo(name = "notify_locale_id")
    public int notifyId;
}
