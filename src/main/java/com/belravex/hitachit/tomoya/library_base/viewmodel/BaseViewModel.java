/*
 * Base ViewModel that gives subclasses empty lifecycle hooks to override and collects RxJava
 * subscriptions so they end with the ViewModel. Subscriptions arrive through addDisposable or
 * through accept, which lets the instance itself be passed wherever a Consumer<Disposable> is
 * taken, such as doOnSubscribe; onCleared then clears the collection.
 */
package com.belravex.hitachit.tomoya.library_base.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.belravex.hitachit.tomoya.library_base.interf.IBaseViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 基本ViewModel。
 *
 */
public class BaseViewModel extends AndroidViewModel implements IBaseViewModel, Consumer<Disposable> {

    /**
     * Created lazily on the first add, so it stays null for view models that never subscribe;
     * onCleared checks for that.
     */
    private CompositeDisposable disposables;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {

    }

    @Override
    public void onDestroy() {

    }

    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every held subscription but leaves the container usable for later adds,
        // unlike dispose.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        addDisposable(disposable);
    }

}
