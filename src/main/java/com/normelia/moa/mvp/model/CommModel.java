/*
 * Holds the request methods shared by most feature models: file upload and download, preview path
 * lookup, attachment lists and notifications. Each method passes its arguments unchanged to the
 * main-domain client and returns the Observable that client produces.
 */
package com.normelia.moa.mvp.model;

import com.normelia.moa.mvp.model.entity.AttachInfo;
import com.normelia.moa.mvp.model.entity.Notification;
import com.normelia.moa.mvp.model.entity.ResultModel;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Url;

/**
 * 通用接口
 */
public class CommModel extends BaseModel {
    /**
     * Response<Void> carries no body, so callers can judge success only from the HTTP status.
     */
    public Observable<Response<Void>> upload(String guid, String userGuid, String userName, String type, MultipartBody body) {
        return mService.upload(guid, userGuid, userName, type, body);
    }

    /**
     * The caller supplies the full address, which goes to the service exactly as given.
     */
    public Observable<ResponseBody> downloadFile(@Url String url) {
        return mService.downloadFile(url);
    }

    public Observable<ResultModel<Object>> getFilePreviewPath(@Url String url) {
        return mService.getFilePreviewPath(url);
    }

    /**
     * Attachments are looked up by workflow instance guid and come back wrapped in
     * ResultListModel.
     */
    public Observable<ResultListModel<AttachInfo>> getAttachInfos(String wfInstanceGuid) {
        return mService.getAttachInfos(wfInstanceGuid);
    }

    public Observable<Notification> getNotification(String userGuid) {
        return mService.getNotification(userGuid);
    }
}
