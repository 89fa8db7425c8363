/*
 * Bottom dialog that lists tags as tappable TextViews in a FlowLayout and lets the user select at
 * most three of them. Selection lives only on each view's selected flag. getSelectedTags maps
 * child i back to tags.get(i), so setTags must run once, after the dialog is shown, before any
 * other tag method. Each tap toggles a view, then updateTagColors greys or restores the unselected
 * tags when the count crosses three, and updateDoneEnabled sets the done button. limitReached
 * remembers whether the grey state is active, so recoloring happens only when the limit is
 * crossed.
 */
package vchat.account.login.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.internal.FlowLayout;
import com.kevin.core.app.KlCore;

import java.util.ArrayList;
import java.util.List;

import vchat.account.R;
import vchat.common.entity.response.ConfigInfo;

public class SelectTagDialog extends AppCompatDialog {
    private TextView doneText;
    private TextView contentText;
    /**
     * Kept for inflating tag views and reading the color resources.
     */
    private Context context;
    private FlowLayout tagFlowLayout;
    /**
     * True while the unselected tags are shown greyed because three are selected.
     */
    private boolean limitReached = false;
    /**
     * Index-aligned with tagFlowLayout's children, since setTags adds one child per tag in list
     * order.
     */
    private List<ConfigInfo.UserTags> tags;

    public SelectTagDialog(Context context) {
        this(context, R.style.CommonBottomDialogTheme);
    }

    private SelectTagDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    private void updateDoneEnabled() {
        // Done is enabled as soon as one tag is selected.
        if (getSelectedTags().size() > 0) {
            doneText.setEnabled(true);
        } else {
            doneText.setEnabled(false);
        }
    }

    // Greys out the unselected tags once three are selected, and restores their colors otherwise.
    private void updateTagColors() {
        List<ConfigInfo.UserTags> selected = getSelectedTags();
        List<String> selectedTagNames = new ArrayList<>();
        if (selected != null) {
            for (int i = 0; i < selected.size(); i++) {
                selectedTagNames.add(selected.get(i).name);
            }
        }
        // Below the limit, colors are restored only when coming down from it. For example, with
        // three selected and one tapped off, the count is 2 and limitReached is true, so the
        // unselected names get the selector color back.
        if (selected == null || selected.size() < 3) {
            if (limitReached) {
                for (int j = 0; j < tagFlowLayout.getChildCount(); j++) {
                    // Views are matched to selections by displayed name, not by index.
                    if(!selectedTagNames.contains(((TextView) tagFlowLayout.getChildAt(j)).getText().toString()))
                    {
                        ((TextView) tagFlowLayout.getChildAt(j)).setTextColor(context.getResources().getColorStateList(R.color.selector_tag_text_color));
                    }
                }
            }
            limitReached = false;
        } else {
            // At three or more, the unselected tags are greyed only on the tap that reaches the
            // limit, so later taps do not repaint them.
            if (!limitReached) {
                for (int j = 0; j < tagFlowLayout.getChildCount(); j++) {
                    if(!selectedTagNames.contains(((TextView) tagFlowLayout.getChildAt(j)).getText().toString()))
                    {
                        ((TextView) tagFlowLayout.getChildAt(j)).setTextColor(Color.parseColor("#cccccc"));
                    }
                }
            }
            limitReached = true;
        }
    }

    private void initViews() {
        findViewById(R.id.close_dialog).setOnClickListener(view -> {
            dismiss();
        });
        doneText = (TextView) findViewById(R.id.done);
        tagFlowLayout = (FlowLayout) findViewById(R.id.flow_layout);
        contentText = (TextView) findViewById(R.id.content);
    }

    private boolean checkSelected() {
        // Returns true while fewer than three tags are selected, meaning one more selection is
        // allowed.
        boolean bool = false;
        List<ConfigInfo.UserTags> flagList = getSelectedTags();
        if (flagList == null || flagList.size() < 3) {
            bool = true;
        }
        return bool;
    }

    /**
     * Preselects tags whose id appears in the array, marking child i for tag i. This does not cap
     * the count at three or call updateTagColors, so limitReached keeps its value until the next
     * tap.
     */
    public void selectTagIds(Integer[] selected) {
        if (selected == null || selected.length == 0) {
            return;
        }
        for (int i = 0; i < tags.size(); i++) {
            for (int j = 0; j < selected.length; j++) {
                if (tags.get(i).id == selected[j].intValue()) {
                    tagFlowLayout.getChildAt(i).setSelected(true);
                }
            }
        }
        updateDoneEnabled();
    }

    public List<ConfigInfo.UserTags> getSelectedTags() {
        List<ConfigInfo.UserTags> flagList = new ArrayList<>();
        // Walks tags, so tags must have been set by setTags before this is called.
        for (int i = 0; i < tags.size(); i++) {
            TextView textView = (TextView) tagFlowLayout.getChildAt(i);
            if (textView.isSelected()) {
                flagList.add(tags.get(i));
            }
        }
        return flagList;
    }

    public SelectTagDialog setTags(List<ConfigInfo.UserTags> list) {
        this.tags = list;
        for (int i = 0; i < list.size(); i++) {
            TextView textView = (TextView) View.inflate(context, R.layout.tag_text, null);
            textView.setText(list.get(i).name);
            textView.setOnClickListener(view -> {
                boolean orignalSelected = view.isSelected();
                // A tap on an unselected tag is ignored at the limit, while a tap on a selected
                // tag always deselects it. With three selected, tapping a fourth leaves everything
                // unchanged.
                if (checkSelected() || orignalSelected) {
                    textView.setSelected(!orignalSelected);
                    updateTagColors();
                }
                updateDoneEnabled();
            });
            tagFlowLayout.addView(textView);
        }
        // The hint shows the number of tags that can be picked: 2 available tags give 2, and 5
        // give the cap of 3.
        contentText.setText(String.format(KlCore.getApplicationContext().getString(R.string.select_tag_hint), Math.min(list.size(), 3)));
        return this;
    }

    public SelectTagDialog setDoneClickListener(View.OnClickListener listener) {
        doneText.setOnClickListener(listener);
        return this;
    }

    public SelectTagDialog showWithOptions(boolean isTouchOutside, boolean backDismiss) {
        // Shows first so that onCreate has created the views, then applies the cancel flags.
        super.show();
        setCanceledOnTouchOutside(isTouchOutside);
        setCancelable(backDismiss);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_tag);
        initViews();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
