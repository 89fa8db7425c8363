package com.norvarel.framework.core.utils;

import android.widget.Toast;

import com.norvarel.framework.core.common.App;

public class MsgUtil {

    public static void shortToast(String msg) {
        Toast.makeText(App.getCurrentApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void longToast(String msg) {
        Toast.makeText(App.getCurrentApplication(), msg, Toast.LENGTH_LONG).show();
    }
}
