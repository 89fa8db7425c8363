/*
 * Keeps the current room's wheel game and its config in memory, and makes blocking server calls to
 * fetch, join, start and cancel a game. fetchGame replaces the game. When the game has members and
 * a kick list, it sends message 1 to the main-thread gameHandler, which marks the game as begun
 * and posts a WheelGameEvent. cancelGame and stopGame end the game through clearGame, which turns
 * off the room's game flag and posts a WheelGameActionEvent. settleGame instead posts the winner
 * as a room message.
 */
package vchat.common.voice.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brinotia.deercommon.bean.base.BaseResponse;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.utils.LogUtil;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import vchat.common.entity.RoomUser;
import vchat.common.entity.WheelGame;
import vchat.common.event.RoomMessageEvent;
import vchat.common.event.WheelGameActionEvent;
import vchat.common.event.WheelGameEvent;
import vchat.common.im.bean.RoomMessage;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.voice.ResWheelGameInfo;
import vchat.common.voice.RoomInfo;

/**
 * 转盘管理者
 */

public class WheelGameManager {
    /**
     * Null until setConfig is called. reset clears it; stopGame does not.
     */
    WheelGameConfig config;

    /**
     * Null before any fetch, and after cancel, stop, settle or reset.
     */
    WheelGame game;

    public static WheelGameManager getInstance() {
        return HOLDER.instance;
    }

    /**
     * Runs on the main looper, so the status changes and events happen there. what 0 sets status
     * 1, what 1 sets status 2, and what 2 and 3 only log. Within this class, only startIfReady
     * sends a message, with what 1.
     */
    Handler gameHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            switch (msg.what) {
                case 0: //游戏启动
                    LogUtil.log("dev_wheel", "游戏启动");
                    prepareGame();
                    break;
                case 1: //游戏正式开始
                    LogUtil.log("dev_wheel", "游戏正式开始");
                    beginGame();
                    break;
                case 2: //游戏结束
                    LogUtil.log("dev_wheel", "游戏结束了");
                    break;
                case 3: //有人淘汰了
                    LogUtil.log("dev_wheel", "有人淘汰了 userId:" + msg.obj);
                    break;
            }

        }
    };

    private static final class HOLDER {
        public static final WheelGameManager instance = new WheelGameManager();

        private HOLDER() {

        }
    }

    /**
     * Returns the first member whose id equals the game's winner id. It returns null when there is
     * no game or no member matches.
     */
    private RoomUser findWinner() {
        if (game != null) {
            for (RoomUser user : game.getMembersList()) {
                if (user.getUserId() == game.getWinUserId()) {
                    return user;
                }
            }
        }
        return null;
    }


    /**
     * 准备游戏
     */
    private void prepareGame() {
        game.setStatus(1);
        WheelGameEvent event = new WheelGameEvent();
        EventBus.getDefault().post(event);
    }

    /**
     * 清空游戏
     */
    private void clearGame() {
        // Clears local state first, then turns off the room's game flag and tells listeners with
        // action 1. Unlike settleGame, it adds no room message.
        game = null;

        RoomInfo roomInfo = RoomManager.getInstance().getCurrentRoom();
        if (roomInfo != null) {
            roomInfo.setGameEnabled(false);
        }

        WheelGameActionEvent event = new WheelGameActionEvent();
        event.setAction(1);

        EventBus.getDefault().post(event);
    }


    /**
     * 游戏正式开始
     */
    private void beginGame() {
        // A game must be set when this runs. stopGame removes pending messages so that a stopped
        // game is not begun.
        game.setStatus(2);
        WheelGameEvent event = new WheelGameEvent();
        EventBus.getDefault().post(event);
    }

    private void startIfReady() {
        // Missing or empty members or kick list stop here, and the game keeps its fetched status.
        if (game == null || game.getMembersList() == null || game.getMembersList().size() == 0 || game.getKickList() == null || game.getKickList().length == 0) {
            LogUtil.log("dev_wheel", "没有人员玩什么？");
            return;
        }
        // Goes through the handler instead of calling beginGame directly, so the status change and
        // event happen on the main thread even when fetchGame runs in the background.
        Message message = new Message();
        message.what = 1;
        gameHandler.sendMessage(message);
    }

    @Nullable
    public WheelGameConfig getConfig() {
        return config;
    }

    //取消游戏
    public BaseResponse cancelGame(long gameId) {
        // A current room must exist, because getCurrentRoom is dereferenced without a check;
        // joinGame and startGame need the same.
        long roomId = RoomManager.getInstance().getCurrentRoom().getRoomId();
        LogUtil.log("dev_wheel", "取消游戏，roomId" + roomId + " gameId:" + gameId);
        RestClientBuilder builder = RestClient.builder();
        builder.setUrl("/matche/user/userApi/DismissHeartDraw");
        builder.addParam("room_id", roomId);
        builder.addParam("heart_draw_id", gameId);
        BaseResponse res = builder.buildSync(BaseResponse.class).execute();
        // Local state is cleared whatever the response says. If execute throws, this line is
        // skipped and the game stays.
        clearGame();
        return res;
    }

    public WheelGame fetchGame(long roomId) {
        LogUtil.log("dev_wheel", "拉取游戏信息");
        RestClientBuilder builder = RestClient.builder();
        builder.setUrl("/matche/user/userApi/GetHeartDraw");
        builder.addParam("room_id", roomId);

        ResWheelGameInfo res = builder.buildSync(ResWheelGameInfo.class).execute();

        // Replaces the earlier game object, so references to the earlier one no longer follow the
        // room.
        game = res.toWheelGame();

        startIfReady();

        return game;
    }


    public void fetchGameAsync() {
        // Runs fetchGame on a background thread and drops both the result and any error. The
        // lasting effect is the updated game field and the scheduled begin.
        RxTools2Kt.executeOnSingleThread(new IExec<Object>() {
            @Override
            public Object fetchValueSync() throws Exception {
                RoomInfo roomInfo = RoomManager.getInstance().getCurrentRoom();
                if (roomInfo != null) {
                    return fetchGame(roomInfo.getRoomId());
                }
                return null;
            }

            @Override
            public void onGetValueSuccessful(Object o) {

            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {

            }
        });
    }

    @Nullable
    public WheelGame getGame() {
        return game;
    }

    //加入游戏
    public BaseResponse joinGame(long gameId) {
        long roomId = RoomManager.getInstance().getCurrentRoom().getRoomId();
        LogUtil.log("dev_wheel", "加入游戏，roomId" + roomId + " gameId:" + gameId);
        RestClientBuilder builder = RestClient.builder();
        builder.setUrl("/matche/user/userApi/JoinHeartDraw");
        builder.addParam("room_id", roomId);
        builder.addParam("heart_draw_id", gameId);

        // Returns the server response without touching the local game.
        return builder.buildSync(BaseResponse.class).execute();
    }


    /**
     * Stops the local game on entering another room: pending steps are dropped and the game cleared.
     */
    public void stopGame() {
        // Removing pending messages first keeps a queued begin from running against the cleared
        // game.
        gameHandler.removeCallbacksAndMessages(null);
        clearGame();
    }

    //重置
    public void reset() {
        // Only drops the two references. Unlike stopGame, it leaves pending handler messages, the
        // room flag and the listeners untouched.
        this.config = null;
        this.game = null;
    }

    public void setConfig(WheelGameConfig config) {
        this.config = config;
    }


    /**
     * 结算
     */
    public void settleGame() {
        RoomUser roomUser = findWinner();
        if (roomUser != null) {
            RoomMessageEvent messageEvent = new RoomMessageEvent();
            RoomMessage message = new RoomMessage();
            // Type 10 carries the winner and, while a game exists, its win diamonds. The message
            // is stored in the room and posted as a RoomMessageEvent.
            message.setType(10);
            message.setUser(roomUser);
            if (game != null) {
                message.setWinDiamond(game.getWinDiamond());
            }

            messageEvent.handleMessage(message);
            RoomManager.getInstance().addMessage(message);
            EventBus.getDefault().post(messageEvent);
        }
        // The game is cleared even when no winner is found, and no WheelGameActionEvent is posted
        // here.
        this.game = null;

        RoomInfo roomInfo = RoomManager.getInstance().getCurrentRoom();
        if (roomInfo != null) {
            roomInfo.setGameEnabled(false);
        }
    }

    //开始游戏
    public BaseResponse startGame(long gameId) {
        long roomId = RoomManager.getInstance().getCurrentRoom().getRoomId();
        LogUtil.log("dev_wheel", "开始游戏，roomId" + roomId + " gameId:" + gameId);
        RestClientBuilder builder = RestClient.builder();
        builder.setUrl("/matche/user/userApi/StartHeartDraw");
        builder.addParam("room_id", roomId);
        builder.addParam("heart_draw_id", gameId);
        // Returns the server response; the local game and its status are left as they are.
        return builder.buildSync(BaseResponse.class).execute();
    }
}
