/*
 * Lets a pickerview picker render inline. This LinearLayout takes the dialog role and receives the
 * picker's container as a child.
 */
package vchat.account.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.picker.BasePicker;

public class ContainerView extends LinearLayout implements IPickerDialog {
    public ContainerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ContainerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Left empty because the picker's views are already part of this layout once onCreate has
     * added them.
     */
    @Override
    public void showDialog() {
    }

    /**
     * Each call appends picker.getPickerContainer() after the earlier ones, following this layout's
     * orientation.
     */
    @Override
    public void onCreate(BasePicker picker) {
        addView(picker.getPickerContainer());
    }
}
