/*
 * Collapses concurrent lookups of group-chat info and user profiles so that each key has at most
 * one fetch in flight. A caller registers its callback under a key (a group id, a ry-id string or
 * a boxed user id). Only the caller that creates the waiting list for that key starts a background
 * fetch; later callers just join the list. When the fetch ends, the list is taken out of
 * callbacksByKey under the lock and every waiter is notified outside it. User results are first
 * saved through the relation provider on a second background task before waiters get onSuccess.
 */
package vchat.common.manager;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.rxtools.RxTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import vchat.common.callback.IRequestCallBack;
import vchat.common.greendao.user.User;
import vchat.common.greendao.user.UserBase;
import vchat.common.model.GroupChatInfo;
import vchat.common.provider.ProviderFactory;
import vchat.common.provider.group_chat.IGroupChatProvider;
import vchat.common.util.ParamsUtils;

public class ContactUpdateManager {
    private static ContactUpdateManager instance;

    private ContactUpdateManager() {
    }

    /**
     * Lazily creates the single instance inside a class-level monitor, so concurrent first calls
     * cannot build two instances.
     */
    public static ContactUpdateManager getInstance() {
        synchronized (UserManager.class) {
            if (instance == null) {
                instance = new ContactUpdateManager();
            }
        }
        return instance;
    }

    /**
     * Waiting callbacks per key, shared across caller and background threads and only touched
     * while holding lock; a key's entry exists exactly while its fetch is outstanding.
     */
    private HashMap<Object, List<IRequestCallBack>> callbacksByKey = new HashMap<>();
    private Lock lock = new ReentrantLock();

    /**
     * Removes the key's list under the lock, then calls onFailed(null) on each non-null entry;
     * does nothing if another completion already drained the key.
     */
    private void failCallbacks(Object key) {
        lock.lock();
        List<IRequestCallBack> callbacks = callbacksByKey.get(key);
        if (callbacks != null) {
            callbacksByKey.remove(key);
        } else {
            lock.unlock();
            return;
        }
        // Callbacks run after unlocking and after removal, so a callback that asks for the same
        // key again gets a fresh list and triggers a new fetch instead of joining the drained one.
        lock.unlock();
        for (IRequestCallBack callback : callbacks) {
            if (callback != null) {
                callback.onFailed(null);
            }
        }
    }

    /**
     * Registers the callback for the key; returns true if a request for this key is already running.
     */
    private boolean addCallback(Object key, IRequestCallBack callback) {
        lock.lock();
        List<IRequestCallBack> callbacks = callbacksByKey.get(key);
        if (callbacks == null) {
            // The first registration creates the list, which marks the key as in flight; null
            // callbacks are stored but skipped when notifying.
            callbacks = new ArrayList<>();
            callbacks.add(callback);
            callbacksByKey.put(key, callbacks);
            lock.unlock();
            return false;
        }
        callbacks.add(callback);
        lock.unlock();
        return true;
    }

    public void requestGroupChat(String ryId, IRequestCallBack<GroupChatInfo> callBack) {
        if (addCallback(ryId, callBack)) {
            return;
        }
        fetchGroupChatInfo(ryId);
    }

    /**
     * The same string is both the provider's lookup argument and the map key the waiters were
     * stored under.
     */
    private void fetchGroupChatInfo(final String groupId) {
        final IGroupChatProvider groupChatProvider = ProviderFactory.getInstance().getGroupChatProvider();
        RxTools.executeOnSingleThread(new RxTools.IRxNewThreadWithError<GroupChatInfo>() {
            @Override
            public GroupChatInfo onExecute(Object o) {
                try {
                    return groupChatProvider.fetchGroupInfo(null, groupId);
                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception becomes null so it still reaches onDone, where null means
                    // failure for every waiter.
                    return null;
                }
            }

            @Override
            public void onDone(GroupChatInfo info) {
                lock.lock();
                List<IRequestCallBack> list = callbacksByKey.get(groupId);
                if (list != null) {
                    callbacksByKey.remove(groupId);
                }else{
                    lock.unlock();
                    return;
                }
                lock.unlock();
                for (IRequestCallBack callBack : list) {
                    if (callBack != null) {
                        if (info == null) {
                            callBack.onFailed(info);
                        } else {
                            callBack.onSuccess(info);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void requestUserByRyId(String slave_ry_id, IRequestCallBack<UserBase> callBack) {
        if (addCallback(slave_ry_id, callBack)) {
           return;
        }
       // The key is a String here and the map shares the same value, so the completion lookup
       // finds these waiters.
       fetchUserInfo("slave_ry_id", slave_ry_id);
    }

    public void requestUserById(long userId, IRequestCallBack<UserBase> callBack) {
        if (addCallback(userId, callBack)) {
            return;
        }
        // userId is boxed to a Long both as map key and as parameter value; Long equality is by
        // value, so requestUserById(42) and the completion for 42L meet in the same list.
        fetchUserInfo("slave_id", userId);
    }

    /**
     * The second argument is both the request parameter value and the map key; success goes
     * through saveUserAndNotify, errors through failCallbacks.
     */
    private void fetchUserInfo(final String key, final Object callback) {
        final Map params = new WeakHashMap();
        params.put(key, callback);
        RxTools.executeOnSingleThread(new RxTools.IRxNewThreadWithError<User>() {
            @Override
            public User onExecute(Object o) {
                final RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/matche/user/userApi/getOtherUserInfo");
                ParamsUtils.passThrough(params);
                builder.setParams(params);
                return builder.buildSync(User.class).execute();
            }

            @Override
            public void onDone(User userBase) {
                // Waiters are not notified here; they only hear back after the user has been
                // saved.
                saveUserAndNotify(userBase, callback);
            }

            @Override
            public void onError(Throwable e) {
                failCallbacks(callback);
            }
        });
    }

    /**
     * Saves the user on a background thread, then drains the key's waiters with onSuccess; if the
     * save throws, all waiters get onFailed even though the fetch succeeded.
     */
    private void saveUserAndNotify(final UserBase userBase, final Object key) {
        RxTools.executeOnSingleThread(new RxTools.IRxNewThreadWithError<Object>() {
            @Override
            public UserBase onExecute(Object o) {
                ProviderFactory.getInstance().getRelationProvider().save(userBase);
                return userBase;
            }

            @Override
            public void onDone(Object result) {
                lock.lock();
                List<IRequestCallBack> callbacks = callbacksByKey.get(key);
                if (callbacks != null) {
                    callbacksByKey.remove(key);
                }else{
                    lock.unlock();
                    return;
                }
                lock.unlock();
                for (IRequestCallBack request : callbacks) {
                    if (request != null) {
                        request.onSuccess(userBase);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                failCallbacks(key);
            }
        });
    }


}
