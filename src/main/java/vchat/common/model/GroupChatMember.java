/*
 * Adds a group-specific nickname to UserBase and lets it win when a display name is needed.
 * Equality and hashing cover the nickname plus user id, global id, getRyId, nickname and avatar.
 * Other UserBase fields such as sex, age and city are ignored.
 */
package vchat.common.model;

import android.text.TextUtils;

import java.util.Objects;

import vchat.common.greendao.user.UserBase;

public class GroupChatMember extends UserBase {

    private String groupNickname;

    public GroupChatMember(long id, String imid, String rongid, int sex, String name, String photo, int age, String constellation, String city, long createTime, int applyStatus, String remarkName) {
        super(id, imid, rongid, sex, name, photo, age, constellation, city, 0, applyStatus, createTime);
        // The remarkName argument becomes groupNickname rather than being passed to UserBase.
        this.groupNickname = remarkName;
    }

    public GroupChatMember(long id, String imid, String rongid, String name, String photo, int applyStatus, String remarkName) {
        // Fills sex and age with 0, constellation and city with empty strings, and createTime with
        // the current time.
        this(id, imid, rongid, 0, name, photo, 0, "", "", System.currentTimeMillis(), applyStatus, remarkName);
    }

    private boolean isSameMember(UserBase member) {
        return getUserId() == member.getUserId() && Objects.equals(getGlobalId(), member.getGlobalId()) && Objects.equals(getRyId(), member.getRyId()) && Objects.equals(getNickname(), member.getNickname()) && Objects.equals(getAvatar(), member.getAvatar());
    }


    public String getGroupNickname() {
        return groupNickname;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GroupChatMember that = (GroupChatMember) o;
        return Objects.equals(groupNickname, that.groupNickname) && isSameMember(that);
    }

    @Override
    public String getShowRemarkName() {
        if (!TextUtils.isEmpty(groupNickname)) {
            return groupNickname;
        }
        // Falls back to UserBase's own display name when no group nickname is set.
        return super.getShowRemarkName();
    }

    @Override
    public int hashCode() {
        return Objects.hash(groupNickname, getUserId(), getGlobalId(), getRyId(), getNickname(), getAvatar());
    }
}
