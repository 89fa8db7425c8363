/*
 * Shows a rank icon that alternates on a repeating timer with the avatars of a supplied user list.
 * setUser stores the list and restarts the timer, and each tick flips between the next user's
 * circular thumbnail avatar and the icon. The timer stops on detach and restarts on reattach when
 * users are present. currentIndex and flipped carry over across restarts.
 */
package vchat.contacts.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.kevin.core.imageloader.FaceImageView;
import com.kevin.core.rxtools.RxTools;

import java.util.List;

import rx.Subscriber;

import vchat.common.entity.RecommendUser;
import vchat.common.greendao.user.UserBase;
import vchat.contacts.R;

public class RankView extends LinearLayout {

    List<RecommendUser> users;
    FaceImageView headView ;
    public RankView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RankView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.view_rank, this);
        headView = view.findViewById(R.id.rank_headview);
        headView.setImageRes(R.mipmap.rank_view_rank_icon);
    }

    int userCount = 0;
    int currentIndex = 0;
    boolean flipped = false;
    Subscriber timerSubscription;

    /**
     * Unsubscribing first keeps only one timer alive, so repeated setUser calls do not stack
     * ticks.
     */
    private void startRotation() {
        // stop the previous timer before starting a new one
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }

        timerSubscription = RxTools.startInterval(5, new RxTools.IRxInterval() {
            @Override
            public void onTime() {
                // With 3 users, the ticks show user 0, icon, user 1, icon, user 2, icon, then user
                // 0 again.
                flipped = !flipped;
                if (flipped) {
                    // This check covers a list shrunk by setUser: with currentIndex 4 and 2 users
                    // nothing is shown, and the index becomes 5 and then wraps to 0.
                    if (currentIndex <= userCount - 1) {
                        UserBase user = users.get(currentIndex);
                        headView.setAsCircle();
                        headView.setImageUrl(user.getThumbnailAvatar());
                    }

                    currentIndex++;
                    if (currentIndex > userCount - 1) {
                        currentIndex = 0;
                    }

                } else {
                    headView.setImageRes(R.mipmap.rank_view_rank_icon);
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * A non-empty list restarts the timer but keeps currentIndex and flipped. An empty or null
     * list leaves any running timer going, and with userCount 0 its ticks only swap the icon and
     * never read users.
     */
    public void setUser (List<RecommendUser> users) {
        this.users = users;


        // A null or empty list starts nothing and sets userCount to 0.
        if (users != null && users.size() > 0) {
            userCount = this.users.size();
            startRotation();
        } else {
            userCount = 0;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timerSubscription == null && users != null && users.size() > 0) {
            startRotation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
            timerSubscription = null;
        }
    }

}
