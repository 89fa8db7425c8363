/*
 * Shows a full-width wheel picker anchored to the bottom of the screen, listing the given country
 * names.
 */
package vchat.common.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

import vchat.common.R;
import vchat.common.widget.loopview.LoopView;

public class CountrySelectDialog extends AppCompatDialog {
    private List<String> countries;
    private LoopView loopView;

    protected CountrySelectDialog(List<String> countries) {
        // Uses the activity on top of the stack at construction time as the context, so the dialog
        // belongs to whichever activity was foremost then.
        super(ActivityUtils.getTopActivity());
        this.countries = countries;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_country_select);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Anchors the dialog to the bottom edge and stretches it across the width, with the height
        // following the content.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        loopView = findViewById(R.id.loopview);
        // configure runs before the items and colours are applied.
        loopView.configure();
        // countries comes from the constructor and is read only here, on the first show.
        loopView.setItems(countries);
        loopView.setCenterTextColor(ContextCompat.getColor(getContext(), R.color.common_text_color_importance));
        loopView.setOuterTextColor(ContextCompat.getColor(getContext(), R.color.common_text_color_assist));
        loopView.setDividerColor(ContextCompat.getColor(getContext(), R.color.common_white));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
