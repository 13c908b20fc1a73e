/*
 * RxJava observer base that turns each emitted item or error into either onSuccess or a
 * user-facing failure message. A Retrofit Response with a 2xx code is passed whole to onSuccess;
 * any other code has its error body read and discarded and produces a generic busy message. Errors
 * are mapped by type: timeouts, connection failures (split by whether the network is up) and HTTP
 * status codes, with 404 treated as success carrying null. onFailed shows the message in a
 * snackbar and logs it, unless the message mentions a failed rename.
 */
package com.normelia.moa.base;

import android.util.Log;

import com.normelia.leelib.mvp.BaseObserver;
import com.normelia.leelib.utils.UiUtils;
import com.normelia.moa.uitils.CommUtil;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class WEObserver<T> extends BaseObserver<T> {
    private static final String TAG = "WEObserver";

    @Override
    public void onNext(T data) {
        // Retrofit emits non-2xx answers through onNext when the declared type is Response, so
        // their status has to be checked here.
        if (data == null || data instanceof Response) {
            Response response = ((Response)data);
            if (response.code() >= 200 && response.code() < 300)
                onSuccess(data);
            else
            {
                ResponseBody responseBody = response.errorBody();
                if (responseBody != null)
                {
                    try {
                        // string() reads and closes the error body; its text is dropped.
                        responseBody.string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                onFailed("系统繁忙，请稍后再试");
            }
        }
        else {
            if (data != null)
                onSuccess(data);
            else
            {
                T emptyData = null;
                try {
                    emptyData = (T) data.getClass().newInstance();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                onSuccess(emptyData);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Stays empty only for a 404, which is how that case skips the message below.
        String errorMsg = "";
        if (e instanceof SocketTimeoutException) {
            errorMsg = "请求超时，请稍后再试";
        } else if (e instanceof ConnectException) {
            if (!CommUtil.isNetworkConnected())
                errorMsg = "请检查网络是否开启";
            else {
                errorMsg = "请求无效";
            }
        }
        else if (e instanceof HttpException) {
            switch (((HttpException) e).code()) {
                case 400:
                    errorMsg = "请求无效";
                    break;
                case 404:
                    // A 404 reaches onSuccess with null, meaning an empty result rather than an
                    // error.
                    onSuccess(null);
                    break;
                case 401:
                    errorMsg = "未经授权的请求";
                    break;
                default:
                    // Any other code, whether 5xx or not, gets the same busy message.
                    if (((HttpException) e).code() >= 500 && ((HttpException) e).code() < 600)
                        errorMsg = "系统繁忙，请稍后再试";
                    else
                        errorMsg = "系统繁忙，请稍后再试";
                    break;
            }

        }
        else {
            errorMsg = "系统繁忙，请稍后再试";
        }
        // 404 不提示
        if (!errorMsg.isEmpty()) {
            onFailed(errorMsg);
        }
    }

    public void onFailed(String errorMsg) {
        // Messages mentioning a failed rename are dropped with neither snackbar nor log.
        if(errorMsg.contains("failed to rename")){
            return;
        }
        UiUtils.SnackbarText(errorMsg);
        Log.e(TAG, errorMsg);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * 成功请求到数据
     *
     * @param data
     */
    public abstract void onSuccess(T data);

}
