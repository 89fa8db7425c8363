/*
 * Dialog with male and female radio buttons, each with a 64 dp icon on top, plus close, cancel and
 * confirm controls that all just dismiss. It attaches to the top activity when constructed and
 * builds its views in onCreate.
 */
package vchat.common.widget.dialog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;

import vchat.common.R;

public class SexSelectDialog extends AppCompatDialog {

    private RadioButton maleButton;
    private RadioButton femaleButton;
    /**
     * Sets the initial check: 1 checks male, 2 checks female, and any other value, including the
     * default 0, leaves both unchecked.
     */
    private int sex;

    protected SexSelectDialog() {
        super(ActivityUtils.getTopActivity());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.common_sex_select_dialog);

        Window window = getWindow();

        // Applied after setContentView; the window then spans the full screen width, and its
        // height follows the content.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        View closeView = findViewById(R.id.iv_close);
        closeView.setOnClickListener(v -> {
            dismiss();
        });

        maleButton = findViewById(R.id.rb_male);
        femaleButton = findViewById(R.id.rb_female);

        Drawable maleDrawable = ContextCompat.getDrawable(getContext(), R.drawable.common_select_male);
        Drawable femaleDrawable = ContextCompat.getDrawable(getContext(), R.drawable.common_select_female);

        if (maleDrawable != null) {
            // setCompoundDrawables draws using bounds that are already set, so each icon needs
            // explicit bounds; 64 dp becomes 192 px on a 3x density screen.
            maleDrawable.setBounds(0,0, SizeUtils.dp2px(64), SizeUtils.dp2px(64));
        }

        if (femaleDrawable != null) {
            femaleDrawable.setBounds(0,0, SizeUtils.dp2px(64), SizeUtils.dp2px(64));

        }

        // A null drawable just leaves the top slot empty.
        maleButton.setCompoundDrawables(null, maleDrawable, null, null);
        femaleButton.setCompoundDrawables(null, femaleDrawable, null, null);

        View cancelView = findViewById(R.id.tv_cancel);

        cancelView.setOnClickListener(v -> dismiss());

        View confirmView = findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(v -> dismiss());

        maleButton.setChecked(sex == 1 ? true : false);
        femaleButton.setChecked(sex == 2 ? true : false);
    }
}
