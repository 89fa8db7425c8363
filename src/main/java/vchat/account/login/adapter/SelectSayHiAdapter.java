/*
 * Shows greeting strings as a multi-select list and keeps the chosen strings in its own list. A
 * tap toggles that string in the list and updates the tapped row's views at once. Binding a row
 * reads the same list, so both paths agree. After its own toggle, the adapter passes the click on
 * to an optional user listener.
 */
package vchat.account.login.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import vchat.account.R;

public class SelectSayHiAdapter extends BaseQuickAdapter<String, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {
    private BaseQuickAdapter.OnItemClickListener userItemClickListener;

    //选中项
    private ArrayList<String> selectedItems = new ArrayList<>();
    /**
     * Copies the given selections, so later changes to selectItems don't reach this adapter. Null
     * means nothing is selected.
     */
    public SelectSayHiAdapter(@Nullable List<String> data,List<String> selectItems) {
        super(R.layout.item_select_auto_say_hi, data);
        setOnItemClickListener(this);
        if(selectItems != null){
            selectedItems.addAll(selectItems);
        }
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it changes what rows show the
     * next time they are bound.
     */
    public ArrayList<String> getSelectedItems() {
        return selectedItems;
    }

    public void setUserItemClickListener(BaseQuickAdapter.OnItemClickListener l) {
        this.userItemClickListener = l;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String item = getItem(position);
        boolean isSelected;
        // Items are matched by equals. For example, with selection ["a"], tapping "a" leaves [],
        // and then tapping "b" gives ["b"]. If the data holds the same string twice, both rows
        // show as selected when they are bound.
        if (selectedItems.contains(item)) {
            selectedItems.remove(item);
            isSelected = false;
        } else {
            selectedItems.add(item);
            isSelected = true;
        }
        view.findViewById(R.id.say_hi_layout).setSelected(isSelected);
        view.findViewById(R.id.checkbox).setSelected(isSelected);

        // Called after the toggle, so the user listener already sees the new selection.
        if (userItemClickListener != null) {
            userItemClickListener.onItemClick(adapter, view, position);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        boolean isSelected = selectedItems.contains(s);
        baseViewHolder.getView(R.id.say_hi_layout).setSelected(isSelected);
        baseViewHolder.getView(R.id.checkbox).setSelected(isSelected);
        TextView sayHiText = baseViewHolder.getView(R.id.say_hi_text);
        sayHiText.setText(s);
    }
}
