/*
 * Dialog that reports its visible span: show starts exit-rate tracking, and cancel, dismiss or
 * hide stops it, each after the platform call.
 */
package com.norvarel.qukan.dialog;

import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.norvarel.qukan.report.exit.ExitRateReport;

public class AbsReportCompatDialog extends AppCompatDialog {
    protected AbsReportCompatDialog() {
        // The dialog is bound to whichever activity is on top at construction.
        super(ActivityUtils.getTopActivity());
    }

    @Override
    public void cancel() {
        super.cancel();
        // The key is this base class's simple name, not the runtime subclass, so every subclass
        // shares one tracking key.
        ExitRateReport.stopTracking(AbsReportCompatDialog.class.getSimpleName());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ExitRateReport.stopTracking(AbsReportCompatDialog.class.getSimpleName());
    }

    @Override
    public void hide() {
        super.hide();
        ExitRateReport.stopTracking(AbsReportCompatDialog.class.getSimpleName());
    }

    @Override
    public void show() {
        super.show();
        ExitRateReport.startTracking(AbsReportCompatDialog.class.getSimpleName());
    }
}
