/*
 * Builds the common dialog's content by choosing a vertical or default layout from the
 * orientation, then binds its views by id into fields inherited from AbstractDialogBuilder.
 */
package com.norvarel.framework.ui.dialog;

import android.content.Context;

import com.norvarel.framework.ui.R;

public class CommonDialogBuilder extends AbstractDialogBuilder {

    public CommonDialogBuilder(Context context) {
        // Passes a fixed transparent-background style to the base builder.
        super(context, R.style.common_dialog_transparent_bg);
    }

    @Override
    protected void inflateContent() {
        // orientation is read at inflate time, so it must be set before this runs; any value other
        // than VERTICAL selects the default layout, inflated with no parent.
        if (orientation == OrientationMode.VERTICAL) {
            contentView = inflater.inflate(R.layout.common_dialog_layout_vertical, null);
        } else {
            contentView = inflater.inflate(R.layout.common_dialog_layout, null);
        }
        avatarView = contentView.findViewById(R.id.circle_big_icon_image_view);
        networkImageView = contentView.findViewById(R.id.icon_image_view);
        titleView = contentView.findViewById(R.id.title_text_view);
        messageView = contentView.findViewById(R.id.message_text_view);
        negativeButton = contentView.findViewById(R.id.negative_button);
        positiveButton = contentView.findViewById(R.id.positive_button);
        buttonDivider = contentView.findViewById(R.id.dialog_button_gap);
        iconView = contentView.findViewById(R.id.close_top_button);
        closeIcon = contentView.findViewById(R.id.close_bottom_button);
        buttonBar = contentView.findViewById(R.id.close_bottom_button_layout);
    }
}
