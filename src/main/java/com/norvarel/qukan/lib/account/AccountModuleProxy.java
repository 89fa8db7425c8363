/*
 * Serves account calls made from a non-main process by forwarding them through
 * ContentResolver.call to a provider at the authority "<package>.lib.account.ACQUIRE". Only
 * getMemberIdOrZero, getUser and setUser are forwarded; the other operations throw
 * RuntimeException. Each forwarding method first calls checkAuthority, which fills the shared
 * static URI once. User models cross the process boundary as Gson JSON in a Bundle under
 * "_user_model".
 */
package com.norvarel.qukan.lib.account;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.norvarel.framework.core.utils.NameValueUtils;
import com.norvarel.qukan.lib.account.model.UserModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * <p>
 * 该类主要给子进程提供调用
 * </p>
 */
class AccountModuleProxy implements IAccountModule {

    private static AccountModuleProxy INSTANCE;
    private static String accountHost;
    private static Uri accountAuthority;


    private void checkAuthority(Context context) {
        if (accountAuthority == null) {
            accountHost = context.getPackageName() + ".lib.account.ACQUIRE";
            accountAuthority = Uri.parse("content://" + accountHost);
        }
    }

    /**
     * Lazily creates the shared instance; it holds no per-instance state, since all state lives in
     * the static authority fields.
     */
    public static synchronized AccountModuleProxy get() {
        if (INSTANCE == null) {
            INSTANCE = new AccountModuleProxy();
        }

        return INSTANCE;
    }


    @Override
    public Single<UserModel> bindUniq(Context context, int type, List<NameValueUtils.NameValuePair> data) {
        throw new RuntimeException("Not implemented! And not intend to.");
    }

    @Override
    public Completable findPwd(Context context, String tel, String captcha, String password) {
        throw new RuntimeException("Not implemented! And not intend to.");
    }

    @Override
    public String getMemberIdOrZero(Context context) {
        checkAuthority(context);
        String memberIdOrZero;
        try {
            // Asks the provider to run method "_get_memberid_or_zero"; a null reply, or one
            // without "_member_id", falls back to "0".
            Bundle responseBundle = context.getContentResolver().call(accountAuthority, "_get_memberid_or_zero", null, null);
            if (responseBundle == null) return "0";
            if (!responseBundle.containsKey("_member_id")) {
                return "0";
            }

            // A present key mapped to null returns null here, not "0".
            memberIdOrZero = responseBundle.getString("_member_id");
        } catch (IllegalArgumentException illegalArgumentException) {
            memberIdOrZero = "0";
        }

        return memberIdOrZero;
    }

    @Override
    public UserModel getUser(Context context) {
        checkAuthority(context);
        UserModel userModel;
        try {
            Bundle responseBundle = context.getContentResolver().call(accountAuthority, "_get_user", null, null);
            // A null reply makes this line throw NullPointerException, which the broad catch below
            // turns into UserModel.EMPTY, as it does with Gson parse errors.
            String userJson = responseBundle.getString("_user_model");

            // Null or empty JSON means no logged-in user.
            if (TextUtils.isEmpty(userJson)) {
                userModel = UserModel.EMPTY;
            } else {
                Gson gson = new Gson();
                userModel = gson.fromJson(userJson, UserModel.class);
            }
        } catch (Exception e) {
            e.printStackTrace();

            userModel = UserModel.EMPTY;
        }

        return userModel;
    }

    @Override
    public void invalidateUser(Context context) {
        throw new RuntimeException("Not implemented!");
    }

    @Override
    public Single<UserModel> loginAccount(Context context, List<NameValueUtils.NameValuePair> data) {
        throw new RuntimeException("Not implemented! And not intend to.");
    }

    @Override
    public Single<UserModel> loginStrict(Context context, List<NameValueUtils.NameValuePair> data) {
        throw new RuntimeException("Not implemented! And not intend to.");
    }

    @Override
    public Single<UserModel> loginTel(Context context, List<NameValueUtils.NameValuePair> data) {
        throw new RuntimeException("Not implemented! And not intend to.");
    }

    @Override
    public Completable logout(Context context) {
        throw new RuntimeException("Not implemented! And not intend to.");
    }

    @Override
    public Completable modifyPwd(Context context, String tel, String password, String gtPwd) {
        throw new RuntimeException("Not implemented! And not intend to.");
    }

    @Override
    public void registerStateChangeCallback(Context context, AccountChangeListener listener) {
        throw new RuntimeException("Not implemented!");
    }

    @Override
    public void setUser(Context context, UserModel userModel) {
        checkAuthority(context);
        Bundle bundle = new Bundle();
        // Gson serializes a null userModel as the string "null", so clearing the user still sends
        // a value under "_user_model".
        bundle.putString("_user_model", new Gson().toJson(userModel));

        // A missing provider is ignored, so the write is silently dropped.
        try {
            context.getContentResolver().call(accountAuthority, "_set_user", null, bundle);
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    public Completable updateUser(Context context, String dataKV, String action) {
        throw new RuntimeException("Not implemented! And not intend to.");
    }

    @Override
    public void updateUserInDB(Context context, String dataKV, String action) {
        throw new RuntimeException("Not implemented! And not intend to.");
    }

    @Override
    public Single<String> updateUserNew(Context context, String dataKV, String action) {
        throw new RuntimeException("Not implemented! And not intend to.");
    }

}
