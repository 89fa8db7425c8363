/*
 * Singleton queue that decides when popup dialogs appear. requestShow first filters a request: it
 * is refused when paused, when its class name is already recorded, or when it is already queued.
 * It is then either queued and shown, or made to fight the first showable queued dialog, with the
 * result deciding what happens. Every queued dialog carries one dismiss listener that calls
 * showNextDialog, which drops the dismissed dialog and shows the first queued dialog the
 * activity's page allows. The paused flag clears the queue and records class names so they are
 * refused later; suppressShow keeps queueing but skips showReal.
 */
package com.norvarel.qukan.pop;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.norvarel.framework.core.utils.ThreadUtil;
import com.norvarel.qukan.pop.model.BoxLocationModel;

import java.util.ArrayList;
import java.util.List;

public class DialogManager {
    private static volatile DialogManager instance = null;
    /**
     * One shared listener instance, so removeDialog can detach exactly what insertByPriority
     * attached; each dismissal advances the queue.
     */
    private DialogConstraintImp.OnDismissListener dismissListener = (activity, dialog) -> showNextDialog(activity, dialog);
    /**
     * Ordered by insertByPriority; showNextDialog and findShowableDialog scan it from index 0, so
     * earlier entries win.
     */
    private List<DialogConstraintImp> dialogQueue;
    private List<String> timesList;     //已经展示过或被丢弃的dialog
    private static volatile boolean suppressShow;//压制展示
    private static volatile boolean paused;              //暂停总开关，暂停时弹窗将被永久丢弃不展示

    @SuppressLint("CheckResult")
    private DialogManager() {
        dialogQueue = new ArrayList<>();
        timesList = new ArrayList<>();
        // Config parsing runs on ThreadUtil's executor, so creating the singleton does not wait on
        // the preference read.
        ThreadUtil.getInstance().execute(() -> {
            loadShowConfig();
        });
    }

    final void loadShowConfig(){
        // Reads the JSON string stored under key_dialog_show_config, or an empty string when
        // absent, and maps it to BoxLocationModel.
        String shareData = (String) PreferenceUtil.getParam(App.getCurrentApplication(), "key_dialog_show_config", "");
        BoxLocationModel boxLocationModel = JSONUtils.toObj(shareData, BoxLocationModel.class);
    }

    private void insertByPriority(DialogConstraintImp dialog) {
        dialog.addOnDismissListener(dismissListener);
        int i;
        boolean has = false;
        // Walks from the tail, dropping null entries on the way, and inserts before the first
        // entry met whose priority is lower than the new one; e.g. priorities [5,3] plus 4 checks
        // 3 first and gives [5,4,3].
        for (i = dialogQueue.size() - 1; i >= 0; i--) {
            if (dialogQueue.get(i) == null) {
                dialogQueue.remove(i);
            } else if (dialogQueue.get(i).getPriority() - dialog.getPriority() < 0) {
                dialogQueue.add(i, dialog);
                has = true;
                break;
            }
        }

        //没有插入，就add到最后去
        if (!has) {
            // No lower-priority entry was met, which includes an empty queue, so the dialog is
            // appended at the end.
            i = dialogQueue.size();
            dialogQueue.add(i, dialog);
        }
    }

    private void markAndClearQueue(DialogConstraintImp dialog) {
        DialogManager ins = DialogManager.getInstance();

        if (dialog != null) {
            // Class names rather than instances are recorded, so requestShow later refuses any
            // dialog of these classes.
            ins.timesList.add(dialog.getClass().getCanonicalName());
        }

        if (ins.dialogQueue != null && !ins.dialogQueue.isEmpty()) {
            for (DialogConstraintImp d : ins.dialogQueue) {
                ins.timesList.add(d.getClass().getCanonicalName());
            }
            ins.dialogQueue.clear();
        }
    }

    @NonNull
    private static QKPageConfig.TargetView getTargetView(Activity activity) {
        // Activities that implement TargetView describe their own page; all others fall back to a
        // new GlobalPage.
        QKPageConfig.TargetView globalPage = new QKPageConfig.GlobalPage();
        globalPage = activity instanceof QKPageConfig.TargetView ? (QKPageConfig.TargetView) activity : globalPage;
        return globalPage;
    }

    /**
     * 判断两个dialog的生死<br>
     *
     * @param showingDialog  正在显示的弹窗
     * @param waitShowDialog 现在需要显示的弹窗
     * @return {@link DialogConstraintImp} 里面的枚举值
     */
    @DialogConstraintImp.FightState
    private int compareFight(DialogConstraintImp showingDialog, DialogConstraintImp waitShowDialog) {
        // The waiting dialog decides the outcome; requestShow switches on the returned value.
        return waitShowDialog.fightOther(showingDialog);
    }

    /**
     * Created lazily under the class lock, the same lock requestShow holds for its whole run.
     */
    public static synchronized DialogManager getInstance() {
        if (instance != null) {
            return instance;
        }

        instance = new DialogManager();
        return instance;
    }

    /**
     * 如果队列配置符合展示配置，则展示当前顶部Dialog<br>
     *
     * @param activity Activity
     * @param dialog   将要被dismiss的Dialog
     */
    final void showNextDialog(Activity activity, DialogConstraintImp dialog) {
        //若出现paused，之后就不展示了
        if (paused) {
            // Whatever is still queued is recorded and cleared, so none of it can be requested or
            // shown again.
            markAndClearQueue(null);
            return;
        }

        // Drops the dismissed dialog before scanning, so it cannot be picked again.
        removeDialog(dialog);
        if (dialogQueue != null && !dialogQueue.isEmpty() && activity != null && !activity.isFinishing()) {
            QKPageConfig.TargetView targetView = getTargetView(activity);
            // Shows only the first queued dialog whose checkCanShow accepts this page; the loop
            // stops there even when suppressShow blocks showReal.
            for (int i = 0; i < dialogQueue.size(); i++) {
                DialogConstraintImp showDialog = dialogQueue.get(i);

                if (!showDialog.checkCanShow(targetView)) {
                    //  某一个dialog，当前页面不需要展示，跳过
                } else {
                    if (!suppressShow) {
                        showDialog.showReal(activity);
                    }
                    break;
                }
            }
        }
    }

    /**
     * 请求展示Dialog, 并不是立刻展示，会先判空并比较优先级<br>
     *
     * @param activity Activity
     * @param show     需要被展示的Dialog
     */
    public static synchronized void requestShow(@Nullable Activity activity, DialogConstraintImp show) {
        if (activity == null) {
            return;
        }

        DialogManager ins = DialogManager.getInstance();
        // rule 暂停状态，直接丢弃
        if (paused) {
            ins.markAndClearQueue(show);
            return;
        }
        // rule 已经展示过的禁止展示
        if (!ins.timesList.isEmpty() &&
                ins.timesList.contains(show.getClass().getCanonicalName())) {
            return;
        }

        // rule 已经显示的queue中的禁止展示
        if (ins.dialogQueue.contains(show)) {
            return;
        }

        QKPageConfig.TargetView targetView = getTargetView(activity);
        /** 能否执行该弹窗 */
        boolean displayable = show.checkCanShow(targetView);

        // The rival is the first queued dialog that this page allows and that is not hidden.
        DialogConstraintImp old = ins.findShowableDialog(targetView);
        if (ins.dialogQueue.isEmpty() || old == null) {
            //dialogQueue为空或无可展示dailog  直接展示
            //先加入肯定没有问题
            ins.insertByPriority(show);
            if (displayable && !suppressShow) {
                show.showReal(activity);
            }


        } else {
            // 与当前显示的dialog比较生存状态，是否允许展示
            int fightS = ins.compareFight(old, show);
            switch (fightS) {

                // Result 1: queued only; it waits until earlier dialogs are dismissed.
                case 1:
                    //好合好散，一个dialog dismiss，加到队列里面去
                    ins.insertByPriority(show);
                    break;

                // Result 2: queued and shown at once; the rival is not dismissed here.
                case 2:
                    //超度灭干净
                    ins.insertByPriority(show);
                    if (displayable && !suppressShow) {
                        show.showReal(activity);
                    }
                    break;

                // Any other result keeps the request out of the queue and out of timesList, so the
                // same dialog can be requested again later.
                default:
                    //永不投降
                    break;
            }

            //通知该弹窗比较结果，具体定义是在DialogConstraintImp
            show.fightResult(fightS);


        }
    }

    /**
     * @param targetView 当前页面
     * @return 获取可展示的message
     */
    @Nullable
    public DialogConstraintImp findShowableDialog(QKPageConfig.TargetView targetView) {
        DialogConstraintImp dialog;
        // Queue order decides: the first entry that the page accepts and that is not hidden is
        // returned, or null when none qualifies.
        for (int i = 0; i < dialogQueue.size(); i++) {
            dialog = dialogQueue.get(i);
            if (!dialog.checkCanShow(targetView)) {
                continue;
            }

            if (!dialog.isHide()) {
                return dialog;
            }
        }

        return null;
    }

    public void removeDialog(DialogConstraintImp dialog) {
        // 先去除监听
        dialog.removeCusDismissListener(dismissListener);

        // 再去除队列
        dialogQueue.remove(dialog);
    }

}
