/*
 * Lists filter tools as circular icons with a name and keeps one of them selected. A tool with an
 * empty bundle is shown as the built-in "original" entry with a local image. A tap stores that
 * row's position, reports the tool to the listener and redraws every row, so only one row keeps
 * the blue highlight.
 */
package vchat.video.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.core.imageloader.FaceImageView;

import java.util.ArrayList;
import java.util.List;

import vchat.common.entity.response.EffectBean;
import vchat.video.R;

/**
 * 点击选择滤镜
 */
public class EditorFilterAdapter extends RecyclerView.Adapter<EditorFilterAdapter.ViewHolder> {

    private final List<EffectBean.CateListBean.ToolsBean> tools = new ArrayList<>();

    /**
     * Starts at 0, so the first tool looks selected before any tap.
     */
    private int selectedPosition = 0;

    private OnClickListener listener;

    @NonNull
    @Override
    public EditorFilterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_beauty_control_recycler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return tools.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EffectBean.CateListBean.ToolsBean bean = tools.get(position);

        // An empty bundle means no effect to load, so the row uses the local nature image and the
        // "origin" string instead of the bean's icon and name.
        if (bean.getBundle().isEmpty()) {
            holder.icon.setAsCircle();
            holder.icon.loadImageResource(R.drawable.nature);
            holder.name.setText(holder.name.getResources().getString(R.string.origin));
        } else {
            holder.icon.setAsCircle();
            holder.icon.setImageUrl(bean.getIcon());
            holder.name.setText(bean.getName());
        }

        if (selectedPosition == position) {
            holder.name.setTextColor(Color.parseColor("#0094FF"));
            holder.imageLayout.setBackgroundResource(R.drawable.bg_filter);
        } else {
            holder.name.setTextColor(Color.WHITE);
            // Resource 0 clears the background; recycled views may still carry the selected
            // background from an earlier bind.
            holder.imageLayout.setBackgroundResource(0);
        }

        holder.itemView.setOnClickListener(v -> {
            // The position captured at bind time is stored; a full refresh then rebinds all rows
            // so the old selection loses its highlight.
            selectedPosition = position;
            if (listener != null) {
                listener.onItemClick(bean);
            }
            notifyDataSetChanged();
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        final FaceImageView icon;
        final TextView name;
        final FrameLayout imageLayout;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.control_recycler_img);
            name = itemView.findViewById(R.id.control_recycler_text);
            imageLayout = itemView.findViewById(R.id.beauty_image_layout);
        }
    }

    public interface OnClickListener {
        void onItemClick(EffectBean.CateListBean.ToolsBean bean);
    }
}
