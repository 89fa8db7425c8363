/*
 * Builds a manual test screen that fills a MediaGalleryView with sample entries and wires buttons
 * to insert, replace and remove gallery items. Other buttons open an editable dialog and drive a
 * VoiceView whose recording callbacks show toasts. The layout comes from getContentLayout and the
 * views are set up in initView. btn1 is filled in through TestActivity_ViewBinding rather than
 * looked up by hand.
 */
package vchat.faceme.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.brinotia.deercommon.ui.FaceToolbar;

import java.util.ArrayList;

import vchat.common.base.view.TitleBaseActivity;
import vchat.common.entity.MediaGalleryInfo;
import vchat.common.widget.CommonToast;
import vchat.common.widget.dialog.FaceCommonDialog;
import vchat.common.widget.mediagallery.MediaGalleryView;
import vchat.faceme.R;
import vchat.faceme.message.widget.VoiceView;
import vchat.faceme.presenter.NewMainPagePresenter;

/**
 * ARouter maps this path string to the activity, so the screen can be opened by route.
 */
@Route(path = "/app/text")
public class TestActivity extends TitleBaseActivity<NewMainPagePresenter> {

    MediaGalleryView mMediaGalleryView;
    /**
     * The field is package-private because TestActivity_ViewBinding assigns it directly, and the
     * binder sets it back to null on unbind.
     */
    @BindView(R.id.btn1)
    Button btn1;
    private FaceToolbar toolbar;

    /**
     * The loop alternates on parity: i 0 gives the first entry and i 1 the second. The list
     * therefore holds exactly two items, both with third argument 1.
     */
    private ArrayList<MediaGalleryInfo> fakeData() {
        ArrayList<MediaGalleryInfo> fakelist = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            if (i % 2 == 0) {
                fakelist.add(new MediaGalleryInfo("https://cache.videochat.example//client_upload/20103/9e9e2e4e-be32-4fe9-aa8b-445752922979.mp4", "http://media-test.storage.example/avatar/2020/02/07/8db300037aec1c0954ca3f6f41139186.jpg",  1));
            } else {
                fakelist.add(new MediaGalleryInfo("https://cache.videochat.example//multi_media/sp/2020/02/19/ea3f59201ce60e4e60f00772c7e33698.MP4", "https://cache.videochat.example//client_upload/20512/a8ad6cd3-7724-41bc-bfa1-abc9848a5cd1.mp4?x-oss-process=video/snapshot,t_2000", 1));
            }
        }
        return fakelist;
    }

    private ArrayList<MediaGalleryInfo> fakeData1() {
        ArrayList<MediaGalleryInfo> fakelist = new ArrayList<>();
        // Three passes give entries with third argument 0, 1 and 0, each with an empty first
        // string.
        for (int i = 0; i < 3; i++) {
            if (i % 2 == 0) {
                fakelist.add(new MediaGalleryInfo("", "http://media-test.storage.example/avatar/2020/02/07/8db300037aec1c0954ca3f6f41139186.jpg",  0));
            } else {
                fakelist.add(new MediaGalleryInfo("", "http://media-test.storage.example/avatar/2020/02/07/8db300037aec1c0954ca3f6f41139186.jpg", 1));
            }
        }
        return fakelist;
    }

    private ArrayList<MediaGalleryInfo> fakeData2() {
        ArrayList<MediaGalleryInfo> fakelist = new ArrayList<>();
        // Fifteen passes give eight even-index entries with third argument 0 and both strings set.
        // They also give seven odd-index entries with third argument 1 and an empty first string.
        for (int i = 0; i < 15; i++) {
            if (i % 2 == 0) {
                fakelist.add(new MediaGalleryInfo("http://media-test.storage.example/avatar/2020/02/07/8db300037aec1c0954ca3f6f41139186.jpg", "http://media-test.storage.example/avatar/2020/02/07/8db300037aec1c0954ca3f6f41139186.jpg", 0));
            } else {
                fakelist.add(new MediaGalleryInfo("", "http://media-test.storage.example/avatar/2020/02/07/8db300037aec1c0954ca3f6f41139186.jpg", 1));
            }
        }
        return fakelist;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_test;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mMediaGalleryView = (MediaGalleryView) findViewById(R.id.mg_view);
        mMediaGalleryView.setRatio(1.0f);
        // Only fakeData feeds the gallery here, so it starts with positions 0 and 1. The buttons
        // below act on positions relative to that list.
        mMediaGalleryView.setData(fakeData(), getSupportFragmentManager());

        toolbar = getToolbar();
        toolbar.getLeftTitle().setText("test");
        toolbar.getRightImage2().setImageResource(R.mipmap.common_message_detail_bt_voice_disable);
        toolbar.getRightLayout().setVisibility(View.VISIBLE);

        // 0xFFFFFF00 is ARGB with full alpha, which paints the toolbar root opaque yellow.
        toolbar.getRootLayout().setBackgroundColor(0xFFFFFF00);

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MediaGalleryInfo info = new MediaGalleryInfo("", "http://media-test.storage.example/avatar/2020/02/07/8db300037aec1c0954ca3f6f41139186.jpg", 1);
                // Position 2 is one past the last of the two initial items.
                mMediaGalleryView.addItem(2, info);
            }
        });
        findViewById(R.id.btn3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MediaGalleryInfo info = new MediaGalleryInfo("", "http://media-test.storage.example/avatar/2020/02/07/8db300037aec1c0954ca3f6f41139186.jpg", 1);
                // In the initial two-item list, position 2 exists only after btn2 has inserted
                // there.
                mMediaGalleryView.replaceItem(2, info);
            }
        });
        findViewById(R.id.btn4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMediaGalleryView.removeItem(1);
            }
        });
        findViewById(R.id.btn5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FaceCommonDialog.FaceDialogBuilder builder = FaceCommonDialog.builder();
                builder.setTitle("titletitle");
                builder.setHideCancel(true);
                builder.setEditMode(true);
                builder.setContent("contentcontentcontentcontentcontentcontent");
                // create takes the activity as its context, so the dialog is built only when the
                // click happens and then shown.
                FaceCommonDialog face = builder.create(TestActivity.this);
                face.show();
            }
        });


        VoiceView voiceView = findViewById(R.id.voice_view);
        // The measured height of layout_bar is passed together with the root view, with null as
        // the last argument.
        voiceView.initRootView(this, findViewById(R.id.root_view), SizeUtils.getMeasuredHeight(findViewById(R.id.layout_bar)), null);
        // Sets 20 as the maximum and 3 as the minimum record time, both passed as floats.
        voiceView.setMaxRecordTime(20f);
        voiceView.setMinRecordTime(3f);
        voiceView.setRecordListener(new VoiceView.RecordListener() {
            @Override
            public void onInRoomHint() {

            }

            @Override
            public void startRecord() {
                // These toasts say, in Chinese, start recording, cancel recording, finish
                // recording and recording too short, one for each callback.
                CommonToast.showShortToast("开始录音");
            }

            @Override
            public void cancelRecord() {
                CommonToast.showShortToast("取消录音");

            }

            @Override
            public void finishRecord() {
                CommonToast.showShortToast("结束录音");

            }

            @Override
            public void tooShort() {
                CommonToast.showShortToast("录音时间太短");
            }
        });
    }


    @Nullable
    @Override
    protected NewMainPagePresenter createPresenter() {
        // Returns a new presenter on each call, matching the type parameter given to
        // TitleBaseActivity.
        return new NewMainPagePresenter();
    }
}
