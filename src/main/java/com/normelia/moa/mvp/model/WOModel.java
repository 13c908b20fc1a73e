/*
 * Request methods for the WO workflow screens: archive groups, paged to-do and trace lists, saving
 * and updating WJSB_LSTD records, sending back and forwarding, back and next steps, sender lookup,
 * default and next users, process history, field access, detail records, and draft or restore
 * actions. All of them go to the main-domain client with their arguments unchanged. Several mirror
 * DocumentModel methods with identical service calls. toDraftWO and reStoreWO reuse the document
 * endpoints toDraftBoxDoc and reStoreDoc, while toDraftWOT has a service method of its own.
 */
package com.normelia.moa.mvp.model;

import com.normelia.moa.mvp.model.Param.ParamTransaction;
import com.normelia.moa.mvp.model.Param.ParamWOBack;
import com.normelia.moa.mvp.model.Param.ParamWOFlow;
import com.normelia.moa.mvp.model.entity.ArchiveFileGroup;
import com.normelia.moa.mvp.model.entity.ResultModel;
import com.normelia.moa.mvp.model.entity.TransactionList;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.mvp.model.entity.WD_24;
import com.normelia.moa.mvp.model.entity.WD_25;
import com.normelia.moa.mvp.model.entity.WJSB_LSTD;
import com.normelia.moa.mvp.model.entity.WorkFlowActivityFiledAccess;
import com.normelia.moa.mvp.model.entity.WorkFlowItem;
import com.normelia.moa.mvp.model.entity.WorkFlowTransition;
import com.normelia.moa.mvp.model.entity.WorkFlowsActivityOperation;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class WOModel extends CommModel {

    public Observable<List<ArchiveFileGroup>> getArchiveFileGroups(@com.normelia.moa.mvp.model.entity.Enum.ArchiveGroup int archiveType) {
        return mService.getArchiveFileGroups(archiveType);
    }

    /**
     * pageIndex picks the page, and the map carries the filter fields by key. This matches the
     * shape of DocumentModel.getDocuments and returns WorkFlowItem pages.
     */
    public Observable<ResultListModel<WorkFlowItem>> getTodoList(int pageIndex, Map<String, Object> map) {
        return mService.getTodoList(pageIndex, map);
    }

    /**
     * Returns pages of WJSB_LSTD rows, the same record type that saveWO and updateWO take.
     */
    public Observable<ResultListModel<WJSB_LSTD>> getTraceList(int pageIndex, Map<String, Object> map) {
        return mService.getTraceList(pageIndex,map);
    }

    /**
     * userGuid and userName are sent with the record. The Void response means success is read only
     * from the HTTP status.
     */
    public Observable<Response<Void>> saveWO(String userGuid, String userName, WJSB_LSTD wo) {
        return mService.saveWO(userGuid,userName,wo);
    }

    /**
     * Takes the same three arguments as saveWO in the same order but calls the service's updateWO.
     */
    public Observable<Response<Void>> updateWO(String userGuid, String userName, WJSB_LSTD wo) {
        return mService.updateWO(userGuid, userName, wo);
    }

    /**
     * The whole send-back request is packed in ParamWOBack.
     */
    public Observable<Response<Void>> backWO(ParamWOBack paramWOBack) {
        return mService.backWO(paramWOBack);
    }

    /**
     * Has the same arguments as transitionFlowQY, and the two differ only in which service method
     * they call, so picking the wrong one sends the flow to a different request.
     */
    public Observable<Response<Void>> transitionFlow(ParamWOFlow paramWoFlow,String userGuid, String userName) {
        return mService.transitionFlow(paramWoFlow,userGuid,userName);
    }

    public Observable<Response<Void>> transitionFlowQY(ParamWOFlow paramWoFlow,String userGuid, String userName) {
        return mService.transitionFlowQY(paramWoFlow,userGuid,userName);
    }

    /**
     * Back steps are looked up by instance id alone, while getNextStep needs both a work item guid
     * and a transition guid.
     */
    public Observable<ResultListModel<WorkFlowItem>> getBackStep(String instanceId) {
        return mService.getBackStep(instanceId);
    }

    public Observable<ResultListModel<WorkFlowTransition>> getNextStep(String workItemGuid, String transitionGuid) {
        return mService.getNextStep(workItemGuid,transitionGuid);
    }

    /**
     * The sender is found by work item guid and returned as one UserInfo inside ResultModel.
     */
    public Observable<ResultModel<UserInfo>> getSender(String workItemGuid) {
        return mService.getSender(workItemGuid);
    }

    public Observable<List<WorkFlowItem>> getWorkFlows(String type, String guid) {
        return mService.getWorkFlows(type,guid);
    }

    public Observable<ResultModel<WD_25>> getDocDetails(String id) {
        return mService.getDocDetails(id);
    }

    public Observable<Response<Void>> UpdateWD25(WD_25 wd_25) {
        return mService.UpdateWD25(wd_25);
    }

    public Observable<ResultModel<WD_24>> getWD24Details(String id) {
        return mService.getWD24Details(id);
    }

    public Observable<ResultListModel<WorkFlowsActivityOperation>> getWorkFlowsActivityOperation(String id) {
        return mService.getWorkFlowsActivityOperation(id);
    }

    public Observable<ResultModel<TransactionList>> getTeansactionList(String id) {
        return mService.getTeansactionList(id);
    }

    /**
     * Returns a raw Observable, so subscribers must cast the emitted items.
     */
    public Observable sendTrans(ParamTransaction transaction) {
        return mService.sendTrans(transaction);
    }

    /**
     * Needs the instance, version and activity guids in exactly this order.
     */
    public Observable<ResultListModel<UserInfo>> getDefaultUser(String instanceGuid, String versionGuid, String activityGuid) {
        return mService.getDefaultUser(instanceGuid,versionGuid,activityGuid);
    }

    /**
     * Process history is returned as WorkFlowItem pages for the given instance id.
     */
    public Observable<ResultListModel<WorkFlowItem>> getProcess(String instanceId) {
        return mService.getProcess(instanceId);
    }

    public Observable<ResultListModel<WorkFlowActivityFiledAccess>> getFiledAccess(String processVersionGuid, String activityGuid) {
        return mService.getFiledAccess(processVersionGuid,activityGuid);
    }

    /**
     * The transition guid comes first and the version guid second, the reverse of getFiledAccess's
     * leading version guid.
     */
    public Observable<ResultListModel<UserInfo>> getNextUsers(String transitionGuid, String processVersionGuid) {
        return mService.getNextUsers(transitionGuid,processVersionGuid);
    }

    public Observable<List<String>> getYear(int status) {
        return mService.getYear(status);
    }

    public Observable<ResultModel<Boolean>> getGov(String guid) {
        return mService.getGov(guid);
    }

    /**
     * Loads one WJSB_LSTD record by guid, wrapped in ResultModel.
     */
    public Observable<ResultModel<WJSB_LSTD>> getWODetails(String guid) {
        return mService.getWODetails(guid);
    }

    /**
     * Calls the service's toDraftBoxDoc, the same request DocumentModel.toDraftBoxDoc makes,
     * passing the WO id.
     */
    public Observable<Response<Void>> toDraftWO(String id) {
        return mService.toDraftBoxDoc(id);
    }

    /**
     * Unlike toDraftWO, this uses its own service method, toDraftWOT.
     */
    public Observable<Response<Void>> toDraftWOT(String id) {
        return mService.toDraftWOT(id);
    }

    /**
     * Calls reStoreDoc, the same request DocumentModel.reStoreDoc makes.
     */
    public Observable<Response<Void>> reStoreWO(String id) {
        return mService.reStoreDoc(id);
    }
}
