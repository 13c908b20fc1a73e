/*
 * RxJava Observer with empty callbacks that only logs errors, so subscribers override just the
 * events they need.
 */
package com.normelia.leelib.mvp;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BaseObserver<T> implements Observer<T> {
    private static final String TAG = "BaseObserver";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        // String.valueOf prints the throwable's class and message, without a stack trace.
        Log.e(TAG, String.valueOf(e));
    }

    @Override
    public void onComplete() {
    }
}
