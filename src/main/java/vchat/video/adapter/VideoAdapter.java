/*
 * Shows local videos in a three-column grid of square cells with a thumbnail and an mm:ss
 * duration. Each video is checked against the size and duration limits in the config, read once
 * when the adapter is created. A video outside the limits gets an invalid mark and ignores taps,
 * while a valid one is passed to the listener.
 */
package vchat.video.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.core.imageloader.FaceImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import vchat.common.entity.MediaInfo;
import vchat.common.entity.response.ConfigInfo;
import vchat.common.manager.ConfigManager;
import vchat.video.R;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    private final List<MediaInfo> medias = new ArrayList<>();

    /**
     * Read once per adapter, so later config changes do not affect an adapter that already exists.
     */
    private ConfigInfo config = ConfigManager.getInstance().getConfig();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MediaInfo info = medias.get(position);
        holder.thumbnail.setPlaceholderRes(R.drawable.common_default_background);
        holder.thumbnail.setImagePath(info.filePath);

        if (info.duration > 0) {
            // Duration in milliseconds is formatted as a UTC time of day, e.g. 75000 gives
            // "01:15"; hours are dropped, so 3661000 also shows "01:01".
            SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            holder.durationView.setText(format.format(new Date(info.duration)));
        }

        // Limits in seconds are compared in milliseconds: with min 3 and max 60, 2500 ms and 60001
        // ms are marked invalid, while 3000 and 60000 pass.
        if (info.fileSize > config.commonConfig.videoMaxSize ||
                info.duration > config.commonConfig.videoMaxSecond * 1000 ||
                info.duration < config.commonConfig.videoMinSecond * 1000) {
            holder.invalidMark.setVisibility(View.VISIBLE);
        } else {
            holder.invalidMark.setVisibility(View.GONE);
        }

        if (listener != null) {
            // The click handler is attached only if a listener exists at bind time, so a listener
            // set later affects only rows bound after that.
            holder.itemView.setOnClickListener(v -> {
                // only videos within the configured size and duration limits can be picked
                if (!(info.fileSize > config.commonConfig.videoMaxSize)
                        && info.duration <= config.commonConfig.videoMaxSecond * 1000
                        && info.duration >= config.commonConfig.videoMinSecond * 1000) {
                    listener.onVideoClick(info);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return medias.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final FaceImageView thumbnail;
        final TextView durationView;
        final ImageView invalidMark;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail_image);
            durationView = itemView.findViewById(R.id.video_duration);
            invalidMark = itemView.findViewById(R.id.media_invalid);
            int width = itemView.getResources().getDisplayMetrics().widthPixels;
            // The cast works because the view was inflated with the RecyclerView as parent, which
            // gives it RecyclerView layout params.
            ViewGroup.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // Three cells and four margins fill the screen width, e.g. 1080 px with a 10 px margin
            // gives (1080 - 40) / 3 = 346 px per side, rounded down by integer division.
            layoutParams.height = layoutParams.width = (width - itemView.getResources().getDimensionPixelOffset(R.dimen.media_margin) * 4 ) / 3;
            itemView.setLayoutParams(layoutParams);
        }
    }

    private OnClickListener listener;

    public interface OnClickListener {
        void onVideoClick(MediaInfo info);
    }

}
