/*
 * Room entity for table main_activity2. Each row holds one card's display data, show limits, count
 * and time window, and a row belongs to one member and one aid.
 */
package com.norvarel.qukan.lib.datasource.db.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * The primary key is the pair (member_id, aid), so the same aid saved for two members gives two
 * rows, and saving it again for the same member conflicts.
 */
@Entity(tableName = "main_activity2",
        primaryKeys = {"member_id", "aid"}

)
public class MainActivityModel {

    // The member id defaults to the string "0" and is part of the key.
    @NonNull
    @ColumnInfo(name = "member_id")
    public String memberId = "0";

    // The other half of the key, defaulting to an empty string.
    @NonNull
    @ColumnInfo(name = "aid")
    public String aid = "";

    @ColumnInfo(name = "card_condition")
    public String cardCondition;

    @ColumnInfo(name = "card_position")
    public String cardPosition;

    @ColumnInfo(name = "nickname")
    public String nickname;

    @ColumnInfo(name = "avatar")
    public String avatar;

    @ColumnInfo(name = "pic")
    public String pic;

    @ColumnInfo(name = "url")
    public String url;

    @ColumnInfo(name = "button")
    public String button;

    @ColumnInfo(name = "card_type")
    public int cardType;

    @ColumnInfo(name = "interval")
    public int interval;

    @ColumnInfo(name = "max_count")
    public int maxCount;

    // locale_count sits beside max_count, the ceiling it is stored with.
    @ColumnInfo(name = "locale_count")
    public int localCount;

    // show_time, start_time and end_time are stored as longs.
    @ColumnInfo(name = "show_time")
    public long showTime;

    @ColumnInfo(name = "start_time")
    public long startTime;

    @ColumnInfo(name = "end_time")
    public long endTime;

    @ColumnInfo(name = "is_read")
    public boolean isRead;

    @ColumnInfo(name = "has_focus")
    public boolean hasFocus;

    // Kept in its own column, separate from show_time.
    @ColumnInfo(name = "last_show_time")
    public long lastShowTime;

    // act_big and act_small are plain text columns.
    @ColumnInfo(name = "act_big")
    public String act_big;
    @ColumnInfo(name = "act_small")
    public String act_small;
}
