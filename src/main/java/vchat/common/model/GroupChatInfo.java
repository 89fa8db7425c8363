/*
 * Describes a chat with its members, generic over a GroupChatMember subtype; it is a group when
 * type equals TYPE_GROUP. equals and hashCode use only the scalar fields. isSameAs also compares
 * the display name and avatar derived from members, so two infos can be equal yet not the same
 * after membership changes. Members arrive through setMembers and must be set before these derived
 * values are read.
 */
package vchat.common.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GroupChatInfo<T extends GroupChatMember> {
    public static int TYPE_GROUP = 2;

    private long id;
    private String name;
    private String remarkName;
    private String avatar;
    private String description;
    private long createTime;
    private int type;

    /**
     * Null until setMembers is called; getMemberNames and avatarHash read it when remarkName or
     * avatar is empty.
     */
    private List<T> members;

    public GroupChatInfo(long id, String name, long createTime, String remarkName, String avatar, String description, int type) {
        this.id = id;
        this.name = name;
        this.remarkName = remarkName;
        this.avatar = avatar;
        this.description = description;
        this.createTime = createTime;
        this.type = type;
    }

    protected void setMembers(List<T> members) {
        this.members = members;
    }

    /**
     * With an avatar set, its string hash is used. Otherwise the avatars of at most the first four
     * members are hashed as an ordered list, so reordering or replacing one of them changes the
     * result.
     */
    private int avatarHash() {
        if (!TextUtils.isEmpty(avatar)) {
            return avatar.hashCode();
        } else {
            List<T> menbersSubs = members.subList(0, Math.min(members.size(), 4));
            List<String> list = new ArrayList<>();
            for (T member : menbersSubs) {
                list.add(member.getAvatar());
            }
            return Objects.hash(list);
        }
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getMemberNames() {
        if (!TextUtils.isEmpty(remarkName)) {
            return remarkName;
        } else {
            StringBuilder sb = null;
            // Caps the name at three members; for example, members shown as A, B, C and D give
            // "A,B,C", and no members gives the empty string at the end.
            List<T> memberSubs = members.subList(0, Math.min(members.size(), 3));
            for (T member : memberSubs) {
                if (sb == null) {
                    sb = new StringBuilder();
                } else {
                    sb.append(",");
                }
                // Uses each member's getShowRemarkName, which for GroupChatMember prefers the
                // group nickname.
                sb.append(member.getShowRemarkName());
            }

            if (sb != null) {
                return sb.toString();
            }
        }

        return "";
    }

    public String getAvatar() {
        return avatar;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public List<T> getMembers() {
        return members;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public boolean isGroup() {
        return type == TYPE_GROUP;
    }

    public boolean isSameAs(GroupChatInfo info) {
        // equals runs first, so a different concrete class or any differing scalar field fails
        // before the member-derived checks run.
        return equals(info) && info.getMemberNames().equals(getMemberNames()) && info.avatarHash() == avatarHash();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GroupChatInfo that = (GroupChatInfo) o;
        return id == that.id && createTime == that.createTime && type == that.type && Objects.equals(name, that.name) && Objects.equals(remarkName, that.remarkName) && Objects.equals(avatar, that.avatar) && Objects.equals(description, that.description);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects get equal hashes; members take no part.
        return Objects.hash(id, name, remarkName, avatar, description, createTime, type);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
