/*
 * Keeps IM monitor messages in memory, grouped by sender uid, together with a list of distinct
 * senders in first-seen order. addMessage registers an unseen uid as a new UserData and appends
 * the message under its uid. It then posts a MonitorEvent carrying that uid on the default
 * EventBus so an open monitor screen can refresh. Callers get the live lists, so adapters holding
 * them see new entries.
 */
package vchat.common.log.monitor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

import vchat.common.event.MonitorEvent;
import vchat.common.greendao.im.ImLogMonitorMessageBean;

public class MonitorDataManager {

  ArrayList<UserData> users = new ArrayList<>();
  ConcurrentHashMap<Long, ArrayList<ImLogMonitorMessageBean>> messagesByUid =
      new ConcurrentHashMap<>();

  public static final MonitorDataManager getInstance() {
    return MonitorDataManager.HOLDER.INSTANCE;
  }

  public ArrayList<UserData> getUsers() {
    return users;
  }

  public ArrayList<ImLogMonitorMessageBean> getMessages(long uid) {
    return messagesByUid.get(uid);
  }

  public void addMessage(ImLogMonitorMessageBean message) {
    boolean exists = false;
    // Linear scan over known users, so each call costs time proportional to their count.
    for (UserData userData : users) {
      if (userData.uid == message.getUid()) {
        exists = true;
        break;
      }
    }
    if (!exists) {
      //新用户
      UserData userData = new UserData();
      userData.uid = message.getUid();
      userData.userName = message.getNickname();
      userData.tag = message.getTag();
      users.add(userData);
    }
    // Creates the bucket on a uid's first message so the following get finds a list to append to.
    if (!messagesByUid.containsKey(message.getUid())) {
      messagesByUid.put(message.getUid(), new ArrayList<>());
    }
    ArrayList<ImLogMonitorMessageBean> item = messagesByUid.get(message.getUid());
    if (item != null) {
      item.add(message);
    }
    MonitorEvent event = new MonitorEvent();
    event.setMonitorId(message.getUid());
    EventBus.getDefault().post(event);
  }

  private static final class HOLDER {
    private static final MonitorDataManager INSTANCE = new MonitorDataManager();
  }

  /**
   * Name and tag come from the first message seen for the uid and are not updated later.
   */
  class UserData {
    @SerializedName("user_name") String userName;
    @SerializedName("uid") long uid;
    @SerializedName("tag") String tag;
  }
}
