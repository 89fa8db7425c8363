/*
 * Room entity for table web_html_cache, with one cached HTML body and its md5 text per URL.
 */
package com.norvarel.qukan.lib.datasource.db.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "web_html_cache")
public class WebHtmlCacheModel {

    /**
     * The URL is the primary key, so each URL holds at most one cached entry.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "url")
    public String url = "";

    @ColumnInfo(name = "content")
    public String content;

    /**
     * md5 is stored as text next to the content.
     */
    @ColumnInfo(name = "md5")
    public String md5;
}
