package vchat.faceme.message.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.core.imageloader.FaceImageView;

import vchat.faceme.message.R;
import vchat.faceme.message.model.MemeCatalogItemBean;

public class MemeBarItemAdapter extends RecyclerView.Adapter<MemeBarItemAdapter.BarViewHolder> {

    /**
     * Starts non-null and is never reassigned. setMemeCatalogItemBean refills its catalogs list in
     * place.
     */
    private MemeCatalogItemBean mItemBean = new MemeCatalogItemBean();
    private OnItemClickedListener mListener;

    @Override
    public int getItemCount() {
        if (mItemBean != null && mItemBean.catalogs != null) {
            return mItemBean.catalogs.size();
        }
        else {
            return 0;
        }
    }

    /**
     * Copies the catalogs into the held bean. A bean with null catalogs leaves the current list as
     * it was. The adapter is not notified here, so callers refresh the list themselves.
     */
    public void setMemeCatalogItemBean(MemeCatalogItemBean bean) {
        if (bean.catalogs != null) {
            mItemBean.catalogs.clear();
            mItemBean.catalogs.addAll(bean.catalogs);
        }
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        mListener = listener;
    }

    public class BarViewHolder extends RecyclerView.ViewHolder {
        public FaceImageView mImageView;

        public BarViewHolder(@NonNull View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.meme_bar_item_view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BarViewHolder holder, int position) {

        final MemeCatalogItemBean.Catalog catalog = mItemBean.catalogs.get(position);
        if (catalog.isSelected) {
            holder.mImageView.setImageUrl(catalog.iconSelected);
        }
        else {
            holder.mImageView.setImageUrl(catalog.icon);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only one catalog is selected at a time: every flag is cleared before the tapped
                // one is set. The icons change only after the adapter is rebound.
                for (MemeCatalogItemBean.Catalog catalog : mItemBean.catalogs) {
                    catalog.isSelected = false;
                }
                mItemBean.catalogs.get(position).isSelected = true;
                if (mListener != null) {
                    mListener.onItemClicked(catalog, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public BarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.fragment_meme_bar_item_view, null);
        return new BarViewHolder(view);
    }

    public interface OnItemClickedListener {
        void onItemClicked(MemeCatalogItemBean.Catalog catalog, int position);
    }
}
