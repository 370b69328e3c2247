/*
 * Binds the two schedulers BaseScheduler takes to RxJava's io pool and Android's main thread, and
 * adds nothing else.
 */
package com.belravex.hitachit.tomoya.library_network.network.scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @desc  io 线程请求，主线程回调
 */
public class IoMainScheduler<T> extends BaseScheduler<T> {

    public IoMainScheduler() {
        super(Schedulers.io(), AndroidSchedulers.mainThread());
    }
}
