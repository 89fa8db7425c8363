/*
 * Centred prompt with a single confirm button; the button opens the chat task page from the app
 * config, if one is set, and then closes the dialog.
 */
package vchat.common.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import vchat.common.R;
import vchat.common.manager.ConfigManager;
import vchat.common.manager.LocalH5Provider;
import vchat.common.mvp.CenterFragmentDialog;

public class PromoteAccostCountDialog extends CenterFragmentDialog {


    /**
     * Helper entry point; each call builds and shows a new instance.
     */
    public static void showDialog(FragmentManager fragmentManager) {
        PromoteAccostCountDialog dialog = new PromoteAccostCountDialog();
        dialog.show(fragmentManager);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container without attaching to it, so the root view's layout
        // attributes are resolved.
        return inflater.inflate(R.layout.promote_accost_count_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // The URL is read at click time, so a config refreshed while the dialog is open is
            // used; a null or empty URL skips navigation but still dismisses.
            String chatTaskUrl = ConfigManager.getInstance().getConfig().h5.chatTaskUrl;
            if (!TextUtils.isEmpty(chatTaskUrl)) {
                LocalH5Provider.getInstance().openUrlOrScheme(getContext(), chatTaskUrl,"");
            }
            // Dismissing with state loss avoids an exception when the tap comes after the host has
            // saved its state.
            dismissAllowingStateLoss();
        });
    }
}
