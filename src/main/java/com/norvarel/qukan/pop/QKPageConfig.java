package com.norvarel.qukan.pop;

/**
 * Pages DialogManager shows dialogs on: an activity that is a TargetView is its own page; any
 * other counts as the GlobalPage.
 */
public class QKPageConfig {

    public interface TargetView {
    }

    public static class GlobalPage implements TargetView {
    }
}
