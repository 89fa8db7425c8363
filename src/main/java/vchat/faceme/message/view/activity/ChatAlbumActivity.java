/*
 * Album picker screen at route "/message/chat/album". initView reads the "only_video" flag and
 * asks the presenter to load local media. The presenter then supplies the grid adapter and the
 * selection count, and, when the count button is tapped, the chosen beans through sendPicture. In
 * video-only mode the first selected video is uploaded and its remote URL is returned as the
 * activity result. Otherwise every selected item becomes a MessageMediaContent posted in one
 * SendImagesEvent on the EventBus before the screen closes.
 */
package vchat.faceme.message.view.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinotia.deercommon.utils.StatusBarUtil;
import com.kevin.core.http.ui.KlLoader;
import com.kevin.core.rxtools.RxTools;
import com.kevin.core.utils.DensityUtil;
import com.kevin.core.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import vchat.common.base.view.TitleBaseActivity;
import vchat.common.event.SendImagesEvent;
import vchat.common.im.VideoThumbnailHandle;
import vchat.common.im.bean.MessageMediaContent;
import vchat.common.manager.UploadManager;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.widget.CommonToast;
import vchat.faceme.message.R;
import vchat.faceme.message.R2;
import vchat.faceme.message.model.AlbumBean;
import vchat.faceme.message.presenter.ChatAlbumContract;
import vchat.faceme.message.presenter.ChatAlbumPresenter;

@Route(path = "/message/chat/album")
public class ChatAlbumActivity extends TitleBaseActivity<ChatAlbumPresenter> implements ChatAlbumContract.View {
    @BindView(R2.id.chat_picture_recycler)
    public RecyclerView mRecyclerView;

    @BindView(R2.id.chat_picture_txt_num)
    public TextView mTxtView;

    @BindView(R2.id.chat_picture_num_layout)
    public View mNumView;

    /**
     * Set once from the intent in initView; it decides whether sendPicture uploads and returns a
     * result or posts an event.
     */
    boolean mOnlyVideo = false;

    /**
     * Writes a thumbnail to a file named after the current millisecond time plus ".jpg". Any
     * exception yields "", so one failed extraction does not stop the rest of the batch.
     */
    private String getThumbnailPath(String path) {
        try {
            String thumbnail = VideoThumbnailHandle.extractThumbnail(System.currentTimeMillis() + ".jpg", path);
            LogUtil.d("thumbnail=====" + thumbnail);
            return thumbnail;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Only the first bean is used. The limit is 5*60*1000 = 300000 ms, so a clip of exactly 5:00
     * passes and one of 5:01 is rejected with a toast.
     */
    private void uploadVideo(final List<AlbumBean> beans) {
        if (beans == null || beans.size() == 0) return;
        AlbumBean bean = beans.get(0);
        if (bean.mDuration > 5 * 60 * 1000) {//超过5分钟的不给上传
            CommonToast.showShortToast(getString(R.string.video_to_large));
            return;
        }
        final String path = bean.mediaPath;//本地地址
        // The loading indicator is shown before the background work; the error callback and the
        // success callback both dismiss it.
        KlLoader.showLoading(this);
        if (bean != null) {
            RxTools2Kt.executeOnSingleThread(new IExec<String>() {
                @Override
                public void onGetValueError(@NotNull LocaleException e) {
                    KlLoader.dismissAll();
                    CommonToast.showShortToast(getString(R.string.upload_failed));
                }

                @Override
                public String fetchValueSync() throws Exception {
                    // Upload exceptions are caught here and turned into a toast unless silent, so
                    // this method returns null instead of throwing.
                    String imageUrl = null;
                    try {
                        imageUrl = UploadManager.instance.uploadFile(new File(path));
                    } catch (Exception e) {
                        LocaleException localeException = new LocaleException(e);
                        if (!localeException.isSilent())
                            CommonToast.showShortToast(localeException.getMessage());
                    }

                    return imageUrl;

                }

                @Override
                public void onGetValueSuccessful(String o) {
                    // Does nothing once the activity is closing, so no result is set on a screen
                    // that is already going away.
                    if (isFinishing()) return;
                    KlLoader.dismissAll();
                    if (!TextUtils.isEmpty(o)) {
                        String fileUploadResultUrl = o;
                        Intent intent = new Intent();
                        // The result carries the remote URL, the original local path, file_type 2
                        // and the bean's stored thumbnail path, which is reused rather than
                        // regenerated.
                        intent.putExtra("file_path", fileUploadResultUrl);
                        intent.putExtra("local_file_path", path);
                        intent.putExtra("file_type", 2);
                        intent.putExtra("file_video_thumb", bean.mThumbnailPath);//视频的缩略图
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }


            });
        }
    }


    @Override
    protected int getContentLayout() {
        return R.layout.chat_album_activity;
    }

    @Override
    public void initView(Bundle bundle) {
        mOnlyVideo = getIntent().getBooleanExtra("only_video", false);
        toolbar.getLeftImage().setImageResource(R.drawable.common_icon_close);
        toolbar.setLeftTitle(getString(R.string.common_text_album));
        // The count button asks the presenter to send, and the presenter answers through
        // sendPicture(List).
        mNumView.setOnClickListener((view) ->
                mPresenter.sendPicture()
        );
        mPresenter.sycLocalPictures(mOnlyVideo);
    }

    @Override
    public void refreshNum(final int num) {
        mTxtView.setText(String.valueOf(num));
    }

    @Override
    public void sendPicture(List<AlbumBean> beans) {
        if (mOnlyVideo) {
            uploadVideo(beans);
        } else {
            sendMessageInfo(beans);
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Uses three columns; the item decoration below depends on this same count of 3.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(manager);
        // 3dp is converted to pixels once and captured by the decoration.
        final int offset = DensityUtil.dp2px(this, 3);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Spacing depends on column position: mod 0 gets only a right gap, mod 1 only a
                // left gap, and mod 2 both. For example, position 4 gives mod 1, so left = offset
                // and right = 0. Every item gets top and bottom offsets, so rows sit 2 × offset
                // apart.
                int mod = parent.getChildLayoutPosition(view) % 3;
                if (mod == 0) {
                    outRect.right = offset;
                    outRect.left = 0;
                    outRect.top = offset;
                    outRect.bottom = offset;
                } else if (mod == 2) {
                    outRect.right = offset;
                    outRect.left = offset;
                    outRect.top = offset;
                    outRect.bottom = offset;
                } else {
                    outRect.right = 0;
                    outRect.left = offset;
                    outRect.top = offset;
                    outRect.bottom = offset;
                }
            }

        });
        mRecyclerView.setAdapter(adapter);
    }

    private void sendMessageInfo(final List<AlbumBean> beans) {
        if (beans == null || beans.size() == 0) {
            return;
        }

        // Thumbnail extraction and event posting happen inside onExecute, and the screen is also
        // closed from there; onDone has nothing left to do.
        RxTools.executeOnIo(new RxTools.IRxNewThread() {
            @Override
            public Object onExecute(Object o) {
                SendImagesEvent event = new SendImagesEvent();

                ArrayList<MessageMediaContent> contents = new ArrayList<>();
                for (AlbumBean b : beans) {
                    MessageMediaContent content = new MessageMediaContent();
                    content.setMediaType(b.isVideo ? MessageMediaContent.MEDIA_TYPE_VEDIO : MessageMediaContent.MEDIA_TYPE_IMAGE);
                    content.setMediaPath(b.mediaPath);
                    content.setDuration(b.mDuration);
                    // For videos a fresh thumbnail is extracted from mThumbnailPath rather than
                    // reusing that path; images get "".
                    content.setThumbnail(b.isVideo ? getThumbnailPath(b.mThumbnailPath) : "");
                    contents.add(content);
                }

                event.setImages(contents);
                EventBus.getDefault().post(event);
                finish();
                return null;
            }

            @Override
            public void onDone(Object o) {

            }
        });

    }


    @Nullable
    @Override
    protected ChatAlbumPresenter createPresenter() {
        return new ChatAlbumPresenter();
    }

    @Override
    protected int setStatusBarColor() {
        StatusBarUtil.setLightMode(this);
        return R.color.common_white;
    }
}
