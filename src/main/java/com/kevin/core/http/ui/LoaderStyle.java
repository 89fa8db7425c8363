package com.kevin.core.http.ui;

/**
 * Look of the loading indicator.
 */
public enum LoaderStyle {
    BallClipRotatePulseIndicator
}
