/*
 * Shows a swipeable pager of chat video and image messages passed in the launching intent,
 * starting at a chosen message. init pauses room audio and reads the message list, start index and
 * silence flag. createFragments then builds one VideoFragment or ImageFragment per media message,
 * plus a VideoPlayerBean of paths for every message. The pager adapter wraps the shared fragments
 * list, and the page-change listener and onStop pause the video fragment at currentPosition when
 * the user swipes away or the screen stops. onDestroy resumes room audio, pairing with the pause
 * done in init.
 */
package vchat.mediaplayer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinotia.deercommon.base.BaseActivity;
import com.brinotia.deercommon.basemvp.BasePresenter;
import com.brinotia.deercommon.utils.StatusBarUtil;

import io.rong.message.MediaMessageContent;

import java.util.ArrayList;

import vchat.common.base.view.BaseFragmentOlder;
import vchat.common.greendao.im.ImImageBean;
import vchat.common.greendao.im.ImVideoBean;
import vchat.common.im.bean.DisplayMessage;
import vchat.common.voice.manager.RoomManager;

/**
 * 这里既可以显示视频也可以显示照片。
 */
@Route(path = "/mediaplayer/player")
public class VideoPlayerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds one bean for every entry in messages, including messages that are neither video nor
     * image, so its indexes follow message order rather than pager order.
     */
    private final ArrayList<VideoPlayerBean> playerBeans = new ArrayList<>();
    /**
     * Replaced in init by the "videos" intent extra; the empty list only stands until then.
     */
    private ArrayList<DisplayMessage> messages = new ArrayList<>();
    /**
     * Index into messages, not into fragments, read from the "position" extra.
     */
    private int startPosition;
    /**
     * Passed only to the fragment built for the message at startPosition.
     */
    private boolean silence = false;
    /**
     * Pager pages in order, holding only video and image messages; the adapter reads this same
     * list.
     */
    private final ArrayList<BaseFragmentOlder> fragments = new ArrayList<>();
    private VideoViewPager pagerAdapter;
    private ViewPager viewPager;
    /**
     * Pager index of the page now showing; onPageSelected compares it with the new page to tell a
     * real switch from a reselect.
     */
    private int currentPosition;

    /**
     * 创建Fragments
     */
    private void createFragments() {
        // Walks every message and adds one bean each time, but only video and image messages add a
        // fragment, so messages [text, video, image] yield three beans and two fragments.
        for (int i = 0; i < messages.size(); i++) {
            VideoPlayerBean bean = new VideoPlayerBean();
            DisplayMessage message = messages.get(i);
            message.getMessageId();
            // For video, the uri's path, the local path and the remote URL fill separate bean
            // fields, each only when present; the last two must also be non-empty.
            if (message.getContent() instanceof ImVideoBean) {
                MediaMessageContent videoBean = ((ImVideoBean) message.getContent());
                if (((ImVideoBean) message.getContent()).uri != null) {
                    bean.uriPath = ((ImVideoBean) message.getContent()).uri.getPath();
                }
                if (videoBean.getLocalPath() != null && !TextUtils.isEmpty(videoBean.getLocalPath().toString())) {
                    bean.localPath = videoBean.getLocalPath().toString();
                }
                if (videoBean.getMediaUrl() != null && !TextUtils.isEmpty(videoBean.getMediaUrl().toString())) {
                    bean.mediaUrl = videoBean.getMediaUrl().toString();
                }
                // The autoplay flag (second argument) is true only when this message index equals
                // startPosition.
                VideoFragment fragment = VideoFragment.newInstance(bean, i == startPosition, i, message);
                if (i == startPosition) {
                    fragment.setSilence(silence);
                }
                fragments.add(fragment);
            } else if (message.getContent() instanceof ImImageBean) {
                ImImageBean videoBean = ((ImImageBean) message.getContent());
                if (videoBean.getLocalPath() != null && !TextUtils.isEmpty(videoBean.getLocalPath().toString())) {
                    bean.localPath = ((ImImageBean) message.getContent()).getLocalPath().toString();
                }
                if (videoBean.uri != null && !TextUtils.isEmpty(videoBean.uri.toString())) {
                    bean.localPath = ((ImImageBean) message.getContent()).uri.toString();
                }

                if (videoBean.getMediaUrl() != null && !TextUtils.isEmpty(videoBean.getMediaUrl().toString())) {
                    bean.uriPath = ((ImImageBean) message.getContent()).getMediaUrl().toString();
                }

                ImageFragment fragment = ImageFragment.newInstance(bean, i, message);
                fragments.add(fragment);
            }
            // Added outside both branches, so every message gets a bean.
            playerBeans.add(bean);
        }
    }

    /**
     * 设置网络路径
     *
     * @param index    当前视频的位置
     * @param mediaUrl 网络地址
     */
    public void setMediaUrl(int index, String mediaUrl) {
        // index counts all messages, matching playerBeans, and must lie within 0..size-1.
        playerBeans.get(index).mediaUrl = mediaUrl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_video_player;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Room audio is paused before anything else and resumed in onDestroy, which an early
        // finish below still reaches.
        RoomManager.getInstance().pauseRoomAudio();

        messages = getIntent().getParcelableArrayListExtra("videos");
        // A missing extra closes the screen before any fragment is built.
        if (messages == null) {
            finish();
            return;
        }
        startPosition = getIntent().getIntExtra("position", 0);
        // Converts startPosition from a message index to a pager index by counting video and image
        // messages before it; messages [text, video, image] with position 2 give pager index 1.
        int pagerPosition = 0;
        for (int i = 0; i < startPosition && i < messages.size(); i++) {
            Object content = messages.get(i).getContent();
            if (content instanceof ImVideoBean || content instanceof ImImageBean) {
                pagerPosition++;
            }
        }
        currentPosition = pagerPosition;
        silence = getIntent().getBooleanExtra("silence", false);
        createFragments();

        // Each message adds a bean, so this list is empty only when messages is empty.
        if (playerBeans == null || playerBeans.isEmpty()) {
            finish();
            return;
        }

        findViewById(R.id.back).setOnClickListener(this);

        viewPager = findViewById(R.id.viewpager);
        pagerAdapter = new VideoViewPager(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Opens on the pager index converted above.
        viewPager.setCurrentItem(currentPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On a swipe from page A to page B, a video fragment at A is reset and paused
                // before currentPosition moves to B; image pages fail the instanceof test and are
                // left alone.
                if (currentPosition != position) {//滑动切换才做暂停操作哦
                    if (fragments != null && fragments.size() > position) {
                        if (fragments.get(currentPosition) instanceof VideoFragment) {
                            ((VideoFragment) fragments.get(currentPosition)).resetPlayback();
                            ((VideoFragment) fragments.get(currentPosition)).pausePlayback();
                        }
                    }
                    currentPosition = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RoomManager.getInstance().resumeRoomAudio();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Pauses the showing video when the screen stops; the bounds check covers an empty
        // fragment list.
        if (currentPosition < fragments.size() && fragments.get(currentPosition) instanceof VideoFragment) {
            ((VideoFragment) fragments.get(currentPosition)).pausePlayback();
        }
        super.onStop();
    }

    @Override
    protected int setStatusBarColor() {
        // Makes the status bar translucent as a side effect before returning the transparent
        // color.
        StatusBarUtil.setTranslucent(this);
        return R.color.transparent;
    }

    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
