/*
 * Shows a list of online users in a centred dialog and passes the user's choice to a listener the
 * caller supplies. The caller must call setUsers, and usually setListener, before the view is
 * created, because onViewCreated reads both fields once. A pick from the list goes to the
 * listener, if there is one, and then the dialog closes.
 */
package vchat.common.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import vchat.common.R;
import vchat.common.entity.LureInfo;
import vchat.common.mvp.CenterFragmentDialog;
import vchat.common.widget.main.OnlineListView;

// 在线成员列表
public class OnlineListDialog extends CenterFragmentDialog {
    private String sceneId;
    private List<LureInfo.OnlineUser> onlineUsers;

    /**
     * Optional; when it is null, a selection only closes the dialog.
     */
    private OnlineListView.Listener listener;

    public void setUsers(List<LureInfo.OnlineUser> onlineUsers, String sceneId) {
        this.onlineUsers = onlineUsers;
        this.sceneId = sceneId;
    }

    public void setListener(OnlineListView.Listener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_online_list, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        OnlineListView onlineView = view.findViewById(R.id.online_view);
        View close = view.findViewById(R.id.close);
        close.setOnClickListener(v -> dismiss());

        // A dialog recreated with its activity has neither the users nor the listener back, so it
        // closes instead of showing a list whose selection goes nowhere.
        if (onlineUsers == null) {
            dismiss();
            return;
        }
        onlineView.setUsers(onlineUsers, sceneId);
        // The listener field is read at click time, so a setListener call made after the view
        // exists still takes effect.
        onlineView.setListener((tag, users) -> {
            if (listener != null) {
                listener.onSend(tag, users);
            }
            dismiss();
        });
    }
}
