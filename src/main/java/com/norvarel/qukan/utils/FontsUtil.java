/*
 * Loads the numeric font from the app assets into a static field and hands out spans using it;
 * getInstance builds the instance on the first call.
 */
package com.norvarel.qukan.utils;

import android.content.Context;
import android.graphics.Typeface;

import com.norvarel.framework.core.common.App;

public class FontsUtil {
    private static Typeface numTypeface;
    public static FontsUtil instance;

    public FontsUtil(Context context) {

        Typeface tf = Typeface.createFromAsset(App.getCurrentApplication().getAssets(),"fonts/qtt_num_typeface.ttf");
        numTypeface = Typeface.createFromAsset(App.getCurrentApplication().getAssets(),"fonts/qtt_num_typeface.ttf");
    }

    public static FontsUtil getInstance(Context context) {
        if (instance == null) {
            instance = new FontsUtil(context);
        }
        return instance;
    }
    /**
     * Every span shares the single static Typeface loaded by the constructor.
     */
    public CusTypefaceSpan createTypefaceSpan(){
        return new CusTypefaceSpan(numTypeface);
    }
}
