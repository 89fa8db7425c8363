/*
 * Builds one greenDAO session over a single database. For each of the eighteen entity tables, the
 * constructor copies the config from the shared map and gives the copy an identity scope of the
 * requested type. It then builds the matching DAO around that copy and this session, and registers
 * the DAO under its entity class. All fields are final and set only in the constructor, so
 * afterwards the getters just hand out ready DAOs. Because each session clones its configs, two
 * sessions built from the same map keep separate identity caches.
 */
package vchat.common;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.call.CallHistory;
import vchat.common.greendao.count.DayCount;
import vchat.common.greendao.emotion.EmojiDbHistory;
import vchat.common.greendao.emotion.StickerDbFavorite;
import vchat.common.greendao.emotion.StickerDbHistory;
import vchat.common.greendao.faceu.FaceBean;
import vchat.common.greendao.groupchat.GroupChatDB2;
import vchat.common.greendao.groupchat.GroupChatMemberDB2;
import vchat.common.greendao.im.chat.StrangerChatRecordBean;
import vchat.common.greendao.invitefriend.InviteFriendBean;
import vchat.common.greendao.pay.PayNotification;
import vchat.common.greendao.reward.RewardCount;
import vchat.common.greendao.user.ContactBase;
import vchat.common.greendao.user.ContactCache;
import vchat.common.greendao.user.UserBase;
import vchat.common.greendao.user.UserSayHi;
import vchat.common.greendao.user.UserSource;
import vchat.common.greendao.user.Visitor;

/**
 * Extends AbstractDaoSession so that its class-keyed entity methods, such as insert, load or
 * delete with an entity, can find the DAOs registered in the constructor.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs passed in. Each carries this session's identity scope and
     * is handed to exactly one DAO below.
     */
    private final DaoConfig callHistoryDaoConfig;
    private final DaoConfig dayCountDaoConfig;
    private final DaoConfig emojiDbHistoryDaoConfig;
    private final DaoConfig stickerDbFavoriteDaoConfig;
    private final DaoConfig stickerDbHistoryDaoConfig;
    private final DaoConfig faceBeanDaoConfig;
    private final DaoConfig groupChatDB2DaoConfig;
    private final DaoConfig groupChatMemberDB2DaoConfig;
    private final DaoConfig strangerChatRecordBeanDaoConfig;
    private final DaoConfig inviteFriendBeanDaoConfig;
    private final DaoConfig payNotificationDaoConfig;
    private final DaoConfig rewardCountDaoConfig;
    private final DaoConfig contactBaseDaoConfig;
    private final DaoConfig contactCacheDaoConfig;
    private final DaoConfig userBaseDaoConfig;
    private final DaoConfig userSayHiDaoConfig;
    private final DaoConfig userSourceDaoConfig;
    private final DaoConfig visitorDaoConfig;

    /**
     * One DAO per entity table, each built against this session. DayCount, FaceBean,
     * StrangerChatRecordBean, ContactCache, UserSayHi and UserSource have no getter here; they are
     * reachable through the class-to-DAO registry filled in the constructor.
     */
    private final CallHistoryDao callHistoryDao;
    private final DayCountDao dayCountDao;
    private final EmojiDbHistoryDao emojiDbHistoryDao;
    private final StickerDbFavoriteDao stickerDbFavoriteDao;
    private final StickerDbHistoryDao stickerDbHistoryDao;
    private final FaceBeanDao faceBeanDao;
    private final GroupChatDB2Dao groupChatDB2Dao;
    private final GroupChatMemberDB2Dao groupChatMemberDB2Dao;
    private final StrangerChatRecordBeanDao strangerChatRecordBeanDao;
    private final InviteFriendBeanDao inviteFriendBeanDao;
    private final PayNotificationDao payNotificationDao;
    private final RewardCountDao rewardCountDao;
    private final ContactBaseDao contactBaseDao;
    private final ContactCacheDao contactCacheDao;
    private final UserBaseDao userBaseDao;
    private final UserSayHiDao userSayHiDao;
    private final UserSourceDao userSourceDao;
    private final VisitorDao visitorDao;

    /**
     * Expects daoConfigMap to hold an entry for every one of the eighteen DAO classes. A missing
     * entry makes get return null and the following clone call throw NullPointerException, so a
     * table added to the schema must also be in the map. The type decides caching: with
     * IdentityScopeType.Session, loading the same key twice in this session returns the same
     * object; with None, every load builds a fresh one.
     */
    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                              daoConfigMap) {
        // Hands the database to AbstractDaoSession, which keeps it for session-wide work such as
        // running a block of operations in one transaction.
        super(db);

        // Cloning before initIdentityScope keeps the scope off the config stored in the shared
        // map. Without the clone, every session built from that map would share one cache, and an
        // object loaded in one session could turn up in another.
        callHistoryDaoConfig = daoConfigMap.get(CallHistoryDao.class).clone();
        callHistoryDaoConfig.initIdentityScope(type);

        dayCountDaoConfig = daoConfigMap.get(DayCountDao.class).clone();
        dayCountDaoConfig.initIdentityScope(type);

        emojiDbHistoryDaoConfig = daoConfigMap.get(EmojiDbHistoryDao.class).clone();
        emojiDbHistoryDaoConfig.initIdentityScope(type);

        stickerDbFavoriteDaoConfig = daoConfigMap.get(StickerDbFavoriteDao.class).clone();
        stickerDbFavoriteDaoConfig.initIdentityScope(type);

        stickerDbHistoryDaoConfig = daoConfigMap.get(StickerDbHistoryDao.class).clone();
        stickerDbHistoryDaoConfig.initIdentityScope(type);

        faceBeanDaoConfig = daoConfigMap.get(FaceBeanDao.class).clone();
        faceBeanDaoConfig.initIdentityScope(type);

        groupChatDB2DaoConfig = daoConfigMap.get(GroupChatDB2Dao.class).clone();
        groupChatDB2DaoConfig.initIdentityScope(type);

        groupChatMemberDB2DaoConfig = daoConfigMap.get(GroupChatMemberDB2Dao.class).clone();
        groupChatMemberDB2DaoConfig.initIdentityScope(type);

        strangerChatRecordBeanDaoConfig = daoConfigMap.get(StrangerChatRecordBeanDao.class).clone();
        strangerChatRecordBeanDaoConfig.initIdentityScope(type);

        inviteFriendBeanDaoConfig = daoConfigMap.get(InviteFriendBeanDao.class).clone();
        inviteFriendBeanDaoConfig.initIdentityScope(type);

        payNotificationDaoConfig = daoConfigMap.get(PayNotificationDao.class).clone();
        payNotificationDaoConfig.initIdentityScope(type);

        rewardCountDaoConfig = daoConfigMap.get(RewardCountDao.class).clone();
        rewardCountDaoConfig.initIdentityScope(type);

        contactBaseDaoConfig = daoConfigMap.get(ContactBaseDao.class).clone();
        contactBaseDaoConfig.initIdentityScope(type);

        contactCacheDaoConfig = daoConfigMap.get(ContactCacheDao.class).clone();
        contactCacheDaoConfig.initIdentityScope(type);

        userBaseDaoConfig = daoConfigMap.get(UserBaseDao.class).clone();
        userBaseDaoConfig.initIdentityScope(type);

        userSayHiDaoConfig = daoConfigMap.get(UserSayHiDao.class).clone();
        userSayHiDaoConfig.initIdentityScope(type);

        userSourceDaoConfig = daoConfigMap.get(UserSourceDao.class).clone();
        userSourceDaoConfig.initIdentityScope(type);

        visitorDaoConfig = daoConfigMap.get(VisitorDao.class).clone();
        visitorDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has been cloned and scoped, because each DAO
        // takes its config, identity scope included, when it is constructed.
        callHistoryDao = new CallHistoryDao(callHistoryDaoConfig, this);
        dayCountDao = new DayCountDao(dayCountDaoConfig, this);
        emojiDbHistoryDao = new EmojiDbHistoryDao(emojiDbHistoryDaoConfig, this);
        stickerDbFavoriteDao = new StickerDbFavoriteDao(stickerDbFavoriteDaoConfig, this);
        stickerDbHistoryDao = new StickerDbHistoryDao(stickerDbHistoryDaoConfig, this);
        faceBeanDao = new FaceBeanDao(faceBeanDaoConfig, this);
        groupChatDB2Dao = new GroupChatDB2Dao(groupChatDB2DaoConfig, this);
        groupChatMemberDB2Dao = new GroupChatMemberDB2Dao(groupChatMemberDB2DaoConfig, this);
        strangerChatRecordBeanDao = new StrangerChatRecordBeanDao(strangerChatRecordBeanDaoConfig, this);
        inviteFriendBeanDao = new InviteFriendBeanDao(inviteFriendBeanDaoConfig, this);
        payNotificationDao = new PayNotificationDao(payNotificationDaoConfig, this);
        rewardCountDao = new RewardCountDao(rewardCountDaoConfig, this);
        contactBaseDao = new ContactBaseDao(contactBaseDaoConfig, this);
        contactCacheDao = new ContactCacheDao(contactCacheDaoConfig, this);
        userBaseDao = new UserBaseDao(userBaseDaoConfig, this);
        userSayHiDao = new UserSayHiDao(userSayHiDaoConfig, this);
        userSourceDao = new UserSourceDao(userSourceDaoConfig, this);
        visitorDao = new VisitorDao(visitorDaoConfig, this);

        // Maps each entity class to its DAO so that session calls taking an entity can find the
        // DAO from the entity's class. An entity whose class is not registered here cannot be
        // handled through those calls.
        registerDao(CallHistory.class, callHistoryDao);
        registerDao(DayCount.class, dayCountDao);
        registerDao(EmojiDbHistory.class, emojiDbHistoryDao);
        registerDao(StickerDbFavorite.class, stickerDbFavoriteDao);
        registerDao(StickerDbHistory.class, stickerDbHistoryDao);
        registerDao(FaceBean.class, faceBeanDao);
        registerDao(GroupChatDB2.class, groupChatDB2Dao);
        registerDao(GroupChatMemberDB2.class, groupChatMemberDB2Dao);
        registerDao(StrangerChatRecordBean.class, strangerChatRecordBeanDao);
        registerDao(InviteFriendBean.class, inviteFriendBeanDao);
        registerDao(PayNotification.class, payNotificationDao);
        registerDao(RewardCount.class, rewardCountDao);
        registerDao(ContactBase.class, contactBaseDao);
        registerDao(ContactCache.class, contactCacheDao);
        registerDao(UserBase.class, userBaseDao);
        registerDao(UserSayHi.class, userSayHiDao);
        registerDao(UserSource.class, userSourceDao);
        registerDao(Visitor.class, visitorDao);
    }
    
    /**
     * Returns the instance built in the constructor, the same one on every call. All callers of
     * this session therefore share its identity scope and prepared statements.
     */
    public GroupChatDB2Dao getGroupChatDB2Dao() {
        return groupChatDB2Dao;
    }

    public CallHistoryDao getCallHistoryDao() {
        return callHistoryDao;
    }

    public ContactBaseDao getContactBaseDao() {
        return contactBaseDao;
    }

    public EmojiDbHistoryDao getEmojiDbHistoryDao() {
        return emojiDbHistoryDao;
    }

    public GroupChatMemberDB2Dao getGroupChatMemberDB2Dao() {
        return groupChatMemberDB2Dao;
    }

    public InviteFriendBeanDao getInviteFriendBeanDao() {
        return inviteFriendBeanDao;
    }

    public PayNotificationDao getPayNotificationDao() {
        return payNotificationDao;
    }

    public StickerDbFavoriteDao getStickerDbFavoriteDao() {
        return stickerDbFavoriteDao;
    }

    public RewardCountDao getRewardCountDao() {
        return rewardCountDao;
    }

    public StickerDbHistoryDao getStickerDbHistoryDao() {
        return stickerDbHistoryDao;
    }

    /**
     * Like the other getters, this does no work: the DAO and its config already exist once the
     * constructor has returned.
     */
    public UserBaseDao getUserBaseDao() {
        return userBaseDao;
    }

    public VisitorDao getVisitorDao() {
        return visitorDao;
    }
}
