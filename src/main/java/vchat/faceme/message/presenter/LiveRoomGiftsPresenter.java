/*
 * Gift sending for a live call or voice room. sendGift guards against repeat taps, reads the VIP
 * info and checks the diamond balance against the gift price, then picks a path. With no call
 * operator and the user in a room, the gift goes through RoomGiftSendManager; otherwise it takes
 * the video-call path. On that path sendCallGift pays on the server, sends the gift message and
 * blocks on lock until a send callback reports the outcome. Both paths end by refreshing VIP info
 * in the background so the shown balance follows the charge.
 */
package vchat.faceme.message.presenter;

import com.kevin.core.app.KlCore;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestSyncClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import vchat.common.call.CallManager;
import vchat.common.constant.Values;
import vchat.common.entity.GiftBean;
import vchat.common.entity.RoomUser;
import vchat.common.event.GetMessageEvent;
import vchat.common.event.GiftSendEvent;
import vchat.common.greendao.im.ImGiftBean;
import vchat.common.greendao.im.room.ImRoomGiftBean;
import vchat.common.im.RongyunUtily;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.im.bean.SendMessageFollowUpBean;
import vchat.common.manager.UserManager;
import vchat.common.manager.VipManager;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.provider.ProviderFactory;
import vchat.common.voice.RoomInfo;
import vchat.common.voice.SeatInfo;
import vchat.common.voice.manager.RoomGiftSendManager;
import vchat.common.voice.manager.RoomManager;
import vchat.common.widget.CommonToast;
import vchat.faceme.message.R;
import vchat.faceme.message.contract.LiveRoomGiftContract;

/**
 * Sends gifts during an active video call, or in the voice room the user is in. It checks the
 * diamond balance, pays on the server, then sends the gift message and waits for its result on the
 * worker thread.
 */
public class LiveRoomGiftsPresenter extends LiveRoomGiftContract.Presentr {
    /**
     * Set by sendGift before the balance check; it blocks a second sendGift call until a success
     * or error callback clears it.
     */
    private boolean mIsSendingGift;

    /**
     * Monitor shared by sendCallGift and its send callbacks: the worker waits on it and the
     * callbacks notify it.
     */
    public final Object lock = new Object();

    @Override
    public void sendGift(final GiftBean bean, int type, boolean fromGiftPackage) {
        // A tap while a balance check is still running is dropped silently.
        if (mIsSendingGift) {
            return;
        }
        mIsSendingGift = true;
        exec(new ExecPresenter.Exec<VipManager.VipInfo>(false) {

            @Override
            protected void onGetValueError(@NotNull LocaleException t) {
                super.onGetValueError(t);
                // Clearing the flag on error lets the user try again after a failed VIP lookup.
                mIsSendingGift = false;
            }

            @Override
            protected VipManager.VipInfo fetchValueSync() {
                return VipManager.Companion.getInstance().getVipInfoSafe();
            }

            @Override
            protected void onGetValueSuccessful(VipManager.VipInfo value) {
                // The flag is cleared here, before either send path starts, so it only covers the
                // balance check.
                mIsSendingGift = false;
                if (isViewAttached()) {
                    mView.onGotVipInfo(value);
                }

                // A null VIP info counts as too few diamonds. Example: 50 diamonds and a gift
                // price of 100 reports failure with the caller's type; 200 diamonds goes on to a
                // send path.
                if (null == value || value.getDiamond() < bean.getGiftPrice()) {
                    if (isViewAttached()) {
                        mView.onSendGiftFailed(type);
                    }
                } else if (CallManager.getInstance().getCallOperator() == null && RoomManager.getInstance().isInRoom()) {
                    sendGiftInRoom(bean, fromGiftPackage);
                } else {
                    sendGiftByVideoCall(bean, fromGiftPackage);
                }
            }
        });
    }

    @Override
    public void fetchVipInfo() {
        exec(new ExecPresenter.Exec<VipManager.VipInfo>(false) {

            @Override
            protected VipManager.VipInfo fetchValueSync() {
                return VipManager.Companion.getInstance().getVipInfoSafe();
            }

            @Override
            protected void onGetValueSuccessful(VipManager.VipInfo value) {
                if (null != mView) {
                    mView.onGotVipInfo(value);
                }
            }
        });
    }

    private void sendGiftByVideoCall(final GiftBean bean, final boolean fromGiftPackage) {
        execUntilEnd(new ExecPresenter.Exec<Boolean>(false) {
            @Override
            protected void onGetValueError(@NotNull LocaleException t) {
                super.onGetValueError(t);
                CommonToast.showShortToast(KlCore.getApplicationContext().getString(R.string.send_failed));
                // Clears the flag again so a failed call send never leaves further sends blocked.
                mIsSendingGift = false;
            }

            @Override
            protected Boolean fetchValueSync() {
                return sendCallGift(bean, fromGiftPackage);
            }

            @Override
            protected void onGetValueSuccessful(Boolean success) {
                // The operator is read again here because the call may have ended while the send
                // was blocking.
                CallManager.CallOperator operator = CallManager.getInstance().getCallOperator();
                if (Boolean.TRUE.equals(success) && null != operator) {
                    // Diamonds are deducted on the operator only when the send succeeded and the
                    // call is still active.
                    operator.deductDiamonds(bean.getGiftPrice());
                    if (null != mView) {
                        mView.sendSuccess();
                    }
                } else {
                    CommonToast.showShortToast(KlCore.getApplicationContext().getString(R.string.send_failed));
                }
                // Runs on success and failure alike, so the cached balance is refreshed from the
                // server in both cases.
                updateVipInfo();
                mIsSendingGift = false;
            }
        });
    }

    /**
     * In a voice room the gift goes to the room's owner (the owner's own gift: to the first other
     * user on a seat); the room shows its notice.
     */
    private void sendGiftInRoom(final GiftBean bean, final boolean fromGiftPackage) {
        execUntilEnd(new ExecPresenter.Exec<ImRoomGiftBean>(false) {
            @Override
            protected ImRoomGiftBean fetchValueSync() {
                RoomInfo room = RoomManager.getInstance().getCurrentRoom();
                if (room == null) {
                    // With no current room, null reaches onGetValueSuccessful, so sendSuccess is
                    // not called but VIP info is still refreshed.
                    return null;
                }
                RoomUser to = room.getCreator();
                if (RoomManager.getInstance().isRoomOwner()) {
                    // Seats are scanned in order, and the first occupied seat whose user differs
                    // from the creator wins. Example: seats [empty, creator, user 42, user 7] send
                    // to 42. If no seat matches, the gift stays with the creator.
                    for (SeatInfo seat : room.getSeats()) {
                        if (seat.getUser() != null && seat.getUser().getUserId() != to.getUserId()) {
                            to = seat.getUser();
                            break;
                        }
                    }
                }
                return RoomGiftSendManager.getInstance().sendGift(bean, to, fromGiftPackage);
            }

            @Override
            protected void onGetValueSuccessful(ImRoomGiftBean notice) {
                if (notice != null && null != mView) {
                    mView.sendSuccess();
                }
                updateVipInfo();
            }
        });
    }

    private void updateVipInfo() {
        // Fire-and-forget refresh on a single background thread; both error and result are
        // ignored.
        RxTools2Kt.executeOnSingleThread(new IExec<Object>() {

            @Override
            public Object fetchValueSync() {
                // Only the refresh's side effect matters here; no value is returned to callers.
                VipManager.Companion.getInstance().refresh();
                return null;
            }

            @Override
            public void onGetValueError(@NotNull LocaleException t) {
            }

            @Override
            public void onGetValueSuccessful(Object value) {
            }
        });
    }

    /**
     * Pays for the gift on the server, then sends the gift message and blocks until the send finishes.
     */
    private boolean sendCallGift(final GiftBean bean, final boolean fromGiftPackage) {
        // The gift image must already be in the image cache, because its local path is sent with
        // the message; without it nothing is paid or sent.
        String localFilePath = FaceImageView.getCachedImagePath(bean.getGiftUrl());
        if (null == localFilePath){
            return false;
        }

        CallManager.CallOperator operator = CallManager.getInstance().getCallOperator();
        if (null == operator) {
            return false;
        }

        // An array is used because the anonymous callback can only write through a final
        // reference.
        final Boolean[] succ = new Boolean[1];
        // The lock is held from before the payment until wait() releases it. A callback on another
        // thread therefore cannot notify before the wait has begun, and concurrent callers are
        // serialized.
        synchronized (lock) {
            Map<String, Object> mapParams = new HashMap<>();
            mapParams.put("from_user_id", UserManager.getInstance().getCurrentUser().userId);
            mapParams.put("to_user_id", operator.getCallBean().sendToContact.getUserId());
            mapParams.put("gift_id", bean.getId());
            mapParams.put("message_type", "GIFT");
            // gift_source is sent only for gifts from the gift package; other gifts omit the key.
            if (fromGiftPackage){
                mapParams.put("gift_source", 1);
            }
            try {

                RestClientBuilder builder = RestClient.builder();
                builder.setParams(mapParams);
                builder.setUrl("/matche.paycenter/payCenterApi/costDiamondByMessage");
                RestSyncClient<String> restClient = builder.buildSync(String.class);
                // The raw response is parsed as JSON. Any code other than 200, a missing code
                // (read as 0), a network error or bad JSON all return false before the message is
                // sent.
                JSONObject body = new JSONObject(restClient.execute());
                int code = body.optInt("code");
                if (code != 200) {
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
            ProviderFactory.getInstance().getMessageSenderProvider().sendGiftMessage(Values.privateConversationType,
                    operator.getCallBean().sendToContact.getRyId(),
                    operator.getCallBean().sendToContact,
                    bean.getId(),
                    bean.getGitfName(),
                    localFilePath, bean.getGiftPrice(),
                    bean.getIsEffect(),
                    bean.getEffectUrl(),
                    new RongyunUtily.RongPreMessageCallbackWithUpload<DisplayMessage>() {
                        @Override
                        public void onAttached(DisplayMessage message) {
                            LogUtil.d("dev_sendgift", "onAttached");
                        }

                        @Override
                        public void onError(DisplayMessage message, Object errorCode) {
                            LogUtil.d("dev_sendgift", "onError:" + errorCode);
                            // Errors and cancels both record failure and wake the waiting worker,
                            // so it never waits for a success that cannot come.
                            succ[0] = false;
                            synchronized (lock) {
                                lock.notifyAll();
                            }
                        }

                        @Override
                        public void onCanceled(DisplayMessage msg) {
                            succ[0] = false;
                            synchronized (lock) {
                                lock.notifyAll();
                            }
                        }

                        @Override
                        public void onInsertSuccess(DisplayMessage message) {
                            LogUtil.d("dev_sendgift", "onInsertSuccess");
                        }

                        @Override
                        public void onProgress(DisplayMessage message, int code) {

                        }

                        @Override
                        public void onSuccess(DisplayMessage message) {
                            LogUtil.d("dev_sendgift", "发送成功");
                            // This shadows the outer operator and reads it again, so the events
                            // are skipped if the call ended during sending.
                            CallManager.CallOperator operator = CallManager.getInstance().getCallOperator();
                            if (null != operator) {
                                // The content is cast to ImGiftBean and given the call's contact,
                                // so listeners of the posted event see the recipient.
                                ImGiftBean imGiftBean = (ImGiftBean) message.getContent();
                                imGiftBean.sendToContact = operator.getCallBean().sendToContact;
                                LogUtil.d("dev_gift_test", "origin Id:" + bean.getId() + "bean send Id:" + imGiftBean.giftId);
                                // The event carries the message, its id as code and the contact's
                                // RyId as content.
                                GetMessageEvent insformationBean = new GetMessageEvent();
                                insformationBean.message = message;
                                insformationBean.setCode(message.getMessageId());
                                insformationBean.setContent(operator.getCallBean().sendToContact.getRyId());
                                EventBus.getDefault().post(insformationBean);

                                // A second event carries the original gift bean, separate from the
                                // message event.
                                GiftSendEvent giftSendEvent = new GiftSendEvent();
                                giftSendEvent.setGift(bean);
                                EventBus.getDefault().post(giftSendEvent);
                            }
                            // Success is recorded even when the call ended and no events were
                            // posted.
                            succ[0] = true;
                            synchronized (lock) {
                                lock.notifyAll();
                            }
                        }

                        @Override
                        public void onSuccessFollowUp(DisplayMessage message, SendMessageFollowUpBean followUpBean) {

                        }
                    });

            try {
                // Releases the lock until one of the three outcome callbacks calls notifyAll.
                lock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
        // Holds the value the last callback stored: true only after onSuccess.
        return succ[0];

    }
}
