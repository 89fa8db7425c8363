/*
 * Lets the user pick a video-match filter (unlimited, male or female) in a bottom sheet and
 * reports the choice. The constructor supplies the two prices, the VIP and free flags and a
 * listener. onViewCreated looks up the views, preselects an option from the current user's sex
 * value and then wires the clicks. Each select method clears all three selected states, marks one
 * option, shows its price and records selectedType. The action button passes selectedType to the
 * listener and then dismisses.
 */
package vchat.video.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import vchat.common.manager.UserManager;
import vchat.common.mvp.BottomFragmentDialog;
import vchat.video.R;

public class FilterVideoMatchdialog extends BottomFragmentDialog {

    private AppCompatTextView femaleView;
    private AppCompatTextView maleView;
    private AppCompatTextView unlimitedView;
    private MatchListener listener;
    private AppCompatTextView priceView;
    private ConstraintLayout matchLayout;
    private AppCompatTextView goView;
    // 0: unlimited, 1: male, 2: female
    private int selectedType;
    /**
     * When either this or freeEnabled is true, choosing unlimited shows the plain go button
     * instead of the priced match layout.
     */
    private boolean vipEnabled;
    private boolean freeEnabled;
    private int unlimitedPrice;
    private int matchPrice;

    public interface MatchListener {
        void onMatchSelected(int type);
    }

    /**
     * With this constructor every field keeps its default: both prices show 0, both flags are
     * false and no listener is notified, so the action button only dismisses.
     */
    public FilterVideoMatchdialog() {
    }

    private void selectUnlimited() {
        resetSelection();
        unlimitedView.setSelected(true);
        priceView.setText(unlimitedPrice + "");
        // Only the unlimited option depends on the flags; male and female always show the priced
        // layout with matchPrice.
        if (vipEnabled || freeEnabled) {
            goView.setVisibility(View.VISIBLE);
            matchLayout.setVisibility(View.GONE);
        } else {
            matchLayout.setVisibility(View.VISIBLE);
            goView.setVisibility(View.GONE);
        }
        selectedType = 0;
    }

    private void selectFemale() {
        resetSelection();
        femaleView.setSelected(true);
        matchLayout.setVisibility(View.VISIBLE);
        goView.setVisibility(View.GONE);
        priceView.setText(matchPrice + "");
        selectedType = 2;
    }

    private void selectMale() {
        resetSelection();
        maleView.setSelected(true);
        matchLayout.setVisibility(View.VISIBLE);
        goView.setVisibility(View.GONE);
        priceView.setText(matchPrice + "");
        selectedType = 1;
    }

    private void resetSelection() {
        femaleView.setSelected(false);
        maleView.setSelected(false);
        unlimitedView.setSelected(false);
    }

    private void bindListeners(View rootView) {
        rootView.findViewById(R.id.arrow).setOnClickListener(v -> dismiss());
        // selectedType is read at tap time, so it holds the last option chosen; the dialog closes
        // even when no listener was given.
        rootView.findViewById(R.id.cl_action).setOnClickListener(v -> {
            if (listener != null) {
                listener.onMatchSelected(selectedType);
            }
            dismiss();
        });

        femaleView.setOnClickListener(v -> selectFemale());
        maleView.setOnClickListener(v -> selectMale());
        unlimitedView.setOnClickListener(v -> selectUnlimited());
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.filter_video_match_dialog, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The views must be found before the select call below, because every select method
        // dereferences them.
        femaleView = view.findViewById(R.id.female);
        maleView = view.findViewById(R.id.tv_male);
        unlimitedView = view.findViewById(R.id.unlimited);
        goView = view.findViewById(R.id.tv_go);

        matchLayout = view.findViewById(R.id.cl_match);
        priceView = view.findViewById(R.id.price_match);
        // This text is overwritten at once by selectMale or selectFemale, which both show
        // matchPrice as well.
        priceView.setText(matchPrice + "");

        // A sex value of 2 preselects male (type 1); any other value, such as 1 or 0, preselects
        // female (type 2), so unlimited is never the starting choice.
        if (UserManager.getInstance().getUserInfo().getSex() == 2) {
            selectMale();
        } else {
            selectFemale();
        }

        bindListeners(view);
    }

    public FilterVideoMatchdialog(boolean vipEnable, boolean freeEnable, int unlimitedCost, int matchCost, MatchListener listener) {
        this.vipEnabled = vipEnable;
        this.freeEnabled = freeEnable;
        this.listener = listener;
        this.unlimitedPrice = unlimitedCost;
        this.matchPrice = matchCost;
    }
}
