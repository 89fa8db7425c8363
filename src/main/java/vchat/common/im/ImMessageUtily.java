/*
 * Builds the app's IM message beans (text, image, GIF, video, sticker, voice, call, gift, room
 * game, room text and log monitor) and sends them through RongyunUtily. The builders fill in a new
 * bean. They attach the recipient only when the passed Object has the expected type: UserBase for
 * private messages, RoomUser for room messages. Where a duration is given, they turn milliseconds
 * into whole seconds, with a floor of one. Each send method pairs one builder with one of
 * RongyunUtily's send calls. The image, video and gift sends also pass a pre-handler from
 * createPreHandler, which compresses the bean's uri file off the calling thread and then hands the
 * same bean back. The class keeps no per-message state behind its lazily created single instance.
 */
package vchat.common.im;

import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.StringUtils;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.MessageContent;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import vchat.common.entity.RoomUser;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.im.ImGifBean;
import vchat.common.greendao.im.ImGiftBean;
import vchat.common.greendao.im.ImImageBean;
import vchat.common.greendao.im.ImLogMonitorMessageBean;
import vchat.common.greendao.im.ImStickerPngBean;
import vchat.common.greendao.im.ImTextBean;
import vchat.common.greendao.im.ImVideoBean;
import vchat.common.greendao.im.ImVoiceBean;
import vchat.common.greendao.im.MessageExtra;
import vchat.common.greendao.im.base.BaseMediaMessageBean;
import vchat.common.greendao.im.room.ImDiceGameBean;
import vchat.common.greendao.im.room.ImFingerGuessingGameBean;
import vchat.common.greendao.im.room.ImRoomTextBean;
import vchat.common.greendao.user.UserBase;
import vchat.common.im.bean.SendMessageFollowUpBean;
import vchat.common.manager.UserManager;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.util.DeviceInfoUtil;
import vchat.common.util.ImageUtil;

public class ImMessageUtily {
    private ImMessageUtily() {
    }

    private static ImMessageUtily instance;

    /**
     * Synchronized so that two threads making the first call cannot create two instances; later
     * calls return the same object.
     */
    public static synchronized ImMessageUtily getInstance() {
        if (instance == null) {
            instance = new ImMessageUtily();
        }
        return instance;
    }

    /**
     * 私聊/聊天室文字消息
     */
    public ImTextBean createTextMessage(String content, Object sendToContact) {
        ImTextBean imTextBean = new ImTextBean();
        imTextBean.content = content;

        // Any other type, or null, is ignored and leaves sendToContact unset; the free, paid and
        // flagged text builders below inherit this and only add their own mark.
        if (sendToContact != null && sendToContact instanceof UserBase) {
            imTextBean.sendToContact = (UserBase) sendToContact;
        }
        return imTextBean;
    }

    /**
     * 带免费标记的文字消息
     */
    public ImTextBean createFreeTextMessage(String content, Object sendToContact) {
        ImTextBean freeTextBean = createTextMessage(content, sendToContact);
        // Free and paid text share this builder and differ only in free_message: 1 here, 0 in
        // createPaidTextMessage.
        freeTextBean.free_message = 1;
        return freeTextBean;
    }

    /**
     * 带收费标签的文字消息
     */
    public ImTextBean createPaidTextMessage(String content, Object sendToContact) {
        ImTextBean freeTextBean = createTextMessage(content, sendToContact);
        // Set explicitly, so the paid mark does not depend on whatever value ImTextBean starts the
        // field with.
        freeTextBean.free_message = 0;
        return freeTextBean;
    }

    /**
     * 带违禁标签的文字消息
     */
    public ImTextBean createIllegalTextMessage(String content, Object sendToContact) {
        ImTextBean illegalTextBean = createTextMessage(content, sendToContact);
        // Only isIllegalContent is added; free_message stays as createTextMessage leaves it.
        illegalTextBean.isIllegalContent = 1;
        return illegalTextBean;
    }

    /**
     * 压缩消息uri指向的图片
     */
    public void compressMediaUri(BaseMediaMessageBean mediaMessageBean) {
        // Replaces uri with a file Uri of the compressed copy. uri must name a local file, since
        // only its getPath() reaches the compressor. A null uri, or one with a scheme other than
        // file, is left as it is.
        if (mediaMessageBean.uri != null
                && (mediaMessageBean.uri.getScheme() == null || "file".equals(mediaMessageBean.uri.getScheme()))) {
            // The bean is changed in place, so callers holding the same reference, such as the
            // pre-handler built in createPreHandler, see the new uri without any return value.
            mediaMessageBean.uri = Uri.fromFile(ImageUtil.compressImage(new File(mediaMessageBean.uri.getPath())));
        }
    }

    /**
     * 本地图片
     */
    public ImImageBean createLocalImageMessage(String url, Object sendToContact) {
        ImImageBean imageBean = new ImImageBean();
        if (sendToContact != null && sendToContact instanceof UserBase) {
            imageBean.sendToContact = (UserBase) sendToContact;
        }

        File imageFile = new File(url);
        imageBean.size = FileUtils.getLength(imageFile);
        imageBean.uri = Uri.parse(url);
        imageBean.setLocalPath(Uri.parse("file://" + url));
        return imageBean;
    }

    /**
     * 本地图片
     */
    public ImImageBean createImageMessage(String url, Object sendToContact) {
        // Fills the same fields with the same values as createLocalImageMessage: recipient, size,
        // a scheme-less uri and a file localPath.
        ImImageBean imageBean = new ImImageBean();
        if (sendToContact != null && sendToContact instanceof UserBase) {
            imageBean.sendToContact = (UserBase) sendToContact;
        }

        imageBean.size = FileUtils.getLength(new File(url));
        imageBean.uri = Uri.parse(url);
        imageBean.setLocalPath(Uri.parse("file://" + url));
        return imageBean;
    }


    /**
     * 带违禁标签的图片消息
     */
    public ImImageBean createFlaggedImageMessage(String url, Object sendToContact) {
        // Builds a normal local image bean and adds the illegal mark with setIllegalMsg(1).
        ImImageBean imageBean = createLocalImageMessage(url, sendToContact);
        imageBean.setIllegalMsg(1);
        return imageBean;
    }


    /**
     * 带违禁标签的语音消息
     */
    public ImVoiceBean createFlaggedVoiceMessage(String path, long duration, Object sendToContact) {
        // Built through createSimpleVoiceMessage, so its duration rounds the same way, to whole
        // seconds with a minimum of one.
        ImVoiceBean voiceBean = createSimpleVoiceMessage(path, duration, sendToContact);
        voiceBean.setIllegalMsg(1);
        return voiceBean;
    }

    /**
     * 远程图片
     */
    public ImImageBean createRemoteImageMessage(String periscopeUrl, String localUrl, Object sendToContact) {
        ImImageBean imageBean = new ImImageBean();
        if (sendToContact != null && sendToContact instanceof UserBase) {
            imageBean.sendToContact = (UserBase) sendToContact;
        }

        // When localUrl is empty, this method leaves uri unset. A non-empty local path with no
        // scheme is what the pre-handler compresses later. The remote address only goes to
        // mediaUrl and is never compressed.
        if (!TextUtils.isEmpty(localUrl)) {
            imageBean.uri = Uri.parse(localUrl);
        }
        imageBean.setMediaUrl(Uri.parse(periscopeUrl));
        return imageBean;
    }


    /**
     * Receives the bean built by generateImageBeanAsync; it is called only when building succeeds.
     */
    public interface IImageBeanGenerate {
        void onGenerated(ImImageBean imImageBean);
    }

    /**
     * 异步创建Image类（含压缩，耗时）
     */
    public void generateImageBeanAsync(final String url, final Object sendToContact, final IImageBeanGenerate imageBeanGenerate) {
        // Hands the work to RxTools2Kt.executeOnClassThread: fetchValueSync does the file work,
        // and onGetValueSuccessful forwards its result.
        RxTools2Kt.executeOnClassThread(new IExec<ImImageBean>() {

            @Override
            public ImImageBean fetchValueSync() throws Exception {
                ImImageBean imageBean = new ImImageBean();
                if (sendToContact != null && sendToContact instanceof UserBase) {
                    imageBean.sendToContact = (UserBase) sendToContact;
                }

                File imageFile = new File(url);
                // uri points at the compressed copy, while localPath and size still describe the
                // original file. So size is the uncompressed length.
                imageBean.uri = Uri.fromFile(ImageUtil.compressImage(imageFile));
                imageBean.setLocalPath(Uri.parse("file://" + url));
                imageBean.size = FileUtils.getLength(imageFile);
                return imageBean;
            }

            @Override
            public void onGetValueSuccessful(ImImageBean value) {
                if (imageBeanGenerate != null) {
                    imageBeanGenerate.onGenerated(value);
                }
            }

            // Errors stop here, so imageBeanGenerate is not called when compression or file access
            // fails.
            @Override
            public void onGetValueError(@NotNull LocaleException e) {

            }

        }, ImMessageUtily.class);
    }

    /**
     * 本地视频
     */
    public ImVideoBean createLocalVideoMessage(String path, String thumbPath, long duration, Object sendToContact) {
        File file = new File(path);
        //生成imVideoBean
        ImVideoBean imVideoBean = new ImVideoBean();

        if (sendToContact != null && sendToContact instanceof UserBase) {
            imVideoBean.sendToContact = (UserBase) sendToContact;
        }

        // uri is the thumbnail, not the video, so the pre-handler used by sendLocalVideo
        // compresses the thumbnail image; the video itself is reached through localPath.
        imVideoBean.uri = Uri.parse(thumbPath);
        // The name comes from String.hashCode, which can be negative, giving a name such as
        // "-1234.mp4".
        imVideoBean.setName(path.hashCode() + ".mp4");
        imVideoBean.setLocalPath(Uri.parse("file://" + path));
        imVideoBean.size = FileUtils.getLength(file);             //视频文件总大小
        //转化调整  mill/1000 sicond
        imVideoBean.duration = Math.max((int) duration / 1000, 1);       //秒
        return imVideoBean;
    }

    /**
     * GIF
     */
    public ImGifBean createGifMessage(String gifPath,
                                      String thumbPath,
                                      int duration,
                                      int width,
                                      int height,
                                      String display_size,
                                      Object sendToContact) {
        File file = new File(gifPath);
        //生成imGifBean
        ImGifBean imGifBean = new ImGifBean();

        if (sendToContact != null && sendToContact instanceof UserBase) {
            imGifBean.sendToContact = (UserBase) sendToContact;
        }

        // As with video, uri holds the thumbnail and the name ends in ".mp4", built from the GIF
        // path's hash.
        imGifBean.uri = Uri.parse(thumbPath);
        imGifBean.setName(gifPath.hashCode() + ".mp4");
        imGifBean.setLocalPath(Uri.parse("file://" + gifPath));
        imGifBean.size = FileUtils.getLength(file);                       //文件总大小
        //转化调整  mill/1000 sicond
        imGifBean.duration = Math.max(duration / 1000, 1);                    //秒
        //宽高都有
        imGifBean.width = width;
        imGifBean.height = height;
        //显示大小
        imGifBean.display_size = display_size;
        //gif类型
        imGifBean.type = ImGifBean.GifType.VIDEO_GIF;
        return imGifBean;
    }

    /**
     * 远程视频
     */
    public ImVideoBean createRemoteVideoMessage(String videoUrl, String thumbImageUrl, long duration, Object sendToContact) {

        ImVideoBean imVideoBean = new ImVideoBean();
        if (sendToContact != null && sendToContact instanceof UserBase) {
            imVideoBean.sendToContact = (UserBase) sendToContact;
        }

        // The thumbnail is set only when given. The pre-handler in sendRemoteVideo compresses it
        // only if it is a local path, either scheme-less or file, and leaves a remote one alone.
        if (!TextUtils.isEmpty(thumbImageUrl)) {
            imVideoBean.uri = Uri.parse(thumbImageUrl);
        }
        imVideoBean.setMediaUrl(Uri.parse(videoUrl));             //视频地址

        //转化调整  mill/1000 sicond
        imVideoBean.duration = Math.max((int) duration / 1000, 1);      //秒
        return imVideoBean;
    }

    /**
     * 表情包
     */
    public ImStickerPngBean createStickerMessage(int stickerId,
                                                 String mediaUrl,
                                                 int width,
                                                 int height,
                                                 String display_size,
                                                 Object sendToContact) {
        ImStickerPngBean stickerPngBean = new ImStickerPngBean();
        stickerPngBean.setMediaUrl(Uri.parse(mediaUrl));                   //表情地址
        stickerPngBean.stickerId = stickerId;

        if (sendToContact != null && sendToContact instanceof UserBase) {
            stickerPngBean.sendToContact = (UserBase) sendToContact;
        }
        //宽高
        stickerPngBean.width = width;
        stickerPngBean.height = height;
        //显示大小
        stickerPngBean.display_size = display_size;
        //表情包类型
        stickerPngBean.type = ImStickerPngBean.StickerPngType.NORMAL;
        return stickerPngBean;
    }


    /**
     * 语音消息
     */
    public ImVoiceBean createVoiceMessage(String path, long duration, Object sendToContact) {

        // The voice bean takes seconds rounded like video, so a 300 ms clip is stored as 1 second.
        ImVoiceBean voiceBean = new ImVoiceBean(path, Math.max((int) duration / 1000, 1), "");
        if (sendToContact != null && sendToContact instanceof UserBase) {
            voiceBean.sendToContact = (UserBase) sendToContact;
        }
        return voiceBean;
    }

    /**
     * 普通语音
     */
    public ImVoiceBean createSimpleVoiceMessage(String path, long duration, Object sendToContact) {
        // Produces the same bean as createVoiceMessage; the flagged-voice builder and the voice
        // send methods in this class use this variant.
        ImVoiceBean voiceBean = new ImVoiceBean(path, Math.max((int) duration / 1000, 1), "");

        if (sendToContact != null && sendToContact instanceof UserBase) {

            voiceBean.sendToContact = (UserBase) sendToContact;
        }
        return voiceBean;
    }


    /**
     * 石头剪刀布
     */
    public ImFingerGuessingGameBean createFingerGuessingMessage(int result, Object from_user, long room_id) {
        ImFingerGuessingGameBean imFingerGuessingGameBean = new ImFingerGuessingGameBean();

        imFingerGuessingGameBean.setResult(result);
        imFingerGuessingGameBean.setRoom_id(room_id);
        // Room messages need a RoomUser; a UserBase or anything else passed here leaves from_user
        // unset.
        if (from_user != null && from_user instanceof RoomUser) {
            imFingerGuessingGameBean.setFrom_user((RoomUser) from_user);
        }
        return imFingerGuessingGameBean;
    }


    /**
     * 色子游戏
     */
    public ImDiceGameBean createDiceGameMessage(int result, Object from_user, long room_id) {
        ImDiceGameBean imDiceGameBean = new ImDiceGameBean();
        // result and room_id are stored as given, without any range check.
        imDiceGameBean.setResult(result);
        imDiceGameBean.setRoom_id(room_id);
        if (from_user != null && from_user instanceof RoomUser) {
            imDiceGameBean.setFrom_user((RoomUser) from_user);
        }
        return imDiceGameBean;
    }

    /**
     * 聊天室文字
     */
    public ImRoomTextBean createRoomTextMessage(String content, Object from_user, long room_id) {
        ImRoomTextBean roomTextBean = new ImRoomTextBean();

        roomTextBean.setContent(content);
        roomTextBean.setRoom_id(room_id);
        // As in the game builders, only a RoomUser becomes from_user.
        if (from_user != null && from_user instanceof RoomUser) {
            roomTextBean.setFrom_user((RoomUser) from_user);
        }
        return roomTextBean;
    }

    /**
     * 呼叫消息
     */
    public ImCallMessageBean createCallMessage(ImCallMessageBean.CallType callType, Object sendToContact, String channelId) {

        ImCallMessageBean imCallBean = new ImCallMessageBean();
        imCallBean.callType = callType;
        if (sendToContact != null && sendToContact instanceof UserBase) {
            imCallBean.sendToContact = (UserBase) sendToContact;
        }

        imCallBean.channelId = channelId;
        // A new call bean always starts with hang_up_type USER_CLOSE and with start_call_type
        // equal to callType.
        imCallBean.hang_up_type = ImCallMessageBean.HangUpType.USER_CLOSE;
        imCallBean.start_call_type = callType;
        // getUserInfo() is dereferenced directly, so a call message can only be built while user
        // info is present; otherwise this line throws NullPointerException.
        imCallBean.start_user_id = UserManager.getInstance().getUserInfo().userId;
        return imCallBean;
    }

    public ImCallMessageBean createCallMessageForUser(ImCallMessageBean.CallType callType, UserBase callUserBase) {
        // The channel id is the md5 of "myId_otherId_millis". For example, user 12 calling user 34
        // at time t hashes "12_34_t", so calls made in different milliseconds get different ids.
        // callUserBase must not be null.
        String channelId = StringUtils.md5(UserManager.getInstance().getUserInfo().userId + "_" + callUserBase.getUserId() + "_" + System.currentTimeMillis());
        return createCallMessage(callType, callUserBase, channelId);
    }

    /**
     * 礼物消息
     */
    public ImGiftBean createGiftMessage(int giftId,
                                        String giftName,
                                        String icon,
                                        int price,
                                        int isEffect,
                                        String effectUrl,
                                        Object sendToContact) {
        ImGiftBean giftBean = new ImGiftBean();
        if (sendToContact != null && sendToContact instanceof UserBase) {
            giftBean.sendToContact = (UserBase) sendToContact;
        }
        //礼物值
        giftBean.price = price;
        //礼物id
        giftBean.giftId = giftId;
        //是否有特效
        giftBean.isEffect = isEffect;
        //礼物特效Url
        giftBean.effectUrl = effectUrl;

        giftBean.giftName = giftName;

        // Records the app's version code at build time with the gift.
        giftBean.version = DeviceInfoUtil.getVersionCode(KlCore.getApplicationContext());
        // Both uri and localPath come from icon, so the pre-handler in sendGift compresses the
        // icon when it is a local path, either scheme-less or file.
        giftBean.uri = Uri.parse(icon);
        giftBean.setLocalPath(Uri.parse("file://" + icon));
        return giftBean;
    }

    /**
     * 构造日志监控消息
     */
    public ImLogMonitorMessageBean createLogMonitorMessage(long from_user_id, String from_user_name, String type, String content) {
        // type becomes the tag, from_user_name the nickname, from_user_id the uid and content the
        // value.
        ImLogMonitorMessageBean monitorMessageBean = new ImLogMonitorMessageBean();

        monitorMessageBean.setTag(type);
        monitorMessageBean.setNickname(from_user_name);
        monitorMessageBean.setUid(from_user_id);
        monitorMessageBean.setValue(content);
        return monitorMessageBean;
    }

    public RongyunUtily.RongMessagePreHandler createPreHandler(BaseMediaMessageBean baseMediaMessageBean) {
        // Only image, video and gift beans get a pre-handler; any other bean, including null,
        // makes this method return null.
        if (baseMediaMessageBean instanceof ImImageBean
                || baseMediaMessageBean instanceof ImVideoBean
                || baseMediaMessageBean instanceof ImGiftBean) {
            // The handler compresses on a background thread, then passes the same bean, holding
            // the compressed uri or, if compression failed, the original one, to result.
            return result -> RxTools2Kt.executeOnClassThread(new IExec<Object>() {

                @Override
                public Object fetchValueSync() throws Exception {
                    compressMediaUri(baseMediaMessageBean);
                    return null;
                }

                @Override
                public void onGetValueSuccessful(Object value) {
                    result.onResult(baseMediaMessageBean);
                }

                @Override
                public void onGetValueError(@NotNull LocaleException e) {
                    result.onResult(baseMediaMessageBean);
                }
            }, ImMessageUtily.class);
        }
        return null;
    }

    public RongyunUtily.RongMessagePreHandler createPreHandlerWithExtra(BaseMediaMessageBean baseMediaMessageBean, MessageExtra messageExtra) {
        // Only a null messageExtra leads to createPreHandler; any non-null extra returns null, so
        // no compression handler is built for that call.
        if (messageExtra == null) {
            return createPreHandler(baseMediaMessageBean);
        }
        return null;
    }

    /**
     * 发送色子游戏
     */
    public void sendDiceGame(Object sendToContact, String targetId, long room_id, int result, IRongCallback.ISendMessageCallback sendMessageCallback) {
        // sendToContact becomes the dice bean's from_user, so it is recorded only when it is a
        // RoomUser. targetId goes to sendChatroomMessage as the chat room target.
        ImDiceGameBean imDiceGameBean = createDiceGameMessage(result, sendToContact, room_id);
        RongyunUtily.getInstance().sendChatroomMessage(targetId, imDiceGameBean, "", "", sendMessageCallback);
    }

    /**
     * 发送石头剪刀布
     */
    public void sendFingerGuessingGame(Object sendToContact, String targetId, long room_id, int result, IRongCallback.ISendMessageCallback sendMessageCallback) {
        ImFingerGuessingGameBean imFingerGuessingGameBean = createFingerGuessingMessage(result, sendToContact, room_id);
        // Same flow as sendDiceGame, with the rock-paper-scissors bean.
        RongyunUtily.getInstance().sendChatroomMessage(targetId, imFingerGuessingGameBean, "", "", sendMessageCallback);
    }

    /**
     * 发送免费文字
     */
    public void sendFreeText(int conversationType, Object sendToContact, String targetId, String content, RongyunUtily.RongMessageCallback callback) {
        // Goes through the simple send, with no pre-handler and no follow-up data.
        ImTextBean textBean = createFreeTextMessage(content, sendToContact);
        RongyunUtily.getInstance().sendMessageByTypeSimple(conversationType, targetId, textBean, callback);
    }

    /**
     * 通用模板
     */
    public void sendMessageContent(int conversationType, String targetId, MessageContent messageContent, RongyunUtily.RongMessageCallback callback) {
        RongyunUtily.getInstance().sendMessageByTypeSimple(conversationType, targetId, messageContent, callback);
    }

    /**
     * 发送远程图片
     */
    public void sendRemoteImage(int conversationType, Object sendToContact, String targetId, String periscopeUrl, String localUrl, RongyunUtily.RongMessageCallback callback) {
        ImImageBean imageBean = createRemoteImageMessage(periscopeUrl, localUrl, sendToContact);
        // The bean is an ImImageBean, so createPreHandler returns a non-null handler, and a local
        // localUrl is compressed before sending.
        RongyunUtily.getInstance().sendMessageWithFakeId(conversationType, targetId, imageBean, null, null, callback, createPreHandler(imageBean));
    }

    /**
     * 发送礼物消息
     */
    public void sendGift(int conversationType,
                         Object sendToContact,
                         String targetId,
                         int giftId,
                         String giftName,
                         String icon,
                         int price,
                         int isEffect,
                         String effectUrl,
                         RongyunUtily.RongMessageCallback callback) {
        ImGiftBean imGiftBean = createGiftMessage(giftId, giftName, icon, price, isEffect, effectUrl, sendToContact);
        // The pre-handler compresses the gift icon, because createGiftMessage put icon into uri.
        RongyunUtily.getInstance().sendMessageWithFakeId(conversationType, targetId, imGiftBean, null, null, callback, createPreHandler(imGiftBean));
    }

    /**
     * 发送本地图片
     */
    public void sendLocalImage(int conversationType, Object sendToContact, String targetId, String url, RongyunUtily.RongMessageCallback callback) {
        ImImageBean imageBean = createLocalImageMessage(url, sendToContact);
        // The raw path left in uri by createLocalImageMessage has no scheme, so the pre-handler
        // compresses it.
        RongyunUtily.getInstance().sendMessageWithFakeId(conversationType, targetId, imageBean, null, null, callback, createPreHandler(imageBean));
    }

    /**
     * 发送本地图片，并携带后续信息
     */
    public void sendLocalImageWithFollowUp(int conversationType, Object sendToContact, String targetId, String url, SendMessageFollowUpBean sendMessageFollowUpBean, RongyunUtily.RongMessageCallback callback) {
        ImImageBean imageBean = createLocalImageMessage(url, sendToContact);
        // Differs from sendLocalImage only by passing the follow-up bean where that method passes
        // null.
        RongyunUtily.getInstance().sendMessageWithFakeId(conversationType, targetId, imageBean, null, sendMessageFollowUpBean, callback, createPreHandler(imageBean));
    }

    /**
     * 监控消息
     */
    public void sendLogMonitor(String targetId, long from_user_id, String from_user_name, String type, String content, IRongCallback.ISendMessageCallback callback) {
        ImLogMonitorMessageBean monitorMessageBean = createLogMonitorMessage(from_user_id, from_user_name, type, content);
        // Monitor messages go as a private message to targetId, unlike the room messages, which
        // use sendChatroomMessage.
        RongyunUtily.getInstance().sendPrivateMessageWithCallback(targetId, monitorMessageBean, "", "", callback);
    }

    /**
     * 聊天室文字
     */
    public void sendRoomText(Object sendToContact, String targetId, long room_id, String content, IRongCallback.ISendMessageCallback sendMessageCallback) {
        ImRoomTextBean imRoomTextBean = createRoomTextMessage(content, sendToContact, room_id);
        // sendToContact must be a RoomUser to be recorded as from_user.
        RongyunUtily.getInstance().sendChatroomMessage(targetId, imRoomTextBean, "", "", sendMessageCallback);
    }

    /**
     * 三方表情
     */
    public void sendSticker(int conversationType, Object sendToContact, String targetId, int stickerId, String url, int width, int height, String disPlaySizeRatio, RongyunUtily.RongMessageCallback callback) {
        ImStickerPngBean stickerPngBean = createStickerMessage(stickerId, url, width, height, disPlaySizeRatio, sendToContact);
        // Stickers go through the simple send without a pre-handler, so nothing is compressed.
        RongyunUtily.getInstance().sendMessageByTypeSimple(conversationType, targetId, stickerPngBean, callback);
    }

    /**
     * 打招呼表情
     */
    public void sendSayHelloSticker(int conversationType, Object sendToContact, String targetId, int stickerId, String url, String disPlaySizeRatio, RongyunUtily.RongMessageCallback callback) {
        // Width and height are set to -1, and the type is switched from NORMAL to SAY_HELLO after
        // the builder returns.
        ImStickerPngBean stickerPngBean = createStickerMessage(stickerId, url, -1, -1, disPlaySizeRatio, sendToContact);
        //打招呼类型
        stickerPngBean.type = ImStickerPngBean.StickerPngType.SAY_HELLO;
        RongyunUtily.getInstance().sendMessageByTypeSimple(conversationType, targetId, stickerPngBean, callback);
    }

    /**
     * 普通付费文字
     */
    public void sendPaidText(int conversationType, Object sendToContact, String targetId, String content, RongyunUtily.RongMessageCallback callback) {
        // Paid text is marked free_message 0 and sent without follow-up data.
        ImTextBean textBean = createPaidTextMessage(content, sendToContact);
        RongyunUtily.getInstance().sendMessageByTypeSimple(conversationType, targetId, textBean, callback);
    }

    /**
     * 带详细资料的付费文字
     */
    public void sendPaidTextWithFollowUp(int conversationType, Object sendToContact, String targetId, String content, SendMessageFollowUpBean sendMessageFollowUpBean, RongyunUtily.RongMessageCallback callback) {
        ImTextBean textBean = createPaidTextMessage(content, sendToContact);
        // Uses sendMessageByType so that the follow-up bean travels with the paid text.
        RongyunUtily.getInstance().sendMessageByType(conversationType, targetId, textBean, sendMessageFollowUpBean, callback);
    }

    /**
     * 发送语音，并携带具体信息
     */
    public void sendVoiceWithFollowUp(int conversationType, Object sendToContact, String targetId, String path, long duration, SendMessageFollowUpBean sendMessageFollowUpBean, RongyunUtily.RongMessageCallback callback) {
        // Voice is rounded to whole seconds first, then sent with the follow-up bean.
        ImVoiceBean voiceBean = createSimpleVoiceMessage(path, duration, sendToContact);
        RongyunUtily.getInstance().sendMessageByType(conversationType, targetId, voiceBean, sendMessageFollowUpBean, callback);
    }

    /**
     * 发送远程视频
     */
    public void sendRemoteVideo(int conversationType, Object sendToContact, String targetId, String videoUrl, String thumbImageUrl, long duration, RongyunUtily.RongMessageCallback callback) {
        ImVideoBean videoBean = createRemoteVideoMessage(videoUrl, thumbImageUrl, duration, sendToContact);
        // The bean is an ImVideoBean, so a pre-handler is always attached; it acts only on a local
        // thumbnail.
        RongyunUtily.getInstance().sendMessageWithFakeId(conversationType, targetId, videoBean, null, null, callback, createPreHandler(videoBean));
    }

    /**
     * 发送本地视频
     */
    public void sendLocalVideo(int conversationType, Object sendToContact, String targetId, String path, String thumbPath, long duration, RongyunUtily.RongMessageCallback callback) {
        ImVideoBean videoBean = createLocalVideoMessage(path, thumbPath, duration, sendToContact);
        // The pre-handler compresses the thumbnail held in uri, not the video file.
        RongyunUtily.getInstance().sendMessageWithFakeId(conversationType, targetId, videoBean, null, null, callback, createPreHandler(videoBean));
    }

    /**
     * 普通语音
     */
    public void sendSimpleVoice(int conversationType, Object sendToContact, String targetId, String path, long duration, RongyunUtily.RongMessageCallback callback) {
        ImVoiceBean voiceBean = createSimpleVoiceMessage(path, duration, sendToContact);
        // Voice messages get no pre-handler, so the audio file is sent as recorded.
        RongyunUtily.getInstance().sendMessageByTypeSimple(conversationType, targetId, voiceBean, callback);
    }

}
