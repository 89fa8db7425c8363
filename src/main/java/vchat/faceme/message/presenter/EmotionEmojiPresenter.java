/*
 * Loads the emoji list from the bundled emojis.json asset in an exec task and pushes it to the
 * view. It also keeps the view's empty-input flag current through EventBus. attachView registers
 * the presenter and detachView unregisters it, so the two calls must come in pairs.
 */
package vchat.faceme.message.presenter;

import com.kevin.core.app.KlCore;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.event.ConversationEditTextEvent;
import vchat.common.mvp.ExecPresenter;
import vchat.faceme.message.provider.messageprovider.ConversationProvider;

public class EmotionEmojiPresenter extends EmotionEmojiContract.Presenter {

    /**
     * Reads the whole asset into one string, joining lines without separators, then parses the
     * object and wraps each entry of its "emojis" array as a TYPE_FILE item. Read errors and JSON
     * errors propagate to the exec task.
     */
    private List<EmotionEmojiContract.Item> file2Obj() throws IOException, JSONException {
        List<EmotionEmojiContract.Item> list = null;
        InputStream input = null;
        try {
            list = new ArrayList<>();
            input = KlCore.getApplicationContext().getAssets().open("emojis.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(input));
            StringBuilder builder = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            JSONObject object = new JSONObject(builder.toString());
            JSONArray devJsonArray = object.getJSONArray("emojis");
            for (int i = 0; i < devJsonArray.length(); i++) {
                list.add(new EmotionEmojiContract.Item(EmotionEmojiContract.Item.TYPE_FILE, devJsonArray.getString(i)));
            }
        } finally {
            // The stream is closed even when parsing fails.
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                    // closing failure is ignored
                }
            }
        }
        return list;
    }

    private void loadFile() {
        exec(new ExecPresenter.Exec<List<EmotionEmojiContract.Item>>(false) {
            @Override
            public List<EmotionEmojiContract.Item> fetchValueSync() throws Exception {
                return file2Obj();
            }

            @Override
            public void onGetValueSuccessful(List<EmotionEmojiContract.Item> data) {
                // The view may be gone by the time loading finishes, in which case the result is
                // dropped.
                if (mView != null) {
                    mView.onLoadEmoji(data);
                }
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadEmojis() {
        loadFile();
        if (mView != null) {
            // Reports the current input state right away, without waiting for the emoji load to
            // finish.
            mView.onEditEmpty(ConversationProvider.getInstance().isEmpty());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConversationEditTextEvent event) {
        if (mView != null) {
            // Any nonzero event value is passed on as empty.
            mView.onEditEmpty(event.getValue() != 0);
        }
    }

    @Override
    public void attachView(EmotionEmojiContract.View view) {
        super.attachView(view);
        // Registers after the view is attached; registering a second time without a detach in
        // between makes EventBus throw.
        EventBus.getDefault().register(this);
    }
}
