/*
 * Holds a list of HostAutoMsgView rows. Each row carries one DiySayHiText and its index. Rows can
 * be appended empty, rebuilt from a data list, or switched between modes together. The getters
 * walk the children and cast each one to HostAutoMsgView, so every child must be of that type or a
 * ClassCastException follows.
 */
package vchat.account.login.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import vchat.common.entity.VerifyInfoBean;

public class WriteSayHiLayout extends LinearLayout {
    public WriteSayHiLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WriteSayHiLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addSayHiItem() {
        HostAutoMsgView hostAutoMsgView = new HostAutoMsgView(getContext(),null);
        // The index is the child count before adding, so it is zero-based. With 3 rows present,
        // the new row gets position 3.
        hostAutoMsgView.setPosition(getChildCount());
        addView(hostAutoMsgView);
    }

    public void replaceSayHiDataList(List<VerifyInfoBean.DiySayHiText> dataList) {
        // Clears the rows first so the new rows are numbered again from 0.
        this.removeAllViews();
        setSayHiDataList(dataList);
    }

    public VerifyInfoBean.DiySayHiText getLastSayHi() {
        // With no rows the index is -1, and getChildAt returns null for an out-of-range index, so
        // the method returns null.
        HostAutoMsgView hostAutoMsgView = (HostAutoMsgView) getChildAt(getSayHiCount() - 1);
        return hostAutoMsgView == null ? null : hostAutoMsgView.getData();
    }

    public int getSayHiCount() {
        return getChildCount();
    }

    public ArrayList<VerifyInfoBean.DiySayHiText> getSayHiDataList() {
        ArrayList<VerifyInfoBean.DiySayHiText> list = new ArrayList<>();

        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            HostAutoMsgView hostAutoMsgView = (HostAutoMsgView) getChildAt(i);
            VerifyInfoBean.DiySayHiText data = hostAutoMsgView.getData();
            // Rows without data, such as those added by addSayHiItem, are skipped. The list can
            // therefore be shorter than getSayHiCount.
            if (data != null) {
                list.add(data);
            }
        }

        return list;
    }

    public void setMode(boolean modifyMode) {
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            HostAutoMsgView hostAutoMsgView = (HostAutoMsgView) getChildAt(i);
            hostAutoMsgView.setMode(modifyMode);
        }
    }

    public void setSayHiDataList(List<VerifyInfoBean.DiySayHiText> dataList) {
        // Appends without clearing and numbers the new rows from 0, whatever rows already exist. A
        // null list throws a NullPointerException.
        for (int i = 0; i < dataList.size(); i++) {
            HostAutoMsgView hostAutoMsgView = new HostAutoMsgView(getContext(), null);
            hostAutoMsgView.setPosition(i);
            hostAutoMsgView.setData(dataList.get(i));
            addView(hostAutoMsgView);
        }
    }
}
