/*
 * Declares the accessors a dialog theme offers: colors for the title, message, buttons, dividers,
 * plain text and horizontal items, a dialog background drawable, and view themes with their apply
 * hooks, several of which return plain Object. Each body here is throw null, so calling any of
 * these methods on this class raises a NullPointerException.
 */
package com.norvarel.framework.ui;

import android.graphics.drawable.GradientDrawable;

public class FrameWorkUiTheme {

    /**
     * 获取标题color
     */
    public int getTitleColor(){
        throw null;
    }
    /**
     * 获取内容显示color
     */
    public int getMessageColor(){
        throw null;
    }
    /**
     * 获取按钮显示color
     */
    public int getButtonColor(){
        throw null;
    }
    /**
     * 获取分割线color
     */
    public int getDividerColor(){
        throw null;
    }
    /**
     * 获取文字普通颜色
     */
    public int getTextColor(){
        throw null;
    }
    /**
     * 获取dialog背景
     */
    public GradientDrawable getDialogBackground(){
        throw null;
    }
    /**
     * 获取气泡view主题
     */
    public Object getBubbleViewTheme(){
        throw null;
    }
    /**
     * 获取标题view主题
     */
    public Object getTitleViewTheme(){
        throw null;
    }
    /**
     * 应用气泡样式
     */
    public Object applyBubbleStyle(){
        throw null;
    }
    /**
     * 应用标题样式
     */
    public Object applyTitleStyle(){
        throw null;
    }
    /**
     * 应用主题
     */
    public Object applyTheme(){
        throw null;
    }
    /**
     * 获取横向条目文字color
     */
    public int getHorizontalItemTextColor(){
        throw null;
    }
    /**
     * 获取底部分割线color
     */
    public int getBottomDividerColor(){
        throw null;
    }
}
