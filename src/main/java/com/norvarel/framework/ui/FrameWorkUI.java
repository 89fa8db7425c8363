/*
 * Process-wide singleton exposing a theme. The nested holder class creates the instance only on
 * the first getInstance call, and class initialization makes that creation thread-safe.
 */
package com.norvarel.framework.ui;

public class FrameWorkUI {
    private FrameWorkUiTheme theme;

    private static class InstanceHolder {
        private static FrameWorkUI instance = new FrameWorkUI();
    }

    public static FrameWorkUI getInstance() {
        return InstanceHolder.instance;
    }

    public FrameWorkUiTheme getTheme() {
        return theme;
    }

    private FrameWorkUI() {

    }
}
