package com.norvarel.qukan.lib.account;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.NameValueUtils;
import com.norvarel.framework.core.utils.ProcessUtil;
import com.norvarel.qukan.lib.Modules;
import com.norvarel.qukan.lib.account.model.UserModel;
import com.norvarel.qukan.lib.datasource.kv.KvDataSource;
import com.norvarel.qukan.utils.InnoTkUtil;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * <p>
 * 主进程的操作
 * </p>
 */
class AccountModuleReal implements IAccountModule {

    /**
     * Main-process singleton. Listeners build up for the lifetime of this instance. Nothing
     * removes them, and registering the same listener twice keeps both entries.
     */
    private static AccountModuleReal INSTANCE;
    private List<AccountChangeListener> listeners = new ArrayList<>();

    public static synchronized AccountModuleReal get() {
        if (INSTANCE == null) {
            INSTANCE = new AccountModuleReal();
        }

        // Migration runs on every get() in the main process, not only when the instance is
        // created. Repeat calls find the migrated keys already removed and do nothing.
        Application application = App.getCurrentApplication();
        if (application != null && ProcessUtil.runInMainProcess(application)) {
            migrateOldVersionAccountIfNeed(application, INSTANCE);
        }

        return INSTANCE;
    }

    /**
     * Moves a legacy key-value login into the current session store. A user is written only when
     * both the id and the token are present. The JSON record, if it parses, supplies the other
     * fields.
     */
    static void migrateOldVersionAccountIfNeed(Context context, AccountModuleReal instance) {
        if (context == null) {
            return;
        }

        KvDataSource kv = Modules.dataSource(context).kv();
        String memberId = kv.getString("key_user_id", "");
        String token = kv.getString("key_user_token", "");
        String jsonToken = kv.getString("key_user_json", "");
        UserModel userModel = null;
        try {
            // The JSON key is removed only after a successful parse. Malformed JSON stays in
            // storage and is tried again on the next get().
            if (!TextUtils.isEmpty(jsonToken)) {
                userModel = new com.google.gson.Gson().fromJson(jsonToken, UserModel.class);
                kv.remove("key_user_json");
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // The plain id and token override whatever the JSON record held for those two fields.
        if (!TextUtils.isEmpty(memberId) && !TextUtils.isEmpty(token)) {
            if (userModel == null) {
                userModel = new UserModel();
            }

            userModel.setMemberId(memberId);
            userModel.setToken(token);
            kv.remove("key_user_id");
            kv.remove("key_user_token");

            // This goes through setUser, so registered listeners are not told about the migrated
            // login.
            instance.setUser(context, userModel);
        }
    }

    /**
     * Runs the callbacks on the calling thread while iterating the ArrayList. A callback must not
     * register a listener, or the iteration fails with ConcurrentModificationException.
     */
    private void notifyLogin() {
        for (AccountChangeListener listener : listeners) {
            if (listener != null) {
                listener.onAccountLogin();
            }
        }
    }

    private void notifyLogout() {
        for (AccountChangeListener listener : listeners) {
            if (listener != null) {
                listener.onAccountLogout();
            }
        }
    }

    /**
     * 用当前 token 向服务器请求完整用户信息，并把 token 写回结果；无 token 时返回 null
     */
    private UserModel requestUserInfo(UserModel userModel, String source) {
        if (userModel == null) return null;
        String token = userModel.getToken();
        if (TextUtils.isEmpty(token)) return null;
        UserModel tryUserModel = InnerAccountRemote.get().tryRetrieveIntegratedUserInfoSync(token, source);
        if (null != tryUserModel) {
            tryUserModel.setToken(userModel.getToken());
        }
        return tryUserModel;
    }

    /**
     * Throws NullPointerException with the given message. The public methods call it before
     * building the Rx chain, so a null context fails at call time rather than on subscription.
     */
    private static <T> T requireNonNull(final T obj, final String message) {
        if (null == obj) {
            throw new NullPointerException(message);
        }

        return obj;
    }

    /**
     * Username and password login.
     *
     * @param dataKV KeyValue pair data.
     * @return Result of this function. It's a future, postponed calculated.
     * If you want the result, please add a consumer or use a non-blocking
     * method to wait for completion. If you don't care about result, just
     * ignore it.
     */
    @Override
    public Single<UserModel> loginAccount(@NonNull final Context context, List<NameValueUtils.NameValuePair> dataKV) {
        final Context localContext = requireNonNull(context, "context shouldn't be null");
        // Nothing runs until the Single is subscribed. The callback passed to doOnSuccess stores
        // the returned user as the session, and the one passed to doAfterSuccess notifies listeners.
        return InnerAccountRemote.get()
                .loginInternalAccount(dataKV)
                .doOnSuccess(new Consumer<UserModel>() {
                    @Override
                    public void accept(UserModel userModel) throws Exception {
                        InnerAccountLocal.get().setUser(localContext, userModel);
                    }
                })
                .doAfterSuccess(new Consumer<UserModel>() {
                    @Override
                    public void accept(UserModel userModel) throws Exception {
                        notifyLogin();
                    }
                });
    }

    /**
     * Telephone login.
     *
     * @param dataKV KeyValue pair data.
     * @return Result of this function. It's a future, postponed calculated.
     * If you want the result, please add a consumer or use a non-blocking
     * method to wait for completion. If you don't care about result, just
     * ignore it.
     */
    @Override
    public Single<UserModel> loginTel(@NonNull final Context context, List<NameValueUtils.NameValuePair> dataKV) {
        final Context localContext = requireNonNull(context, "context shouldn't be null");
        // Same flow as loginAccount, but against the telephone login endpoint.
        return InnerAccountRemote.get()
                .loginInternalTel(dataKV)
                .doOnSuccess(new Consumer<UserModel>() {
                    @Override
                    public void accept(UserModel userModel) throws Exception {
                        InnerAccountLocal.get().setUser(localContext, userModel);
                    }
                })
                .doAfterSuccess(new Consumer<UserModel>() {
                    @Override
                    public void accept(UserModel userModel) throws Exception {
                        notifyLogin();
                    }
                });
    }

    /**
     * Strict login. Delegates to {@link #loginTel(Context, List)}.
     *
     * @param dataKV KeyValue pair data.
     * @return Result of this function. It's a future, postponed calculated.
     * If you want the result, please add a consumer or use a non-blocking
     * method to wait for completion. If you don't care about result, just
     * ignore it.
     */
    @Override
    public Single<UserModel> loginStrict(Context context, List<NameValueUtils.NameValuePair> dataKV) {
        return loginTel(context, dataKV);
    }

    /**
     * Logout. Clears the local user and notifies listeners.
     *
     * @return Result of this function. It's a future, postponed calculated.
     * If you want the result, please add a consumer or use a non-blocking
     * method to wait for completion. If you don't care about result, just
     * ignore it.
     */
    @Override
    public Completable logout(@NonNull final Context context) {
        final Context localContext = requireNonNull(context, "context shouldn't be null");
        // The local session is cleared at subscription once the token has been read, whether or
        // not the remote logout succeeds. Listeners are notified through the Action passed to
        // doOnComplete.
        return Single.create(new SingleOnSubscribe<String>() {
                    @Override
                    public void subscribe(SingleEmitter<String> emitter) throws Exception {
                        String token = InnerAccountLocal.get().getUser(localContext).getToken();
                        InnerAccountLocal.get().setUser(localContext, null);
                        emitter.onSuccess(token);
                    }
                })
                .flatMapCompletable(new Function<String, CompletableSource>() {
                    @Override
                    public CompletableSource apply(String s) throws Exception {
                        return InnerAccountRemote.get().logout(s, InnoTkUtil.getInnoInfo(localContext));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        notifyLogout();
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * @param context Application context to recognize which session to use.
     * @return User profile model, {@link UserModel#EMPTY} when context is null.
     */
    @Nullable
    @Override
    public UserModel getUser(@NonNull Context context) {
        if (context == null) {
            return UserModel.EMPTY;
        }

        final Context localContext = requireNonNull(context, "context shouldn't be null");
        return InnerAccountLocal.get().getUser(localContext);
    }


    /**
     * Clears the local user and notifies listeners.
     */
    @Override
    public void invalidateUser(Context context) {
        if (context == null) {
            return;
        }
        // The session is cleared before listeners are notified, so they already see no user during
        // onAccountLogout.
        setUser(context, null);
        notifyLogout();
    }

    /**
     * Force set a user to local session.
     *
     * @param context   Application context to recognize which session to use.
     * @param userModel User profile model.
     */
    @Override
    public void setUser(@NonNull Context context, UserModel userModel) {
        // Unlike the remote methods, a null context is ignored here without throwing.
        // invalidateUser and logout pass a null user to drop the session.
        if (context == null) return;

        final Context localContext = requireNonNull(context, "context shouldn't be null");
        InnerAccountLocal.get().setUser(localContext, userModel);
    }

    /**
     * Modifies a user info remotely, then updates it locally.
     *
     * @param infoKey   Key of the user info.
     * @param infoValue Value of the user info.
     * @return Result of this function. It's a future, postponed calculated.
     * If you want the result, please add a consumer or use a non-blocking
     * method to wait for completion. If you don't care about result, just
     * ignore it.
     */
    @Override
    public Completable updateUser(@NonNull Context context, final String infoKey, final String infoValue) {
        final Context localContext = requireNonNull(context, "context shouldn't be null");
        // An empty key or value makes no request and no local change.
        if (!TextUtils.isEmpty(infoKey) && !TextUtils.isEmpty(infoValue)) {
            return Single
                    .create(new SingleOnSubscribe<String>() {
                        @Override
                        public void subscribe(SingleEmitter<String> emitter) throws Exception {
                            emitter.onSuccess(InnerAccountLocal.get().getUser(localContext).getToken());
                        }
                    })
                    .flatMapCompletable(new Function<String, CompletableSource>() {
                        @Override
                        public CompletableSource apply(String s) throws Exception {
                            return InnerAccountRemote.get()
                                    .modifyUserInfo(s, infoKey, infoValue, InnoTkUtil.getInnoInfo(localContext));
                        }
                    })
                    .doOnComplete(new Action() {
                        @Override
                        public void run() throws Exception {
                            // The local copy is updated with exactly the key and value that were
                            // sent to the server.
                            InnerAccountLocal.get().updateUser(localContext, infoKey, infoValue);
                        }
                    })
                    .subscribeOn(Schedulers.io());
        }

        return Completable.complete();
    }

    /**
     * Modifies a user info locally only. No request to back-end.
     *
     * @param dataKV Key of the user info.
     */
    @Override
    public void updateUserInDB(Context context, final String dataKV, final String action) {
        final Context localContext = requireNonNull(context, "context shouldn't be null");

        // An empty key or value is ignored without error.
        if (!TextUtils.isEmpty(dataKV) && !TextUtils.isEmpty(action)) {
            InnerAccountLocal.get().updateUser(localContext, dataKV, action);
        }
    }

    /**
     * @param infoKey   Key of the user info.
     * @param infoValue Value of the user info.
     * @return 接口返回的信息
     */
    @Override
    public Single<String> updateUserNew(@NonNull Context context, final String infoKey, final String infoValue) {
        final Context localContext = requireNonNull(context, "context shouldn't be null");
        // Same empty check as updateUser. Here the fallback is a Single whose Callable yields
        // an empty string (a Single can't yield null).
        if (!TextUtils.isEmpty(infoKey) && !TextUtils.isEmpty(infoValue)) {
            return Single
                    .create(new SingleOnSubscribe<String>() {
                        @Override
                        public void subscribe(SingleEmitter<String> emitter) throws Exception {
                            emitter.onSuccess(InnerAccountLocal.get().getUser(localContext).getToken());
                        }
                    })
                    .map(new Function<String, String>() {
                        @Override
                        public String apply(String s) throws Exception {
                            return InnerAccountRemote.get()
                                    .modifyUserInfoNew(s, infoKey, infoValue, InnoTkUtil.getInnoInfo(localContext));
                        }
                    })
                    .map(new Function<String, String>() {
                        @Override
                        public String apply(String s) throws Exception {
                            InnerAccountLocal.get().updateUser(localContext, infoKey, infoValue);
                            return s;
                        }
                    })
                    .subscribeOn(Schedulers.io());
        }

        return Completable.complete().toSingle(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return "";
            }
        });
    }

    /**
     * @return 会检测是否空，空则返回 "0"
     */
    @Override
    public String getMemberIdOrZero(Context context) {
        // The null check means callers always get a string: "0" when no user model is available.
        UserModel userModel = getUser(context);
        return userModel == null ? "0" : userModel.getMemberIdOrZero();
    }

    /**
     * @param smsCaptcha SMS captcha.
     * @param tel        Telephone number.
     * @param newPwd     New password.
     * @return Result of this function. It's a future, postponed calculated.
     * If you want the result, please add a consumer or use a non-blocking
     * method to wait for completion. If you don't care about result, just
     * ignore it.
     */
    @Override
    public Completable modifyPwd(@NonNull Context context, final String smsCaptcha, final String tel, final String newPwd) {
        final Context localContext = requireNonNull(context, "context shouldn't be null");
        // Reads the stored token at subscription and sends it along with the captcha, phone number
        // and new password. The local session is left unchanged.
        return Single
                .create(new SingleOnSubscribe<String>() {
                    @Override
                    public void subscribe(SingleEmitter<String> emitter) throws Exception {
                        emitter.onSuccess(InnerAccountLocal.get().getUser(localContext).getToken());
                    }
                })
                .flatMapCompletable(new Function<String, CompletableSource>() {
                    @Override
                    public CompletableSource apply(String s) throws Exception {
                        return InnerAccountRemote.get()
                                .modifyPwd(smsCaptcha, tel, newPwd, s, InnoTkUtil.getInnoInfo(localContext));
                    }
                });
    }

    /**
     * @return Result of this function. It's a future, postponed calculated.
     * If you want the result, please add a consumer or use a non-blocking
     * method to wait for completion. If you don't care about result, just
     * ignore it.
     */
    @Override
    public Completable findPwd(Context context, String tel, String captcha, String password) {
        // Reads no stored token, so this works without a logged-in user.
        return InnerAccountRemote.get().findPwd(tel, captcha, password, InnoTkUtil.getInnoInfo(context));
    }

    /**
     * @param dataKVList KeyValue pair data.
     * @return Result of this function. It's a future, postponed calculated.
     * If you want the result, please add a consumer or use a non-blocking
     * method to wait for completion. If you don't care about result, just
     * ignore it.
     */
    @Override
    public Single<UserModel> bindUniq(@NonNull final Context context, final int from, List<NameValueUtils.NameValuePair> dataKVList) {
        final Context localContext = requireNonNull(context, "context shouldn't be null");
        // Same store-then-notify flow as the login methods. A successful bind replaces the current
        // session user and notifies listeners.
        return InnerAccountRemote.get()
                .forceBindUni(from, dataKVList)
                .doOnSuccess(new Consumer<UserModel>() {
                    @Override
                    public void accept(UserModel userModel) throws Exception {
                        InnerAccountLocal.get().setUser(localContext, userModel);
                    }
                })
                .doAfterSuccess(new Consumer<UserModel>() {
                    @Override
                    public void accept(UserModel userModel) throws Exception {
                        notifyLogin();
                    }
                });
    }

    @Override
    public void registerStateChangeCallback(Context context, AccountChangeListener listener) {
        // Null listeners are dropped here, and the notify loops also skip null entries.
        if (listener != null) {
            listeners.add(listener);
        }
    }
}
