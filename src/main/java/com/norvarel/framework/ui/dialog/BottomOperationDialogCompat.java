/*
 * Builds the view of a bottom operation panel inside a Fragment, reading every setting from the
 * arguments Bundle once in onCreateView. The header shows either a headline with a back or cross
 * icon, or, with no headline, a cancel button; an optional description sits below it. Operations
 * come either from a flat list, drawn one per row, or from a wrapper of rows, drawn as stacked
 * rows, one horizontal row, or a four-column grid. Taps report through the click callback and the
 * dismiss listener. Close taps then call onCloseRequested, which subclasses may override; they
 * also supply createExtraView.
 */
package com.norvarel.framework.ui.dialog;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvarel.framework.core.utils.ScreenUtil;
import com.norvarel.framework.ui.FrameWorkUI;
import com.norvarel.framework.ui.R;
import com.norvarel.framework.ui.callback.BottomDialogClickCallBack;
import com.norvarel.framework.ui.callback.BottomDialogDismissListener;

import java.util.ArrayList;
import java.util.List;

/**
 * All layout work happens in onCreateView; the fields below are filled there from the arguments or
 * read later by click handlers.
 */
public abstract class BottomOperationDialogCompat extends Fragment {

    private LinearLayout panelLayout;
    private LinearLayout itemContainer;
    private View backgroundView;
    /**
     * Read at tap time rather than at view creation; while null, operation taps and the
     * multi-selection confirm deliver nothing.
     */
    private BottomDialogClickCallBack clickCallBack;
    /**
     * Receives a code naming the control tapped: 2 for back, 1 for cross, 0 for the cancel button
     * and for the background view.
     */
    private BottomDialogDismissListener dismissListener;
    /**
     * The initializer is overwritten from the arguments in onCreateView, where a missing key reads
     * as false; when true, a flat list taller than 200 is capped to that height.
     */
    private boolean canScrollVertically = true;
    /**
     * Consulted only when the wrapper holds exactly one row: true lays it out as a row view, false
     * as a grid of four per row.
     */
    private boolean canScrollHorizontally;
    /**
     * Operations checked in multi-selection mode, in the order they were checked; handed to
     * onOperationsClick when the cancel button is tapped.
     */
    private List<DialogOperationBean> selectedItems = new ArrayList<>();
    private String headlineText;
    private String descriptionText;
    private boolean showBackButton;
    /**
     * Drawable resource ids for the back and cross icons; zero keeps whatever the layout declares.
     */
    private int backIconResId;
    private int crossIconResId;
    /**
     * Height of each flat-list item divider, passed through ScreenUtil.dip2px.
     */
    private float dividerThickness;
    /**
     * Added to the 7 side margin in the grid cell width formula; when nonzero, both divider checks
     * below make the bottom divider transparent.
     */
    private int horizontalSpacing;
    /**
     * Width and height of horizontal item icons; zero keeps the layout's size.
     */
    private int iconSize;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing the container with attachToRoot false lets the inflater build layout params for
        // the root while leaving attachment to the fragment system.
        View rootView = inflater.inflate(R.layout.dialog_bottom_compat, container, false);
        Bundle args = getArguments();
        // Each radius array, when present, uses RoundRectShape's eight-value form: x and y radius
        // pairs for top-left, top-right, bottom-right and bottom-left.
        float[] topCornerRadii = args.getFloatArray("topCorners");
        float[] bottomCornerRadii = args.getFloatArray("bottomCorners");
        // items feeds the flat vertical list and moreItems the row-based layouts; if both are
        // present only items is drawn, because it is checked first.
        List<DialogOperationBean> operationList = (List<DialogOperationBean>) args.getSerializable("items");
        ItemsWrapper itemsWrapper = (ItemsWrapper) args.getSerializable("moreItems");
        headlineText = args.getString("headline");
        descriptionText = args.getString("description");
        showBackButton = args.getBoolean("showBack");
        backIconResId = args.getInt("backResId");
        crossIconResId = args.getInt("crossResId");
        dividerThickness = args.getFloat("dividerWidth");
        canScrollVertically = args.getBoolean("canScrollVertical");
        canScrollHorizontally = args.getBoolean("canScrollHorizontal");
        iconSize = args.getInt("iconSize");
        // Keys read without a default come back as 0 or false when absent, and the code below
        // treats 0 as keep the layout's own value.
        boolean enableDescriptionDivider = args.getBoolean("showDesDivider", false);
        int descriptionTextColor = args.getInt("descriptionTextColor");
        int descriptionTextSize = args.getInt("descriptionTextSize");
        int headlineTextColor = args.getInt("headlineTextColor");
        int headlineTextSize = args.getInt("headlineTextSize");
        int cancelTextColor = args.getInt("cancelTextColor");
        int cancelTextSize = args.getInt("cancelTextSize");
        // Applied only when exactly four values are given, in setPadding order: left, top, right,
        // bottom.
        int[] descriptionPaddings = args.getIntArray("desTextPaddings");
        int dividerMargin = args.getInt("dividerMargin");
        boolean multiSelectionMode = args.getBoolean("multiSelected", false);
        boolean showBottomCloseButton = args.getBoolean("showBottomButton", false);
        int bottomButtonHeight = args.getInt("bottomButtonHeight", 0);
        int topDividerColorResId = args.getInt("topDividerColorResId", 0);
        int bottomDividerColorResId = args.getInt("bottomDividerColorResId", 0);

        backgroundView = rootView.findViewById(R.id.fst_view_background);
        panelLayout = rootView.findViewById(R.id.fst_lin_panel);
        LinearLayout contentLayout = rootView.findViewById(R.id.ll_content);
        itemContainer = rootView.findViewById(R.id.ll_container);
        ScrollView scrollView = rootView.findViewById(R.id.scrollView);
        FrameLayout headlineContainer = rootView.findViewById(R.id.fl_headline);
        FrameLayout descriptionContainer = rootView.findViewById(R.id.fl_description);
        // Second reference to the same ScrollView, used by the Runnable posted for the height cap.
        ScrollView scrollContainer = scrollView;
        View descriptionDivider = rootView.findViewById(R.id.view_des_divider);
        TextView cancelButton = rootView.findViewById(R.id.tv_cancel);
        View dividerView = rootView.findViewById(R.id.view_divider);
        ImageView backButton = rootView.findViewById(R.id.iv_back);
        ImageView closeButton = rootView.findViewById(R.id.iv_cross);
        TextView headlineTextView = rootView.findViewById(R.id.tv_headline);
        TextView descriptionTextView = rootView.findViewById(R.id.tv_des);
        // Zero keeps the cancel button's layout height; otherwise the value is converted with
        // ScreenUtil.dip2px.
        if (bottomButtonHeight != 0) {
            LinearLayout.LayoutParams cancelParams = (LinearLayout.LayoutParams) cancelButton.getLayoutParams();
            cancelParams.height = ScreenUtil.dip2px(bottomButtonHeight);
            cancelButton.setLayoutParams(cancelParams);
        }
        // The theme color is set first so cancelTextColor, applied later when there is no
        // headline, overrides it.
        if (FrameWorkUI.getInstance().getTheme() != null) {
            cancelButton.setTextColor(FrameWorkUI.getInstance().getTheme().getTextColor());
        }

        // In multi-selection the cancel button acts as the confirm control: its label is replaced
        // and its tap hands selectedItems to onOperationsClick.
        if (multiSelectionMode) {
            cancelButton.setText("完成");
        }
        if (descriptionPaddings != null && descriptionPaddings.length == 4) {
            descriptionContainer.setPadding(ScreenUtil.dp2px(descriptionPaddings[0]), ScreenUtil.dp2px(descriptionPaddings[1]),
                    ScreenUtil.dp2px(descriptionPaddings[2]), ScreenUtil.dp2px(descriptionPaddings[3]));
        }
        if (enableDescriptionDivider) {
            descriptionDivider.setVisibility(View.VISIBLE);
        }
        // Same test as after the row layouts below; a nonzero spacing replaces the divider line
        // with transparency.
        if (horizontalSpacing != 0) {
            dividerView.setBackgroundColor(Color.TRANSPARENT);
        }

        // Back reports code 2, then runs the close hook.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(2);
                }
                onCloseRequested();
            }
        });
        // Cross reports code 1, then runs the close hook.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(1);
                }
                onCloseRequested();
            }
        });
        // Order on tap: dismiss listener first, then the selection (only in multi-selection mode),
        // then the close hook.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(0);
                }
                if (multiSelectionMode && clickCallBack != null) {
                    clickCallBack.onOperationsClick(selectedItems);
                }
                onCloseRequested();
            }
        });
        // The background tap only reports code 0; unlike the three buttons it does not call
        // onCloseRequested.
        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(0);
                }
            }
        });
        if (backIconResId != 0) {
            backButton.setImageResource(backIconResId);
        }
        if (crossIconResId != 0) {
            closeButton.setImageResource(crossIconResId);
        }
        // Without a headline the header row is hidden and the cancel button and divider stand in
        // for it; cancel text size and color apply only in this branch.
        if (TextUtils.isEmpty(headlineText)) {
            headlineContainer.setVisibility(View.GONE);
            cancelButton.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
            if (cancelTextSize != 0) {
                cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, cancelTextSize);
            }
            if (cancelTextColor != 0) {
                // cancelTextColor is a color resource id, resolved through getResources, not a raw
                // color value.
                cancelButton.setTextColor(getResources().getColor(cancelTextColor));
            }
        } else {
            headlineContainer.setVisibility(View.VISIBLE);
            // With a headline the cancel button appears only when showBottomButton is set, and the
            // divider above it is hidden.
            if (showBottomCloseButton) {
                cancelButton.setVisibility(View.VISIBLE);
            } else {
                cancelButton.setVisibility(View.GONE);
            }
            dividerView.setVisibility(View.GONE);
            headlineTextView.setText(headlineText);
            // Back and cross are exclusive: showBack picks back, otherwise cross.
            if (showBackButton) {
                backButton.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.GONE);
            } else {
                backButton.setVisibility(View.GONE);
                closeButton.setVisibility(View.VISIBLE);
            }
            if (headlineTextSize != 0) {
                headlineTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, headlineTextSize);
            }
            if (headlineTextColor != 0) {
                headlineTextView.setTextColor(getResources().getColor(headlineTextColor));
            }
        }

        // An empty or null description hides its container; size and color overrides apply only
        // when text is shown.
        if (TextUtils.isEmpty(descriptionText)) {
            descriptionContainer.setVisibility(View.GONE);
        } else {
            descriptionContainer.setVisibility(View.VISIBLE);
            descriptionTextView.setText(descriptionText);
            if (descriptionTextSize != 0) {
                descriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, descriptionTextSize);
            }
            if (descriptionTextColor != 0) {
                descriptionTextView.setTextColor(getResources().getColor(descriptionTextColor));
            }
        }

        // Flat list: each operation inflates one vertical item and is appended to itemContainer in
        // list order.
        if (operationList != null && !operationList.isEmpty()) {
            for (final DialogOperationBean operation : operationList) {
                View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_bottom_dialog, itemContainer, false);
                LinearLayout itemContent = itemView.findViewById(R.id.ll_content);
                TextView itemText = itemView.findViewById(R.id.tv_item);
                ImageView itemImage = itemView.findViewById(R.id.iv_item);
                View itemDivider = itemView.findViewById(R.id.view_divider);
                final View checkedIcon = itemView.findViewById(R.id.iv_checked);

                // Theme colors go first so the topDividerColorResId override below wins.
                if (FrameWorkUI.getInstance().getTheme() != null) {
                    itemDivider.setBackgroundColor(FrameWorkUI.getInstance().getTheme().getDividerColor());
                }
                if (FrameWorkUI.getInstance().getTheme() != null) {
                    itemText.setTextColor(FrameWorkUI.getInstance().getTheme().getTextColor());
                }

                if (topDividerColorResId != 0) {
                    itemDivider.setBackgroundColor(getResources().getColor(topDividerColorResId));
                }
                LinearLayout.LayoutParams dividerParams = (LinearLayout.LayoutParams) itemDivider.getLayoutParams();
                dividerParams.height = ScreenUtil.dip2px(dividerThickness);
                dividerParams.setMargins(ScreenUtil.dp2px((float) dividerMargin), 0, ScreenUtil.dp2px((float) dividerMargin), 0);
                itemDivider.setLayoutParams(dividerParams);
                // getPosition is used as a drawable resource id; zero hides the image instead of
                // leaving an empty slot.
                if (operation.getPosition() == 0) {
                    itemImage.setVisibility(View.GONE);
                } else {
                    itemImage.setVisibility(View.VISIBLE);
                    itemImage.setImageResource(operation.getPosition());
                }
                itemText.setText(operation.getText());
                // getHeight is used as the text size in sp when nonzero.
                if (operation.getHeight() != 0) {
                    itemText.setTextSize(TypedValue.COMPLEX_UNIT_SP, operation.getHeight());
                }
                // isChecked centers the content and clears both side margins; otherwise a nonzero
                // getColor becomes the left margin after dp2px.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) itemContent.getLayoutParams();
                if (operation.isChecked()) {
                    lp.gravity = Gravity.CENTER_HORIZONTAL;
                    lp.leftMargin = 0;
                    lp.rightMargin = 0;
                } else {
                    if (operation.getColor() != 0) {
                        lp.leftMargin = ScreenUtil.dp2px(operation.getColor());
                    }
                }
                itemContent.setLayoutParams(lp);

                // isEnabled makes the label bold.
                if (operation.isEnabled()) {
                    itemText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }

                // getWidth is used as a color resource id; applied after the theme color, so it
                // overrides it.
                if (operation.getWidth() != 0) {
                    itemText.setTextColor(getResources().getColor(operation.getWidth()));
                }
                final boolean finalMultiSelectionMode = multiSelectionMode;
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In multi-selection the checkmark's visibility is the selection state, so
                        // each tap flips both together; tapping A, B, then A leaves selectedItems
                        // holding only B.
                        if (finalMultiSelectionMode) {
                            if (checkedIcon.getVisibility() == View.VISIBLE) {
                                checkedIcon.setVisibility(View.GONE);
                                selectedItems.remove(operation);
                            } else {
                                checkedIcon.setVisibility(View.VISIBLE);
                                selectedItems.add(operation);
                            }
                        } else {
                            if (clickCallBack != null) {
                                clickCallBack.onOperationClick(operation);
                            }
                        }
                    }
                });
                itemContainer.addView(itemView);
            }
            // Posted so the check runs after layout, when the container's measured height is
            // known; a taller list has its ScrollView fixed at 200 so items scroll.
            if (canScrollVertically) {
                itemContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        if (itemContainer.getHeight() > ScreenUtil.dip2px(200.0F)) {
                            LinearLayout.LayoutParams scrollParams = (LinearLayout.LayoutParams) scrollContainer.getLayoutParams();
                            scrollParams.height = ScreenUtil.dip2px(200.0F);
                            scrollContainer.setLayoutParams(scrollParams);
                        }
                    }
                });
            }
        } else if (itemsWrapper != null && !itemsWrapper.getItems().isEmpty()) {
            // More than one row: each inner list becomes its own row view, stacked vertically.
            if (itemsWrapper.getItems().size() > 1) {
                boolean isFirstItem = true;
                for (List<DialogOperationBean> operationRow : itemsWrapper.getItems()) {
                    View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_dialog_horizontal, itemContainer, false);
                    LinearLayout rowContainer = rowView.findViewById(R.id.ll_container_horizontal);
                    View rowDivider = rowView.findViewById(R.id.view_divider);
                    if (FrameWorkUI.getInstance().getTheme() != null) {
                        rowDivider.setBackgroundColor(FrameWorkUI.getInstance().getTheme().getDividerColor());
                    }
                    if (topDividerColorResId != 0) {
                        rowDivider.setBackgroundColor(getResources().getColor(topDividerColorResId));
                    }
                    for (final DialogOperationBean operation : operationRow) {
                        View operationView = LayoutInflater.from(getActivity()).inflate(R.layout.item_bottom_dialog_horizontal, rowContainer, false);
                        TextView operationText = operationView.findViewById(R.id.tv_item);
                        ImageView operationImage = operationView.findViewById(R.id.iv_icon);
                        operationText.setText(operation.getText());
                        if (FrameWorkUI.getInstance().getTheme() != null) {
                            operationText.setTextColor(FrameWorkUI.getInstance().getTheme().getHorizontalItemTextColor());
                        }
                        if (operation.getPosition() != 0) {
                            operationImage.setImageResource(operation.getPosition());
                        }
                        // getTextSize is used as the item's width, taken as raw pixels with no
                        // conversion, and also adds 24 padding above and below.
                        if (operation.getTextSize() != 0) {
                            LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) operationView.getLayoutParams();
                            textParams.width = operation.getTextSize();
                            operationView.setLayoutParams(textParams);
                            operationView.setPadding(0, ScreenUtil.dp2px(24f), 0, ScreenUtil.dp2px(24f));
                        }
                        LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) operationImage.getLayoutParams();
                        if (iconSize != 0) {
                            iconParams.width = ScreenUtil.dip2px(iconSize);
                            iconParams.height = ScreenUtil.dip2px(iconSize);
                        }
                        operationImage.setLayoutParams(iconParams);
                        operationView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (clickCallBack != null) {
                                    clickCallBack.onOperationClick(operation);
                                }
                            }
                        });
                        rowContainer.addView(operationView);
                    }
                    // Only the first row loses its divider, so dividers appear between rows; with
                    // three rows, rows two and three keep theirs.
                    if (isFirstItem) {
                        rowDivider.setVisibility(View.GONE);
                        isFirstItem = false;
                    }
                    itemContainer.addView(rowView);
                }
            } else {
                // One row in horizontal mode: same item setup as above, but the row divider is
                // left as the layout sets it and not themed.
                if (canScrollHorizontally) {
                    for (List<DialogOperationBean> operationRow : itemsWrapper.getItems()) {
                        View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_dialog_horizontal, itemContainer, false);
                        LinearLayout rowContainer = rowView.findViewById(R.id.ll_container_horizontal);
                        for (final DialogOperationBean operation : operationRow) {
                            View operationView = LayoutInflater.from(getActivity()).inflate(R.layout.item_bottom_dialog_horizontal, rowContainer, false);
                            TextView operationText = operationView.findViewById(R.id.tv_item);
                            ImageView operationImage = operationView.findViewById(R.id.iv_icon);
                            operationText.setText(operation.getText());
                            if (FrameWorkUI.getInstance().getTheme() != null) {
                                operationText.setTextColor(FrameWorkUI.getInstance().getTheme().getHorizontalItemTextColor());
                            }
                            if (operation.getPosition() != 0) {
                                operationImage.setImageResource(operation.getPosition());
                            }
                            if (operation.getTextSize() != 0) {
                                LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) operationView.getLayoutParams();
                                textParams.width = operation.getTextSize();
                                operationView.setLayoutParams(textParams);
                                operationView.setPadding(0, ScreenUtil.dp2px(24f), 0, ScreenUtil.dp2px(24f));
                            }
                            LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) operationImage.getLayoutParams();
                            if (iconSize != 0) {
                                iconParams.width = ScreenUtil.dip2px(iconSize);
                                iconParams.height = ScreenUtil.dip2px(iconSize);
                            }
                            operationImage.setLayoutParams(iconParams);
                            operationView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (clickCallBack != null) {
                                        clickCallBack.onOperationClick(operation);
                                    }
                                }
                            });
                            rowContainer.addView(operationView);
                        }
                        itemContainer.addView(rowView);
                    }
                } else {
                    // Grid mode: the container gets 12 margin above and below before the rows are
                    // added.
                    FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) itemContainer.getLayoutParams();
                    containerParams.topMargin = ScreenUtil.dp2px(12f);
                    containerParams.bottomMargin = ScreenUtil.dp2px(12f);
                    itemContainer.setLayoutParams(containerParams);
                    // Lay the items out in rows of four
                    int count = 0;
                    LinearLayout currentRow = null;
                    // count runs 1 to 4 and resets, and a new row is created whenever it reaches
                    // 1; six items give one row of four and one of two.
                    for (final DialogOperationBean operation : itemsWrapper.getItems().get(0)) {
                        count++;
                        if (count == 1) {
                            currentRow = new LinearLayout(getActivity());
                            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            rowParams.setMargins(ScreenUtil.dip2px(7f), 0, ScreenUtil.dip2px(7f), 0);
                            itemContainer.addView(currentRow, rowParams);
                        }
                        // Inflated against currentRow, which is set on the first pass, so the item
                        // gets LinearLayout.LayoutParams, which the width cast below needs.
                        View operationView = LayoutInflater.from(getActivity()).inflate(R.layout.item_bottom_dialog_horizontal, currentRow, false);
                        operationView.setPadding(0, ScreenUtil.dip2px(12f), 0, ScreenUtil.dp2px(12f));
                        TextView operationText = operationView.findViewById(R.id.tv_item);
                        ImageView operationImage = operationView.findViewById(R.id.iv_icon);
                        operationText.setText(operation.getText());
                        if (FrameWorkUI.getInstance().getTheme() != null) {
                            operationText.setTextColor(FrameWorkUI.getInstance().getTheme().getHorizontalItemTextColor());
                        }
                        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) operationImage.getLayoutParams();
                        if (iconSize != 0) {
                            imageParams.width = ScreenUtil.dip2px(iconSize);
                            imageParams.height = ScreenUtil.dip2px(iconSize);
                        }
                        operationImage.setLayoutParams(imageParams);
                        if (operation.getPosition() != 0) {
                            operationImage.setImageResource(operation.getPosition());
                        }
                        operationView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (clickCallBack != null) {
                                    clickCallBack.onOperationClick(operation);
                                }
                            }
                        });
                        LinearLayout.LayoutParams viewParams = (LinearLayout.LayoutParams) operationView.getLayoutParams();
                        // Each cell takes a quarter of the device width minus both side insets;
                        // with horizontalSpacing 0, a 1080 px width and dip2px(7) returning 21,
                        // (1080 - 42) / 4 gives 259 after integer division.
                        viewParams.width = (ScreenUtil.getDeviceWidth(getActivity()) - ScreenUtil.dip2px(horizontalSpacing + 7) * 2) / 4;
                        operationView.setLayoutParams(viewParams);
                        currentRow.addView(operationView);
                        if (count == 4) {
                            count = 0;
                        }
                    }
                }
            }
            // Bottom divider styling for the row-based layouts only; the flat list keeps what was
            // set earlier.
            if (horizontalSpacing != 0) {
                dividerView.setBackgroundColor(Color.TRANSPARENT);
            } else {
                // Default is a 0.5 line in a fixed color, then the theme color, then
                // bottomDividerColorResId; the last one applied wins.
                LinearLayout.LayoutParams dividerParams = (LinearLayout.LayoutParams) dividerView.getLayoutParams();
                dividerParams.height = ScreenUtil.dip2px(0.5f);
                dividerView.setLayoutParams(dividerParams);
                dividerView.setBackgroundColor(Color.parseColor("#DFE1E3"));

                if (FrameWorkUI.getInstance().getTheme() != null) {
                    dividerView.setBackgroundColor(FrameWorkUI.getInstance().getTheme().getBottomDividerColor());
                }
                if (bottomDividerColorResId != 0) {
                    dividerView.setBackgroundColor(getResources().getColor(bottomDividerColorResId));
                }
            }
        }
        // The subclass's view is appended after all operations in either mode; null adds nothing.
        View customView = createExtraView(itemContainer);
        if (customView != null) {
            itemContainer.addView(customView);
        }
        // Default rounds only the two top corners by 10, leaving the bottom square.
        if (topCornerRadii == null) {
            float radius = ScreenUtil.dp2px(getActivity(), 10f);
            topCornerRadii = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
        }
        RoundRectShape roundRect = new RoundRectShape(topCornerRadii, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRect);
        Paint backgroundPaint = shapeDrawable.getPaint();
        backgroundPaint.setColor(Color.WHITE);
        // The content area gets a white shape with the top radii; the cancel button gets its own
        // white shape built from the bottom radii.
        contentLayout.setBackgroundDrawable(shapeDrawable);
        if (bottomCornerRadii == null) {
            // The default of all zeros gives the cancel button square corners.
            bottomCornerRadii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        }
        RoundRectShape cancelRoundRect = new RoundRectShape(bottomCornerRadii, null, null);
        ShapeDrawable cancelDrawable = new ShapeDrawable(cancelRoundRect);
        Paint cancelPaint = cancelDrawable.getPaint();
        cancelPaint.setColor(Color.WHITE);
        cancelButton.setBackgroundDrawable(cancelDrawable);
        return rootView;
    }

    /**
     * Called once per view creation with itemContainer; the returned view is added as its last
     * child.
     */
    protected abstract View createExtraView(final ViewGroup container);

    /**
     * Does nothing by default; runs after the dismiss listener on back, cross and cancel taps.
     */
    protected void onCloseRequested() {

    }
}
