/*
 * Room entity for table h5_locale, a key-value store with one value per key.
 */
package com.norvarel.qukan.lib.datasource.db.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "h5_locale")
public class H5StorageModel {

    /**
     * The primary key is non-null and defaults to an empty string.
     */
    @PrimaryKey
    @ColumnInfo(name = "locale_key")
    @NonNull
    public String localKey = "";

    @ColumnInfo(name = "locale_value")
    public String localValue;
}
