/*
 * Request methods for internal mail and related lookups: mail lists, single mails, sending,
 * drafts, deletion, withdrawal, feedback, user and department trees, read tracking, adding
 * recipients, box types, restoring and finishing. Every method forwards to the main-domain client
 * except getExternalMailList, which alone uses the client built on ConUtils.getAPP_WBMAIL(). Each
 * passes its arguments through and returns the client's Observable without transforming it.
 */
package com.normelia.moa.mvp.model;

import com.normelia.moa.mvp.model.Param.BaseParamMail;
import com.normelia.moa.mvp.model.Param.ParamMailAddUsers;
import com.normelia.moa.mvp.model.Param.ParamTask;
import com.normelia.moa.mvp.model.entity.DeptUser;
import com.normelia.moa.mvp.model.entity.FeeBack;
import com.normelia.moa.mvp.model.entity.Mail;
import com.normelia.moa.mvp.model.entity.MailBoxType;
import com.normelia.moa.mvp.model.entity.OU;
import com.normelia.moa.mvp.model.entity.ParamBundleNotifi;
import com.normelia.moa.mvp.model.entity.ParamExternalMail;
import com.normelia.moa.mvp.model.entity.ResultModel;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.mvp.model.entity.WorkFlowItem;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class InternalModel extends CommModel {
    /**
     * The map holds every query field by key. There is no separate page index argument, unlike
     * DocumentModel.getDocuments, so any paging value must travel inside the map.
     */
    public Observable<ResultListModel<Mail>> getMailList(Map<String, Object> map) {
        return mService.getMailList(map);
    }

    public Observable<Mail> getMail(String mailId) {
        return mService.getMail(mailId);
    }

    /**
     * The reply is decoded as a Mail, so the caller gets the server's version of the sent mail.
     */
    public Observable<Mail> sendMail(Mail mail) {
        return mService.sendMail(mail);
    }

    public Observable<Response<Void>> toDraftBox(String id) {
        return mService.toDraftBox(id);
    }

    /**
     * guids is one string, so several mail ids must be joined before the call.
     */
    public Observable<Response<Void>> deleteMail(String guids) {
        return mService.deleteMail(guids);
    }

    public Observable<Response<Void>> withdrawMail(String mailGuid, List<String> userGuids) {
        return mService.withdrawMail(mailGuid, userGuids);
    }

    public Observable<Response<Void>> addFeedBack(FeeBack feeBack) {
        return mService.addFeedBack(feeBack);
    }

    public Observable<List<UserInfo>> getUserList() {
        return mService.getUserList();
    }

    /**
     * Search results arrive wrapped in ResultListModel, unlike getUserList's plain list.
     */
    public Observable<ResultListModel<UserInfo>> getUserSearch(String name) {
        return mService.getUserSearch(name);
    }

    public Observable<ResultModel<List<OU>>> getOUTree() {

        return mService.getOUTree();
    }

    public Observable<List<DeptUser>> getDeptUsers(String deptId) {
        return mService.getDeptUsers(deptId);
    }

    /**
     * Returns the same DeptUser list type as getDeptUsers, but also passes an operation guid and a
     * user guid, in the order operation, department, user.
     */
    public Observable<List<DeptUser>> getDeptUsersByOperationRole(String operationGuid, String deptGuid, String userGuid) {
        return mService.getDeptUsersByOperationRole(operationGuid, deptGuid, userGuid);
    }

    public Observable<ResultModel<List<UserInfo>>> getChildUsers(String deptId) {
        return mService.getChildUsers(deptId);
    }


    public Observable<Response<Void>> mailTask(ParamTask paramTask) {
        return mService.mailTask(paramTask);
    }

    /**
     * The read-state request is packed entirely in BaseParamMail.
     */
    public Observable<Response<Void>> mailToRead(BaseParamMail param) {
        return mService.mailToRead(param);
    }

    public Observable<List<UserInfo>> getMailReadUsers(String mailId) {
        return mService.getMailReadUsers(mailId);
    }


    public Observable<Response<Void>> addMailUsers(ParamMailAddUsers addMailUsers) {
        return mService.addMailUsers(addMailUsers);
    }

    public Observable<ResultListModel<MailBoxType>> getDbmailBoxType(String id) {
        return mService.getDbmailBoxType(id);
    }

    public Observable<Response<Void>> restoreMail(String id) {
        return mService.restoreMail(id);
    }

    /**
     * guids is a single string, so several mails must be joined beforehand. userGuid is sent
     * alongside it.
     */
    public Observable<Response<Void>> finishedMail(String userGuid, String guids) {
        return mService.finishedMail(userGuid, guids);
    }

    /**
     * This is the only call in this class that goes to the mail client, and it returns a raw
     * Observable, so subscribers must cast what they receive.
     */
    public Observable getExternalMailList(ParamExternalMail item) {
        return mWBMailService.getExternalMailList(item);
    }

    /**
     * Makes the same call as DocumentModel.sendBundleNotifi and also returns a raw Observable.
     */
    public Observable sendBundleNotifi(ParamBundleNotifi notifi) {
        return mService.sendBundleNotifi(notifi);
    }
    /**
     * Fetches one WorkFlowItem, wrapped in ResultModel, for the given workflow instance id.
     */
    public Observable<ResultModel<WorkFlowItem>> getWork(String wfinstanceId) {
        return mService.getWork(wfinstanceId);
    }
}
