/*
 * Shared base presenter that runs model Observables on the IO scheduler, delivers them on the
 * Android main thread and ties them to the view's lifecycle. Results reach the screen by casting
 * mRootView to a feature view interface (upload status, download progress, preview URL,
 * notifications, attachment list), so a subclass's view must implement every interface whose
 * method it calls. Three helpers wrap a request with full-screen loading, with no loading, or with
 * refresh versus load-more indicators, and all bind to the PAUSE event of either a BaseActivity or
 * a BaseFragment. Downloads write to disk on a separate thread and pass the final byte count
 * through the shared process field before returning to the main thread.
 */
package com.normelia.moa.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.normelia.leelib.base.BaseActivity;
import com.normelia.leelib.base.BaseFragment;
import com.normelia.leelib.mvp.BasePresenter;
import com.normelia.leelib.mvp.BaseView;
import com.normelia.leelib.utils.UiUtils;
import com.normelia.moa.base.WEApplication;
import com.normelia.moa.base.WEObserver;
import com.normelia.moa.mvp.model.CommModel;
import com.normelia.moa.mvp.model.ResultListModel;
import com.normelia.moa.mvp.model.entity.AttachInfo;
import com.normelia.moa.mvp.model.entity.Notification;
import com.normelia.moa.mvp.model.entity.ResultModel;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.mvp.view.comm.AttachInfoView;
import com.normelia.moa.mvp.view.comm.DownloadView;
import com.normelia.moa.mvp.view.comm.FilePreviewView;
import com.normelia.moa.mvp.view.comm.NoContentView;
import com.normelia.moa.mvp.view.comm.NotificationView;
import com.normelia.moa.ui.activity.LoginActivity;
import com.normelia.moa.uitils.CacheUtils;
import com.normelia.moa.uitils.MyConst;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import me.leolin.shortcutbadger.ShortcutBadger;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Url;

/**
 * mRootView must be a BaseActivity or BaseFragment; the helpers cast to one or the other, and some
 * methods cast straight to BaseActivity.
 */
public abstract class CommPresenter<M extends CommModel, V extends BaseView> extends BasePresenter<M, V> {
    protected final static String TAG = "CommPresenter";
    /**
     * Starts at 1 and is never changed in this class; subclasses keep paging state in it.
     */
    protected int currPage = 1;
    /**
     * Captured once when the presenter is built; the methods below re-read
     * WEApplication.getUserInfo() on each call instead, so they see a later login while this field
     * does not.
     */
    protected UserInfo localUser = WEApplication.getUserInfo();

    /**
     * Byte count written by the last download, set from the writer thread and read on the main
     * thread after the write has finished.
     */
    private int process = 0;

    /**
     * @param guid         Business Guid
     * @param attFiles     上传文件数组
     */
    public void upload(String guid, String type, MultipartBody attFiles) {
        UserInfo userInfo = WEApplication.getUserInfo();
        // The observable is bound to PAUSE by configureObserver and also to DESTROY here, so it
        // ends at whichever event comes first.
        configureObserver(mModel.upload(guid, userInfo.getUserGuid(), userInfo.getDisplayName(), type, attFiles))
                .compose(((BaseActivity) mRootView).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new WEObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        // The observer is untyped, so the raw Retrofit Response arrives and only
                        // its HTTP status code reaches the view, never the body.
                        Response response = (Response) o;
                        int code = response.code();
                        ((NoContentView) mRootView).noContent(code);
                    }
                });
    }

    /**
     * 下载附件
     */
    public void downloadFile(@Url String fileId, final String fileName) {
        // configureObserver is not used: loading is shown on subscribe, but the empty doFinally
        // leaves hiding to the write callback or onFailed, so the spinner stays up until the file
        // is on disk.
        mModel.downloadFile(fileId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> {
                })
                .compose(((BaseActivity) mRootView).bindUntilEvent(ActivityEvent.PAUSE))
                .subscribe(new WEObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(final ResponseBody result) {
                        if (result == null) {
                            // A null body is reported through the overridden onFailed below, which
                            // also hides loading.
                            onFailed("\u9644\u4ef6\u5df2\u88ab\u5220\u9664");
                            return;
                        }
                        // onSuccess runs on the main thread, so the blocking stream copy goes to a
                        // new thread; disposing the subscription on PAUSE does not stop this
                        // thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                boolean written = writeResponseBodyToDisk(result, fileName);
                                // The view may only be touched on the main thread, so the result
                                // is posted back there; on success the view gets the total bytes
                                // written and the file name.
                                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                                    if (written)
                                        ((DownloadView) mRootView).process(process, fileName);
                                    else
                                        onFailed(fileName + "：下载出错...");
                                    mRootView.hideLoading();
                                });
                            }
                        }).start();

                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        // doFinally does nothing in this chain, so loading has to be hidden here
                        // after the base handling.
                        super.onFailed(errorMessage);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 获取附件预览路径
     */
    public void getFilePreviewPath(@Url String url) {
        configureObserver(mModel.getFilePreviewPath(url))
                .subscribe(new WEObserver<ResultModel<Object>>() {
                    @Override
                    public void onSuccess(ResultModel<Object> objectResultModel) {
                        // Success needs a non-null model, non-null data and a result code of 0;
                        // otherwise the server message is shown, or a fixed fallback if the model
                        // itself is null.
                        if (objectResultModel != null && objectResultModel.getData() != null && objectResultModel.getResult() == 0)
                            ((FilePreviewView) mRootView).getPreviewUrl(objectResultModel.getData());
                        else
                            mRootView.errorMessage(objectResultModel != null ? objectResultModel.getMessage() : "\u9644\u4ef6\u8bfb\u53d6\u5931\u8d25");
                    }
                });
    }


    /**
     * 获取通知&待办
     */
    public void getNotification() {
        UserInfo userInfo = WEApplication.getUserInfo();
        // Without a stored user no request is made: the login screen is opened and all activities
        // are closed.
        if (userInfo == null) {
            UiUtils.startActivity(LoginActivity.class);
            WEApplication.killAll();
            return;
        }
        // No loading indicator is shown, so the request runs without blocking the screen.
        configureObserverWithoutLoading(mModel.getNotification(userInfo.getUserGuid()))
                .subscribe(new WEObserver<Notification>() {
                    @Override
                    public void onSuccess(Notification notification) {
                        if (notification != null)
                            ((NotificationView) mRootView).getNotification(notification);
                    }
                });
    }

    /**
     * 获取通知&待办并显示
     */
    public void getBadgeNum(final Context context) {
        UserInfo userInfo = WEApplication.getUserInfo();
        if (userInfo == null) {
            UiUtils.startActivity(LoginActivity.class);
            WEApplication.killAll();
            return;
        }
        // Unlike the helper-based calls, this binds to DESTROY, so the badge still updates if the
        // view is paused while the request is running.
        boolean isActivity = (mRootView instanceof BaseActivity);
        mModel.getNotification(userInfo.getUserGuid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(isActivity ? ((BaseActivity) mRootView).bindUntilEvent(ActivityEvent.DESTROY)
                        : ((BaseFragment) mRootView).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new WEObserver<Notification>() {
                    @Override
                    public void onSuccess(Notification notification) {
                        if (notification != null) {
                            // The same total drives both the launcher badge and the cached value;
                            // a totalCount of 5 shows 5 on the icon and stores 5 under
                            // NOTIFICATION_NUM.
                            ShortcutBadger.applyCount(context, notification.getTotalCount());
                            CacheUtils.setInt(context, MyConst.NOTIFICATION_NUM, notification.getTotalCount());
                        }
                    }
                });
    }

    /**
     * 获取每个模块附件信息
     */
    public void getAttachInfos(String guid) {
        configureObserverWithoutLoading(mModel.getAttachInfos(guid))
                .subscribe(new WEObserver<ResultListModel<AttachInfo>>() {
                    @Override
                    public void onSuccess(ResultListModel<AttachInfo> resultModel) {
                        // The view always receives a non-null list; a missing model or missing
                        // data becomes an empty list.
                        if (resultModel != null && resultModel.getData() != null)
                            ((AttachInfoView) mRootView).getAttachInfos(resultModel.getData());
                        else
                            ((AttachInfoView) mRootView).getAttachInfos(new ArrayList<>());
                    }
                });
    }

    /**
     * Copies the body in 4096-byte chunks to the path from WEApplication.getFilePath and returns
     * true once it is flushed. contentLength can be -1 when the length is unknown; it is used only
     * in the log line.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, String fileName) {
        try {
            File file = new File(WEApplication.getFilePath(fileName));

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;
                    // Cast to int, so a running total above 2,147,483,647 bytes wraps around in
                    // process while fileSizeDownloaded stays correct.
                    process = (int) fileSizeDownloaded;


                    Log.d(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                // A failed copy removes the partial file so nothing half-written stays under that
                // name; the result of delete is ignored.
                file.delete();
                return false;
            } finally {
                // If a close here throws, that IOException replaces an earlier return true, and
                // the outer catch then returns false.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Loading is shown on subscribe and hidden in doFinally, which runs on completion, error or
     * disposal. Because doOnSubscribe sits below subscribeOn, showLoading runs on the thread that
     * calls subscribe. A view that is neither activity nor fragment causes a ClassCastException.
     */
    protected Observable configureObserver(Observable observerable) {
        boolean isActivity = (mRootView instanceof BaseActivity);
        return observerable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(o -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .compose(isActivity ? ((BaseActivity) mRootView).bindUntilEvent(ActivityEvent.PAUSE)
                        : ((BaseFragment) mRootView).bindUntilEvent(FragmentEvent.PAUSE));
    }

    /**
     * Same threading and PAUSE binding as configureObserver, but no loading hooks.
     */
    protected Observable configureObserverWithoutLoading(Observable observerable) {
        boolean isActivity = (mRootView instanceof BaseActivity);
        return observerable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(isActivity ? ((BaseActivity) mRootView).bindUntilEvent(ActivityEvent.PAUSE)
                        : ((BaseFragment) mRootView).bindUntilEvent(FragmentEvent.PAUSE));
    }

    /**
     * 统一封装列表数据的请求loading等
     *
     * @param isRefresh  是否是刷新操作
     */
    protected Observable configObserverList(boolean isRefresh, Observable observable) {
        // isRefresh picks the indicator pair: true calls showLoading and then hideLoading, false
        // calls startLoadMore and then endLoadMore, with the closing call made on completion,
        // error or disposal.
        boolean isActivity = (mRootView instanceof BaseActivity);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(o -> {
                    if (isRefresh)
                        mRootView.showLoading();
                    else mRootView.startLoadMore();
                })
                .doFinally(() -> {
                    if (isRefresh)
                        mRootView.hideLoading();
                    else
                        mRootView.endLoadMore();
                })
                .compose(isActivity ? ((BaseActivity) mRootView).bindUntilEvent(ActivityEvent.PAUSE)
                        : ((BaseFragment) mRootView).bindUntilEvent(FragmentEvent.PAUSE));
    }
}
