/*
 * Error panel that inflates view_weberror into itself and forwards clicks on the inner ErrorView's
 * button to a single IErrorView listener. Until a listener is set, or after null is set, the click
 * does nothing.
 */
package vchat.common.web.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import vchat.common.R;
import vchat.common.widget.ErrorView;

public class WebErrorView extends LinearLayout {

    public interface IErrorView {
        void onRetry();
    }

    ErrorView errorView;

    IErrorView listener = null;

    public WebErrorView(Context context) {
        this(context, null);
    }

    public WebErrorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WebErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated children here and returns this view, so
        // the lookup below searches this panel.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.view_weberror, this);
        errorView = (ErrorView) view.findViewById(R.id.bad_net_error_view);
        errorView.getBtn().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != listener) {
                    listener.onRetry();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener.
     */
    public void setErrorViewListener(WebErrorView.IErrorView listener) {
        this.listener = listener;
    }
}
