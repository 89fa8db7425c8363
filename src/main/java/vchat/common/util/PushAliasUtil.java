/*
 * Sets or clears this device's alias with the push SDK. Both calls are asynchronous, and their
 * outcome is only written to the log under one tag, never returned to the caller.
 */
package vchat.common.util;

import android.util.Log;

import com.brinotia.innotechpush.BrinotiaPushMethod;
import com.brinotia.innotechpush.callback.RequestCallback;
import com.kevin.core.app.KlCore;

public class PushAliasUtil {

    public static void clearAlias() {
        Log.e("brinotia_push", "outAlias start");
        // Clearing is done by setting the literal alias "<nil>" through the same setAlias call
        // rather than by a separate unbind call.
        BrinotiaPushMethod.setAlias(KlCore.getApplicationContext(), "<nil>", new RequestCallback() {
            @Override
            public void onFail(String s) {
                Log.e("brinotia_push", "outAlias failed msg -->" + s);
            }

            @Override
            public void onSuccess(String s) {
                Log.e("brinotia_push", "outAlias success msg -->" + s);
            }
        });
    }

    public static void setAlias(String alias) {
        Log.e("brinotia_push", "setAlias start");
        BrinotiaPushMethod.setAlias(KlCore.getApplicationContext(), alias, new RequestCallback() {
            @Override
            public void onFail(String s) {
                Log.e("brinotia_push", "setAlias failed msg -->" + s);
            }

            @Override
            public void onSuccess(String s) {
                Log.e("brinotia_push", "setAlias success msg -->" + s);
            }
        });
    }
}
