package vchat.common.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The tags of a TagFlowLayout: one view per item, and the positions that start selected.
 * onSelected and unSelected are told when a tag's state changes.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    private final Set<Integer> preCheckedList = new HashSet<>();

    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /** Positions that start selected when the adapter is attached. */
    public void setSelectedList(Collection<Integer> positions) {
        preCheckedList.clear();
        if (positions != null) {
            preCheckedList.addAll(positions);
        }
    }

    Set<Integer> getPreCheckedList() {
        return preCheckedList;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }
}
