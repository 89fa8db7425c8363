/*
 * Binds LogContent entries into rows with two text views. The first shows the time from the
 * entry's LogInfo. The second shows that entry's event serialized back to JSON.
 */
package vchat.common.log.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kevin.core.utils.GsonUtil;

import vchat.common.R;
import vchat.common.base.adapter.BaseRecyclerAdapter;
import vchat.common.log.bean.LogContent;
import vchat.common.log.bean.LogInfo;

public class LogDisplayAdapter extends BaseRecyclerAdapter<LogContent> {

    /**
     * A separate inflater, because rows always use the fixed common_item_log layout instead of the
     * itemResLayout given to the base class.
     */
    LayoutInflater inflater2;
    /**
     * 使用Context 和 itemResLayout对通用adapter初始化
     *
     * @param context
     * @param itemResLayout 子item的layoutResId
     */
    public LogDisplayAdapter(Context context, int itemResLayout) {
        super(context, itemResLayout);
        inflater2 = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater2.inflate(R.layout.common_item_log, parent, false);
        return new LogHolder(view);
    }

    class LogHolder extends Holder{

        TextView timeView;
        TextView contentView;

        public LogHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.action_time);
            contentView = itemView.findViewById(R.id.action_content);
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, LogContent item) {
        LogHolder logHolder = (LogHolder) holder;
        LogInfo info = item.getInfo();
        logHolder.timeView.setText(info.getTime());
        String contentText = GsonUtil.toJson(info.getEvent());
        logHolder.contentView.setText(contentText);
    }
}
