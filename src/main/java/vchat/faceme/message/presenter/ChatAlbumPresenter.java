/*
 * Loads the device's images and videos through a CursorLoader, newest first, turns each file path
 * into an AlbumBean and feeds the list to an AlbumAdapter. sycLocalPictures is the entry point: it
 * records the video-only flag, makes sure storage can be read, then calls init, which builds the
 * adapter and starts the loader. The loader callbacks fill the adapter. The adapter's click
 * listener copies the current selection into albums, and sendPicture later hands that list to the
 * view.
 */
package vchat.faceme.message.presenter;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.blankj.utilcode.util.PermissionUtils;
import com.brinotia.deercommon.basemvp.BasePresenter;
import com.kevin.core.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import vchat.common.helper.PermissionHelper;
import vchat.faceme.message.model.AlbumBean;
import vchat.faceme.message.view.activity.ChatAlbumActivity;
import vchat.faceme.message.view.adapter.AlbumAdapter;

/**
 * 相册
 */
public class ChatAlbumPresenter extends BasePresenter<ChatAlbumActivity> implements ChatAlbumContract.Presenter,
        LoaderManager.LoaderCallbacks<Cursor> {
    AlbumAdapter mAdapter;
    /**
     * Holds the latest selection reported by the adapter; it is replaced on every click and stays
     * empty until the first one.
     */
    private List<AlbumBean> albums = new ArrayList<>();
    private static final int ALBUM_LOADER_ID = 1;
    boolean mIsOnlyVideo = false;
    /**
     * Reused for every load: onLoadFinished clears and refills it, then passes it to the adapter.
     */
    List<AlbumBean> albumPath = new ArrayList<>();

    private CursorLoader albumLoader() {
        String[] projection = new String[]{MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.TITLE};
        // In video-only mode only the video media type matches; otherwise images and videos both
        // match, giving "media_type=1 OR media_type=3". This is read when the loader is created,
        // so mIsOnlyVideo must be set before init runs.
        String selection = mIsOnlyVideo?"media_type="+ MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO: "media_type="
                + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR "
                + "media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        Uri QUERY_URI = MediaStore.Files.getContentUri("external");
        return new CursorLoader(this.getContext(), QUERY_URI, projection, selection, null,
                MediaStore.Files.FileColumns.DATE_ADDED + "  DESC");
    }

    //根据data获取图片信息
    //mThumbnailPath 和 mediaPath
    private AlbumBean getAssembleBean(String data) {
        // Missing or empty paths and GIFs return null, so onLoadFinished skips them; the thumbnail
        // path and the media path are both the file path itself.
        if (data == null || "".equals(data) || data.endsWith(".gif")) {
            return null;
        }
        AlbumBean albumBean = new AlbumBean();
        albumBean.isVideo = isVideo(data);
        albumBean.mediaPath = data;
        albumBean.mThumbnailPath = data;
        return albumBean;
    }

    /**
     * 判断路径是否为视频
     */
    private boolean isVideo(String mediaPath) {
        try {
            // MP4 is matched by its suffix directly. Other paths fall back to the MIME type for
            // their extension, and an unknown extension or any exception counts as not video.
            if (mediaPath.endsWith(".mp4")) {
                return true;
            }
            String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(mediaPath.trim());
            String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
            if (mimeTypeFromExtension != null) {
                return mimeTypeFromExtension.contains("video");
            }
        } catch (Exception e) {
            LogUtil.e("album", "e===" + e.getMessage());
        }

        return false;
    }

    private void init() {
        // Passes 1 to the adapter in video-only mode and 5 otherwise.
        mAdapter = new AlbumAdapter(mIsOnlyVideo?1:5);
        mAdapter.setOnItemClickListener(new AlbumAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(List<AlbumBean> albumBeans) {
                albums.clear();
                albums.addAll(albumBeans);
                mView.refreshNum(albumBeans.size());
            }
        });
        mView.setAdapter(mAdapter);
        // getContext must be an AppCompatActivity or the cast throws; passing this makes the
        // presenter receive the loader callbacks.
        LoaderManager.getInstance((AppCompatActivity) getContext()).initLoader(ALBUM_LOADER_ID, null, this);
    }


    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // Only ALBUM_LOADER_ID produces a loader.
        if (id == ALBUM_LOADER_ID) {
            return albumLoader();
        }
        return null;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        if (data == null) {
            return;
        }

        albumPath.clear();
        // Walks every row from the cursor's current position and keeps only the paths that
        // getAssembleBean accepts.
        while (data.moveToNext()) {
            //获取图片的路径
            String path = data.getString(data.getColumnIndex(MediaStore.Files.FileColumns.DATA));
            AlbumBean albumBean=getAssembleBean(path);
            if (albumBean != null) {
                albumPath.add(albumBean);
            }

        }
        //将图片路径设计到adapter中
        mAdapter.setAlbums(albumPath);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        // Empties the adapter when the loader's cursor is released.
        mAdapter.setAlbums(null);
    }

    @Override
    public void sendPicture() {
        if (isViewAttached()){
            mView.sendPicture(albums);
        }
    }

    @Override
    public void sycLocalPictures(boolean isOnlyVideo) {
        this.mIsOnlyVideo = isOnlyVideo;
        if (PermissionUtils.isGranted(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
            init();
        } else {
            PermissionHelper permissionHelper = new PermissionHelper((Activity) getContext());
            // Storage permission is requested as a group. On success the same init runs; a denial
            // is ignored, so nothing is loaded.
            permissionHelper.setSuccessListener(permit -> init());
            permissionHelper.setFailListener((permit, msg, code) -> {});
            permissionHelper.request(android.Manifest.permission_group.STORAGE);
        }
    }
}
