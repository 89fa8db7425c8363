/*
 * Connects a WebView's chrome callbacks to the hosting screen. Progress and title are passed to an
 * optional IWebChromeClient, JavaScript alerts are cancelled without being shown, and page
 * permission requests are answered through a confirm dialog. A file-input request stores the
 * page's callback, asks for camera and storage permission groups, and then shows an image pick
 * dialog that launches the album (request code 100) or the camera (101). The host must pass
 * activity results into handleActivityResult, which gives the chosen file URI to the page, or null
 * on cancel. pendingRequestCode tells the dialog's dismiss listener whether a picker was launched.
 */
package vchat.common.web.chromeclient;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;

import vchat.common.helper.PermissionHelper;
import vchat.common.picker.SingleImagePickerActivity;
import vchat.common.web.fragment.WebDelegate;
import vchat.common.widget.dialog.ImagePickDialog;

public class WebChromeClientImpl extends WebChromeClient{
    /**
     * Holds the last file URI given to the page, built from the picked or captured file path.
     */
    private Uri cameraUri;
    /**
     * 0 means no picker is open. openAlbum and openCamera set it to 100 or 101, and the dismiss
     * listener reads it and then sets it back to 0.
     */
    private int pendingRequestCode = 0;
    WebDelegate delegate;
    IWebChromeClient client;

    public WebChromeClientImpl(WebDelegate fragment, IWebChromeClient client) {
        this.delegate = fragment;
        this.client = client;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Cancelling the result and returning true marks the alert as handled, so no dialog
        // appears and the page's alert() returns at once.
        result.cancel();
        return true;
    }

    /**
     * 页面请求权限时会触发这个回调，这里询问用户后再授予页面请求的资源
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        FragmentActivity activity = delegate.getActivity();
        // With no activity there is nothing to show a dialog on, so the request is denied rather
        // than left waiting.
        if (activity == null) {
            request.deny();
            return;
        }
        // The dialog shows the origin and the requested resources. OK grants every requested
        // resource, while the cancel button or a back-press denies the request.
        new AlertDialog.Builder(activity)
                .setMessage(request.getOrigin() + "\n" + TextUtils.join(", ", request.getResources()))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> request.grant(request.getResources()))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> request.deny())
                .setOnCancelListener(dialog -> request.deny())
                .show();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (client != null) {
            client.reportProgress(newProgress);
        }

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (client != null) {
            client.reportTitle(title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true tells WebView the app will answer filePathCallback later; it must then
        // receive a value, null on cancel, before the page can open another chooser.
        fileCallbacks = filePathCallback;
            requestFilePermissions();
        return true;
    }

    /**
     * The single-URI callback is only ever completed with null and cleared, so a callback is never
     * answered twice.
     */
    private ValueCallback<Uri> fileCallback;
    private ValueCallback<Uri[]> fileCallbacks;

    public void requestFilePermissions() {
        // Granting leads to the pick dialog. Denying completes any pending callback with null so
        // the page isn't left waiting.
        PermissionHelper permissionHelper = new PermissionHelper(delegate.getActivity());
        permissionHelper.onGranted(result->showImagePickDialog());
        permissionHelper.onDenied((grantedList, deniedList, PermissionRequestCancelRealNameList) -> {
                    if (fileCallback != null) {
                        fileCallback.onReceiveValue(null);
                        fileCallback = null;
                    }

                    if (fileCallbacks != null) {
                        fileCallbacks.onReceiveValue(null);
                        fileCallbacks = null;
                    }
                });
        // Asks for the camera and storage permission groups in a single request.
        permissionHelper.request(Manifest.permission_group.CAMERA, Manifest.permission_group.STORAGE);

    }

    private void openCamera() {
        // The result comes back with code 101 through the host's activity result, which reaches
        // handleActivityResult.
        ARouter.getInstance().build("/camera/camera")
                .navigation(delegate.getActivity(), 101);
        pendingRequestCode = 101;

    }

    private void openAlbum() {
        FragmentActivity activity= delegate.getActivity();
        // Without an activity the album can't start, so pending callbacks are completed with null
        // at once.
        if (activity != null)
        SingleImagePickerActivity.Companion.start(activity, 100);
        else resetCallbacks();
        pendingRequestCode = 100;
    }

    /**
     * Completes each pending callback with null and clears it. The method can be called
     * repeatedly, because a field that is already null is skipped.
     */
    public void resetCallbacks() {
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }

        if (fileCallbacks != null) {
            fileCallbacks.onReceiveValue(null);
            fileCallbacks = null;
        }
    }

    /**
     * 当选取图像后执行
     */
    public void onFileSelected(String localPath) {
        if (fileCallbacks != null) {
            cameraUri = Uri.fromFile(new File(localPath));
            fileCallbacks.onReceiveValue(new Uri[]{cameraUri});
            fileCallbacks = null;
        }
    }

    public void showImagePickDialog() {
        ImagePickDialog imagePickDialog = new ImagePickDialog(delegate.getContext());
        imagePickDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Code 0 on dismiss means the user closed the dialog without picking anything, so
                // the page is told the chooser was cancelled. Any other code means a picker is
                // open and its result will arrive later.
                if (pendingRequestCode == 0) {
                    WebChromeClientImpl.this.resetCallbacks();
                    dialog.dismiss();
                }
                pendingRequestCode = 0;
            }
        });
        imagePickDialog.showWithOptions(false, true);
        // The album and camera choices go to openAlbum and openCamera, which record their request
        // code for the dismiss listener.
        imagePickDialog.setClickListener(new ImagePickDialog.ClickListener() {
                                             @Override
                                             public void startAlbum() {
                                                 openAlbum();
                                             }

                                             @Override
                                             public void startCamera() {
                                                 openCamera();
                                             }
                                         });

    }

    /**
     * 接受处理从相机或图库获取图片的结果
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK and RESULT_CANCELED are handled; any other result code leaves the
        // callbacks pending.
        if(resultCode == Activity.RESULT_OK){
            switch(requestCode){
                case 100:
                    try {
                        // onFileSelected answers fileCallbacks and sets it to null. Any Throwable
                        // in this case is printed and swallowed, which leaves fileCallbacks set
                        // until a later reset.
                        String path=SingleImagePickerActivity.Companion.getPathFromIntent(data);
                        onFileSelected(path);

                        if(fileCallbacks!=null){
                            Uri uri=data.getData();
                            fileCallbacks.onReceiveValue(new Uri[]{uri});
                            fileCallbacks=null;
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    break;

                case 101:
                    if(fileCallbacks!=null){
                        // The camera screen returns the absolute file path in the "filePath"
                        // extra, and it is turned into a file URI the same way as in
                        // onFileSelected.
                        String path=data.getStringExtra("filePath");
                        cameraUri = Uri.fromFile(new File(path));
                        Uri[] uris=new Uri[1];
                        uris[0]=cameraUri;
                        fileCallbacks.onReceiveValue(uris);
                        fileCallbacks=null;
                    }
                    break;
                default:
                    break;
            }
        }else if(resultCode==Activity.RESULT_CANCELED){

            // Cancelling either picker completes the pending callbacks with null.
            resetCallbacks();
        }
    }

}
