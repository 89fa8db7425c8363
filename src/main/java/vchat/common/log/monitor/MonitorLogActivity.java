/*
 * Debug screen that shows MonitorDataManager's data in one RecyclerView with two modes. It starts
 * as a three-column grid of users. Tapping a user switches to a vertical list of that user's
 * message values and shows a return button that restores the grid. While alive it is registered on
 * EventBus, and each MonitorEvent refreshes the adapter on screen on the main thread and scrolls
 * to the last item.
 */
package vchat.common.log.monitor;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.common.R;
import vchat.common.event.MonitorEvent;
import vchat.common.greendao.im.ImLogMonitorMessageBean;
import vchat.common.mvp.ForegroundActivity;

/**
 * Im消息日志监控页面
 */
public class MonitorLogActivity extends ForegroundActivity {

  AppCompatButton returnButton;
  AppCompatTextView currentUserAttr;
  RecyclerView logList;
  long currentUid = 0;
  String currentUserName = "";
  String currentUserTag = "";
  UserListAdapter userAdapter = null;
  LogListAdapter logAdapter = null;
  /**
   * Tells onEvent which adapter is on screen: true for the user grid, false for a message list.
   */
  boolean showingUserList = true;

  @Override protected int getLayoutId() {
    return R.layout.activity_logmonitor;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Paired with unregister in onDestroy so the bus stops delivering to a destroyed activity.
    EventBus.getDefault().register(this);
    returnButton = (AppCompatButton) findViewById(R.id.return_userlist);
    currentUserAttr = (AppCompatTextView) findViewById(R.id.current_user_attr);
    logList = (RecyclerView) findViewById(R.id.log_list);
    //默认显示用户列表
    returnButton.setOnClickListener(v -> {
      showingUserList = true;
      currentUserAttr.setText("用户列表");
      returnButton.setVisibility(View.GONE);
      showUserList();
    });
    showUserList();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  private void showUserList() {
    if (userAdapter == null) {
      userAdapter = new UserListAdapter();
    }
    // The two modes share one RecyclerView, so each switch installs its own layout manager.
    logList.setLayoutManager(new GridLayoutManager(this, 3));
    ArrayList<MonitorDataManager.UserData> users = MonitorDataManager.getInstance().getUsers();
    // Passes the manager's own list, so later additions show after notifyDataSetChanged without
    // another setNewData.
    userAdapter.setNewData(users);
    logList.setAdapter(userAdapter);
  }

  private void showLogs(long uid) {
    if (logAdapter == null) {
      logAdapter = new LogListAdapter();
    }
    ArrayList<ImLogMonitorMessageBean> messages =
        MonitorDataManager.getInstance().getMessages(uid);
    // When the uid has no list, the adapter keeps whatever data it held before.
    if (messages != null) {
      logAdapter.setNewData(messages);
    }
    logList.setLayoutManager(new LinearLayoutManager(this));
    logList.setAdapter(logAdapter);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(MonitorEvent event) {
    if (event != null) {
      // In user mode the event's uid is ignored; the whole grid is redrawn and scrolled to the
      // newest user, e.g. position 4 when there are 5 users.
      if (showingUserList) {
        ArrayList<MonitorDataManager.UserData> users =
            MonitorDataManager.getInstance().getUsers();
        userAdapter.notifyDataSetChanged();
        if (users != null) {
          logList.smoothScrollToPosition(users.size() - 1);
        }
      } else {
        // Scrolls to the last index of the list stored under the event's uid.
        ArrayList<ImLogMonitorMessageBean> messages =
            MonitorDataManager.getInstance().getMessages(event.getMonitorId());
        logAdapter.notifyDataSetChanged();
        logList.smoothScrollToPosition(messages.size() - 1);
      }
    }
  }

  class LogListAdapter extends BaseQuickAdapter<ImLogMonitorMessageBean, BaseViewHolder> {

    public LogListAdapter() {
      super(R.layout.item_loglist);
    }

    /**
     * Each row shows only the message value text.
     */
    @Override protected void convert(BaseViewHolder holder, ImLogMonitorMessageBean imm) {
      AppCompatTextView value = holder.getView(R.id.log_value);
      value.setText(imm.getValue());
    }
  }

  class UserListAdapter extends BaseQuickAdapter<MonitorDataManager.UserData, BaseViewHolder> {

    public UserListAdapter() {
      super(R.layout.item_loguserlist);
    }

    @Override protected void convert(BaseViewHolder holder, MonitorDataManager.UserData userData) {
      AppCompatTextView userAttr = (AppCompatTextView) holder.getView(R.id.user_attr);
      userAttr.setText("UID:" + userData.uid + "\n" + userData.userName);
      // The listener is rebound on every convert so it captures this row's userData.
      holder.itemView.setOnClickListener(v -> {
        // Enters message mode: stores the chosen user's details, shows the return button and
        // header, then loads that uid's messages.
        showingUserList = false;
        currentUid = userData.uid;
        currentUserName = userData.userName;
        currentUserTag = userData.tag;
        returnButton.setVisibility(View.VISIBLE);
        currentUserAttr.setVisibility(View.VISIBLE);
        currentUserAttr.setText("UID:" + currentUid + " " + currentUserName);
        showLogs(currentUid);
      });
    }
  }
}
