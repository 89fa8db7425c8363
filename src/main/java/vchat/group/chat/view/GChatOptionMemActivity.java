/*
 * Screen for picking contacts for a group chat in one of three modes taken from the launching
 * intent: create a group, add members to a group, or remove members. createPresenter reads the
 * intent extras and picks the presenter and title, and initView depends on both, along with
 * groupId. Search text goes to the presenter, which answers through showMembers. showMembers fills
 * the contact list, whose selection callback drives the horizontal strip of chosen members and the
 * count badge. The action button submits the adapter's selected users, and showResult either opens
 * the new conversation or closes the screen.
 */
package vchat.group.chat.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinotia.deercommon.utils.StatusBarUtil;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.DensityUtil;

import java.util.List;

import vchat.common.base.view.TitleBaseActivity;
import vchat.common.greendao.user.UserBase;
import vchat.common.util.SoftKeyboardStateHelper;
import vchat.contacts.R;
import vchat.contacts.R2;
import vchat.group.chat.presenter.GChatAddPresenter;
import vchat.group.chat.presenter.GChatBasePresenter;
import vchat.group.chat.presenter.GChatCreatePresenter;
import vchat.group.chat.presenter.GChatOptionMemContract;
import vchat.group.chat.presenter.GChatRemovePresenter;
import vchat.group.chat.view.adapter.GChatContactAdapter;
import vchat.group.chat.view.adapter.GChatContactSelectedAdapter;

/**
 * Opened through ARouter at this path; callers pass group_chat_option (1, 2 or 3) and
 * group_chat_groupid as extras.
 */
@Route(path = "/contacts/group/chat/option")
public class GChatOptionMemActivity extends TitleBaseActivity<GChatBasePresenter> implements GChatOptionMemContract.View {

    /**
     * Fields are left non-private so the binding class can assign them directly.
     */
    @BindView(R2.id.group_chat_add_mem_search)
    public EditText mSearchView;
    @BindView(R2.id.group_chat_add_mem_list)
    public RecyclerView mContactView;
    @BindView(R2.id.group_chat_add_mem_select_layout)
    public View mSelectView;
    @BindView(R2.id.group_chat_add_mem_mems)
    public RecyclerView mSelectMemView;
    @BindView(R2.id.group_chat_add_mem_mems_num)
    public TextView mNumView;
    @BindView(R2.id.group_chat_add_mem_chat)
    public ImageView mCreateView;
    @BindView(R2.id.iv_search_clear)
    public View mClearView;
    @BindView(R2.id.group_chat_option_empty_view)
    public TextView mEmptyView;
    @BindView(R2.id.group_chat_option_share)
    public View mShareView;

    // 1: create, 2: add, 3: remove
    private int optionType = 1;
    /**
     * Set in createPresenter for every option type and shown on the toolbar in initView.
     */
    private String title = "";
    /**
     * Stays 0 when the extra is missing; handed to the presenter and, in add mode, to the contact
     * adapter.
     */
    private long groupId;
    private GChatContactAdapter contactAdapter;
    private GChatContactSelectedAdapter selectedAdapter;
    boolean keyboardShown;

    private void hideKeyboard(IBinder token) {
        if(token != null){
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Creates the strip adapter and its click listener only on the first call and reuses them
     * afterwards. A click in the strip refreshes the whole contact list so its checked rows match
     * the strip, then recounts and shows or hides the bar.
     */
    private void updateSelectedMembers(List<UserBase> contacts) {
        if(selectedAdapter == null) {
            selectedAdapter = new GChatContactSelectedAdapter();
            mSelectMemView.setAdapter(selectedAdapter);
            selectedAdapter.setOnItemClickListener(new GChatContactSelectedAdapter.OnItemClickListener() {
                @Override
                public void onItemClick() {
                    contactAdapter.notifyDataSetChanged();
                    refreshNum(selectedAdapter.getItemCount());
                    if (selectedAdapter.getItemCount() == 0) {
                        mSelectView.setVisibility(View.GONE);
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)mContactView.getLayoutParams();
                        params.bottomMargin = DensityUtil.dp2px(KlCore.getApplicationContext(), 0.0F);
                        mContactView.setLayoutParams(params);
                    }else {
                        mSelectView.setVisibility(View.VISIBLE);
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)mContactView.getLayoutParams();
                        params.bottomMargin = DensityUtil.dp2px(KlCore.getApplicationContext(), 68.0F);
                        mContactView.setLayoutParams(params);
                    }
                }
            });
        }
        // With 3 selected users the strip scrolls to position 2, so the newest pick stays in view.
        selectedAdapter.setUsers(contacts);
        if (contacts.size() > 0) {
            mSelectMemView.scrollToPosition(contacts.size() - 1);
        }
        // The 68dp bottom margin keeps the last contact rows clear of the selection bar while it
        // is visible. It drops back to 0 when the bar is hidden.
        if(contacts.size() > 0){
            mSelectView.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)mContactView.getLayoutParams();
            params.bottomMargin = DensityUtil.dp2px(this, 68.0F);
            mContactView.setLayoutParams(params);
        }else{
            mSelectView.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)mContactView.getLayoutParams();
            params.bottomMargin = DensityUtil.dp2px(this, 0.0F);
            mContactView.setLayoutParams(params);
        }
    }

    /**
     * A count of 0 shows empty text instead of "0"; a count of 3 shows "3".
     */
    private void refreshNum(int num) {
        String numStr = "";
        if(num != 0){
            numStr = num + "";
        }
        mNumView.setText(numStr);
    }

    @Nullable
    @Override
    protected GChatBasePresenter createPresenter() {
        // A missing option extra keeps the default 1 (create). Any value other than 1, 2 or 3
        // falls to the default branch and also gets the create presenter.
        optionType = getIntent().getIntExtra("group_chat_option", optionType);
        title = getIntent().getStringExtra("group_chat_option_title");
        groupId = getIntent().getLongExtra("group_chat_groupid",0l);
        switch (optionType){
            case 1:
                title = getString(R.string.g_chat_add_mem_title);
                return new GChatCreatePresenter();
            case 2:
                title = getString(R.string.group_chat_option_add_contact_title);
                return new GChatAddPresenter();
            case 3:
                title = getString(R.string.common_text_remove);
                return new GChatRemovePresenter();
            default:
                title = getString(R.string.g_chat_add_mem_title);
                return new GChatCreatePresenter();
        }
    }

    /**
     * Compares the touch point against the field's bounds in window coordinates. For example, a
     * field at left 20, top 100, 300 wide and 40 high spans y 100 to 140, so a touch at y 150
     * counts as outside. A focused view that is not an EditText, or null, returns false.
     */
    protected boolean isOutsideEditText(View view, MotionEvent event) {
        if (view != null && (view instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return event.getX() < left || event.getX() > right || event.getY() > bottom || event.getY() < top;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press is checked, and the event is always passed on to super, so the
        // tapped view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_g_chat;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbar.setLeftTitle(title);
        mPresenter.setGroupId(groupId);
        LinearLayoutManager contactLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mContactView.setLayoutManager(contactLayoutManager);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mSelectMemView.setLayoutManager(layoutManager);
        // The first item gets 5dp on its right only, and every later item gets 5dp on both sides.
        // This gives a steady 10dp gap between neighbours with no inset before the first item.
        final int itemSpacing = DensityUtil.dp2px(this, 5.0F);
        mSelectMemView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.right = itemSpacing;
                } else {
                    outRect.right = outRect.left = itemSpacing;
                }
            }
        });
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query hides the clear button and is sent as "". Any other text shows
                // the button and is sent as typed.
                String filter = s.toString();
                if (TextUtils.isEmpty(filter)) {
                    mClearView.setVisibility(View.GONE);
                    filter = "";
                }else {
                    mClearView.setVisibility(View.VISIBLE);
                }
                mPresenter.searchMembers(filter);
            }
        });
        // Requests the initial list; results arrive through showMembers.
        mPresenter.loadMembers();
        // Lifts the selection bar by the keyboard height while the keyboard is open, so the bar
        // sits just above it. The margin is reset to 0 when the keyboard closes.
        new SoftKeyboardStateHelper(getWindow().getDecorView())
                .addListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                keyboardShown = true;
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mSelectView.getLayoutParams();
                params.bottomMargin = keyboardHeightInPx;
                mSelectView.setLayoutParams(params);
            }

            @Override
            public void onSoftKeyboardClosed() {
                keyboardShown = false;
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mSelectView.getLayoutParams();
                params.bottomMargin =  0;
                mSelectView.setLayoutParams(params);
            }
        });
    }

    @Override
    public void showMembers(List<UserBase> users, String filter) {
        // Three states. With no filter and no users the share view is shown; a filter that matches
        // nobody shows the empty-result text; any non-empty result hides both.
        if(TextUtils.isEmpty(filter) && (users == null || users.size() == 0)){
            mShareView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }else if(users == null || users.size() == 0){
            mShareView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }else{
            mShareView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        }
        // The contact adapter is created once, on the first result. Its selection callback pushes
        // the full selected list into the strip and the badge.
        if(contactAdapter == null ){
            contactAdapter = new GChatContactAdapter();
            mContactView.setAdapter(contactAdapter);
            contactAdapter.setOnItemSelectedListener(new GChatContactAdapter.OnItemSelectedListener() {
                @Override
                public void onSelectionChanged(List<UserBase> users) {
                    updateSelectedMembers(users);
                    refreshNum(users.size());
                }
            });
        }
        // Add mode passes groupId to the adapter along with the users, while create and remove
        // modes pass only the users and filter.
        switch (optionType){
            case 1:
                contactAdapter.setContacts(users, filter);
                break;
            case 2:
                contactAdapter.loadContacts(users, groupId, filter);
                break;
            case 3:
                contactAdapter.setContacts(users, filter);
                break;
            default:
                break;
        }
    }

    @Override
    public void showResult(String result) {
        // In create mode the result is used as the target id of the new group conversation, which
        // is opened before this screen closes. Add and remove modes just close.
        switch (optionType){
            case 1:
                ARouter.getInstance().build("/message/groupconversation/detail")
                        .withString("targetId", result)
                        .navigation();
                finish();
                break;
            case 2:
                 finish();
                break;
            case 3:
                finish();
                break;
            default:break;
        }
    }

    @Override
    protected int setStatusBarColor() {
        // Light status bar mode with a white bar colour.
        StatusBarUtil.setLightMode(this);
        return R.color.common_white;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Clearing sets the text to "", which runs afterTextChanged and so searches with an empty
     * filter. The action button does nothing until the first showMembers call has created the
     * contact adapter.
     */
    @OnClick({R2.id.group_chat_option_share, R2.id.iv_search_clear, R2.id.group_chat_add_mem_chat})
    public void onBtnClicked(View view){
        int id = view.getId();
        if(id == R.id.group_chat_option_share){
        }else if(id == R.id.iv_search_clear){
            mSearchView.setText("");
        }else if(id == R.id.group_chat_add_mem_chat){
            if(contactAdapter != null){
                mPresenter.submitMembers(contactAdapter.getSelectedUsers());
            }
        }
    }
}
