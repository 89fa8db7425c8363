/*
 * Abstract base screen for one chat conversation: it binds a message adapter to a RecyclerView
 * inside a pull-to-refresh layout and wires the input control panel, greeting views and gift
 * views. onCreate calls initView, which reads intent data through the subclass, looks up views,
 * registers with EventBus and calls initData to clear the list and ask the subclass for target
 * info. The presenter loads history pages and sends messages, and reports back through the public
 * onGet…, onUpdate… and onSendMsgSuccess callbacks. EventBus subscribers filter received, recalled
 * and sent-message events by mTargetId and update the shared mData list in place. Subclasses
 * supply target-specific behaviour through the abstract hooks.
 */
package vchat.faceme.message.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.brinotia.deercommon.utils.StatusBarUtil;
import com.kevin.core.utils.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vchat.common.constant.CommonConstants;
import vchat.common.constant.Values;
import vchat.common.event.AddEmojiEvent;
import vchat.common.event.ConversationPageFinishEvent;
import vchat.common.event.EmojiKeyEvent;
import vchat.common.event.EnterConverationEvent;
import vchat.common.event.GetMessageEvent;
import vchat.common.event.MessageIntimateDegreeEvent;
import vchat.common.event.MessageSendSuccessEvent;
import vchat.common.event.RecallMessageEvent;
import vchat.common.event.SendGifEvent;
import vchat.common.event.SendImagesEvent;
import vchat.common.event.TransmitOthersEvent;
import vchat.common.event.UserChangeEvent;
import vchat.common.event.UserInfoChangeEvent;
import vchat.common.greendao.im.ImCardInfoBean;
import vchat.common.greendao.im.ImGifBean;
import vchat.common.greendao.im.ImImageBean;
import vchat.common.greendao.im.ImVideoBean;
import vchat.common.greendao.im.IntimateDegreeBean;
import vchat.common.im.bean.DisplayConversation;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.manager.UserManager;
import vchat.common.model.GroupChatMember;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.util.NotificationUtil;
import vchat.common.util.VoicePlayerUtil;
import vchat.common.voice.manager.RoomManager;
import vchat.common.widget.AccostVoiceRecordView;
import vchat.common.widget.IContralSayHiAccost;
import vchat.common.widget.SayHiAccostView;
import vchat.common.widget.UserNameView;
import vchat.common.widget.room.GiftAnimationView;
import vchat.faceme.message.R;
import vchat.faceme.message.presenter.ConversationPresenterImpl;
import vchat.faceme.message.provider.messageprovider.ConversationProvider;
import vchat.faceme.message.utily.SoftHideKeyBoardUtil;
import vchat.faceme.message.view.adapter.ConversationAdapter;
import vchat.faceme.message.view.iv.IContralPanel;
import vchat.faceme.message.widget.ConversationControlPanelView;
import vchat.faceme.message.widget.ConversationToolBar;
import vchat.faceme.message.widget.ConverstionLayoutManager;
import vchat.faceme.message.widget.GiftGuideView;

/**
 * The type parameter P is only used to cast mPresenter in getPresenter; the superclass is always
 * bound to ConversationPresenterImpl itself.
 */
public abstract class ConversationActivity<P extends ConversationPresenterImpl> extends
		ForegroundActivity<ConversationPresenterImpl> implements
		IContralPanel, IContralSayHiAccost,
		ConversationAdapter.IMessageHandler, ConversationControlPanelView.IConversationPannel {
	private static final String TAG = "ConversationActivity";
	public static final String KEY_IMAGE_List = "key_image_list";

	protected AccostVoiceRecordView mAccostVoiceRecordView;
	protected GiftAnimationView mGiftAnimationView;
	/**
	 * Coordinates of the last ACTION_DOWN, saved in dispatchTouchEvent so that isInViewArea counts
	 * an ACTION_UP as a tap only if it moved less than 5 pixels on each axis.
	 */
	float mDownX;
	float mDownY;
	FrameLayout mGiftContainer;
	RelativeLayout mConversationRootview;
	LinearLayout mPanelRoot;
	protected GiftGuideView mGiftView;
	SayHiAccostView mSayHiAccost;
	protected ConstraintLayout mClSayHello;
	protected AppCompatTextView mSayHello;
	ConversationToolBar mToolbar;
	SmartRefreshLayout srl;
	protected ConversationAdapter mAdapter;
	protected LinearLayoutManager mLayoutManager;
	ConversationControlPanelView mControlPanel;
	RecyclerView mRv;
	/**
	 * Conversation kind and peer id, set by the subclass in getIntentData; both are passed to
	 * every presenter call, and mTargetId decides which incoming events belong to this screen.
	 */
	int mType = Values.privateConversationType;
	String mTargetId = "";
	protected int tagId;
	UserNameView tvNickname;
	/**
	 * Handed to the adapter's constructor and to the presenter's send methods; indexes found here
	 * are used directly as adapter item positions in onUpdateUploadProgress.
	 */
	protected List<DisplayMessage> mData = new ArrayList<>();
	/**
	 * Sent time of the item at index 0, the oldest loaded message; the refresh listener passes it
	 * to the presenter as the cursor for the next older page.
	 */
	protected long mLatestTime = 0;
	/**
	 * Gates the one-time full redraw, scroll to bottom and afterFirstGetMessageList hook after the
	 * first load; initView and onNewIntent set it back to true.
	 */
	protected boolean isFirstTime = true;
	protected AppCompatImageView ivAddFriend;
	private boolean voicePermissioned = false;
	private boolean storagePermissioned = false;
	protected boolean isShowSayHello = false; //是否显示打招呼
	protected boolean isFistSendMsg = true; //是否第一次发言
	protected boolean isHeterosexual = false;   //是否是异性
	protected final int COUNT_DOWN = 15000; //计时15秒
	/**
	 * True when the next result replaces the adapter data (set by getMessageList), false when it
	 * adds an older page (set by the refresh listener); it also decides whether an empty page
	 * turns refresh off.
	 */
	protected boolean isRefresh = false;
	/**
	 * Button state codes passed to setButtonStatus; setTopbarButton starts the toolbar in
	 * STATUS_FORBID.
	 */
	protected final int STATUS_CLICK = 1;
	protected final int STATUS_FORBID = 2;

	@Override
	public boolean onAccostMessageSend(String msg) {
		// Hides the accost view and stores a flag in a preferences file named by mTargetId, so the
		// flag is kept per target, then sends the greeting as an ordinary text message.
		mSayHiAccost.setVisibility(View.GONE);
		SPUtils.getInstance(mTargetId).put("KEY_MALE_SAYHI_ACCOST", true); //男性已发送打招呼
		return sendTextMessage(msg);
	}

	/**
	 * 是否需要请求服务器历史记录
	 */
	abstract boolean needRemoteMessage();

	/**
	 * 发送进入会话事件
	 */
	protected void sendEnterConversationEvent() {
		// Skipped while no target is set; other open conversation screens receive this event in
		// addEmoji(EnterConverationEvent) and close if their id differs.
		if (!TextUtils.isEmpty(mTargetId)) {
			EnterConverationEvent event = new EnterConverationEvent();
			event.setConversationId(mTargetId);
			EventBus.getDefault().post(event);
		}
	}

	/**
	 * Walks mData from the end backwards and returns the first index whose message id equals id,
	 * or -1 when the list is empty or nothing matches.
	 */
	private int getMessagePositionById(int id) {
		if (mData == null || mData.size() == 0) {
			return -1;
		}
		for (int i = mData.size() - 1; i >= 0; i--) {
			if (id == mData.get(i).getMessageId()) {
				return i;
			}
		}
		return -1;
	}

	private ConversationToolBar getToolbar() {
		return findViewById(R.id.conversation_toolbar);
	}

	@Override
	public void scrollToBottom() {
		// The null check covers calls that arrive before initMessageList has created the layout
		// manager.
		if (mLayoutManager != null)
			mLayoutManager.scrollToPosition(mData.size());
	}

	protected void hideSayHello() {
		mSayHello.setVisibility(View.GONE);
		mClSayHello.setVisibility(View.GONE);
	}

	protected void showSayHello() {
		mSayHello.setVisibility(View.VISIBLE);
		mClSayHello.setVisibility(View.VISIBLE);
	}

	abstract void getHelloContent();

	/**
	 * 设置右上角按钮状态
	 *
	 * @param type
	 */
	abstract void setButtonStatus(int type);

	abstract void setRightButton();

	/**
	 * 获取目标对象
	 **/
	abstract Object getTargetBean();

	/**
	 * 子类需要实现的，获取目标对象的相关信息
	 **/
	abstract void getTargetInfo();

	/**
	 * 设置toolbar的点击事件
	 **/
	abstract void setToolbarClickListener();

	/**
	 * 重置页面显示
	 **/
	abstract void resetView();

	/**
	 * 用户信息更新
	 * @param mUserId
	 */
	abstract void userChangeAction(Set<Long> mUserId);

	/**
	 * 拿到开始会话参数
	 */
	abstract void getIntentData(Intent intent);

	abstract void inRoomWarning();

	/**
	 * Creates the layout manager and adapter only on the first call; later calls from onNewIntent
	 * through initData just clear mData and rebind the adapter to the current target and type, so
	 * the same RecyclerView is reused across conversations.
	 */
	private void initMessageList() {
		if (mLayoutManager == null) {
			mLayoutManager = new ConverstionLayoutManager(this);
			mRv.setLayoutManager(mLayoutManager);
		}
		if (mData != null)
			mData.clear();
		if (mAdapter == null) {
			mAdapter = new ConversationAdapter(mData, getTargetBean(), mType, this);
			mAdapter.bindToRecyclerView(mRv);
		} else {
			mAdapter.setInfo(getTargetBean(), mType);
		}
		mAdapter.setConversationTargetId(mTargetId);
		mAdapter.notifyDataSetChanged();
		srl.setEnableLoadMore(false);
		// Pull-to-refresh loads older history: it takes the sent time of the first adapter item as
		// cursor and requests 20 messages, with isRefresh false so the result is added in front of
		// the current data instead of replacing it.
		srl.setOnRefreshListener(refreshLayout -> {
			isRefresh = false;
			if (mAdapter.getData() != null && mAdapter.getData().size() > 0)
				mLatestTime = mAdapter.getData().get(0).getSentTime();
			mPresenter.getMessageList(mLatestTime, mType, mTargetId, 20, needRemoteMessage());
		});
	}


	/**
	 * Full reload: isRefresh true makes onGetMessageListSuccess clear the adapter data first, and
	 * cursor 0 goes to the presenter overload that takes no page size.
	 */
	protected void getMessageList() {
		isRefresh = true;
		mLatestTime = 0;
		getPresenter().getMessageList(0, mType, mTargetId, needRemoteMessage());
	}

	P getPresenter() {
		return (P) mPresenter;
	}

	/**
	 * Each message is inserted at index 0, so a page given newest first, such as m5, m4, m3, ends
	 * up as m3, m4, m5 ahead of the existing items, and mLatestTime is left at m3's sent time.
	 */
	public void onGetMessageListSuccess(List<DisplayMessage> messageList) {
		LogUtil.log("dev_conversation", "get contactinfo success => message count:" + messageList.size());
		if (srl != null) {
			srl.finishRefresh();
		}
		if (isRefresh) {
			mAdapter.getData().clear();
		}
		// An empty older page means there is no more history, so pull-to-refresh is turned off; an
		// empty full reload leaves it on.
		if ((messageList == null || messageList.size() == 0) && !isRefresh) {
			if (srl != null) srl.setEnableRefresh(false);
		}
		for (DisplayMessage displayMessage : messageList) {
			mLatestTime = displayMessage.getSentTime();
			mAdapter.addData(0, displayMessage);
		}
		beforNotifyAfterGetMessageList();
		// Only the first load does a full redraw and scrolls to the bottom; later pages get no
		// full redraw here.
		if (isFirstTime) {
			mAdapter.notifyDataSetChanged();
			mLayoutManager.scrollToPosition(mData.size());
			isFirstTime = false;
			afterFirstGetMessageList();
		}
	}

	public void onGetMessageListFailed() {
		if (srl != null) {
			srl.finishRefresh();
		}
	}

	public void onGetMessageInfoSuccess(DisplayMessage displayMessage) {
		getReceivedMessageSuccess(displayMessage);
	}

	abstract void beforNotifyAfterGetMessageList();

	abstract void afterFirstGetMessageList();

	@Override
	public boolean onMessageSend(String content) {
		return sendTextMessage(content);
	}

	/**
	 * Every send path hides the greeting prompt first; the presenter receives the adapter, layout
	 * manager and mData to update the list, and its boolean result is returned to the caller.
	 */
	public boolean sendTextMessage(String content) {
		hideSayHello();
		return getPresenter().toSendText(mType, mTargetId, getTargetBean(), content, mAdapter, mLayoutManager, mData);
	}

	@Override
	public void onVoiceCall() {

	}

	@Override
	public void onVideoCall() {

	}

	/**
	 * These media send events carry no target id, so they are not filtered by mTargetId; the MAIN
	 * thread mode keeps list edits on the UI thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void sendMediasMessage(SendImagesEvent imagesEvent) {
		getPresenter().toSendMedias(mType, mTargetId, getTargetBean(), imagesEvent.getImages(), mAdapter, mLayoutManager, mData);
		hideSayHello();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void sendGifMessage(SendGifEvent sendGifEvent) {
		getPresenter().toSendGif(mType, mTargetId, getTargetBean(), sendGifEvent, mAdapter, mLayoutManager, mData);
		hideSayHello();
	}

	/**
	 * 重发消息
	 *
	 * @param message
	 */
	@Override
	public void onResendMessage(DisplayMessage message) {
		getPresenter().onResendMessage(mType, mTargetId, getTargetBean(), message, mAdapter, mLayoutManager, mData);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void sendImagesMessage(TransmitOthersEvent transOthersEvent) {
		getTargetBean();
		transOthersEvent.getTransmitBeans();
		throw null;
	}

	/**
	 * Refreshes the paging cursor from the first adapter item after the presenter adds a message
	 * to the list.
	 */
	public void onAddMsgToList() {
		if (mAdapter.getData() != null && mAdapter.getData().size() > 0)
			mLatestTime = mAdapter.getData().get(0).getSentTime();
	}

	/**
	 * 亲密度信息
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getIntimateDagreeMessage(MessageIntimateDegreeEvent intimateDegreeEvent) {
		if (intimateDegreeEvent.intimateDegree != null) {
			checkIntimateDegree(intimateDegreeEvent.intimateDegree);
		}
	}

	/**
	 * 检测亲密度
	 * @param intimateDegree
	 */
	abstract void checkIntimateDegree(IntimateDegreeBean intimateDegree);

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refreshMessageEvent(GetMessageEvent getMessageEvent) {
		Log.d("dev_conversation", "GetMessageEvent => message:" + getMessageEvent.message.getObjectName());
		// Handles only events for this target that have a positive code: the subclass hook runs
		// first, then the message is appended at the bottom, checked for animation, and the
		// conversation is marked read.
		if (mTargetId.equals(getMessageEvent.getContent()) && getMessageEvent.getCode() > 0) {
			onGetMessage(getMessageEvent.message);
			onGetMessageInfoSuccess(getMessageEvent.message);
			getPresenter().checkAnimationMessage(mType, true, getMessageEvent.message);
			getPresenter().clearMessageRead(mType, mTargetId);
		}
	}

	abstract void onGetMessage(DisplayMessage displayMessage);

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getRecallMessage(RecallMessageEvent recallMessageEvent) {
		Log.d("dev_conversation", "chehui activity");
		if (recallMessageEvent.message == null) return;
		// Replaces the first message with the same id, searching from the start, by the recalled
		// version; any open popup is dismissed first, and the list is redrawn even when no message
		// matches.
		if (recallMessageEvent.message.getTargetId().equals(mTargetId)) {
			mAdapter.dismissPop();
			int pos = -1;
			for (int i = 0; i < mData.size(); i++) {
				if (mData.get(i).getMessageId() == recallMessageEvent.message.getMessageId()) {
					pos = i;
					break;
				}
			}
			if (pos != -1) {
				mData.set(pos, recallMessageEvent.message);
			}
			mAdapter.notifyDataSetChanged();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getVideoImageMessage(MessageSendSuccessEvent messageSendSuccessEvent) {
		// forwarded with local false goes to the presenter's success handling; forwarded with
		// local true appends the message only if it belongs to this target and has a positive id;
		// not forwarded goes to the presenter's error handling together with the payload.
		if (messageSendSuccessEvent.forwarded) {
			if (!messageSendSuccessEvent.local) {
				getPresenter().messageSuccess(messageSendSuccessEvent.message, mAdapter, mLayoutManager, mData);
			} else {
				DisplayMessage displayMessage = messageSendSuccessEvent.message;
				if (mTargetId.equals(displayMessage.getTargetId())) {
					if (displayMessage.getMessageId() > 0) {
						getReceivedMessageSuccess(displayMessage);
					}
				}
			}
		} else {
			getPresenter().messageError(messageSendSuccessEvent.message, messageSendSuccessEvent.payload, mAdapter, mLayoutManager, mData);

		}
	}

	public void onUpdateMessage(int pos) {
		mAdapter.notifyItemChanged(pos);
	}

	@Override
	public void onClickGroupSharedCard(ImCardInfoBean dataObject) {
		getPresenter().goToCardGroup(dataObject);
	}

	/**
	 * Searches by id from the end, writes the progress into image or video content and redraws
	 * that row; a match with any other content type is left unchanged, and the loop stops at the
	 * first id match.
	 */
	public void onUpdateUploadProgress(DisplayMessage message, int progress) {
		if (mData == null || mData.size() == 0) {
			return;
		}
		int msgId = message.getMessageId();
		for (int i = mData.size() - 1; i >= 0; i--) {
			DisplayMessage item = mData.get(i);
			if (msgId == item.getMessageId()) {
				if (item.getContent() instanceof ImImageBean) {
					ImImageBean imge = (ImImageBean) item.getContent();
					imge.progressInt = progress;
					mAdapter.notifyItemChanged(i);
				} else if (item.getContent() instanceof ImVideoBean) {
					ImVideoBean imVideoBean = (ImVideoBean) item.getContent();
					imVideoBean.progressInt = progress;
					mAdapter.notifyItemChanged(i);
				}
				break;
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			mDownX = ev.getX();
			mDownY = ev.getY();
			if (mAdapter != null)
				mAdapter.setItemHandleEvent(false);
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			// A tap inside the list closes input, unless the gift panel is visible and the tap
			// lands inside it, or an item has already handled the touch.
			if (isInViewArea(srl, ev)) {
				if (mGiftContainer.getVisibility() == View.VISIBLE && isInViewArea(mGiftContainer, ev)) {
					// 点击在礼物面板内时不收起键盘
				} else if (!mAdapter.isItemHandleEvent()) {
					KeyboardUtils.hideSoftInput(this);
					mControlPanel.checkEditSelection();
					mControlPanel.dismissBottomPanel();
					softKeyboardHide();
				}
			}
			// Cleared after every up, so an item that handled one touch does not block the next
			// tap.
			mAdapter.setItemHandleEvent(false);
		}

		return super.dispatchTouchEvent(ev);
	}

	private boolean isInGiftPannel(View view, MotionEvent ev) {
		boolean isInGiftRange = false;
		if (view != null) {
			int[] location = new int[]{0, 0};
			view.getLocationInWindow(location);
			int left = location[0];
			int top = location[1];
			int bottom = top + view.getHeight();
			int right = left + view.getWidth();
			if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom && Math.abs(mDownX - ev.getX()) < 5 && Math.abs(mDownY - ev.getY()) < 5) {
				isInGiftRange = true;
			}
		}
		return isInGiftRange;
	}

	/**
	 * Window-coordinate hit test with strict bounds: for a view at left 0 and width 100, an up at
	 * x 100 counts as outside. The 5-pixel movement limit since ACTION_DOWN also makes drags
	 * return false.
	 */
	private boolean isInViewArea(View view, MotionEvent ev) {
		boolean isInViewRange = false;
		if (view != null) {
			int[] location = new int[]{0, 0};
			view.getLocationInWindow(location);
			int left = location[0];
			int top = location[1];
			int bottom = top + view.getHeight();
			int right = left + view.getWidth();
			if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom && Math.abs(mDownX - ev.getX()) < 5 && Math.abs(mDownY - ev.getY()) < 5) {
				isInViewRange = true;
			} else {
				isInViewRange = false;
			}
		}
		return isInViewRange;
	}

	public void onSendMsgSuccess(boolean backTovoiceModel) {
		mControlPanel.clearEditText(backTovoiceModel);
	}

	/**
	 * Maps mType to the matching conversation type enum; any other type marks nothing as read.
	 */
	protected void setRead() {
		if (mType == Values.privateConversationType) {
			getPresenter().markConversationRead(DisplayConversation.DisplayConversationType.PRIVATE, mTargetId);

		} else if (mType == Values.systemConversationType) {
			getPresenter().markConversationRead(DisplayConversation.DisplayConversationType.SYSTEM, mTargetId);
		} else if (mType == Values.groupConversationType) {
			getPresenter().markConversationRead(DisplayConversation.DisplayConversationType.GROUP, mTargetId);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		setContentView(R.layout.message_activity_conversation);
		BarUtils.setStatusBarColor(this, 0);
		BarUtils.setStatusBarLightMode(this, true);
		initView();
	}

	public void initView() {
		// Intent data must be read first, because every later step and the notification cancel
		// depend on mTargetId.
		getIntentData(getIntent());
		if (!TextUtils.isEmpty(mTargetId)) {
			NotificationUtil.getInstance().cancelNotification(mTargetId);
		}
		setViewId();
		setTopbarButton();
		setToolbarClickListener();
		mControlPanel.setContralPanelListener(this);
		mSayHiAccost.setContralSayHiAccostListener(this);
		// The keyboard resize helper is attached to mPanelRoot on every device model except the
		// one excluded by name.
		if (!"vivo Y51A".equals(Build.MODEL)) {
			SoftHideKeyBoardUtil.assistActivity(this, mPanelRoot);
		}
		// Registered here, before initData, and unregistered in onDestroy.
		EventBus.getDefault().register(this);
		isFirstTime = true;
		initData();

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void userInfoChanged(UserInfoChangeEvent userInfoChangeEvent) {
		// The current user's id from UserManager is used as the set of changed users.
		Set<Long> mUserId = new HashSet<>();
		mUserId.add(UserManager.getInstance().getUserInfo().userId);
		getPresenter().checkChangedByUser(mUserId, mAdapter, mData);
		userChangeAction(mUserId);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void otherUserInfoChanged(UserChangeEvent userInfoChangeEvent) {
		getPresenter().checkChangedByUser(userInfoChangeEvent.getUserIds(), mAdapter, mData);
		userChangeAction(userInfoChangeEvent.getUserIds());
	}

	protected void setTopbarButton() {
		mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.common_color_primary));
		// Reads views from mToolbar, so it relies on setViewId having run first, as initView does.
		tvNickname = mToolbar.getLeftTitle();
		mToolbar.getLeftTitle().setTextColor(0xFF212121);
		ivAddFriend = mToolbar.getRightImage2();
		setButtonStatus(STATUS_FORBID);
		setRightButton();
	}

	protected void setViewId() {
		mToolbar = getToolbar();
		mControlPanel = findViewById(R.id.control_panel);
		mSayHiAccost = findViewById(R.id.user_accost_view);
		mSayHello = findViewById(R.id.tv_say_hello);
		mClSayHello = findViewById(R.id.cl_say_hello);
		mGiftView = findViewById(R.id.gift_guide_view);
		mGiftAnimationView = findViewById(R.id.gift_horizontal_view);
		srl = findViewById(R.id.srl);
		mRv = findViewById(R.id.rv);
		((SimpleItemAnimator) mRv.getItemAnimator()).setSupportsChangeAnimations(false);
		mConversationRootview = findViewById(R.id.conversation_rootview);
		// Pads the root by the status bar height, so content sits below the transparent status bar
		// set in onCreate.
		mConversationRootview.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
		mPanelRoot = findViewById(R.id.panel_root);
		mGiftContainer = findViewById(R.id.gifts_container);

		mAccostVoiceRecordView = findViewById(R.id.accost_voice_record_view);
		mControlPanel.setActivity(this);
		mControlPanel.setConversationPannelListener(this);
		mControlPanel.setGiftContainer(findViewById(R.id.gifts_container));
		mToolbar.leftClick(view -> {
			leftBack();
		});
	}

	public void initData() {
		// initMessageList runs first because it clears mData; a saved draft for this target from
		// CommonConstants.settings is then restored into the panel.
		initMessageList();
		String value = CommonConstants.settings.get(mTargetId);
		if (!TextUtils.isEmpty(value)) {
			mControlPanel.setDraftContent(value);
		} else {
			tvNickname.setCursorVisible(false);
		}
		mLatestTime = new Date(2100, 12, 12).getTime();
		getTargetInfo();
		resetView();
	}

	@Override
	protected int setStatusBarColor() {
		StatusBarUtil.setDarkMode(this);
		return R.color.common_color_primary;
	}


	public void leftBack() {
		LogUtil.log("tester", "left_finish");
		finish();
		// finish only schedules the close, so the draft check still runs on the live control
		// panel.
		if (!TextUtils.isEmpty(mTargetId)) {
			mControlPanel.checkDraft(mTargetId);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (!TextUtils.isEmpty(mTargetId)) {
			mControlPanel.checkDraft(mTargetId);
		}
	}

	/**
	 * 点击群提示中的成员
	 * @param clsuser
	 */
	@Override
	public void clickGroupTipUser(GroupChatMember clsuser) {

	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void addEmoji(AddEmojiEvent addEmojiEvent) {
		mControlPanel.addEmoji(addEmojiEvent.getText().toString());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void EmojiKeyEvent(EmojiKeyEvent emojiKeyEvent) {
		mControlPanel.execKeyEvent(emojiKeyEvent.getKeyCode());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		getIntentData(intent);
		isFirstTime = true;
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Permission flags are read again on each resume, since they can change while the screen
		// is in the background.
		storagePermissioned = PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		voicePermissioned = PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void addEmoji(EnterConverationEvent enterConverationEvent) {
		String conversationId = enterConverationEvent.getConversationId();
		// Closes this screen when another conversation with a different non-empty id announces
		// that it was entered.
		if (!TextUtils.isEmpty(conversationId) && !TextUtils.isEmpty(mTargetId) && !conversationId.equals(mTargetId)) {
			finish();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (!TextUtils.isEmpty(mTargetId)) {
			// Marks this target as the current one while the screen is visible; onStop clears it.
			ConversationProvider.getInstance().setCurrentTargetId(mTargetId);
		}
	}

	@Override
	protected void onStop() {
		ConversationProvider.getInstance().setCurrentTargetId(null);
		super.onStop();
		// Exceptions from releasing the voice player are ignored, so onStop still completes.
		try {
			VoicePlayerUtil.getInstance().release();
		} catch (Exception e) {

		}
	}

	@Override
	protected void onDestroy() {
		// The presenter is detached before setRead, which still goes through getPresenter; after
		// unregistering, a ConversationPageFinishEvent is posted for other listeners.
		RoomManager.getInstance().muteSelf();
		if (mPresenter != null) {
			mPresenter.detachView();
		}
		setRead();
		EventBus.getDefault().unregister(this);
		ConversationProvider.getInstance().setIsEmpty(true);
		EventBus.getDefault().post(new ConversationPageFinishEvent());
		super.onDestroy();
	}

	public void onGetMessageInfoFailed() {
	}

	/**
	 * Appends at the end, the newest position, marks GIF content as first-send success, scrolls to
	 * the bottom and redraws the whole list; a null message is ignored.
	 */
	public void getReceivedMessageSuccess(DisplayMessage displayMessage) {
		Log.d("dev_conversation", "getReceivedMessageSuccess");
		if (displayMessage != null) {
			mAdapter.dismissPop();
			if (displayMessage.getContent() instanceof ImGifBean) {
				displayMessage.setFirstSendSuccess(true);
			}
			mAdapter.addData(displayMessage);
			mLayoutManager.scrollToPosition(mAdapter.getData().size());
			mAdapter.notifyDataSetChanged();
		}
	}
}
