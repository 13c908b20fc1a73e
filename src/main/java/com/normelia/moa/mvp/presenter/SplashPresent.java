/*
 * Asks the UserModel for version info and reports to SplashView: the data on success,
 * onNewestVertion for an HTTP 404, and noContent(0) for an empty body or any other error. The view
 * must be an RxActivity, because the request is bound to its lifecycle.
 */
package com.normelia.moa.mvp.presenter;

import com.normelia.leelib.mvp.BaseObserver;
import com.normelia.leelib.mvp.BasePresenter;
import com.normelia.moa.mvp.model.UserModel;
import com.normelia.moa.mvp.model.entity.AppVertion;
import com.normelia.moa.mvp.model.entity.ResultModel;
import com.normelia.moa.mvp.view.comm.SplashView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.RxActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class SplashPresent  extends BasePresenter<UserModel, SplashView> {

    public void getVertion(String type) {
        // Bound until the activity's DESTROY, so pausing the splash screen does not cancel the
        // check.
        mModel.getVertion(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxActivity) mRootView).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<ResultModel<AppVertion>>() {

                    @Override
                    public void onNext(ResultModel<AppVertion> model) {
                        if (model != null) {
                            mRootView.getVertion(model.getData());
                        } else {
                            mRootView.noContent(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, then the view is told the outcome
                        // and its loading is always hidden; the success path does not call
                        // hideLoading.
                        super.onError(e);
                        if (e instanceof HttpException) {
                            try {
                                HttpException httpException = ((HttpException) e);
                                // A 404 reply goes to onNewestVertion instead of being treated as
                                // an error. Any other HTTP status, or an exception while reading
                                // it, gives noContent(0).
                                if(httpException.code() == 404){
                                    mRootView.onNewestVertion();
                                }else {
                                    mRootView.noContent(0);
                                }
                            } catch (Exception e2) {
                                mRootView.noContent(0);
                            }
                        } else {
                            mRootView.noContent(0);
                        }
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Wraps a request with the io and main-thread schedulers and binds it to the activity's PAUSE;
     * its subscribe and finally hooks do nothing.
     */
    private Observable configureObserver(Observable observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(o -> {})
                .doFinally(() -> {})
                .compose(((RxActivity) mRootView).bindUntilEvent(ActivityEvent.PAUSE));
    }
}
