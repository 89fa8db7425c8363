// Stand-in for NewbieGuide (com.app.hubert.guide), not served here. Written from the callers.
package com.app.hubert.guide.model;

import android.view.View;

public class HighlightOptions {

    public View.OnClickListener onClickListener;

    public static class Builder {
        private final HighlightOptions options = new HighlightOptions();

        /** Runs when the highlighted area is tapped. */
        public Builder setOnClickListener(View.OnClickListener listener) {
            options.onClickListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
