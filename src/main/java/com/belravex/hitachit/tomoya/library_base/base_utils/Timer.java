/*
 * Measures elapsed wall-clock milliseconds since the last call to reset.
 */
package com.belravex.hitachit.tomoya.library_base.base_utils;

public class Timer {
    /**
     * Starts at 0, so drift before the first reset returns the current epoch time in milliseconds
     * rather than an interval.
     */
    private long startTime = 0;                                     // 计时起点

    public Timer() {
    }

    public long drift() {                                                // 计算经过时间，单位毫秒
        return System.currentTimeMillis() - startTime;
    }

    public void printDrift() {                                        // 打印经过时间，单位毫秒
        System.out.println(System.currentTimeMillis() - startTime);
    }

    public void reset() {                                                // 复位计时器
        startTime = System.currentTimeMillis();
    }
}
