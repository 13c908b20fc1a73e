/*
 * Request methods for published information items: paged listing, single items, feedback listing
 * and posting, recording and listing visits, category boxes, and marking items read. Each method
 * forwards to the main-domain client and returns its Observable unchanged.
 */
package com.normelia.moa.mvp.model;

import com.normelia.moa.mvp.model.Param.ParamToReaded;
import com.normelia.moa.mvp.model.entity.ResultModel;
import com.normelia.moa.mvp.model.entity.WebInfoFeedBack;
import com.normelia.moa.mvp.model.entity.WebInfoVisitHistory;
import com.normelia.moa.mvp.model.entity.WebInfo_Infomation;
import com.normelia.moa.mvp.model.entity.subCategory;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Response;

public class WebInfoModel extends CommModel {
    /**
     * pageIndex picks the page, and the map holds the other filter fields by key.
     */
    public Observable<ResultListModel<WebInfo_Infomation>> getWebInfo_Infomations(int pageIndex, Map<String, Object> map) {
        return mService.getWebInfo_Infomations(pageIndex, map);
    }

    public Observable<ResultModel<WebInfo_Infomation>> getWebInfo_Infomation(String infoId) {
        return mService.getWebInfo_Infomation(infoId);
    }

    /**
     * Feedback is listed per info id, and addWebInfoFeedBack posts a new entry of the same
     * WebInfoFeedBack type.
     */
    public Observable<ResultListModel<WebInfoFeedBack>> getWebInfoFeedBacks(String infoId) {
        return mService.getWebInfoFeedBacks(infoId);
    }

    public Observable<Response<Void>> addWebInfoFeedBack(WebInfoFeedBack addWebInfoFeedBack) {
        return mService.addWebInfoFeedBack(addWebInfoFeedBack);
    }

    /**
     * Records one visit and returns only an HTTP status with no body.
     */
    public Observable<Response<Void>> addWebInfoHistory(WebInfoVisitHistory webInfo_visitHistory) {
        return mService.addWebInfoHistory(webInfo_visitHistory);
    }

    /**
     * Sends both an id and an int type, and the categories come back wrapped in ResultListModel.
     */
    public Observable<ResultListModel<subCategory>> getWebInfoBoxType(String id, int type) {
        return mService.getWebInfoBoxType(id,type);
    }

    public Observable<ResultListModel<WebInfoVisitHistory>> getWebInfoVisitHistories(String id) {
        return mService.getWebInfoVisitHistories(id);
    }

    /**
     * Submits a ParamToReaded object and returns only an HTTP status, so no data comes back.
     */
    public Observable<Response<Void>> getToReaded(ParamToReaded paramToReaded){
        return mService.getToReaded(paramToReaded);
    }
}
