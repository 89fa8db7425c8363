// Stand-in for RxAndroid 1 (rx.android.schedulers.AndroidSchedulers); see rx.functions.Action0
// for why it is here. mainThread() runs work on the main looper, in order.
package rx.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class AndroidSchedulers {
    private static Scheduler main;

    private AndroidSchedulers() {
    }

    public static synchronized Scheduler mainThread() {
        if (main == null) {
            main = Schedulers.from(new Handler(Looper.getMainLooper())::post);
        }
        return main;
    }
}
