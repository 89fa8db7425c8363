/*
 * Covers the check made when the caller taps accept_call on the host recommendation screen. With a
 * zero balance, the test expects the server's refusal as a toast and neither a CallManager
 * operator nor a started activity. With 90 diamonds, a saved phone number and an active
 * mobile-data network, it expects the app's CommonDialog notice, whose confirm button then starts
 * FaceVideo2Activity. Both tests build the same host UserBase and recommendation extras; the
 * second resets CallManager itself because this class has no @After.
 */
package vchat.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import vchat.common.call.CallManager;
import vchat.common.entity.response.UserInfo;
import vchat.common.greendao.user.UserBase;
import vchat.common.manager.UserManager;
import vchat.common.widget.dialog.CommonDialog;
import vchat.faceme.AppTestBase;
import vchat.video.mcnrecommend.McnRecommendActivity;
import vchat.video.v2.FaceVideo2Activity;

/**
 * A caller with no diamonds taps "call" on the host recommendation screen: the server's permission
 * check refuses (the host's minute costs more than the balance), the code's gate shows the reason
 * and no call starts; with a balance that covers a minute the gate lets the call through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class CallGateTest extends AppTestBase {
    private static final long CALLER = 10004;
    private static final long HOST = 10001;

    @Test
    public void callerWithoutBalanceIsStopped() {
        signIn(CALLER, 0);
        // The balance is set after sign-in and before the tap, so the check made on the tap sees
        // zero.
        server.setDiamonds(CALLER, 0);

        UserBase host = new UserBase();
        host.setUserId(HOST);
        host.setRyId(String.valueOf(HOST));
        host.setNickname("小雨");
        // This intent names the activity through setClassName with ACTION_VIEW instead of the
        // class-based constructor; the screen reads the same extras either way.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setClassName(RuntimeEnvironment.getApplication(), McnRecommendActivity.class.getName())
                .putExtra("user_base", host)
                .putExtra("recommend_tips", "她在线，和她视频吧")
                .putExtra("from", "4");
        ActivityController<McnRecommendActivity> controller = Robolectric.buildActivity(McnRecommendActivity.class, intent).setup();
        McnRecommendActivity screen = controller.get();

        screen.findViewById(R.id.accept_call).performClick();
        // The toast text must match the server's refusal word for word.
        String shown = waitFor(CallGateTest::toastText);
        assertEquals("the server's reason is shown", "钻石余额不足，请先充值", shown);
        // Checking both CallManager and the activity's started intents shows the refusal stopped
        // the call before any call state or call screen existed.
        assertNull("no call was started", CallManager.getInstance().getCallOperator());
        assertNull("no call screen was opened", shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void callerOnMobileDataConfirmsAndTheCallStarts() {
        // The signed-in user's info gets a phone number and is saved back through UserManager, so
        // the user that the call path reads has one.
        UserInfo me = signIn(CALLER, 1);
        me.telephone = "13800000004";
        UserManager.getInstance().saveUserInfo(me);
        // A balance of 90 lets the gate pass, so the tap reaches the mobile-data step instead of a
        // refusal.
        server.setDiamonds(CALLER, 90);
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The shadow reports an active, connected TYPE_MOBILE network, which is the condition that
        // brings up the notice before calling.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));

        UserBase host = new UserBase();
        host.setUserId(HOST);
        host.setRyId(String.valueOf(HOST));
        host.setNickname("小雨");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), McnRecommendActivity.class)
                .putExtra("user_base", host)
                .putExtra("recommend_tips", "她在线，和她视频吧")
                .putExtra("from", "4");
        McnRecommendActivity screen = Robolectric.buildActivity(McnRecommendActivity.class, intent).setup().get();

        screen.findViewById(R.id.accept_call).performClick();
        // The dialog is taken only when it is a CommonDialog and is showing, so an earlier or
        // dismissed dialog is not mistaken for the notice.
        Dialog ask = waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertNotNull("the mobile data notice is shown", ask);
        ask.findViewById(vchat.common.R.id.tv_confirm).performClick();
        Intent opened = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull("a call screen opened", opened);
        assertEquals(FaceVideo2Activity.class.getName(), opened.getComponent().getClassName());
        // Confirming began a call, and this class has no @After, so the reset here keeps that call
        // out of other tests.
        CallManager.getInstance().reset();
    }
}
