/*
 * Wraps one search or forward target, which is a contact, a group chat or a plain string, tagged
 * by source as VY_CONTACT, VY_GROUP or STRING. Each single-argument constructor sets the matching
 * reference and tag. The three comparisons differ in strictness: equals and hashCode ignore
 * select; sameContent also requires equal select and compares groups with isSameAs; sameHead
 * checks only source and the user or group id. compareTo orders by contact alone.
 */
package vchat.common.entity;

import java.util.Objects;

import vchat.common.greendao.user.UserBase;
import vchat.common.model.GroupChatInfo;

public class SearchTransmitBean implements Comparable<SearchTransmitBean> {

    public static final int VY_CONTACT = 1, STRING = 2, VY_GROUP = 3;

    public long updateTime;
    //来源，见 VY_CONTACT / STRING / VY_GROUP
    public int source;

    public UserBase contactBean;
    public GroupChatInfo group;

    public boolean select = false;

    /**
     * A shallow copy: the new bean shares the same contactBean and group objects as the source.
     */
    public SearchTransmitBean(SearchTransmitBean source) {
        this.source = source.source;
        this.updateTime = source.updateTime;
        this.value = source.value;
        this.group = source.group;
        this.contactBean = source.contactBean;
        this.select = source.select;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SearchTransmitBean.class != o.getClass()) return false;
        SearchTransmitBean that = (SearchTransmitBean) o;
        return updateTime == that.updateTime &&
                source == that.source &&
                Objects.equals(contactBean, that.contactBean) &&
                Objects.equals(group, that.group) &&
                Objects.equals(this.value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(updateTime, source, contactBean, group, value);
    }

    /**
     * Both beans must have a contact or both none, and the same goes for group. When both are
     * present, contacts are compared with equals and groups with isSameAs.
     */
    public boolean sameContent(SearchTransmitBean other) {
        if (other.source != this.source) {
            return false;
        }
        if (other.select != this.select) {
            return false;
        }
        if (other.updateTime != this.updateTime) {
            return false;
        }
        if (other.contactBean != null && this.contactBean != null) {
            if (!other.contactBean.equals(this.contactBean)) {
                return false;
            }
        } else if (other.contactBean != null || this.contactBean != null) {
            return false;
        }
        if (other.group != null && this.group != null) {
            if (!other.group.isSameAs(this.group)) {
                return false;
            }
        } else if (other.group != null || this.group != null) {
            return false;
        }
        if (!Objects.equals(other.value, this.value)) {
            return false;
        }

        return true;
    }

    /**
     * Treats two beans as the same target even if their details differ: same source plus equal
     * user ids for contacts, or equal ids for groups. updateTime, select and value are not
     * compared.
     */
    public boolean sameHead(SearchTransmitBean other) {
        if (other.source != this.source) {
            return false;
        }
        if (other.contactBean != null && this.contactBean != null) {
            if (other.contactBean.getUserId() != this.contactBean.getUserId()) {
                return false;
            }
        } else if (other.contactBean != null || this.contactBean != null) {
            return false;
        }
        if (other.group != null && this.group != null) {
            if (other.group.getId() != this.group.getId()) {
                return false;
            }
        } else if (other.group != null || this.group != null) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        // Returns Object's default class-name-and-hash text, not the bean's fields.
        return super.toString();
    }

    public String value;

    public SearchTransmitBean(UserBase bean) {
        this.contactBean = bean;
        this.source = VY_CONTACT;
    }

    public SearchTransmitBean(GroupChatInfo bean) {
        this.group = bean;
        this.source = VY_GROUP;
    }

    public SearchTransmitBean(String s) {
        this.value = s;
        this.source = STRING;
    }

    @Override
    public int compareTo(SearchTransmitBean o) {
        // Only a bean holding a contact orders itself, by calling UserBase.compareTo with the
        // other bean's contactBean. A bean without a contact returns 0 against anything.
        if (contactBean != null) {
            return contactBean.compareTo(o.contactBean);
        }
        return 0;
    }


}
