/*
 * Holds the login-history reply that Gson fills from JSON. The top-level "list" array becomes
 * historyList, and each element becomes a ListBean with the display and contact fields of one past
 * account.
 */
package com.norvarel.open.biz.login.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryLoginModel {
    public List<ListBean> getHistoryList() {
        return historyList;
    }

    /**
     * Gson fills this from the "list" key and leaves it null when that key is absent, so callers
     * of getHistoryList must handle null.
     */
    @SerializedName("list") private List<ListBean> historyList;

    public static class ListBean {
        /**
         * 用户头像
         */
        @SerializedName("avatar") private String avatar;
        /**
         * 用户昵称
         */
        @SerializedName("nickname") private String nickname;

        /**
         * 推荐方式
         */
        @SerializedName("recommend_way") private String recommendWay;

        /**
         * 手机号
         */
        @SerializedName("telephone") private String telephone;

        /**
         * 微信昵称
         */
        @SerializedName("wx_nickname") private String wxNickname;

        /**
         * 登录说明
         */
        @SerializedName("tip") private String tip;

        /**
         * 用户唯一标识
         */
        @SerializedName("member_id") private String memberId;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRecommendWay() {
            return recommendWay;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getTip() {
            // Unlike the other getters, a missing tip is returned as an empty string, so display
            // code can use it without a null check.
            return tip == null ? "" : tip;
        }
    }
}
