// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served here. Written from the callers.
// Reports the selected option indexes through returnData(); the callers only confirm or dismiss it.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final View content;
    int option1;
    int option2;
    int option3;

    OptionsPickerView(Context context, View content, OnOptionsSelectListener listener) {
        super(context, true);
        this.content = content;
        this.listener = listener;
        setContentView(content);
    }

    public void returnData() {
        if (listener != null) listener.onOptionsSelect(option1, option2, option3, content);
    }
}
