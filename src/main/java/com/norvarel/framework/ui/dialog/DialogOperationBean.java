/*
 * Holds the display settings of one dialog entry as a serializable value with read-only accessors:
 * color, size, position, text size, text, and checked and enabled flags.
 */
package com.norvarel.framework.ui.dialog;

import java.io.Serializable;

public class DialogOperationBean implements Serializable {

    private int color;
    private int height;
    private int position;
    private int textSize;
    private int width;
    private String text;
    private boolean checked;
    private boolean enabled;

    public boolean isChecked() {
        return checked;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getColor() {
        return color;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Returns an empty string when no text is set, so callers never get null here.
     */
    public String getText() {
        return text == null ? "" : text;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
