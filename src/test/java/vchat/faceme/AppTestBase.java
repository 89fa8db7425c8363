package vchat.faceme;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import localserver.LocalApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import vchat.common.callback.IRequestCallBack;
import vchat.common.entity.response.UserInfo;
import vchat.common.greendao.user.UserBase;
import vchat.common.manager.ContactUpdateManager;
import vchat.common.manager.UserManager;
import vchat.faceme.tasks.delayinittask.initRongyunTask;
import vchat.faceme.view.MainFragment;

/**
 * What the job tests share: the local API server, started before the app and pointed at by
 * chatapp.api.host; signing a seed user in; and a wait loop over the main looper that lets the
 * background requests answer.
 */
public abstract class AppTestBase {
    protected static LocalApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalApiServer.start(0);
        System.setProperty("chatapp.api.host", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Saves the seed user as the app's own, with a token the server accepts. */
    public static UserInfo signIn(long userId, int sex) {
        UserInfo me = new UserInfo();
        me.userId = userId;
        me.sex = sex;
        me.token = server.signIn(userId);
        UserManager.getInstance().saveUserInfo(me);
        return me;
    }

    /** Signs the seed user in as the launcher leaves it: with IM ids, and IM set up and connected. */
    public static UserInfo signInWithIm(long userId, int sex) {
        UserInfo me = signIn(userId, sex);
        me.ryId = String.valueOf(userId);
        me.ryToken = userId + ":test";
        UserManager.getInstance().saveUserInfo(me);
        new initRongyunTask().initRongyun();
        return me;
    }

    /** Looks the user up as the app does for a sender it doesn't know (it drops their messages until then). */
    public static UserBase know(long userId) {
        AtomicReference<UserBase> known = new AtomicReference<>();
        ContactUpdateManager.getInstance().requestUserById(userId, storeIn(known));
        return waitFor(known::get);
    }

    /** Fetches and stores the user by IM id, as the app does for a conversation's user. */
    public static UserBase knowByRyId(String ryId) {
        AtomicReference<UserBase> known = new AtomicReference<>();
        ContactUpdateManager.getInstance().requestUserByRyId(ryId, storeIn(known));
        return waitFor(known::get);
    }

    private static IRequestCallBack<UserBase> storeIn(AtomicReference<UserBase> known) {
        return new IRequestCallBack<UserBase>() {
            @Override
            public void onSuccess(UserBase user) {
                known.set(user);
            }

            @Override
            public void onFailed(UserBase user) {
            }
        };
    }

    /** Starts the app as the launcher icon does. */
    public static LaunchActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        return Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
    }

    /** Runs the main looper 100 ms on and gives the background threads a moment. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Idles until the value appears (null after 500 rounds). */
    public static <T> T waitFor(Supplier<T> value) {
        for (int i = 0; i < 500; i++) {
            idle();
            T v = value.get();
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The first view of the type under view (view itself included), or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown text view under view whose text is text, or null. */
    public static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the app's latest toast (the app's toast shows it in its own view), or null. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        TextView text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(vchat.common.R.id.toast_text);
        return text == null ? null : text.getText().toString();
    }

    /** The launcher's tab host once it shows after the splash, or null. */
    public static MainFragment tabHost(LaunchActivity activity) {
        return waitFor(() -> activity.getMainFragment() != null
                && activity.getMainFragment().getView() != null ? activity.getMainFragment() : null);
    }

    /** The first laid-out row that has a view with this id. */
    public static View rowView(RecyclerView rv, int id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAt(i).findViewById(id) != null) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }
}
