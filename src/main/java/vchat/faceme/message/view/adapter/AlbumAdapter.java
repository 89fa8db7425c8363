/*
 * RecyclerView adapter that shows media files as thumbnails the user can tick up to a limit,
 * numbering each tick by the order it was made. allAlbums holds what is shown; selectAlbums holds
 * picks in click order, and each bean's isSelect flag mirrors membership. A click updates both,
 * hands the selection list to the listener and rebinds every row so the numbers stay in step.
 * Video durations not yet known are measured on a background pool and written to the bean and, if
 * it still matches, the row.
 */
package vchat.faceme.message.view.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.rxtools.RxTools;
import com.kevin.core.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import vchat.faceme.message.R;
import vchat.faceme.message.model.AlbumBean;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {

    private List<AlbumBean> allAlbums;
    private List<AlbumBean> selectAlbums;

    /**
     * Default only; the constructor always replaces it with its argument.
     */
    int mLimitCount = 5;

    private OnItemClickListener mListener;

    public AlbumAdapter(int limitCount) {
        selectAlbums = new ArrayList<>();
        allAlbums = new ArrayList<>();
        mLimitCount = limitCount;
    }

    @Override
    public int getItemCount() {
        return allAlbums.size();
    }

    /**
     * Copies into the adapter's own list, so null simply empties it; the current selection is left
     * untouched.
     */
    public void setAlbums(List<AlbumBean> allAlbums){
        this.allAlbums.clear();
        if (allAlbums != null){
            this.allAlbums.addAll(allAlbums);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final AlbumViewHolder albumViewHolder, int i) {
        final AlbumBean albumBean = allAlbums.get(i);
        String str = albumBean.mediaPath;
        Uri uri = Uri.fromFile(new File(str));
        albumViewHolder.albumImgView.setImageUri(uri);

        if (albumBean.isSelect){
            albumViewHolder.albumNumView.setBackgroundResource(R.mipmap.chat_album_item_selected_bg);
        }else {
            albumViewHolder.albumNumView.setBackgroundResource(R.mipmap.chat_album_item_unseletected_bg);
        }

        if (selectAlbums.contains(albumBean)){
            // One-based pick order: the third item selected shows "3".
            int index = selectAlbums.indexOf(albumBean) + 1;
            albumViewHolder.albumNumView.setText(String.valueOf(index));
        }else {
            albumViewHolder.albumNumView.setText("");
        }

        // Records which file this row shows, so the asynchronous duration result can be matched
        // against it.
        albumViewHolder.videoLength.setTag(str);

        if (albumBean.isVideo ){
            // An empty showTime means the duration has not been measured yet, so it is measured
            // now.
            if (!"".equals(albumBean.showTime)){
                albumViewHolder.videoLength.setText(albumBean.showTime);
            }else {
                setVideoLength(albumBean,albumViewHolder);
            }
        }else {
            albumViewHolder.videoLength.setText("");
        }

        albumViewHolder.itemView.setOnClickListener( v -> {
            if (albumBean.isSelect){
                albumViewHolder.albumNumView.setBackgroundResource(R.mipmap.chat_album_item_unseletected_bg);
                selectAlbums.remove(albumBean);
                albumBean.isSelect = false;
            }else {
                // At the limit, a tap on an unselected item does nothing: no listener callback and
                // no rebind.
                if (selectAlbums.size() == mLimitCount)
                    return;
                albumViewHolder.albumNumView.setBackgroundResource(R.mipmap.chat_album_item_selected_bg);
                selectAlbums.add(albumBean);
                albumBean.isSelect = true;
            }
            if (mListener != null) {
                // The listener gets the adapter's own selection list, in pick order.
                mListener.onItemClicked(selectAlbums);
            }
            // A full rebind renumbers every pick: removing the first of three makes the others
            // show 1 and 2.
            notifyDataSetChanged();
        } );
    }

    @NonNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.chat_album_item,null);
        return new AlbumViewHolder(view);
    }

    class AlbumViewHolder extends RecyclerView.ViewHolder{

        FaceImageView albumImgView;
        TextView albumNumView;
        TextView videoLength;

        public AlbumViewHolder(@NonNull View itemView) {
            super(itemView);
            albumImgView = itemView.findViewById(R.id.chat_picture_item_img);
            albumNumView = itemView.findViewById(R.id.chat_picture_item_txt);
            videoLength = itemView.findViewById(R.id.video_length);
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(List<AlbumBean> albums);

    }

    private void setVideoLength(AlbumBean albumBean,AlbumViewHolder albumViewHolder) {
        // Opens the file with MediaPlayer to read its duration in milliseconds; on failure the
        // error is logged and showTime keeps its old value.
        RxTools.executeOnDefaultPool(new RxTools.IRxNewThread() {
            @Override
            public Object onExecute(Object input) {
                MediaPlayer mp = new MediaPlayer();
                try {
                    mp.setDataSource(albumBean.mediaPath);
                    mp.prepare();
                    albumBean.mDuration = mp.getDuration();
                    albumBean.showTime = getVideoShowTime(albumBean.mDuration);
                } catch (Exception e) {
                    LogUtil.d("e===" + e.getMessage());
                } finally {
                    // Releasing in finally frees the player whether or not reading succeeded.
                    mp.release();
                }
                return albumBean;
            }

            @Override
            public void onDone(Object output) {
                AlbumBean albumBean = (AlbumBean) output;

                LogUtil.d("showTime===" + albumBean.showTime);
                // the holder may have been rebound to another item meanwhile
                if(((String) albumViewHolder.videoLength.getTag()).equals(albumBean.mediaPath))
                    albumViewHolder.videoLength.setText(albumBean.showTime);
            }
        });
    }

    /**
     * Pads to two digits: 7 gives "07", 12 gives "12", and 100 stays "100".
     */
    private String getShowType(int time) {
        String showType = "";
        if (time < 10) {
            showType = "0" + time;
        } else {
            showType = String.valueOf(time);
        }
        return showType;
    }

    private String getVideoShowTime(long mDuration){
        LogUtil.i("album", "getVideoShowTime()====" + mDuration);

        int minute;
        int second;
        String showType;
        String videoTime = "";

        // A non-positive duration yields an empty string, which the bind code treats as
        // unmeasured.
        if (mDuration <= 0) {
            return videoTime;
        }

        // Converts to whole seconds before splitting: 125400 ms becomes 125 s, which gives minute
        // 2 and second 5, so the result is "02:05".
        mDuration = mDuration / 1000;
        minute = (int) (mDuration / 60);
        showType = getShowType(minute);
        videoTime += showType;

        videoTime += ":";
        second = (int) (mDuration % 60);
        showType = getShowType(second);
        videoTime += showType;
        return videoTime;
    }
}
