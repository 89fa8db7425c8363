/*
 * Shows the home tab titles, taken from configuration, and tracks which one is selected. A null or
 * empty list is replaced by one checked tab with channel 1. The selected index starts at the first
 * checked tab, or at 0 when none is checked. A tap on another tab moves the checked flag to it,
 * reports that tab's channel to the listener and rebinds every row. toggleRecommendTitle switches
 * the channel-1 tab's title between two fixed strings according to a ConfigManager flag.
 */
package vchat.contacts.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvarel.framework.core.utils.AppUtil;
import com.kevin.core.app.KlCore;

import java.util.ArrayList;
import java.util.List;

import vchat.common.entity.response.ConfigInfo;
import vchat.common.manager.ConfigManager;
import vchat.common.util.ChannelUtil;
import vchat.contacts.R;

public class UserHomeTabAdapter extends RecyclerView.Adapter<UserHomeTabAdapter.UserHomeTabViewHolder> {

    private Context context;
    private List<ConfigInfo.UserHomeTab> tabs;
    private int selectedPosition;

    public UserHomeTabAdapter(Context context, List<ConfigInfo.UserHomeTab> dataList) {
        this.context = context;
        // The fallback tab gets channel 1, so toggleRecommendTitle can still act on it.
        if (dataList == null || dataList.isEmpty()) {
            List<ConfigInfo.UserHomeTab> configs = new ArrayList<>();
            ConfigInfo.UserHomeTab tab = new ConfigInfo.UserHomeTab();
            // For the preset channel the title is the fixed string "列表", which
            // toggleRecommendTitle recognises; otherwise it comes from a string resource.
            if(isSpecialChannel()){
                tab.title = "列表";
            }else{
                tab.title = context.getResources().getString(R.string.common_text_recommend);
            }
            tab.isChecked = true;
            tab.channel = 1;
            configs.add(tab);
            tabs = configs;
        } else {
            tabs = dataList;
        }
        // Runs on the supplied list too, so its items' titles may be changed in place.
        toggleRecommendTitle(ConfigManager.getInstance().isWifiStateIgnored());
        // The first checked tab wins; with none checked, selectedPosition keeps its default of 0.
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).isChecked) {
                selectedPosition = i;
                break;
            }
        }
    }

    private boolean isSpecialChannel(){
        String dtu = AppUtil.getDtu(KlCore.getApplicationContext());
        // A null or empty value is treated as not the preset channel.
        return !TextUtils.isEmpty(dtu) && dtu.equals(ChannelUtil.presetChannelId4);
    }

    @NonNull
    @Override
    public UserHomeTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_user_home_tab, null);
        return new UserHomeTabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserHomeTabViewHolder holder, int position) {
        ConfigInfo.UserHomeTab tab = tabs.get(position);
        holder.titleView.setText(tab.title);
        // The checked tab is drawn at 26 and the others at 18 (setTextSize defaults to sp), each
        // with its own colour.
        if (tab.isChecked) {
            holder.titleView.setTextSize(26);
            holder.titleView.setTextColor(ContextCompat.getColorStateList(context, R.color.common_color_313332));
        } else {
            holder.titleView.setTextSize(18);
            holder.titleView.setTextColor(ContextCompat.getColorStateList(context, R.color.color_969998));
        }

        holder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedPosition starts at the checked tab, so a tap on the checked tab is ignored.
                if(selectedPosition == position){
                    return;
                }
                // The listener receives the tab's channel value, not its position.
                selectedPosition = position;
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(tabs.get(position).channel);
                }

                // Afterwards exactly one tab is checked.
                for (int i = 0; i < tabs.size(); i++) {
                    tabs.get(i).isChecked = i==position;
                }

                // A full rebind restyles both the previously checked tab and the newly checked
                // one.
                notifyDataSetChanged();
            }
        });
    }

    public ItemClick itemClickListener;
    public void setItemClickListener(ItemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Only the first channel-1 tab whose title matches one of the two fixed strings is changed,
     * and the method returns right after. true gives "推荐" and false gives "列表". Titles other than
     * those two are left alone.
     */
    public void toggleRecommendTitle(Boolean isWiFiClose) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).channel == 1) {
                if (isWiFiClose && tabs.get(i).title.equals("列表")) {
                    tabs.get(i).title = "推荐";
                    return;
                }
                if (!isWiFiClose && tabs.get(i).title.equals("推荐")) {
                    tabs.get(i).title = "列表";
                    return;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The constructor always assigns tabs, so this guard yields 0 only if tabs is otherwise
        // null.
        if (tabs == null){
            return 0;
        }

        return tabs.size();
    }

    public interface ItemClick{
        void onItemClick(int channel);
    }

    class UserHomeTabViewHolder extends RecyclerView.ViewHolder{
        public AppCompatTextView titleView;
        public UserHomeTabViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tab_view);
        }
    }
}
