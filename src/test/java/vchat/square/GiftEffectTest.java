package vchat.square;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.liulishuo.filedownloader.services.FileDownloadService;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import vchat.common.alphaplayer.AlphaPlayerView;
import vchat.common.greendao.im.ImGiftBean;
import vchat.common.manager.GiftEffectDownloader;
import vchat.faceme.AppTestBase;
import vchat.faceme.message.view.activity.PrivateConversationActivity;

/**
 * A gift with an effect arrives in an open chat: its effect video is downloaded from the server
 * into the effect cache and the alpha-video player goes up over the chat to play that file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class GiftEffectTest extends AppTestBase {
    private static final long ME = 10004;
    private static final String PEER = "10001";

    @Test
    public void receivedGiftPlaysItsDownloadedEffect() throws Exception {
        signInWithIm(ME, 0);
        assertNotNull("peer stored", knowByRyId(PEER));
        PrivateConversationActivity chat = Robolectric.buildActivity(PrivateConversationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrivateConversationActivity.class)
                        .putExtra("targetId", PEER)).setup().get();
        waitFor(() -> chat.getChargeInfo() != null ? Boolean.TRUE : null);

        // The system runs the downloader's service once FileDownloader starts it (the app's start
        // fetches the gift effects).
        Application app = RuntimeEnvironment.getApplication();
        Intent service = waitFor(() -> {
            for (Intent i : shadowOf(app).getAllStartedServices()) {
                if (FileDownloadService.SharedMainProcessService.class.getName().equals(i.getComponent().getClassName())) return i;
            }
            return null;
        });
        assertNotNull("the downloader's service is started", service);
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, service).create().startCommand(0, 1);

        // The sports car (1314 diamonds) is the shop's gift with an effect video: the app's start
        // has the effect downloader fetch it into the effect cache.
        String effectUrl = server.baseUrl() + "gift/5.mp4";
        File effect = GiftEffectDownloader.Companion.getInstance().getEffectFile(effectUrl);
        assertNotNull("the effect is fetched", waitFor(() -> effect.length() > 0 ? effect : null));
        try (InputStream served = new URL(effectUrl).openStream()) {
            assertArrayEquals("as the server serves it", served.readAllBytes(), Files.readAllBytes(effect.toPath()));
        }

        ImGiftBean gift = new ImGiftBean();
        gift.giftId = 5;
        gift.giftName = "跑车";
        gift.price = 1314;
        gift.isEffect = 1;
        gift.effectUrl = effectUrl;
        RongIMClient.deliverIncoming(Message.obtain(PEER, Conversation.ConversationType.PRIVATE, gift));

        AlphaPlayerView player = waitFor(() -> {
            for (View v : ((ShadowWindowManagerImpl) Shadow.extract(chat.getWindowManager())).getViews()) {
                if (v instanceof AlphaPlayerView) return (AlphaPlayerView) v;
            }
            return null;
        });
        assertNotNull("the effect player is up over the chat", player);
    }
}
