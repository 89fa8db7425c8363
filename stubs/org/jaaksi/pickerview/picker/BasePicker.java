// Stand-in for the jaaksi pickerview library (org.jaaksi.pickerview), not served here. Written from
// the callers: the base of a picker made of PickerView columns laid out in one horizontal container.
// Each column made by createPickerView goes through the Interceptor first (to style it). The view
// is shown through an IPickerDialog.
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.widget.LinearLayout;

import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.widget.PickerView;

public abstract class BasePicker {

    public interface Interceptor {
        void intercept(PickerView pickerView, LinearLayout.LayoutParams params);
    }

    protected final Context mContext;
    protected final LinearLayout mPickerContainer;
    protected Interceptor mInterceptor;
    protected IPickerDialog mPickerDialog;
    private boolean created;

    public BasePicker(Context context) {
        mContext = context;
        mPickerContainer = new LinearLayout(context);
        mPickerContainer.setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setInterceptor(Interceptor interceptor) {
        mInterceptor = interceptor;
    }

    public void setPickerDialog(IPickerDialog dialog) {
        mPickerDialog = dialog;
    }

    public LinearLayout getPickerContainer() {
        return mPickerContainer;
    }

    /** Adds a column with the given layout weight. */
    protected PickerView createPickerView(float weight) {
        PickerView view = new PickerView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight);
        if (mInterceptor != null) mInterceptor.intercept(view, params);
        mPickerContainer.addView(view, params);
        return view;
    }

    /** Hands the picker to its dialog once, then asks the dialog to show. */
    public void show() {
        if (mPickerDialog == null) throw new IllegalStateException("no IPickerDialog set");
        if (!created) {
            created = true;
            mPickerDialog.onCreate(this);
        }
        mPickerDialog.showDialog();
    }
}
