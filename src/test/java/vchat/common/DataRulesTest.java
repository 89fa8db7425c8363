package vchat.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import vchat.common.greendao.DbManager;
import vchat.common.greendao.call.CallHistory;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.im.ImTextBean;

/**
 * The rules the data layer holds: a message type comes back from its wire form (encode, then the
 * byte[] constructor) and from its Parcel with every field; a record stored through DbManager
 * reads back whole, and one user keeps one call record.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataRulesTest {

    @Test
    public void textMessageKeepsItsFieldsOnTheWireAndInAParcel() {
        ImTextBean text = new ImTextBean();
        text.content = "hello";
        text.extra = "{\"envelope\":7}";
        text.msg_type = 2;
        text.free_message = 1;
        text.isIllegalContent = 1;
        text.link_text = "open";
        text.link_jump_url = "https://example.invalid/page";

        assertText(text, new ImTextBean(text.encode()));

        Parcel parcel = Parcel.obtain();
        text.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertText(text, ImTextBean.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }

    @Test
    public void callMessageKeepsItsFieldsOnTheWireAndInAParcel() {
        ImCallMessageBean call = new ImCallMessageBean();
        call.channelId = "channel-1";
        call.callType = ImCallMessageBean.CallType.CALL_HANG_UP;
        call.start_call_type = ImCallMessageBean.CallType.CALL_VOICE;
        call.hang_up_type = ImCallMessageBean.HangUpType.TIME_OUT_CLOSE;
        call.contact_time = 95;
        call.start_user_id = 1001;
        call.is_bridge = 1;
        call.isVideoCall = true;
        call.call_from = "9";
        call.timeOut = 30000;
        call.mAutoAccept = true;
        call.tag_id = 4;
        call.is_induce = 1;
        call.video_url = "https://example.invalid/v.mp4";
        call.close_second = 12;
        call.transformUserId = 2002;

        assertCall(call, new ImCallMessageBean(call.encode()));

        Parcel parcel = Parcel.obtain();
        call.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertCall(call, ImCallMessageBean.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }

    @Test
    public void callHistoryStoredThroughDbManagerReadsBackWholeAndOnePerUser() {
        Application app = RuntimeEnvironment.getApplication();
        DbManager db = DbManager.getInstance(app, 4242L);
        assertEquals("user_db_4242.db", db.getDbName());

        db.save(new CallHistory(1, "ry-7", 7, 1700000000000L, 65, 1, 0));
        // A later call with the same user replaces the record.
        db.save(new CallHistory(2, "ry-7", 7, 1700000100000L, 80, 0, 1));
        db.save(new CallHistory(3, "ry-8", 8, 1700000200000L, 5, 1, 1));

        List<CallHistory> all = db.loadAll(CallHistory.class);
        assertEquals(2, all.size());
        CallHistory seven = all.get(0).getUserId() == 7 ? all.get(0) : all.get(1);
        assertEquals(2, seven.getCount());
        assertEquals("ry-7", seven.getRyId());
        assertEquals(7, seven.getUserId());
        assertEquals(1700000100000L, seven.getUpdateTime());
        assertEquals(80, seven.getCallDuration());
        assertEquals(0, seven.getType());
        assertEquals(1, seven.getCallType());

        // The same user id opens the same database again.
        assertTrue(DbManager.getInstance(app, 4242L) == db);
    }

    private static void assertText(ImTextBean expected, ImTextBean actual) {
        assertEquals(expected.content, actual.content);
        assertEquals(expected.extra, actual.extra);
        assertEquals(expected.msg_type, actual.msg_type);
        assertEquals(expected.free_message, actual.free_message);
        assertEquals(expected.isIllegalContent, actual.isIllegalContent);
        assertEquals(expected.link_text, actual.link_text);
        assertEquals(expected.link_jump_url, actual.link_jump_url);
    }

    private static void assertCall(ImCallMessageBean expected, ImCallMessageBean actual) {
        assertEquals(expected.channelId, actual.channelId);
        assertEquals(expected.callType, actual.callType);
        assertEquals(expected.start_call_type, actual.start_call_type);
        assertEquals(expected.hang_up_type, actual.hang_up_type);
        assertEquals(expected.contact_time, actual.contact_time);
        assertEquals(expected.start_user_id, actual.start_user_id);
        assertEquals(expected.is_bridge, actual.is_bridge);
        assertEquals(expected.isVideoCall, actual.isVideoCall);
        assertEquals(expected.call_from, actual.call_from);
        assertEquals(expected.timeOut, actual.timeOut);
        assertEquals(expected.mAutoAccept, actual.mAutoAccept);
        assertEquals(expected.tag_id, actual.tag_id);
        assertEquals(expected.is_induce, actual.is_induce);
        assertEquals(expected.video_url, actual.video_url);
        assertEquals(expected.close_second, actual.close_second);
        assertEquals(expected.transformUserId, actual.transformUserId);
    }
}
