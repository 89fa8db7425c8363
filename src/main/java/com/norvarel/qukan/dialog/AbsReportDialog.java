/*
 * Platform dialog base that starts exit-rate tracking when shown and stops it on cancel, dismiss
 * or hide. Tracking is keyed by the concrete subclass's simple name, so each dialog type is
 * tracked separately.
 */
package com.norvarel.qukan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvarel.qukan.report.exit.ExitRateReport;

public abstract class AbsReportDialog extends Dialog {
    protected AbsReportDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public AbsReportDialog(@NonNull Context context) {
        super(context);
    }

    public AbsReportDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void cancel() {
        super.cancel();
        // The platform cancel also dismisses, so stopTracking can run twice for one cancel; if the
        // platform call throws, tracking is skipped.
        ExitRateReport.stopTracking(this.getClass().getSimpleName());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ExitRateReport.stopTracking(this.getClass().getSimpleName());
    }

    @Override
    public void hide() {
        super.hide();
        ExitRateReport.stopTracking(this.getClass().getSimpleName());
    }

    @Override
    public void show() {
        super.show();
        // Tracking starts only after super.show returns.
        ExitRateReport.startTracking(this.getClass().getSimpleName());
    }
}
