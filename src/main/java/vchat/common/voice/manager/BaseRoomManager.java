/*
 * Turns the RongIM client's asynchronous chat-room join and quit calls into blocking calls. Each
 * method holds roomLock, starts the request and then waits on roomLock until a callback fills a
 * RongyunStatus and calls notifyAll. Success callbacks set the status directly. Error callbacks
 * pass the update to mainHandler, so an error result arrives only after the main looper runs it.
 * Subclasses can turn a failed status into a LocaleException with throwRongyunException, and can
 * react to main-thread messages through onHandlerMessage.
 */
package vchat.common.voice.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.kevin.core.app.KlCore;
import com.kevin.core.utils.LogUtil;

import io.rong.imlib.RongIMClient;

import vchat.common.R;
import vchat.common.mvp.LocaleException;

/**
 * 房间基础功能管理工具
 */
public class BaseRoomManager {
    /**
     * Bound to the main looper. The error callbacks post Runnables here, and posted Runnables run
     * directly without passing through handleMessage.
     */
    protected  Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onHandlerMessage();
        }
    };


    /**
     * Hook for subclasses. Only messages sent to mainHandler without a Runnable reach it.
     */
    protected void onHandlerMessage() {

    }

    //Object 锁
    public final Object roomLock = new Object();

    /**
     * 加入融云房间
     */
    public RongyunStatus joinExistingRoom(final String ryRoomId) {
        // Starts with code 0, which isSuccess reports as failure, so an interrupted wait returns a
        // failed status.
        final RongyunStatus status = new RongyunStatus();
        synchronized (roomLock) {
            // The request is issued while roomLock is held. The wait() below releases the lock,
            // which lets the callback enter its own synchronized block and notify. An error
            // carrying RC_CHATROOM_NOT_EXIST is the case isRoomNotExist tests for.
            RongIMClient.getInstance().joinExistChatRoom(ryRoomId, 1, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                    // 80000 is the value isSuccess treats as success.
                    status.setCode(80000);
                    synchronized (roomLock) {
                        roomLock.notifyAll();
                    }
                }

                @Override
                public void onError(final RongIMClient.ErrorCode errorCode) {
                    // Code and message are written on the main thread before notifying. The
                    // waiting thread reads them only after it gets roomLock back.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            status.setCode(errorCode.getValue());
                            status.setMessage(errorCode.getMessage());

                            synchronized (roomLock) {
                                roomLock.notifyAll();
                            }
                        }
                    });
                }
            });

            try {
                // Releases roomLock and blocks until either callback calls notifyAll. An
                // InterruptedException is only printed, and the status is returned as it stands.
                roomLock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
        LogUtil.log("dev_room", "融云房间加入" + (status.isSuccess() ? "成功" : "失败") + " ryId：" + ryRoomId);

        return status;
    }


    /**
     * 加入房间
     */
    protected RongyunStatus joinRoom(final String ryRoomId) {
        final RongyunStatus status = new RongyunStatus();
        synchronized (roomLock) {
            // Same lock-and-wait handshake as joinExistingRoom, but it uses joinChatRoom; both
            // callbacks fill the status the same way.
            RongIMClient.getInstance().joinChatRoom(ryRoomId, 1, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                    status.setCode(80000);
                    synchronized (roomLock) {
                        roomLock.notifyAll();
                    }
                }

                @Override
                public void onError(final RongIMClient.ErrorCode errorCode) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            status.setCode(errorCode.getValue());
                            status.setMessage(errorCode.getMessage());

                            synchronized (roomLock) {
                                roomLock.notifyAll();
                            }
                        }
                    });
                }
            });

            try {
                roomLock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
        LogUtil.log("dev_room", "融云房间加入" + (status.isSuccess() ? "成功" : "失败") + " ryId：" + ryRoomId);

        return status;
    }

    public RongyunStatus quitRoom(String ryRoomId) {
        LogUtil.log("dev_room", "准备退出融云房间");
        final RongyunStatus status = new RongyunStatus();

        synchronized (roomLock) {
            // Same blocking handshake as the joins. The closing log line runs whatever the
            // outcome, so callers learn the result only from the returned status.
            RongIMClient.getInstance().quitChatRoom(ryRoomId, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                    LogUtil.log("dev_room", "准备退出融云房间成功回调");
                    status.setCode(80000);
                    synchronized (roomLock) {
                        roomLock.notifyAll();
                    }
                }

                @Override
                public void onError(final RongIMClient.ErrorCode errorCode) {
                    LogUtil.log("dev_room", "准备退出融云房间错误回调");
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            status.setCode(errorCode.getValue());
                            status.setMessage(errorCode.getMessage());

                            synchronized (roomLock) {
                                roomLock.notifyAll();
                            }
                        }
                    });
                }
            });

            try {
                roomLock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        LogUtil.log("dev_room", "准备退出融云房间成功了");
        return status;
    }


    /**
     * Always ends by throwing. Code 30001 first gets the localized network_error text; then code
     * and message are copied onto a LocaleException that wraps a fresh Throwable. The method
     * declares no throws, so LocaleException is unchecked.
     */
    protected void throwRongyunException(RongyunStatus status) {
        status.resolveNetworkError();

        Throwable throwable = new Throwable();
        LocaleException exception = new LocaleException(throwable);
        exception.setCode(status.getCode());
        exception.setMessage(status.getMessage());
        LogUtil.log("dev_room", "throwRongyunException ：" + status);
        throw exception;
    }

    /**
     * 融云加入状态
     */
    public class RongyunStatus {
        /**
         * Holds one request's outcome; it stays 0 until a callback sets it.
         */
        int code;
        String message;


        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public boolean isSuccess() {
            return code == 80000;
        }

        public boolean isRoomNotExist() {
            return code == RongIMClient.ErrorCode.RC_CHATROOM_NOT_EXIST.getValue();
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setCode(int code) {
            this.code = code;
        }

        /**
         * Only code 30001 changes the message; any other code keeps the text the library gave.
         */
        public void resolveNetworkError() {
            if (this.code == 30001) {
                this.message = KlCore.getApplicationContext().getString(R.string.network_error);
            }
        }
    }


}
