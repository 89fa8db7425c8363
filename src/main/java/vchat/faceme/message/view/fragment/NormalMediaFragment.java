/*
 * Shows two media entries for a chat. The album entry opens the album route. The photo entry
 * requests the microphone, storage and camera permission groups and, once they are granted, opens
 * the recorder route with the conversation user name. The name comes from the arguments under
 * KEY_USER_NAME, and the fragment has no presenter.
 */
package vchat.faceme.message.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinotia.deercommon.base.BaseFragment;
import com.brinotia.deercommon.basemvp.BasePresenter;

import vchat.common.helper.PermissionHelper;
import vchat.faceme.message.R;

public class NormalMediaFragment extends BaseFragment {


    /**
     * Argument key read in init. A missing key or missing arguments leave mUserName as the empty
     * string.
     */
    public static final String KEY_USER_NAME = "conversation_user_name";

    RelativeLayout mAlbumLayout;
    RelativeLayout mPhotoLayout;

    String mUserName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_normalmedia;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }



    @Override
    protected void init(View view) {
        Bundle args = getArguments();
        if (args != null){
            mUserName = args.getString(KEY_USER_NAME,"");
        }
        mAlbumLayout = view.findViewById(R.id.album_layout);
        mPhotoLayout = view.findViewById(R.id.photo_layout);
        mAlbumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the album with no extras, so the user name is not passed on this route.
                ARouter.getInstance().build("/message/chat/album")
                        .navigation();
            }
        });

        mPhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mContext must be an Activity here, as the cast requires.
                PermissionHelper permission = new PermissionHelper((Activity) mContext);
                // The callback is registered before requesting, so the grant result can reach it.
                // The chat's recorder hands its video to the open chat; it reads no name.
                permission.onGranted(granted -> {
                    final Postcard postcard = ARouter.getInstance().build("/video/Record");
                    // Sends the name read in init under "conversation_username".
                    postcard.withString("conversation_username", mUserName);
                    postcard.navigation();
                });
                permission.requestPermissions("android.permission-group.MICROPHONE",
                        "android.permission-group.STORAGE",
                        "android.permission-group.CAMERA");
            }
        });
    }
}
