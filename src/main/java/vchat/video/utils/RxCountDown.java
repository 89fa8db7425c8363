/*
 * Builds a seconds countdown on the main thread, e.g. countDown(3) emits 3, 2, 1, 0 starting
 * immediately and then completes; negative input is clamped to 0 so it emits just 0.
 */
package vchat.video.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class RxCountDown {

    public static Observable<Integer> countDown(int time) {
        if (time < 0) {
            time = 0;
        }
        final int countTime = time;
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(increaseTime -> countTime - increaseTime.intValue())
                .take(countTime + 1);
    }
}
