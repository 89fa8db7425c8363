package vchat.video.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class RxCountDown {

    public static Observable<Integer> countDown(int time) {
        // Negative input is clamped so the count never starts below zero.
        if (time < 0) {
            time = 0;
        }
        final int countTime = time;
        return Observable.OooO0Oo(0, 1, TimeUnit.SECONDS)
                .OooOOOo(AndroidSchedulers.mainThread())
                .OooOO0(AndroidSchedulers.mainThread())
                .OooO(increaseTime -> countTime - increaseTime.intValue())
                .OooOOo0(countTime + 1);
    }
}
