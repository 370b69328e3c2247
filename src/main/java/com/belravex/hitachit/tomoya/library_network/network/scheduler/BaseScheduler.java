/*
 * Applies one fixed pair of schedulers to any of RxJava's five stream types, so a single instance
 * can be passed to compose() on an Observable, Flowable, Single, Maybe or Completable. Each apply
 * puts subscribeOn before observeOn: the upstream work runs on subscribeScheduler, while
 * emissions, errors and completion are delivered downstream on observeScheduler. The constructor
 * is protected, so instances come from subclasses that choose the concrete pair.
 */
package com.belravex.hitachit.tomoya.library_network.network.scheduler;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

import org.reactivestreams.Publisher;

/**
 * @desc  rxjava 线程
 */
public class BaseScheduler<T> implements
        ObservableTransformer<T, T>,
        MaybeTransformer<T, T>,
        FlowableTransformer<T, T>,
        CompletableTransformer,
        SingleTransformer<T, T> {
    /**
     * Position in the chain does not matter for subscribeOn, but observeOn affects only operators
     * placed after it.
     */
    private Scheduler subscribeScheduler;
    private Scheduler observeScheduler;

    protected BaseScheduler(Scheduler subscribeScheduler, Scheduler observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    /**
     * Completable carries no items, so this overload takes and returns untyped sources.
     */
    @Override
    public CompletableSource apply(Completable upstream) {
        return upstream
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    @Override
    public MaybeSource<T> apply(Maybe<T> upstream) {
        return upstream
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        return upstream
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }
}
