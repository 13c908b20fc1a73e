/*
 * Runs the account network calls: the version check, login, and a silent re-check of stored
 * credentials. Requests run on the IO scheduler, and results reach the view on the main thread.
 * Every request goes through mModel and reports back through mRootView, which each method casts to
 * the screen type it needs: BaseActivity, SplashView or RxActivity. A successful login caches the
 * user under the "userInfo" key and in WEApplication. A failed re-check removes that key and sets
 * the gesture and fingerprint flags to false.
 */
package com.normelia.moa.mvp.presenter;

import com.normelia.leelib.base.BaseActivity;
import com.normelia.leelib.mvp.BaseObserver;
import com.normelia.leelib.mvp.BasePresenter;
import com.normelia.leelib.utils.CreateUtil;
import com.normelia.leelib.utils.DataHelper;
import com.normelia.moa.base.WEApplication;
import com.normelia.moa.mvp.model.UserModel;
import com.normelia.moa.mvp.model.entity.AppVertion;
import com.normelia.moa.mvp.model.entity.ResultModel;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.mvp.view.comm.SplashView;
import com.normelia.moa.mvp.view.mail.UserView;
import com.normelia.moa.uitils.CacheUtils;
import com.normelia.moa.uitils.MyConst;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.RxActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

/**
 * The generic arguments give mModel the type UserModel and mRootView the type UserView; methods
 * that need SplashView or activity features cast mRootView, so the attached view must also
 * implement those types.
 */
public class UserPresenter extends BasePresenter<UserModel, UserView> {
    /**
     * Requests version info for the given version string. The subscription is bound until the
     * activity's PAUSE event, so leaving the screen drops the callbacks. mRootView must be both a
     * BaseActivity and a SplashView.
     */
    public void getVertion(String vertion) {
        mModel.getVertion(vertion).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseActivity) mRootView).bindUntilEvent(ActivityEvent.PAUSE))
                .subscribe(new BaseObserver<ResultModel<AppVertion>>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull ResultModel<AppVertion> resultModel) {
                        // Only a null model counts as no data; a non-null model forwards its data
                        // to the view even when that data is null.
                        if (resultModel != null) {
                            ((SplashView) mRootView).getVertion(resultModel.getData());
                        } else {
                            //无数据返回
                            ((SplashView) mRootView).noContent(0);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable t) {
                        super.onError(t);
                        // Only HTTP errors reach the view: other throwables get nothing beyond the
                        // hideLoading call below.
                        if (t instanceof HttpException) {
                            //404 表示当前已是最新版本
                            try {
                                // The status comes from the HTTP response, e.g. a 500 reply goes
                                // to noContent(0) and only 404 is treated differently.
                                if (((HttpException) t).code() == 404) {
                                    ((SplashView) mRootView).onNewestVertion();
                                } else {
                                    ((SplashView) mRootView).noContent(0);
                                }
                            } catch (Exception e) {
                                //防止服务器出现不能预料异常抛出错误
                                ((SplashView) mRootView).noContent(0);
                            }
                        }
                        // Runs for every error type, so the loading indicator is dismissed even
                        // when the view is told nothing else.
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Signs in through configureObserver, so loading is shown on subscribe and hidden when the
     * stream ends. password must be non-null, because it is uppercased for the request before
     * anything is sent.
     */
    public void getLogin(String userName, String password) {
        // mModel is replaced with the object from CreateUtil.getT(this, 0) before this request;
        // the other methods use the existing mModel.
        mModel = CreateUtil.getT(this, 0);
        configureObserver(mModel.getLogin(userName, password.toUpperCase())).subscribe(new BaseObserver<ResultModel<UserInfo>>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull ResultModel<UserInfo> userHttpRequestResult) {
                if (userHttpRequestResult.getData() != null) {
                    UserInfo userInfo = userHttpRequestResult.getData();
                    // The cached user keeps the password as typed, not the uppercased form sent to
                    // the server, e.g. "abc1" is sent as "ABC1" but saved as "abc1".
                    userInfo.setPassWord(password);
                    //缓存用户信息
                    DataHelper.saveDeviceData(WEApplication.getContext(), "userInfo", userInfo);
                    //设置当前application的用户信息
                    WEApplication.setUserInfo(userInfo);
                    // The cache and the application-wide user are both set before the view hears
                    // of success, so its callback can already read them.
                    mRootView.getLogin(true);
                } else {
                    mRootView.getLogin(false);
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable t) {
                // configureObserver's doFinally also calls hideLoading; on any error the view gets
                // a failed-login result.
                super.onError(t);
                mRootView.hideLoading();
                mRootView.getLogin(false);
            }
        });
    }



    /***
     * @explain: 用户验证（保持登录验证）
     */
    public void checkUser(String userName, String password) {
        // Same login request, bound until DESTROY and cast to RxActivity; no loading indicator is
        // shown, and the view gets only a true or false result.
        mModel.getLogin(userName, password.toUpperCase()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxActivity) mRootView).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<ResultModel<UserInfo>>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull ResultModel<UserInfo> resultModel) {
                        // A null model and a model without data both count as an invalid user.
                        if (resultModel != null && resultModel.getData() != null) {
                            mRootView.getLogin(true);
                        } else {
                            //清空本地缓存、初始化手势密码与指纹登录
                            DataHelper.removeSF(WEApplication.getContext(), "userInfo");
                            // The cached user and both flags are cleared in one step, so they end
                            // up in the same reset state together.
                            CacheUtils.setBoolean(WEApplication.getContext(), MyConst.GESTRUE_IS_LIVE, false);
                            CacheUtils.setBoolean(WEApplication.getContext(), MyConst.FINGRER_IS_LIVE, false);
                            mRootView.getLogin(false);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.getLogin(false);

                    }
                });
    }

    /***
     * @explain: 用户验证（保持登录验证）
     */
    public void checkUserService(String userName, String password) {
        // Same as checkUser, but with no lifecycle binding and no activity cast, so it works for a
        // view that isn't an RxActivity; the subscription lasts until the request finishes.
        mModel.getLogin(userName, password.toUpperCase()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultModel<UserInfo>>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull ResultModel<UserInfo> resultModel) {
                        if (resultModel != null && resultModel.getData() != null) {
                            mRootView.getLogin(true);
                        } else {
                            //清空本地缓存、初始化手势密码与指纹登录
                            DataHelper.removeSF(WEApplication.getContext(), "userInfo");
                            CacheUtils.setBoolean(WEApplication.getContext(), MyConst.GESTRUE_IS_LIVE, false);
                            CacheUtils.setBoolean(WEApplication.getContext(), MyConst.FINGRER_IS_LIVE, false);
                            mRootView.getLogin(false);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.getLogin(false);

                    }
                });
    }


    /**
     * Shared pipeline for getLogin: IO for the request, main thread for results, loading shown on
     * subscribe and hidden in doFinally (after completion, error or disposal), bound until
     * DESTROY. The raw Observable type leaves the caller's observer type unchecked.
     */
    private Observable configureObserver(Observable observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .compose(((BaseActivity) mRootView).bindUntilEvent(ActivityEvent.DESTROY));
    }

}
