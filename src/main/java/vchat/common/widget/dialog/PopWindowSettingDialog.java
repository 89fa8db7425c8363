/*
 * Centred tip dialog with a close button and an action button. A constructor flag picks which of
 * two tip texts is shown. A debounced tap on the action button calls the listener's confirm and
 * then dismisses, so confirm is always followed by the listener's dismiss from onDismiss.
 */
package vchat.common.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvarel.framework.core.utils.ClickUtil;

import vchat.common.R;
import vchat.common.mvp.CenterFragmentDialog;

public class PopWindowSettingDialog  extends CenterFragmentDialog {

    private ConfirmListener confirmListener;
    /**
     * Defaults to false, which is also its value after recreation through the no-argument
     * constructor.
     */
    private boolean useAlternateTip;

    public PopWindowSettingDialog() {
    }

    public PopWindowSettingDialog(boolean useAlternateTip) {
        this.useAlternateTip = useAlternateTip;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_pop_window_setting, null);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal: the close button, the action button, or any other way the
        // fragment is dismissed.
        if (confirmListener != null) {
            confirmListener.dismiss();
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int strId = R.string.msg_remind_desc;
        if (useAlternateTip) {
            strId = R.string.msg_remind_desc2;
        }
        TextView atvTip = view.findViewById(R.id.atv_tips);
        atvTip.setText(strId);
        view.findViewById(R.id.id_dialog_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_open_setting).setOnClickListener(v -> {
            // Rapid repeat taps are ignored, so each deliberate press fires confirm only once.
            if (ClickUtil.isFastDoubleClick()){
                return;
            }
            if (confirmListener != null) {
                confirmListener.confirm();
            }
            dismiss();
        });

    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface ConfirmListener {

        void confirm();

        void dismiss();
    }
}
