/*
 * Turns outgoing IM message content into the push notification text and the push JSON payload that
 * go with a send. getPushMessageType classifies content by its class. buildPrivatePushText and
 * buildGroupPushText feed that type into localized string templates. buildPushJson writes the
 * type's numeric value together with the signed-in user's id.
 */
package vchat.common.im;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;

import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.R;
import vchat.common.greendao.im.ImCallMessageBean;
import vchat.common.greendao.im.ImCardInfoBean;
import vchat.common.greendao.im.ImGifBean;
import vchat.common.greendao.im.ImGiftBean;
import vchat.common.greendao.im.ImImageBean;
import vchat.common.greendao.im.ImStickerPngBean;
import vchat.common.greendao.im.ImTextBean;
import vchat.common.greendao.im.ImVideoBean;
import vchat.common.greendao.im.ImVoiceBean;
import vchat.common.greendao.im.base.BaseMediaMessageBean;
import vchat.common.greendao.im.base.BaseMessageBean;
import vchat.common.greendao.user.UserBase;
import vchat.common.manager.UserManager;
import vchat.common.model.GroupChatInfo;

/**
 * 生成推送消息工具
 */
public class PushUtil {
  /**
   * 单聊推送消息文本
   */
  public static String buildPrivatePushText(MessageContent content) {
    // The sender label comes from buildPushText: the remark of the content's sendToContact, or
    // else the current user's nickname.
    return buildPushText(content, getPushMessageType(content));
  }

  /**
   * With no group info, the generic received-message text is returned before anything else is
   * read.
   */
  public static String buildGroupPushText(MessageContent content, GroupChatInfo groupChatInfo) {
    if (groupChatInfo == null) {
      return StringUtils.getString(R.string.common_receive_message);
    }
    String groupName = groupChatInfo.getRemarkName();
    // An empty remark falls back to a stock resource title, so the template's group slot does not
    // get an empty string.
    if (TextUtils.isEmpty(groupName)) {
      groupName = StringUtils.getString(R.string.g_chat_add_mem_title);
    }
    // Unlike the private text, the sender named here is the signed-in user's own nickname, read
    // from UserManager.
    String nickName = UserManager.getInstance().getUserInfo().nickname;
    switch (getPushMessageType(content)) {
      case TEXT:
        // The cast holds because getPushMessageType returns TEXT only for ImTextBean instances.
        ImTextBean imTextBean = (ImTextBean) content;
        return String.format(StringUtils.getString(R.string.group_push_template_text), groupName, nickName,
                imTextBean.content);
      case STICKYPNG:
      case GIF:
        return String.format(StringUtils.getString(R.string.group_push_template_sticker), groupName, nickName);
      case VIDEO:
        return String.format(StringUtils.getString(R.string.group_push_template_video), groupName, nickName);
      case VOICE:
        return String.format(StringUtils.getString(R.string.group_push_template_audio), groupName, nickName);
      case IMAGE:
        return String.format(StringUtils.getString(R.string.group_push_template_img), groupName, nickName);
      case GROUP_INVITATION:
        return String.format(StringUtils.getString(R.string.group_push_template_share_card), groupName, nickName);
      case RECALL:
        return String.format(StringUtils.getString(R.string.text_offending_content_deleted), groupName);
      // CALL and GIFT, both of which getPushMessageType can return, fall here and get the generic
      // text in group pushes.
      default:
        return StringUtils.getString(R.string.common_receive_message);
    }
  }

  /**
   * 获取推送消息文本
   */
  public static String buildPushText(MessageContent content, PushMessageType type) {
    // name stays null when content is neither bean type, and the nickname fallback below then
    // fills it.
    String name = null;
    if (content instanceof BaseMediaMessageBean) {
      UserBase bean = ((BaseMediaMessageBean) content).sendToContact;
      // A missing sendToContact yields an empty push text rather than a fallback name.
      if (bean == null) {
        return "";
      } else {
        name = ((BaseMediaMessageBean) content).sendToContact.getRemarked();
      }
    } else if (content instanceof BaseMessageBean) {
      UserBase bean = ((BaseMessageBean) content).sendToContact;
      if (bean == null) {
        return "";
      } else {
        name = ((BaseMessageBean) content).sendToContact.getRemarked();
      }
    }
    // Example: an ImTextBean whose contact has an empty remark is labelled with the current user's
    // nickname.
    if (TextUtils.isEmpty(name)) {
      name = UserManager.getInstance().getUserInfo().nickname;
    }
    return buildPushText(content, type, name);
  }

  /**
   * The push text of the content, naming name as its sender.
   */
  public static String buildPushText(MessageContent content, PushMessageType type, String name) {
    // Each template takes the name as its first argument, and TEXT adds the message body as a
    // second.
    switch (type) {
      case TEXT:
        // The caller supplies the type, so passing TEXT with content that is not an ImTextBean
        // throws ClassCastException here.
        ImTextBean imTextBean = (ImTextBean) content;
        return String.format(StringUtils.getString(R.string.push_template_text), name, imTextBean.content);
      case STICKYPNG:
      case GIF:
        return String.format(StringUtils.getString(R.string.push_template_sticker), name);
      case VIDEO:
        return String.format(StringUtils.getString(R.string.push_template_video), name);
      case VOICE:
        return String.format(StringUtils.getString(R.string.push_template_audio), name);
      case IMAGE:
        return String.format(StringUtils.getString(R.string.push_template_img), name);
      case GROUP_INVITATION:
        return String.format(StringUtils.getString(R.string.push_template_group_share_card), name);
      case GIFT:
        return String.format(StringUtils.getString(R.string.push_template_gift), name);
      case CALL:
        // The type comes from the caller, and CALL also covers content of other classes, which
        // gets the generic text.
        if (!(content instanceof ImCallMessageBean)) {
          return StringUtils.getString(R.string.common_receive_message);
        }
        ImCallMessageBean imCallMessageBean = (ImCallMessageBean) content;
        // CALL_BUSY gives an empty string, as a missing contact does above. Call types not listed
        // get the generic text.
        switch (imCallMessageBean.callType) {
          case CALL_VIDEO:
            return String.format(StringUtils.getString(R.string.push_template_video_call), name);
          case CALL_VOICE:
            return String.format(StringUtils.getString(R.string.push_template_audio_call), name);
          case CALL_HANG_UP:
            return String.format(StringUtils.getString(R.string.push_template_miss_call), name);
          case CALL_BUSY:
            return "";
          default:
            return StringUtils.getString(R.string.common_receive_message);
        }
      // getPushMessageType never produces RECALL, so this branch is reached only when a caller
      // passes it explicitly.
      case RECALL:
        return String.format(StringUtils.getString(R.string.text_offending_content_deleted), name);
      default:
        return StringUtils.getString(R.string.common_receive_message);
    }
  }

  /**
   * type is the enum's numeric value and send_user_id is the signed-in user. For calls, content
   * carries getEncodeObj(); for everything else it is the literal string "{}", not a nested
   * object. Example: an ImVoiceBean gives type 2 and content "{}".
   */
  public static String buildPushJson(MessageContent content) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("type", getPushMessageType(content).getValue());
      jsonObject.put("send_user_id", UserManager.getInstance().getUserInfo().userId);
      if (content instanceof ImCallMessageBean) {
        jsonObject.put("content", ((ImCallMessageBean) content).getEncodeObj());
      } else {
        jsonObject.put("content", "{}");
      }
    } catch (JSONException e) {
      Log.e("JSONException", e.getMessage());
    }
    return jsonObject.toString();
  }

  /**
   * Classes are tested in this order and the first match wins. Anything unmatched, including null,
   * becomes CALL, which buildPushText checks again with instanceof.
   */
  public static PushMessageType getPushMessageType(MessageContent content) {
    PushMessageType type;
    if (content instanceof ImVideoBean) {
      type = PushMessageType.VIDEO;
    } else if (content instanceof ImVoiceBean) {
      type = PushMessageType.VOICE;
    } else if (content instanceof ImImageBean) {
      type = PushMessageType.IMAGE;
    } else if (content instanceof ImTextBean) {
      type = PushMessageType.TEXT;
    } else if (content instanceof ImStickerPngBean) {
      type = PushMessageType.STICKYPNG;
    } else if (content instanceof ImGifBean) {
      type = PushMessageType.GIF;
    } else if (content instanceof ImCardInfoBean) {
      type = PushMessageType.GROUP_INVITATION;
    } else if (content instanceof ImGiftBean) {
      type = PushMessageType.GIFT;
    } else {
      type = PushMessageType.CALL;
    }

    return type;
  }

  /**
   * The numbers, not the names, go into the push JSON's type field. Reordering constants leaves
   * the payload alone, but changing a number changes it.
   */
  public enum PushMessageType {
    CALL(0),
    VIDEO(1), //视频
    VOICE(2), //语音
    IMAGE(3), //图片
    TEXT(4), //文字
    RECALL(5), //撤销
    STICKYPNG(6),//贴纸
    GIF(7), //GIF
    ADD_FRIEND(8),//好友
    GROUP_INVITATION(9),
    GIFT(10);

    /**
     * The initializer 1 is always replaced by the constructor argument.
     */
    private int value = 1;

    PushMessageType(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }
  }
}
