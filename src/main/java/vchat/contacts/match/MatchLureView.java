/*
 * Renders a match-screen card in one of three modes: mode 0 shows three video covers per page, a
 * pairing animation and a sale button; mode 1 shows recommended users; mode 2 shows only the users
 * area. setLureInfo stores the data, resets paging and redraws, and setMode switches mode and
 * redraws. onShow, onLeave, pauseVideos and releasePlayers let the host drive playback, and most
 * of their work happens only in mode 0. Taps on the covers, the sale button or the last-page
 * refresh all open the pay dialog with the current lureInfo.
 */
package vchat.contacts.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.kevin.core.utils.LogUtil;

import java.util.ArrayList;

import vchat.common.entity.LureCoverUsers;
import vchat.common.entity.LureInfo;
import vchat.common.lure.LureManager;
import vchat.common.widget.LurePairView;
import vchat.common.widget.LureSaleBtn;
import vchat.common.widget.MatchLureVideoCardView;
import vchat.common.widget.main.OnlineListView;
import vchat.contacts.R;

public class MatchLureView extends FrameLayout {
    RelativeLayout videoLayout;
    ConstraintLayout videosLayout;
    ConstraintLayout usersLayout;
    MatchLureVideoCardView video1View;
    MatchLureVideoCardView video2View;
    MatchLureVideoCardView video3View;
    AppCompatTextView videoTitle;
    TextView refreshView;
    LurePairView pairView;
    LureSaleBtn saleBtn;
    AppCompatTextView productName;
    OnlineListView onlineView;
    LureInfo lureInfo;


    /**
     * 0 = covers, 1 = recommended users with new data, 2 = users area left as it is; any other
     * value makes updateView do nothing.
     */
    int displayMode = 0;

    public MatchLureView(@NonNull Context context) {
        this(context, null);
    }

    public MatchLureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // The three-argument constructor inflates the layout, so every constructor path ends in
        // initView.
        this(context, attrs, -1);
    }

    public MatchLureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        displayMode = 0;
        View itemView = FrameLayout.inflate(getContext(), R.layout.item_matchlure, this);

        videoTitle = itemView.findViewById(R.id.video_title);
        videosLayout = itemView.findViewById(R.id.videos_layout);
        usersLayout = itemView.findViewById(R.id.users_layout);
        videoLayout = itemView.findViewById(R.id.video_layout);
        onlineView = itemView.findViewById(R.id.online_view);
        productName = itemView.findViewById(R.id.product_name);
        video1View = itemView.findViewById(R.id.video1);
        video2View = itemView.findViewById(R.id.video2);
        video3View = itemView.findViewById(R.id.video3);
        saleBtn = itemView.findViewById(R.id.vip_btn);
        refreshView = itemView.findViewById(R.id.videos_refresh);
        pairView = itemView.findViewById(R.id.lure_pairview);

        onlineView.setRecommend(true);
        // The listener forwards its arguments unchanged to LureManager.sendMatchMessages.
        onlineView.setListener((data, showFirst) -> { LureManager.getInstance().sendMatchMessages(data, showFirst);});

        // Each pay-dialog listener casts getContext() to AppCompatActivity, so this view must be
        // inflated with an AppCompatActivity context to get a fragment manager.
        saleBtn.setOnClickListener(v -> {
            LureManager.getInstance().showPayDialog(((AppCompatActivity)getContext()).getSupportFragmentManager(), lureInfo);
        });

        // Show the next page of covers; after the last page open the pay dialog
        refreshView.setOnClickListener(v -> {
            // pageCount comes from setLureInfo: with 9 covers, taps move through pages 2 and 3 and
            // then open the dialog; with fewer than 3 covers pageCount is 0 and the first tap
            // opens the dialog.
            if(currentPage < pageCount) {
                currentPage++;
                bindCovers();
            } else {
                LureManager.getInstance().showPayDialog(((AppCompatActivity)getContext()).getSupportFragmentManager(), lureInfo);
            }
        });


        video1View.setOnClickListener(v -> {
            LureManager.getInstance().showPayDialog(((AppCompatActivity)getContext()).getSupportFragmentManager(), lureInfo);
        });
        video2View.setOnClickListener(v -> {
            LureManager.getInstance().showPayDialog(((AppCompatActivity)getContext()).getSupportFragmentManager(), lureInfo);
        });
        video3View.setOnClickListener(v -> {
            LureManager.getInstance().showPayDialog(((AppCompatActivity)getContext()).getSupportFragmentManager(), lureInfo);
        });

        // The listener removes itself after the first layout pass, so onLayoutReady runs at most
        // once. Any exception from it is swallowed so that the removal still happens.
        videoTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    onLayoutReady();
                } catch (Exception e) {
                }
                videoTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void onLayoutReady() {

    }

    int currentPage = 1;
    int pageCount = 1;

    /**
     * Modes 0 and 1 read lureInfo, so setLureInfo must have supplied it before setMode selects
     * either mode.
     */
    private void updateView( ) {
        switch (displayMode) {
            case 0:
                videosLayout.setVisibility(View.VISIBLE);
                usersLayout.setVisibility(View.GONE);

                bindCovers();
                // pairView is only made visible here and is never hidden, so a later lureInfo
                // without random match users keeps the earlier pair view on screen.
                if(lureInfo.getRandomMatchUsers() != null) {
                    pairView.setVisibility(VISIBLE);
                    pairView.setData(lureInfo.getRandomMatchUsers());

                }
                // The product goes to the button even when null; only the name label is skipped.
                saleBtn.setPrice(lureInfo.getProduct());
                if(lureInfo.getProduct() != null) {
                    productName.setText(lureInfo.getProduct().getName());
                }
                break;
            case 1:
                // setMode assigns displayMode before this runs, so in modes 1 and 2 the
                // releasePlayers call inside pauseVideos skips its mode-0 reset and pause.
                pauseVideos();
                videosLayout.setVisibility(View.GONE);
                usersLayout.setVisibility(View.VISIBLE);
                onlineView.setUsers(lureInfo.getRecommendUsers(), lureInfo.getMsgContent());
                break;
            case 2:
                pauseVideos();
                videosLayout.setVisibility(View.GONE);
                usersLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    // Each page shows three covers
    private void bindCovers() {
        // Page p uses covers 3(p-1) to 3(p-1)+2; page 2 binds indices 3, 4 and 5. Nothing is
        // bound when the list holds fewer than currentPage * 3 entries.
        ArrayList<LureCoverUsers> list = lureInfo.getCovers().getCoverUsers();
        if(list.size() < currentPage * 3) {
            return;
        }

        int position = currentPage - 1;
        LureCoverUsers video1Data = list.get(position * 3);
        LureCoverUsers video2Data = list.get(position * 3 + 1);
        LureCoverUsers video3Data = list.get(position * 3 + 2);

        video1View.setData(video1Data);
        video2View.setData(video2Data);
        video3View.setData(video3Data);
    }


    /**
     * Starts playback on each card whose canPlay() is true; onShow calls it when entering mode 0.
     */
    private void stopPlayingVideos() {
        if(video1View.canPlay()) {
            video1View.play();
        }
        if(video2View.canPlay()) {
            video2View.play();
        }
        if(video3View.canPlay()) {
            video3View.play();
        }
    }

    private void resetVideos() {
        video1View.stopIfPlaying();
        video2View.stopIfPlaying();
        video3View.stopIfPlaying();
    }

    /**
     * The same position in seconds goes to all three cards.
     */
    private void setVideoPos(int seconds) {
        video1View.setPos(seconds);
        video2View.setPos(seconds);
        video3View.setPos(seconds);
    }

    public void setMode(int mode) {
        displayMode = mode;
        updateView();
    }

    /**
     * Only mode 0 has a running pair view to stop.
     */
    public void onLeave() {
        LogUtil.d("dev_lureview", "leave");

        if(displayMode == 0) {
            pairView.stop();
        }
    }

    /**
     * Releases every card regardless of mode, then hands off to releasePlayers for the mode-0 stop
     * and pause.
     */
    public void pauseVideos() {
        video1View.release();
        video2View.release();
        video3View.release();
        releasePlayers();
    }

    public void onShow() {
        LogUtil.d("dev_lureview", "show");

        if(displayMode == 0) {
            stopPlayingVideos();
            pairView.start();
        }
    }

    public void releasePlayers() {
        if(displayMode == 0) {
            resetVideos();
            pairView.pause();
        }
    }

    public void setLureInfo(LureInfo lureInfo) {
        // The comparison is by reference: passing the same instance again, even with changed
        // contents, logs and returns without redrawing.
        if(this.lureInfo != lureInfo) {
            this.lureInfo = lureInfo;
            // Integer division drops a partial page: 7 covers give 2 pages, and the seventh cover
            // is never shown. currentPage goes back to the first page.
            pageCount = lureInfo.getCovers().getCoverUsers().size() / 3;
            currentPage = 1;
            updateView();
        } else {
            LogUtil.d("dev_lureview", "对象一样的");
        }
    }

    public void setPos(int pos) {
        setVideoPos(pos);
    }
}
