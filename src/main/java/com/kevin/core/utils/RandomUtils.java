/*
 * Picks a uniform random int in the half-open range [m, n), creating a new Random on each call.
 */
package com.kevin.core.utils;

import java.util.Random;

public class RandomUtils {
    /**
     * 随机取随机一个0到n之间的整数
     * 0<=i<n
     */
    public static int randomInt(int n) {
        return randomInt(0, n);
    }


    /**
     * 随机取随机一个m到n之间的整数
     * m<=i<n
     */
    public static int randomInt(int m, int n) {
        // Reversed bounds return 0 and equal bounds return m. For example, (3, 7) gives 3 +
        // nextInt(4), which is 3 to 6.
        if (m > n) {
            return 0;
        }
        if (m == n) {
            return m;
        }
        Random rn = new Random();
        return m + rn.nextInt(n - m);
    }
}
