// Stand-in for the RongCloud IM client (io.rong.imlib.RongIMClient), not served. There is no IM
// server here: this client keeps each user's conversations and messages on the device (in memory,
// for the life of the process), answers every callback on the main thread as the SDK does, and
// lets a test deliver an incoming message with deliverIncoming(Message). A private message is first
// charged by the app server, as the IM service asks it (setMessageCharger).
// A token is "<user id>:<anything>"; connect answers the user id before the first ':'.
// Messages are stored encoded (MessageContent.encode()) and read back through the type's
// constructor(byte[]), so every read is a round trip like a message off the wire.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiPredicate;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.MessageHandler;
import io.rong.message.RecallNotificationMessage;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new ConcurrentHashMap<>();
    private static Context context;
    private static OnReceiveMessageListener receiveListener;
    private static OnRecallMessageListener recallListener;
    private static ConnectionStatusListener statusListener;
    private static Handler mainHandler;
    /** The app server's charge of a private message (sender id, message), asked before it is passed on. */
    private static volatile BiPredicate<String, Message> charger;

    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String userId;
    /** One store per user id, as the SDK keeps one database per user. */
    private final Map<String, Store> stores = new HashMap<>();
    private final Set<String> chatRooms = new HashSet<>();
    private final Set<String> joinedChatRooms = new HashSet<>();

    static {
        TYPES.put("RC:RcNtf", RecallNotificationMessage.class);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * The appKey is ignored in this stub, while the real client uses it to identify the app to the
     * RongCloud service; only the context is kept, and it is used to build message handlers.
     */
    public static void init(Context ctx, String appKey) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** No navigation or file server exists here; the settings are not used. */
    public static void setServerInfo(String naviServer, String fileServer) {
    }

    /**
     * The domain is ignored in this stub, while the real client sends its statistics to it.
     */
    public static void setStatisticDomain(String domain) {
    }

    /** The class needs @MessageTag and a constructor(byte[]). */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        try {
            type.getConstructor(byte[].class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(type.getName() + " has no constructor(byte[])", e);
        }
        TYPES.put(tag.value(), type);
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static void setOnRecallMessageListener(OnRecallMessageListener listener) {
        recallListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    /** As the IM service asks the app server: a private message it refuses fails to send (NOT_CHARGED). */
    public static void setMessageCharger(BiPredicate<String, Message> check) {
        charger = check;
    }

    public static void connect(String token, ConnectCallback callback) {
        INSTANCE.doConnect(token, callback);
    }

    /**
     * Test hook: a message arrives from another user. The message (target id, conversation type and
     * content set; sender defaults to the target) is stored as unread like one off the wire, and the
     * receive listener gets it with 0 messages left, on the main thread: at once when called there.
     * Returns the stored message. Needs a connected user.
     */
    public static Message deliverIncoming(Message message) {
        RongIMClient client = INSTANCE;
        Message stored;
        synchronized (client) {
            if (client.userId == null) {
                throw new IllegalStateException("deliverIncoming needs a connected user");
            }
            message.setMessageDirection(Message.MessageDirection.RECEIVE);
            if (message.getSenderUserId() == null) {
                message.setSenderUserId(message.getTargetId());
            }
            if (message.getSentTime() == 0) {
                message.setSentTime(System.currentTimeMillis());
            }
            message.setReceivedTime(System.currentTimeMillis());
            message.setReceivedStatus(new Message.ReceivedStatus(0));
            message.setSentStatus(Message.SentStatus.SENT);
            MessageContent content = decode(message.getContent().getClass(), message.getObjectName(), message.getContent().encode());
            message.setContent(content);
            MessageHandler handler = handlerOf(content);
            if (handler != null) {
                handler.decodeMessage(message, content);
            }
            stored = client.save(message);
        }
        Runnable deliver = () -> {
            if (receiveListener != null) {
                receiveListener.onReceived(stored, 0);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            post(deliver);
        }
        return stored;
    }

    public synchronized ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    /** The id of the user connected, null when none. */
    public synchronized String getCurrentUserId() {
        return userId;
    }

    /** Server time minus local time; the device clock is the only clock here. */
    public long getDeltaTime() {
        return 0;
    }

    public void logout() {
        synchronized (this) {
            userId = null;
            joinedChatRooms.clear();
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    /**
     * pushContent and pushData are ignored in this stub, which sends no push notification; the
     * real client uses them for the push shown to a receiver who is offline.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        send(message, callback);
    }

    /**
     * No media file is uploaded in this stub, unlike the real client: the message is stored the
     * same way sendMessage stores it, and onProgress comes just once, at 100, after onAttached and
     * before the result.
     */
    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        send(message, callback);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentStatus(sentStatus);
        message.setSentTime(sentTime);
        insert(message, callback);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSenderUserId(senderUserId);
        message.setReceivedStatus(new Message.ReceivedStatus(receivedStatus.getFlag()));
        message.setSentStatus(Message.SentStatus.SENT);
        message.setSentTime(sentTime);
        message.setReceivedTime(System.currentTimeMillis());
        insert(message, callback);
    }

    public void getMessage(int messageId, ResultCallback<Message> callback) {
        Message message;
        synchronized (this) {
            Store store = store();
            if (store == null) {
                fail(callback, ErrorCode.RC_NET_UNAVAILABLE);
                return;
            }
            Stored s = store.messages.get(messageId);
            message = s == null ? null : s.read();
        }
        succeed(callback, message);
    }

    /**
     * Stored messages of one conversation whose object name is in objectNames (all when null or
     * empty). FRONT: older than oldestMessageId (any id when it is 0 or less), newest first.
     * BEHIND: newer than it, oldest first.
     */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, List<String> objectNames,
                                   long oldestMessageId, int count, RongCommonDefine.GetMessageDirection direction,
                                   ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        synchronized (this) {
            Store store = store();
            if (store == null) {
                fail(callback, ErrorCode.RC_NET_UNAVAILABLE);
                return;
            }
            List<Stored> list = new ArrayList<>(store.messages.values());
            boolean front = direction == RongCommonDefine.GetMessageDirection.FRONT;
            for (int i = 0; i < list.size() && result.size() < count; i++) {
                Stored s = list.get(front ? list.size() - 1 - i : i);
                boolean inRange = front ? (oldestMessageId <= 0 || s.head.getMessageId() < oldestMessageId)
                        : s.head.getMessageId() > oldestMessageId;
                if (inRange && s.in(type, targetId)
                        && (objectNames == null || objectNames.isEmpty() || objectNames.contains(s.head.getObjectName()))) {
                    result.add(s.read());
                }
            }
        }
        succeed(callback, result);
    }

    /**
     * The IM server's history of messages this device doesn't store yet. There is no server here:
     * every message of the user is in his store, which getHistoryMessages answers, so none comes.
     */
    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long dateTime, int count,
                                         ResultCallback<List<Message>> callback) {
        synchronized (this) {
            if (store() == null) {
                fail(callback, ErrorCode.RC_NET_UNAVAILABLE);
                return;
            }
        }
        succeed(callback, new ArrayList<>());
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        synchronized (this) {
            Store store = store();
            if (store == null) {
                fail(callback, ErrorCode.RC_NET_UNAVAILABLE);
                return;
            }
            for (int id : messageIds) {
                store.messages.remove(id);
            }
        }
        succeed(callback, true);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            Store store = store();
            if (store == null) {
                fail(callback, ErrorCode.RC_NET_UNAVAILABLE);
                return;
            }
            store.messages.values().removeIf(s -> s.in(type, targetId));
        }
        succeed(callback, true);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            Store store = store();
            if (store == null) {
                fail(callback, ErrorCode.RC_NET_UNAVAILABLE);
                return;
            }
            for (Stored s : store.messages.values()) {
                if (s.in(type, targetId)) {
                    s.head.getReceivedStatus().setRead();
                }
            }
        }
        succeed(callback, true);
    }

    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus receivedStatus, ResultCallback<Boolean> callback) {
        update(messageId, callback, s -> s.head.setReceivedStatus(new Message.ReceivedStatus(receivedStatus.getFlag())));
    }

    public void setMessageSentStatus(Message message, ResultCallback<Boolean> callback) {
        Message.SentStatus sentStatus = message.getSentStatus();
        update(message.getMessageId(), callback, s -> s.head.setSentStatus(sentStatus));
    }

    public void setMessageExtra(int messageId, String extra, ResultCallback<Boolean> callback) {
        update(messageId, callback, s -> s.head.setExtra(extra));
    }

    /** Marks the message read. */
    public void setMessageReadTime(int messageId, long readTime, OperationCallback callback) {
        // readTime is not kept in this stub; the real client records it as the message's read
        // time, while here the message is only marked read.
        update(messageId, callback == null ? null : new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean value) {
                callback.onSuccess();
            }

            @Override
            public void onError(ErrorCode errorCode) {
                callback.onError(errorCode);
            }
        }, s -> s.head.getReceivedStatus().setRead());
    }

    /** Replaces the stored message's content with a RecallNotificationMessage and answers it. */
    public void recallMessage(Message message, String pushContent, ResultCallback<RecallNotificationMessage> callback) {
        // pushContent is ignored in this stub, which sends no push notification for the recall.
        RecallNotificationMessage notice;
        synchronized (this) {
            Store store = store();
            Stored s = store == null ? null : store.messages.get(message.getMessageId());
            if (s == null) {
                fail(callback, store == null ? ErrorCode.RC_NET_UNAVAILABLE : ErrorCode.UNKNOWN);
                return;
            }
            notice = new RecallNotificationMessage(userId, System.currentTimeMillis(), s.head.getObjectName());
            s.setContent(notice);
        }
        succeed(callback, notice);
    }

    /** Conversations of these types with a message or made by setConversationToTop, top ones first, then newest. */
    public void getConversationListByPage(ResultCallback<List<Conversation>> callback, long timeStamp, int count,
                                          Conversation.ConversationType... types) {
        List<Conversation> result = new ArrayList<>();
        synchronized (this) {
            Store store = store();
            if (store == null) {
                fail(callback, ErrorCode.RC_NET_UNAVAILABLE);
                return;
            }
            Set<String> keys = new HashSet<>(store.states.keySet());
            for (Stored s : store.messages.values()) {
                keys.add(key(s.head.getConversationType(), s.head.getTargetId()));
            }
            for (String key : keys) {
                Conversation c = store.conversation(key);
                if (c != null && contains(types, c.getConversationType()) && (timeStamp <= 0 || c.getSentTime() < timeStamp)) {
                    result.add(c);
                }
            }
        }
        result.sort((a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getSentTime(), a.getSentTime()));
        succeed(callback, new ArrayList<>(result.subList(0, Math.min(count, result.size()))));
    }

    /** Null when the conversation has no message and was not made by setConversationToTop. */
    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        Conversation c;
        synchronized (this) {
            Store store = store();
            if (store == null) {
                fail(callback, ErrorCode.RC_NET_UNAVAILABLE);
                return;
            }
            c = store.conversation(key(type, targetId));
        }
        succeed(callback, c);
    }

    /** Takes the conversation off the list; its messages stay, and a new one brings it back. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            Store store = store();
            if (store == null) {
                fail(callback, ErrorCode.RC_NET_UNAVAILABLE);
                return;
            }
            State state = store.state(key(type, targetId));
            state.hidden = true;
            state.created = false;
            state.top = false;
        }
        succeed(callback, true);
    }

    /** needCreate lists the conversation even before it has a message. */
    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate,
                                     ResultCallback<Boolean> callback) {
        synchronized (this) {
            Store store = store();
            if (store == null) {
                fail(callback, ErrorCode.RC_NET_UNAVAILABLE);
                return;
            }
            State state = store.state(key(type, targetId));
            state.top = isTop;
            if (needCreate) {
                state.created = true;
                state.hidden = false;
            }
        }
        succeed(callback, true);
    }

    /** Joins the chat room, making it if it doesn't exist yet. */
    public void joinChatRoom(String chatRoomId, int defMessageCount, OperationCallback callback) {
        // defMessageCount is ignored in this stub, so no earlier messages of the room are
        // delivered on joining; the real client fetches up to that many.
        synchronized (this) {
            if (userId == null) {
                fail(callback, ErrorCode.RC_NET_UNAVAILABLE);
                return;
            }
            chatRooms.add(chatRoomId);
            joinedChatRooms.add(chatRoomId);
        }
        post(callback::onSuccess);
    }

    /** Fails with RC_CHATROOM_NOT_EXIST for a room nobody has made with joinChatRoom. */
    public void joinExistChatRoom(String chatRoomId, int defMessageCount, OperationCallback callback) {
        // defMessageCount is ignored here as well, so no earlier room messages arrive on joining.
        synchronized (this) {
            if (userId == null || !chatRooms.contains(chatRoomId)) {
                fail(callback, userId == null ? ErrorCode.RC_NET_UNAVAILABLE : ErrorCode.RC_CHATROOM_NOT_EXIST);
                return;
            }
            joinedChatRooms.add(chatRoomId);
        }
        post(callback::onSuccess);
    }

    public void quitChatRoom(String chatRoomId, OperationCallback callback) {
        synchronized (this) {
            joinedChatRooms.remove(chatRoomId);
        }
        post(callback::onSuccess);
    }

    private void doConnect(String token, ConnectCallback callback) {
        String id = token == null ? "" : token.split(":", 2)[0];
        if (TextUtils.isEmpty(id)) {
            post(callback::onTokenIncorrect);
            return;
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        synchronized (this) {
            userId = id;
            if (!stores.containsKey(id)) {
                stores.put(id, new Store());
            }
        }
        if (callback instanceof ConnectCallbackEx) {
            post(() -> ((ConnectCallbackEx) callback).OnDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS));
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        post(() -> callback.onSuccess(id));
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        synchronized (this) {
            status = newStatus;
        }
        post(() -> {
            if (statusListener != null) {
                statusListener.onChanged(newStatus);
            }
        });
    }

    private void send(Message message, IRongCallback.ISendMessageCallback callback) {
        Message attached;
        String from = userId;  // the charge is asked outside the lock: the server may call the IM
        boolean refused = from != null && charger != null && message.getConversationType() == Conversation.ConversationType.PRIVATE
                && !charger.test(from, message);
        synchronized (this) {
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSenderUserId(userId);
            message.setSentTime(System.currentTimeMillis());
            if (userId == null) {
                message.setSentStatus(Message.SentStatus.FAILED);
                Message failed = copy(message);
                if (callback != null) {
                    post(() -> callback.onError(failed, ErrorCode.RC_NET_UNAVAILABLE));
                }
                return;
            }
            message.setSentStatus(Message.SentStatus.SENDING);
            MessageHandler handler = handlerOf(message.getContent());
            if (handler != null) {
                handler.encodeMessage(message);
            }
            save(message);
            attached = copy(message);
            message.setSentStatus(refused ? Message.SentStatus.FAILED : Message.SentStatus.SENT);
            if (message.getMessageId() != 0) {
                store().messages.get(message.getMessageId()).head.setSentStatus(message.getSentStatus());
            }
        }
        if (callback == null) {
            return;
        }
        Message sent = copy(message);
        post(() -> {
            callback.onAttached(attached);
            if (callback instanceof IRongCallback.ISendMediaMessageCallback) {
                ((IRongCallback.ISendMediaMessageCallback) callback).onProgress(attached, 100);
            }
            if (refused) {
                callback.onError(sent, ErrorCode.NOT_CHARGED);
            } else {
                callback.onSuccess(sent);
            }
        });
    }

    private void insert(Message message, ResultCallback<Message> callback) {
        Message stored;
        synchronized (this) {
            if (userId == null) {
                fail(callback, ErrorCode.RC_NET_UNAVAILABLE);
                return;
            }
            if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                message.setSenderUserId(userId);
            }
            stored = store().add(message);
        }
        succeed(callback, stored);
    }

    /**
     * Stores the message when its type is persisted and it isn't a chat-room message (an existing
     * id is updated), and answers it as read back. A message that isn't stored keeps id 0 and is
     * answered as it is.
     */
    private Message save(Message message) {
        MessageTag tag = message.getContent() == null ? null : message.getContent().getClass().getAnnotation(MessageTag.class);
        boolean persisted = tag != null && (tag.flag() & MessageTag.ISPERSISTED) != 0;
        if (!persisted || message.getConversationType() == Conversation.ConversationType.CHATROOM) {
            return copy(message);
        }
        Store store = store();
        Stored existing = store.messages.get(message.getMessageId());
        if (existing != null) {
            existing.head = copy(message);
            existing.setContent(message.getContent());
            return existing.read();
        }
        return store.add(message);
    }

    private void update(int messageId, ResultCallback<Boolean> callback, java.util.function.Consumer<Stored> change) {
        synchronized (this) {
            Store store = store();
            Stored s = store == null ? null : store.messages.get(messageId);
            if (s == null) {
                fail(callback, store == null ? ErrorCode.RC_NET_UNAVAILABLE : ErrorCode.UNKNOWN);
                return;
            }
            change.accept(s);
        }
        succeed(callback, true);
    }

    private Store store() {
        return userId == null ? null : stores.get(userId);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getValue() + "/" + targetId;
    }

    private static boolean contains(Conversation.ConversationType[] types, Conversation.ConversationType type) {
        for (Conversation.ConversationType t : types) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }

    private static Message copy(Message m) {
        Message c = Message.obtain(m.getTargetId(), m.getConversationType(), null);
        c.setContent(m.getContent());
        c.setObjectName(m.getObjectName());
        c.setMessageId(m.getMessageId());
        c.setMessageDirection(m.getMessageDirection());
        c.setSenderUserId(m.getSenderUserId());
        c.setReceivedStatus(new Message.ReceivedStatus(m.getReceivedStatus().getFlag()));
        c.setSentStatus(m.getSentStatus());
        c.setReceivedTime(m.getReceivedTime());
        c.setSentTime(m.getSentTime());
        c.setExtra(m.getExtra());
        return c;
    }

    /** The registered type of this object name, else the class it was stored from, read from data. */
    private static MessageContent decode(Class<? extends MessageContent> storedType, String objectName, byte[] data) {
        Class<? extends MessageContent> type = objectName == null ? null : TYPES.get(objectName);
        if (type == null) {
            type = storedType;
        }
        try {
            Constructor<? extends MessageContent> constructor = type.getConstructor(byte[].class);
            return throughParcel(constructor.newInstance((Object) data));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't read a " + type.getName() + " back from its encode()", e);
        }
    }

    /** The IM hands each content to the app across a process boundary: the app gets it back from a Parcel. */
    private static MessageContent throughParcel(MessageContent content) throws ReflectiveOperationException {
        Parcelable.Creator<?> creator = (Parcelable.Creator<?>) content.getClass().getField("CREATOR").get(null);
        Parcel parcel = Parcel.obtain();
        try {
            content.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return (MessageContent) creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    private static MessageHandler handlerOf(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        if (tag == null || tag.messageHandler() == MessageHandler.class || context == null) {
            return null;
        }
        try {
            return tag.messageHandler().getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't make " + tag.messageHandler().getName(), e);
        }
    }

    private static void post(Runnable r) {
        synchronized (RongIMClient.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(r);
    }

    private static <T> void succeed(ResultCallback<T> callback, T value) {
        if (callback != null) {
            post(() -> callback.onSuccess(value));
        }
    }

    private static void fail(ResultCallback<?> callback, ErrorCode code) {
        if (callback != null) {
            post(() -> callback.onError(code));
        }
    }

    private static void fail(OperationCallback callback, ErrorCode code) {
        if (callback != null) {
            post(() -> callback.onError(code));
        }
    }

    /** A stored message: its fields, and its content as encoded bytes. */
    private static class Stored {
        Message head;
        Class<? extends MessageContent> type;
        byte[] data;

        Stored(Message message) {
            head = copy(message);
            setContent(message.getContent());
        }

        void setContent(MessageContent content) {
            type = content.getClass();
            head.setContent(content);
            data = content.encode();
            head.setContent(null);
            MessageTag tag = type.getAnnotation(MessageTag.class);
            if (tag != null) {
                head.setObjectName(tag.value());
            }
        }

        boolean in(Conversation.ConversationType type, String targetId) {
            return head.getConversationType() == type && TextUtils.equals(head.getTargetId(), targetId);
        }

        Message read() {
            Message m = copy(head);
            m.setContent(decode(type, head.getObjectName(), data));
            return m;
        }
    }

    private static class State {
        boolean top;
        boolean hidden;
        boolean created;
    }

    private static class Store {
        int nextId = 1;
        final LinkedHashMap<Integer, Stored> messages = new LinkedHashMap<>();
        final Map<String, State> states = new HashMap<>();

        Message add(Message message) {
            message.setMessageId(nextId++);
            Stored s = new Stored(message);
            messages.put(s.head.getMessageId(), s);
            State state = states.get(key(message.getConversationType(), message.getTargetId()));
            if (state != null) {
                state.hidden = false;
            }
            return s.read();
        }

        State state(String key) {
            State state = states.get(key);
            if (state == null) {
                state = new State();
                states.put(key, state);
            }
            return state;
        }

        Conversation conversation(String key) {
            State state = states.get(key);
            if (state != null && state.hidden) {
                return null;
            }
            Stored latest = null;
            int unread = 0;
            for (Stored s : messages.values()) {
                if (!key.equals(key(s.head.getConversationType(), s.head.getTargetId()))) {
                    continue;
                }
                latest = s;
                MessageTag tag = s.type.getAnnotation(MessageTag.class);
                if (s.head.getMessageDirection() == Message.MessageDirection.RECEIVE && !s.head.getReceivedStatus().isRead()
                        && tag != null && (tag.flag() & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED) {
                    unread++;
                }
            }
            if (latest == null && (state == null || !state.created)) {
                return null;
            }
            Conversation c = new Conversation();
            int slash = key.indexOf('/');
            c.setConversationType(Conversation.ConversationType.setValue(Integer.parseInt(key.substring(0, slash))));
            c.setTargetId(key.substring(slash + 1));
            c.setTop(state != null && state.top);
            c.setUnreadMessageCount(unread);
            if (latest != null) {
                Message m = latest.read();
                c.setLatestMessage(m.getContent());
                c.setLatestMessageId(m.getMessageId());
                c.setSenderUserId(m.getSenderUserId());
                c.setReceivedStatus(m.getReceivedStatus());
                c.setSentStatus(m.getSentStatus());
                c.setObjectName(m.getObjectName());
                c.setReceivedTime(m.getReceivedTime());
                c.setSentTime(m.getSentTime());
            }
            return c;
        }
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown error"),
        REJECTED_BY_BLACKLIST(405, "rejected by the receiver's blacklist"),
        NOT_CHARGED(406, "the app server could not charge the sender"),
        RC_CHATROOM_NOT_EXIST(23410, "chat room does not exist"),
        RC_NET_UNAVAILABLE(30001, "not connected to the IM service");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS(0);

        private final int value;

        DatabaseOpenStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public abstract static class ConnectCallbackEx extends ConnectCallback {
        public abstract void OnDatabaseOpened(DatabaseOpenStatus status);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED, DISCONNECTED, CONNECTING, NETWORK_UNAVAILABLE, KICKED_OFFLINE_BY_OTHER_CLIENT, TOKEN_INCORRECT
        }
    }

    public interface OnReceiveMessageListener {
        /** left: how many messages of the same batch are still to come. */
        boolean onReceived(Message message, int left);
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage notice);
    }
}
