/*
 * Builds the five login pages of a ViewPager. For each position it inflates one layout and pairs
 * it with a view holder that owns that page's widgets and click handling. The click listener,
 * history list and source page are stored by setters and handed to holders only when
 * instantiateItem creates them, so they must be set before the pager first asks for pages. Created
 * views and holders are kept in maps keyed by position, which is how fillPhone, selectItem and
 * releaseHolders reach a page's holder.
 */
package com.norvarel.open.biz.login.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.ButterKnife;

import com.norvarel.framework.core.utils.PreferenceUtil;
import com.norvarel.open.biz.login.model.HistoryLoginModel;
import com.norvarel.open.biz.login.ui.R;
import com.norvarel.open.biz.login.ui.config.LoginUiConfig;
import com.norvarel.open.biz.login.ui.holder.AccountLoginViewHolder;
import com.norvarel.open.biz.login.ui.holder.BaseLoginViewHolder;
import com.norvarel.open.biz.login.ui.holder.FastLoginViewHolder;
import com.norvarel.open.biz.login.ui.holder.HistoryLoginViewHolder;
import com.norvarel.open.biz.login.ui.holder.OnLoginClickListener;
import com.norvarel.open.biz.login.ui.holder.PhoneLoginViewHolder;
import com.norvarel.open.biz.login.ui.holder.WechatLoginViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginPagerAdapter extends PagerAdapter {

    /**
     * Keys follow page order: index 0 is the phone page and index 4 the history page, as in the
     * position branches of instantiateItem.
     */
    public static final String[] pageKeys = new String[]{"tel_login", "account_login", "fast_login","wechat_login","history_login"};
    public static final String[] pageNames = new String[]{"手机验证码", "账号密码","一键登录", "微信登录"};
    /**
     * Counts selectItem calls on this adapter instance and starts at zero for every new adapter.
     */
    private int selectNum = 0;
    /**
     * Position-keyed caches filled by instantiateItem. destroyItem detaches a view but keeps its
     * entries, and instantiating the same position again overwrites them.
     */
    private Map<Integer, View> views;
    private Map<Integer, BaseLoginViewHolder> holders;
    private Context context;
    private OnLoginClickListener clickListener;
    private String fromPage;
    private String loginHint;
    private String secondaryHint;
    private List<HistoryLoginModel.ListBean> historyList;
    private List<String> enabledTypes;
    private boolean newPersion;

    public LoginPagerAdapter(Context context, List<String> enabledTypes,boolean newPersion) {
        this(context);
        this.enabledTypes = enabledTypes;
        this.newPersion = newPersion;
        if (enabledTypes == null) {
            this.enabledTypes = new ArrayList<>();
        }
    }

    public LoginPagerAdapter(Context context) {
        this.context = context;
        views = new HashMap<>(pageKeys.length);
        holders = new HashMap<>(pageKeys.length);
        loginHint = LoginUiConfig.primaryConfig;
        secondaryHint = LoginUiConfig.secondaryConfig;
    }

    /**
     * Calls release on each created holder, then empties the holder map while leaving the views
     * map as it is.
     */
    public void releaseHolders() {
        if (holders != null && holders.size() > 0) {
            for (int key : holders.keySet()) {
                holders.get(key).release();
            }
        }
        holders.clear();
    }

    public void selectItem(int position){
        // The pre-increment stores the new count, so the first selection writes 1 to the
        // preference.
        PreferenceUtil.setParam(context,"key_select_num",++selectNum);
        // Only a holder the pager has already created is asked to hide the keyboard. A negative
        // position or a page not yet built is ignored.
        if(holders != null && position >= 0 && holders.get(position) !=null){
            holders.get(position).hideKeyboard();
        }
    }

    public void setHistoryList(List<HistoryLoginModel.ListBean> historyList) {
        this.historyList = historyList;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }



    public void fillPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // Position 0 is always built as a PhoneLoginViewHolder, which is what makes this cast
        // hold. Before that page exists the call does nothing.
        if (holders != null && holders.containsKey(0)) {
            ((PhoneLoginViewHolder) holders.get(0)).edtLoginPhone.setText(phone);
        }
    }

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key object, so comparing identity is
        // enough.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if(position >= 0 && views.containsKey(position)){
            container.removeView(views.get(position));
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View v = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        BaseLoginViewHolder holder = null;
        if (position == 4) {
            v = inflater.inflate(R.layout.view_history_login, container, false);
            holder = new HistoryLoginViewHolder(context, v, clickListener, historyList,fromPage);
        }else if(position == 3){
            // The newPersion flag picks between two WeChat layouts, and it is also passed into
            // every holder except the history one.
            v = inflater.inflate(newPersion?R.layout.view_newpersion_wechat_login:R.layout.view_wechat_login,container,false);
            holder = new WechatLoginViewHolder(context,v,clickListener,newPersion);
        } else if (position == 2) {
            v = inflater.inflate(R.layout.view_fast_login, container, false);
            holder = new FastLoginViewHolder(context, v, clickListener,newPersion);
        } else if (position == 1) {
            v = inflater.inflate(R.layout.view_account_login, container, false);
            holder = new AccountLoginViewHolder(context, v, clickListener,newPersion);
        } else {
            v = inflater.inflate(R.layout.view_phone_login, container, false);
            holder = new PhoneLoginViewHolder(context, v, clickListener,newPersion);
            holder.hideKeyboard();
        }

        // Binding comes before init so the holder's annotated fields are filled when init uses
        // them.
        ButterKnife.bind(holder, v);
        holder.init();
        views.put(position, v);

        holders.put(position, holder);
        // If the container already holds views, the phone page is inserted at index 0 so it stays
        // the first child. Every other page is appended.
        if(container.getChildCount() == 0){
            container.addView(v);
        }else{
            if(position == 0){
                container.addView(v, 0);
            }else{
                container.addView(v);
            }
        }
        return v;
    }

    public LoginPagerAdapter setClickListener(OnLoginClickListener clickListener) {
        this.clickListener = clickListener;
        return LoginPagerAdapter.this;
    }
}
