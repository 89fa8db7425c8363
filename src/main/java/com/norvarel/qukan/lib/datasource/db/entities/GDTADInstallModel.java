/*
 * Room entity for table gdt_installs, which keeps one row per package name with a click id, a
 * timestamp and a list of report URLs.
 */
package com.norvarel.qukan.lib.datasource.db.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.norvarel.qukan.lib.datasource.db.ArrayTypeConverter;

@Entity(tableName = "gdt_installs")
@TypeConverters(ArrayTypeConverter.class)
public class GDTADInstallModel {

    /**
     * The package name is the primary key, so a second row for the same package conflicts with the
     * first.
     */
    @PrimaryKey
    @ColumnInfo(name = "package_name")
    @NonNull
    public String packageName = "";

    @ColumnInfo(name = "click_id")
    public String clickId;

    @ColumnInfo(name = "timestamp")
    public long timestamp;

    /**
     * The array is stored in one column through ArrayTypeConverter.
     */
    @ColumnInfo(name = "install_report_urls")
    public String[] installReportUrl;

}
