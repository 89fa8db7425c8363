/*
 * Wraps a list of MatchUser entries, each a User plus a duration that the constructor does not
 * take and that defaults to 0 until set. MatchUser passes its whole profile straight to User's
 * constructor and adds only that one field.
 */
package vchat.common.entity;

import java.util.List;

import vchat.common.greendao.user.User;
import vchat.common.greendao.user.UserBg;
import vchat.common.greendao.user.UserChatTag;

public class UserListBean {
    /**
     * Stays null until setList is called or the field is filled some other way.
     */
    private List<MatchUser> list;

    public List<MatchUser> getList() {
        return list;
    }

    public void setList(List<MatchUser> list) {
        this.list = list;
    }

    /**
     * Declared as a non-static inner class, so creating one needs an enclosing UserListBean
     * instance, as in outer.new MatchUser(...).
     */
    public class MatchUser extends User {

        private long duration;

        /**
         * Forwards all 23 arguments unchanged and in the same order to User; duration is left at
         * its default of 0.
         */
        public MatchUser(long id, String name, String iconUrl, int gender, String birthday, String city, String summary,
                         int toPayStatus, String userPhone, String userToken, long createTime, int channelType,
                         String skillCategory, String skillName, String country,
                         UserBg[] background, String extra, int[] extraInts, int extraInt,
                         Integer[] extraIntegers, UserChatTag[] chatTags, int followerNum, int followingNum) {

            super(id, name, iconUrl, gender, birthday, city, summary, toPayStatus, userPhone, userToken, createTime,
                    channelType, skillCategory, skillName, country, background, extra, extraInts, extraInt,
                    extraIntegers, chatTags, followerNum, followingNum);
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }
    }
}
