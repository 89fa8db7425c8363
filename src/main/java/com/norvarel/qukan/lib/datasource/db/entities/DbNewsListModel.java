/*
 * Room entity for one cached feed row. Its own columns (pid, cid, news_type, save_time) sit beside
 * every field of NewsData, which is flattened into the same table with a column prefix. Array
 * fields are stored through ArrayTypeConverter.
 */
package com.norvarel.qukan.lib.datasource.db.entities;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.norvarel.qukan.lib.datasource.db.ArrayTypeConverter;

/**
 * No tableName is given, so Room names the table after the class, DbNewsListModel.
 */
@Entity
@TypeConverters(ArrayTypeConverter.class)
public class DbNewsListModel {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "pid")
    public long primaryId;

    /**
     * Defaults to an empty string rather than null.
     */
    @ColumnInfo(name = "cid")
    public String columnCid = "";

    /**
     * Room stores this boolean as an integer, 0 or 1.
     */
    @ColumnInfo(name = "news_type")
    public boolean columnNewsType;

    /**
     * Each NewsData column gets the news_data_ prefix, so NewsData.cid becomes news_data_cid and
     * does not clash with the outer cid column.
     */
    @Embedded(prefix = "news_data_")
    public NewsData data;

    /**
     * Column save_time, a long, kept apart from the NewsData fields.
     */
    @ColumnInfo(name = "save_time")
    public long columnSaveTime;

    /**
     * Not an entity on its own; its fields exist only as prefixed columns of the enclosing table.
     */
    public static class NewsData {
        @ColumnInfo(name = "id")
        public String id;

        @ColumnInfo(name = "cid")
        public String cid;

        @ColumnInfo(name = "title")
        public String title;

        @ColumnInfo(name = "author_id")
        public String authorId;

        @ColumnInfo(name = "nickname")
        public String nickname;

        @ColumnInfo(name = "avatar")
        public String avatar;

        @ColumnInfo(name = "content_type")
        public int contentType;

        @ColumnInfo(name = "type")
        public String type;

        @ColumnInfo(name = "type_show")
        public String typeShow;

        /**
         * Field source maps to column source_name, so the column becomes news_data_source_name.
         */
        @ColumnInfo(name = "source_name")
        public String source;

        @ColumnInfo(name = "introduction")
        public String introduction;

        @ColumnInfo(name = "url")
        public String url;

        @ColumnInfo(name = "d_url")
        public String dUrl;

        @ColumnInfo(name = "d_md5")
        public String dMD5;

        /**
         * The push time is kept as text in column time, not as a number.
         */
        @ColumnInfo(name = "time")
        public String pushTime;

        /**
         * Stored as one column through ArrayTypeConverter, since SQLite has no array type.
         */
        @ColumnInfo(name = "tag")
        public String[] tag;

        @ColumnInfo(name = "hot_index")
        public String hotIndex;

        @ColumnInfo(name = "read_count")
        public String readCount;

        @ColumnInfo(name = "like_num")
        public String likeNum;

        /**
         * The dislike count field is stored under unlike_num, and its display form below under
         * unlike_num_show.
         */
        @ColumnInfo(name = "unlike_num")
        public String disLikeNum;

        @ColumnInfo(name = "like_num_show")
        public String likeNumShow;

        @ColumnInfo(name = "unlike_num_show")
        public String disLikeNumShow;

        @ColumnInfo(name = "share_count")
        public String shareCount;

        /**
         * Unlike the other counts in this class, which are strings, the comment count is an int.
         */
        @ColumnInfo(name = "comment_count")
        public int commentCount;

        @ColumnInfo(name = "share_url")
        public String shareUrl;

        /**
         * Like tag, this array goes through ArrayTypeConverter.
         */
        @ColumnInfo(name = "cover")
        public String[] cover;

        @ColumnInfo(name = "cover_show_type")
        public String coverShowType;

        /**
         * The column name is the camel-case imageType, unlike the snake_case names around it, so
         * it becomes news_data_imageType.
         */
        @ColumnInfo(name = "imageType")
        public int imageType;

        @ColumnInfo(name = "image_list")
        public String imageList;

        /**
         * The three video fields map to video_type, play_time and video_value, names that differ
         * from the field names.
         */
        @ColumnInfo(name = "video_type")
        public String videoSourceType;

        @ColumnInfo(name = "play_time")
        public String videoTime;

        @ColumnInfo(name = "video_value")
        public String videoVid;

        /**
         * The prefix turns index into news_data_index, and key below into news_data_key, so
         * neither stored name is the bare SQL keyword.
         */
        @ColumnInfo(name = "index")
        public int index;

        @ColumnInfo(name = "slotId")
        public String slotId;

        @ColumnInfo(name = "show_time")
        public int showTime;

        @ColumnInfo(name = "tips")
        public String tips;

        @ColumnInfo(name = "key")
        public String key;

        @ColumnInfo(name = "op")
        public int op;

        @ColumnInfo(name = "flag")
        public int flag;
        /**
         * is_hot and is_top are text columns, not booleans.
         */
        @ColumnInfo(name = "is_hot")
        public String isHot;
        @ColumnInfo(name = "is_top")
        public String isTop;
        @ColumnInfo(name = "gallery")
        public String gallery;
        @ColumnInfo(name = "is_wemedia")
        public int isWemedia;
        @ColumnInfo(name = "is_follow")
        public int isFollow;
        /**
         * Column page is an int, stored as news_data_page.
         */
        @ColumnInfo(name = "page")
        public int page;

        @ColumnInfo(name = "fav_time")
        public String favTime;

        /**
         * isFavorite is a stored boolean, while fav_time beside it is text.
         */
        @ColumnInfo(name = "is_favorite")
        public boolean isFavorite;

        @ColumnInfo(name = "show_comment")
        public int showComment;

        @ColumnInfo(name = "appId")
        public String appId;

        @ColumnInfo(name = "font_color")
        public String fontColor;

        @ColumnInfo(name = "tips_color")
        public String tipsColor;

        @ColumnInfo(name = "can_comment")
        public String canComment;

        @ColumnInfo(name = "share_type")
        public int shareType;

        @ColumnInfo(name = "font_bold")
        public String fontBold;

        /**
         * algorithm_id and unlike_enable are int columns.
         */
        @ColumnInfo(name = "algorithm_id")
        public int algorithmId;
        @ColumnInfo(name = "unlike_enable")
        public int unlikeEnable;

        /**
         * The last flattened column, stored as news_data_description.
         */
        @ColumnInfo(name = "description")
        public String description;
    }
}
