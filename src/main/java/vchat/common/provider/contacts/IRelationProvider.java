/*
 * Contract for reading and writing user, contact, visitor and group member records. Results marked
 * Nonnull need no null check, while the find methods marked Nullable return null when nothing
 * matches. Methods declaring RestException can fail with it. The StorageContext-taking methods act
 * within the storage context the caller passes.
 */
package vchat.common.provider.contacts;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.kevin.core.http.net.exception.RestException;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kotlin.Pair;

import vchat.common.greendao.im.ImInviteNtfVisitor;
import vchat.common.greendao.user.User;
import vchat.common.greendao.user.UserBase;
import vchat.common.greendao.user.Visitor;
import vchat.common.model.GroupChatMember;
import vchat.common.mvp.StorageContext;
import vchat.common.provider.group_chat.IGroupChatProvider;

public interface IRelationProvider extends IProvider {

    /**
     * 获取所有的联系人
     */
    @Nonnull
    List<UserBase> getContacts();

    /**
     * 获取好友
     */
    @Nonnull
    List<UserBase> getFriends();

    /**
     * 按名字搜索好友
     */
    @Nonnull
    List<UserBase> searchFriends(@Nonnull String keyword);

    /**
     * 根据账号名字获取用户基本信息
     */
    @Nonnull
    UserBase findUserBaseByName(@Nonnull String name) throws RestException;

    /**
     * 根据账号名字获取用户信息
     */
    @Nonnull
    User loadUserByName(String name) throws RestException;

    @Nonnull
    UserBase loadUserBaseById(long id, boolean isNeedUpdate) throws RestException;

    @Nonnull
    User loadUserByAccount(String account) throws RestException;

    /**
     * Unlike getUserBase and loadUserBaseById, this neither throws RestException nor promises a
     * result, so callers must handle null.
     */
    @Nullable
    UserBase findUserBaseById(long id);

    @Nullable
    UserBase findUserBase(String name);

    /**
     * 根据融云id查找本地的用户，本地没有时返回null
     */
    @Nullable
    UserBase findByRyId(String ryId);

    void clearUsers();

    List<UserBase> searchUsers(@Nonnull String key);

    void saveUserSource(long userId, int source);

    /**
     * Nullable; ProviderFactory.getGroupChatProvider returns this value unchanged, so callers of
     * either can get null.
     */
    @Nullable
    IGroupChatProvider getGroupChatProvider();

    void saveInviteNotification(@Nonnull ImInviteNtfVisitor visitor);

    User getUserById(long id) throws RestException;

    /**
     * Pairs with getUserBasesByIds: this one yields full User objects keyed by id and may throw
     * RestException. That one yields UserBase, is Nonnull and declares no exception.
     */
    Map<Long, User> getUsersByIds(@Nonnull StorageContext sc, Collection<Long> ids) throws RestException;

    @Nonnull
    Map<String, UserBase> getUsersByNames(List<String> names);

    @Nonnull
    List<UserBase> getUserBases(@Nonnull StorageContext sc);

    @Nonnull
    Map<Long, UserBase> getUserBasesByIds(@Nonnull StorageContext sc, List<Long> ids);

    @Nonnull
    UserBase getUserBase(long id) throws RestException;

    /**
     * 增加联系人
     */
    void addUsers(@Nonnull StorageContext sc, UserBase... bases);

    /**
     * The ids are varargs, so a call with no ids passes an empty array; the same holds for
     * removeVisitors.
     */
    void removeUsers(@Nonnull StorageContext sc, long... ids);

    long countUsers(@Nonnull StorageContext sc);


    List<Visitor> getVisitors(@Nonnull StorageContext sc);

    void removeVisitors(@Nonnull StorageContext sc, long... ids);

    /**
     * 未读访客数
     */
    long getVisitorCount(@Nonnull StorageContext sc);

    /**
     * 把该用户的访客记录标为已读
     */
    void markVisitorsRead(@Nonnull StorageContext sc, long userId);

    /**
     * 把所有访客记录标为已读
     */
    void clearRelations(@Nonnull StorageContext sc);

    void addMembers(@Nonnull StorageContext sc, @Nonnull List<? extends GroupChatMember> visitor);

    /**
     * Returns two Long values as a kotlin Pair, read with getFirst and getSecond from Java.
     */
    Pair<Long, Long> getIdRange(@Nonnull StorageContext sc);

    boolean isContact(@Nonnull UserBase base);

    /**
     * Stores the user locally when it is new or changed.
     */
    void save(@Nonnull UserBase base);

    /**
     * Sets the relation of a locally stored user.
     */
    void setRelation(long userId, int relation);

}
