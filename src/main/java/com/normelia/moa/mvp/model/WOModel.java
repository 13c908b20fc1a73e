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

    public Observable<List<ArchiveFileGroup>> getArchiveFileGroups(@com.normelia.moa.mvp.model.entity.Enum.ArchiveGroup int errandApplicationId) {
        return mService.getArchiveFileGroups(errandApplicationId);
    }

    public Observable<ResultListModel<WorkFlowItem>> getTodoList(int type, Map<String, Object> map) {
        return mService.getTodoList(type, map);
    }

    public Observable<ResultListModel<WJSB_LSTD>> getTraceList(int type, Map<String, Object> map) {
        return mService.getTraceList(type,map);
    }

    public Observable<Response<Void>> saveWO(String flowTypeId, String state, WJSB_LSTD wd24) {
        return mService.saveWO(flowTypeId,state,wd24);
    }

    public Observable<Response<Void>> updateWO(String flowTypeId, String state, WJSB_LSTD wd24) {
        return mService.updateWO(flowTypeId, state, wd24);
    }

    public Observable<Response<Void>> backWO(ParamWOBack paramWOBack) {
        return mService.backWO(paramWOBack);
    }

    public Observable<Response<Void>> transitionFlow(ParamWOFlow paramWoFlow,String transitionId, String wfInstanceGuid) {
        return mService.transitionFlow(paramWoFlow,transitionId,wfInstanceGuid);
    }

    public Observable<Response<Void>> transitionFlowQY(ParamWOFlow paramWoFlow,String transitionId, String wfInstanceGuid) {
        return mService.transitionFlowQY(paramWoFlow,transitionId,wfInstanceGuid);
    }

    public Observable<ResultListModel<WorkFlowItem>> getBackStep(String instanceId) {
        return mService.getBackStep(instanceId);
    }

    public Observable<ResultListModel<WorkFlowTransition>> getNextStep(String id, String isSourceId) {
        return mService.getNextStep(id,isSourceId);
    }

    public Observable<ResultModel<UserInfo>> getSender(String userId) {
        return mService.getSender(userId);
    }

    public Observable<List<WorkFlowItem>> getWorkFlows(String id, String type) {
        return mService.getWorkFlows(id,type);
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

    public Observable sendTrans(ParamTransaction notifi) {
        return mService.sendTrans(notifi);
    }

    public Observable<ResultListModel<UserInfo>> getDefaultUser(String wfInstanceGuid, String transitionId, String activityId) {
        return mService.getDefaultUser(wfInstanceGuid,transitionId,activityId);
    }

    public Observable<ResultListModel<WorkFlowItem>> getProcess(String instanceId) {
        return mService.getProcess(instanceId);
    }

    public Observable<ResultListModel<WorkFlowActivityFiledAccess>> getFiledAccess(String instanceId, String activityId) {
        return mService.getFiledAccess(instanceId,activityId);
    }

    public Observable<ResultListModel<UserInfo>> getNextUsers(String instanceId, String activityId) {
        return mService.getNextUsers(instanceId,activityId);
    }

    public Observable<List<String>> getYear(int status) {
        return mService.getYear(status);
    }

    public Observable<ResultModel<Boolean>> getGov(String tenantId) {
        return mService.getGov(tenantId);
    }

    public Observable<ResultModel<WJSB_LSTD>> getWODetails(String ID) {
        return mService.getWODetails(ID);
    }

    public Observable<Response<Void>> toDraftWO(String id) {
        return mService.toDraftBoxDoc(id);
    }

    public Observable<Response<Void>> toDraftWOT(String id) {
        return mService.toDraftWOT(id);
    }

    public Observable<Response<Void>> reStoreWO(String id) {
        return mService.reStoreDoc(id);
    }
}
