/*
 * Request methods for official-document workflows: archive groups, department lists, paged
 * document queries, workflow history, WD_25 and WD_24 detail records, activity operations, field
 * access, transitions, next handlers, years, and draft or restore actions. Every method forwards
 * to the main-domain CommonService client with its arguments unchanged and returns that client's
 * Observable, with no mapping or error handling. Because the class extends CommModel, the same
 * instance also offers the upload, download and attachment calls.
 */
package com.normelia.moa.mvp.model;

import com.normelia.moa.mvp.model.Param.ParamTransaction;
import com.normelia.moa.mvp.model.entity.ArchiveFileGroup;
import com.normelia.moa.mvp.model.entity.DepartmentsDirectlyUnder;
import com.normelia.moa.mvp.model.entity.ParamBundleNotifi;
import com.normelia.moa.mvp.model.entity.ResultModel;
import com.normelia.moa.mvp.model.entity.TransactionList;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.mvp.model.entity.WD_24;
import com.normelia.moa.mvp.model.entity.WD_25;
import com.normelia.moa.mvp.model.entity.WorkFlowActivityFiledAccess;
import com.normelia.moa.mvp.model.entity.WorkFlowItem;
import com.normelia.moa.mvp.model.entity.WorkFlowsActivityOperation;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class DocumentModel extends CommModel {
    /**
     * The archive type int goes to the service unchanged.
     */
    public Observable<List<ArchiveFileGroup>> getArchiveFileGroups(@com.normelia.moa.mvp.model.entity.Enum.ArchiveGroup int archiveType) {
        return mService.getArchiveFileGroups(archiveType);
    }


    public Observable<List<DepartmentsDirectlyUnder>> getGetDepartmentsDirectlyUnder(int id) {
        return mService.getGetDepartmentsDirectlyUnder(id);
    }


    /**
     * pageIndex selects the page, and the map carries the other request fields by key.
     * WOModel.getTodoList uses the same shape.
     */
    public Observable<ResultListModel<WorkFlowItem>> getDocuments(int pageIndex, Map<String, Object> map) {
        return mService.getDocuments(pageIndex, map);
    }

    public Observable<List<WorkFlowItem>> getWorkFlows(String type, String guid) {
        return mService.getWorkFlows(type, guid);
    }

    public Observable<ResultModel<WD_25>> getDocDetails(String id) {
        return mService.getDocDetails(id);
    }

    /**
     * The update returns no body, so only the status code shows whether it was accepted.
     */
    public Observable<Response<Void>> UpdateWD25(WD_25 wd_25) {
        return mService.UpdateWD25(wd_25);
    }

    public Observable<ResultModel<WD_24>> getWD24Details(String id) {
        return mService.getWD24Details(id);
    }

    /**
     * Operations are looked up by a single id and returned wrapped in ResultListModel.
     */
    public Observable<ResultListModel<WorkFlowsActivityOperation>> getWorkFlowsActivityOperation(String id) {
        return mService.getWorkFlowsActivityOperation(id);
    }

    public Observable<ResultModel<TransactionList>> getTeansactionList(String id) {
        return mService.getTeansactionList(id);
    }

    /**
     * This returns a raw Observable, so subscribers receive untyped items and must cast them.
     * sendBundleNotifi and getTransitionGuid below do the same.
     */
    public Observable sendTrans(ParamTransaction transaction) {
        return mService.sendTrans(transaction);
    }

    public Observable sendBundleNotifi(ParamBundleNotifi notifi) {
        return mService.sendBundleNotifi(notifi);
    }

    public Observable getTransitionGuid(String fromActivityGuid, String processVersionGuid) {
        return mService.getTransitionGuid(fromActivityGuid, processVersionGuid);
    }

    /**
     * The process version guid comes first and the activity guid second. Swapping them would send
     * each value under the other's parameter.
     */
    public Observable<ResultListModel<WorkFlowActivityFiledAccess>> getFiledAccess(String processVersionGuid, String activityGuid) {
        return mService.getFiledAccess(processVersionGuid, activityGuid);
    }

    /**
     * The transition guid comes first and the process version guid second, which is the reverse of
     * the order getFiledAccess uses for its version guid.
     */
    public Observable<ResultListModel<UserInfo>> getNextUsers(String transitionGuid, String processVersionGuid) {
        return mService.getNextUsers(transitionGuid, processVersionGuid);
    }

    /**
     * Returns bare year strings for the given status int, with no ResultModel wrapper.
     */
    public Observable<List<String>> getYear(int status) {
        return mService.getYear(status);
    }

    public Observable<ResultModel<Boolean>> getGov(String id) {
        return mService.getGov(id);
    }

    /**
     * WOModel.toDraftWO makes this same service call, so both screens share one draft endpoint.
     */
    public Observable<Response<Void>> toDraftBoxDoc(String id) {
        return mService.toDraftBoxDoc(id);
    }

    /**
     * WOModel.reStoreWO also calls reStoreDoc with its id.
     */
    public Observable<Response<Void>> reStoreDoc(String id) {
        return mService.reStoreDoc(id);
    }

}
