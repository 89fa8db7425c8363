/*
 * Finds the base holder's views in the root view, stores them in its fields and detaches them
 * again on unbind. Every lookup is optional, so a view missing from the layout leaves its field
 * null instead of failing. Only the other-way-wechat text also gets a debounced click listener
 * that calls LoginByWechat. unbind() works once: it nulls the holder's fields, removes that
 * listener, and throws if called a second time.
 */
package com.norvarel.open.biz.login.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvarel.open.biz.login.ui.R;

public class V2BaseLoginViewHolder_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind() and used to mark the binding as cleared.
     */
    private V2BaseLoginViewHolder target;

    /**
     * Kept so that unbind() can remove the click listener it attached.
     */
    private View otherWayWechatView;

    @UiThread
    public V2BaseLoginViewHolder_ViewBinding(final V2BaseLoginViewHolder target, View source) {
        this.target = target;

        View view;
        view = source.findViewById(R.id.tv_other_way_wechat);
        target.tvOtherWayWechat = Utils.castView(view, R.id.tv_other_way_wechat, "field 'tvOtherWayWechat'", TextView.class);
        // The listener is attached only when the view exists in this layout.
        if (view != null) {
            otherWayWechatView = view;
            // Filters rapid repeat clicks before calling LoginByWechat, which also runs its own
            // fast-double-click check.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.LoginByWechat(v);
                }
            });
        }
        // Optional lookups return null instead of throwing when the id is absent.
        target.tvOtherWayAlipay = Utils.findOptionalViewAsType(source, R.id.tv_other_way_alipay, "field 'tvOtherWayAlipay'", TextView.class);
        target.tvProtocol = Utils.findOptionalViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
        target.rlAlipay = Utils.findOptionalViewAsType(source, R.id.rl_other_way_alipay, "field 'rlAlipay'", RelativeLayout.class);
        target.rlWechat = Utils.findOptionalViewAsType(source, R.id.rl_other_way_wechat, "field 'rlWechat'", RelativeLayout.class);
        target.tvLastLoginWechat = Utils.findOptionalViewAsType(source, R.id.tv_lastlogin_wechat, "field 'tvLastLoginWechat'", TextView.class);
        target.tvLastLoginAlipay = Utils.findOptionalViewAsType(source, R.id.tv_lastlogin_alipay, "field 'tvLastLoginAlipay'", TextView.class);
        target.llOtherWay = Utils.findOptionalViewAsType(source, R.id.ll_other_way, "field 'llOtherWay'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        V2BaseLoginViewHolder target = this.target;
        // A second unbind() fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOtherWayWechat = null;
        target.tvOtherWayAlipay = null;
        target.tvProtocol = null;
        target.rlAlipay = null;
        target.rlWechat = null;
        target.tvLastLoginWechat = null;
        target.tvLastLoginAlipay = null;
        target.llOtherWay = null;

        // Stays null when the view was absent, so there is no listener to remove.
        if (otherWayWechatView != null) {
            otherWayWechatView.setOnClickListener(null);
            otherWayWechatView = null;
        }
    }
}
