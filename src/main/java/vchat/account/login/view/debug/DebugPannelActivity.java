/*
 * Debug screen that shows the signed-in user's userId and ryId and lets a tester type another
 * user's id to open either that user's detail page or a private conversation with them through
 * ARouter routes. All wiring happens in init, which binds the views, fills the info text and
 * installs two click handlers that read the same input field. Each handler does nothing when the
 * field is empty. The detail route receives the id parsed to a long, while the conversation route
 * receives the raw text.
 */
package vchat.account.login.view.debug;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.account.R;
import vchat.common.call.CallContract;
import vchat.common.call.CallPresenter;
import vchat.common.constant.Values;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ForegroundActivity;

public class DebugPannelActivity extends ForegroundActivity<CallContract.Presenter> {

    Button userDetailButton;
    EditText userIdInput;
    FaceToolbar toolbar;
    Button userConversationButton;
    TextView myInfoText;
    Button matchLogButton;
    Button logBackButton;
    Button logClearButton;
    RelativeLayout logLayout;
    RecyclerView logList;
    Button matchVideoPlayButton;

    @Nullable
    @Override
    protected CallContract.Presenter createPresenter() {
        // Supplies the call presenter that the activity's generic presenter type is declared with.
        return new CallPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debugpannel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        userIdInput = (EditText) findViewById(R.id.user_id_et);
        userDetailButton = (Button) findViewById(R.id.user_detail_btn);
        myInfoText = (TextView) findViewById(R.id.my_info);
        userConversationButton = findViewById(R.id.user_conversation_btn);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("调试面板");
        matchLogButton = findViewById(R.id.match_log);
        logBackButton = findViewById(R.id.log_back);
        logClearButton = findViewById(R.id.log_clear);
        logLayout = findViewById(R.id.log_layout);
        logList = findViewById(R.id.log_list);
        matchVideoPlayButton = findViewById(R.id.match_videoplay);

        // Both values come from the cached user info, so getUserInfo() must return a non-null
        // object when this screen opens, or this line throws.
        long myUserId = UserManager.getInstance().getUserInfo().userId;
        String ryId = UserManager.getInstance().getUserInfo().ryId;
        myInfoText.setText("我的userId：\n" + myUserId + "\n" + "我的融云Id：\n" + ryId);
        userDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userId = userIdInput.getText().toString();
                if (!TextUtils.isEmpty(userId)) {
                    // The field takes digits only (its layout's inputType), so a non-empty text
                    // parses, such as "10086".
                    long longUserId = Long.parseLong(userId);
                    // The detail route takes the id as a long under "user_id", so typing "10086"
                    // sends 10086L.
                    Postcard postcard = ARouter.getInstance().build("/contacts/detail");
                    postcard.withLong("user_id", longUserId);
                    postcard.navigation(DebugPannelActivity.this);
                }
            }
        });
        userConversationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same field feeds this handler, but the text is passed unparsed, so "10086"
                // reaches the conversation route as the string targetId "10086".
                String userId = userIdInput.getText().toString();
                if (!TextUtils.isEmpty(userId)) {
                    Postcard postcard = ARouter.getInstance().build("/message/conversation/detail");
                    postcard.withString("targetId", userId);
                    // The type value marks the conversation as a one-to-one chat rather than a
                    // group.
                    postcard.withInt("type", Values.privateConversationType);
                    postcard.navigation(DebugPannelActivity.this);
                }
            }
        });
    }
}
