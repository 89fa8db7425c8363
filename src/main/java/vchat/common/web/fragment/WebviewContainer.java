/*
 * Vertical layout that stacks a title bar, a thin progress bar and a WebView. It shows load errors
 * by swapping the WebView for a WebErrorView in the child list, not by toggling visibility. Two
 * flags hold load state for the owner: hasError marks a failed load, and reloadingFromError marks
 * a retry whose completion should put the WebView back. The add and show methods check getParent
 * first, since adding a view that already has a parent throws IllegalStateException. Title text,
 * icons and listeners are passed on to a WebTitleBarManager.
 */
package vchat.common.web.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.orhanobut.logger.Logger;

import vchat.common.R;
import vchat.common.util.DisplayUtil;

public class WebviewContainer extends LinearLayout {
    Context context;
    LayoutInflater inflater;

    WebTitleBarManager titleBarManager;
    View titleBarView;



    WebErrorView errorView;

    WebView webView = null;
    private boolean reloadingFromError = false;
    private boolean hasError = false;

    private ProgressBar progressBar;


    public WebviewContainer(Context context) {
        this(context, null);
    }

    public WebviewContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Creates the parts but adds none of them; the owner's add calls fix the child order. The bar
     * is 49dp high and the progress bar 2dp, both full width. The progress bar is inflated without
     * a parent, so these params stand in for its layout ones.
     */
    private void initViews(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        titleBarManager = new WebTitleBarManager(context);
        titleBarView = titleBarManager.getView();
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(this.context, 49.0F));
        titleBarView.setLayoutParams(barParams);
        progressBar = (ProgressBar) inflater.inflate(R.layout.common_webview_progressbar, null);
        LayoutParams progressParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(this.context, 2.0F));
        progressBar.setLayoutParams(progressParams);

        errorView = new WebErrorView(context);

        setOrientation(VERTICAL);

    }

    public boolean isError() {
        return hasError;
    }

    public void addProgressBar(){
        if(progressBar.getParent() == null)
            this.addView(progressBar);
    }

    public void addTitleBar(){
        if(titleBarView.getParent() == null)
            this.addView(titleBarView);
    }

    /**
     * The field is updated even when the view already has a parent, in which case the view is not
     * added here. A null WebView throws.
     */
    public void addWebView(WebView webView) {
        this.webView = webView;
        if(webView.getParent() == null)
            this.addView(this.webView);
    }

    /**
     * Afterwards, showWebView and showErrorView must not be called, since both dereference the
     * field.
     */
    public void destroyWebView() {
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    public void hideProgressBar(){
        progressBar.setVisibility(GONE);
    }

    /**
     * The WebView is appended last, so it sits below the title and progress bars.
     */
    public void showWebView(){
        reloadingFromError = false;
        if(errorView.getParent() !=null)
            this.removeView(errorView);
        if(webView.getParent() == null)
            this.addView(webView);
    }

    /**
     * Both detaches and hides the bar; showTitleBar undoes both steps.
     */
    public void hideTitleBar() {
        if (titleBarView != null && titleBarView.getParent() != null) {
            this.removeView(titleBarView);
        }
        titleBarView.setVisibility(GONE);
    }

    public boolean isReloadingFromError() {
        return reloadingFromError;
    }

    /**
     * The error view takes the WebView's place at the end of the child list.
     */
    public void showErrorView(){
        if(webView.getParent() !=null)
            this.removeView(webView);
        if(errorView.getParent() == null)
            this.addView(errorView);
    }

    public void showProgressBar(){
        progressBar.setVisibility(VISIBLE);
    }

    /**
     * Reinserted at index 0 so it sits above the progress bar again.
     */
    public void showTitleBar() {
        if (titleBarView.getParent() == null)
            this.addView(titleBarView, 0);
        titleBarView.setVisibility(VISIBLE);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Logger.d("changed:" + changed);
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * 设置返回图标
     *
     * @param iconId
     */
    public void setBackImg(int iconId) {
        if (titleBarManager != null) {
            titleBarManager.setLeftIcon(iconId);
        }
    }

    public void setError(boolean hasError){
        this.hasError = hasError;
    }

    public void setLeftClickListener(View.OnClickListener listener){
        if(titleBarManager != null){
            titleBarManager.setLeftClickListener(listener);
        }
    }

    public void setProgress(int progress){
        progressBar.setProgress(progress);
    }

    /**
     * Also clears hasError, so a retry starts in the non-error state before onPageLoading runs.
     */
    public void setReloadingFromError(boolean reloadFromError){
        hasError = false;
        reloadingFromError = reloadFromError;
    }

    public void setRightBtn(int icon) {

        if (titleBarManager != null) {
            titleBarManager.setRightIcon(icon);
        }
    }

    public void setRightClickListener(OnClickListener listener) {
        if (titleBarManager != null) {

            titleBarManager.setRightClickListener(listener);
        }

    }

    /**
     * 修改web页面的标题
     */
    public void setTitleText(String title) {
        if (titleBarManager != null) {
            titleBarManager.setTitle(title);
        }
    }


    /**
     * The listener is kept on the error view, so it survives swaps between the error view and the
     * WebView.
     */
    public void setWebErrerReloadListener(WebErrorView.IErrorView listener) {
        errorView.setErrorViewListener(listener);
    }



}
