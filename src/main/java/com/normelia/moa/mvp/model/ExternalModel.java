/*
 * Mail requests for the external-mail screens, drawn from two clients. Mail, user, department and
 * read-state calls go to the main-domain client, while external mail lists, details, sending and
 * drafting go to the client built on ConUtils.getAPP_WBMAIL(). Each method only forwards its
 * arguments and returns the client's Observable, adding no mapping or error handling. The two
 * getExternalMailList overloads and the two getExternalMail overloads reach the same service
 * either with a parameter object or with the separate values.
 */
package com.normelia.moa.mvp.model;

import com.normelia.moa.mvp.model.Param.BaseParamMail;
import com.normelia.moa.mvp.model.Param.ParamExternalMailDetails;
import com.normelia.moa.mvp.model.Param.ParamMailAddUsers;
import com.normelia.moa.mvp.model.Param.ParamTask;
import com.normelia.moa.mvp.model.entity.DeptUser;
import com.normelia.moa.mvp.model.entity.ExtMail;
import com.normelia.moa.mvp.model.entity.ExternalMailDetails;
import com.normelia.moa.mvp.model.entity.FeeBack;
import com.normelia.moa.mvp.model.entity.Mail;
import com.normelia.moa.mvp.model.entity.MailBoxType;
import com.normelia.moa.mvp.model.entity.OU;
import com.normelia.moa.mvp.model.entity.ParamExternalMail;
import com.normelia.moa.mvp.model.entity.ResultModel;
import com.normelia.moa.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Response;

public class ExternalModel extends CommModel {
    public Observable<Mail> getMail(String mailId) {
        return mService.getMail(mailId);
    }

    public Observable<Mail> sendMail(Mail mail) {
        return mService.sendMail(mail);
    }

    /**
     * guids is a single string, so several ids must already be joined in whatever form the service
     * expects.
     */
    public Observable<Response<Void>> deleteMail(String guids) {
        return mService.deleteMail(guids);
    }

    /**
     * Takes one mail guid and a list of user guids, and the list is passed on as given.
     */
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
     * The OU tree comes wrapped in ResultModel, while getUserList returns a bare list, so callers
     * unwrap the two differently.
     */
    public Observable<ResultModel<List<OU>>> getOUTree() {

        return mService.getOUTree();
    }

    public Observable<List<DeptUser>> getDeptUsers(String deptId) {
        return mService.getDeptUsers(deptId);
    }

    /**
     * Child users come in a ResultModel wrapping a list, unlike the bare DeptUser list from
     * getDeptUsers.
     */
    public Observable<ResultModel<List<UserInfo>>> getChildUsers(String deptId) {
        return mService.getChildUsers(deptId);
    }


    public Observable<Response<Void>> mailTask(ParamTask paramTask) {
        return mService.mailTask(paramTask);
    }

    public Observable<Response<Void>> mailToRead(BaseParamMail param) {
        return mService.mailToRead(param);
    }

    public Observable<List<UserInfo>> getMailReadUsers(String mailId) {
        return mService.getMailReadUsers(mailId);
    }


    /**
     * All recipients to add travel inside the ParamMailAddUsers object.
     */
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
     * This returns a raw Observable from the mail client, so subscribers receive untyped items and
     * must cast them.
     */
    public Observable getExternalMailList(ParamExternalMail item) {
        return mWBMailService.getExternalMailList(item);
    }

    /**
     * Makes the same request as the overload above, but each field is passed separately. limit and
     * offset page the results, and the time bounds and mailtitle narrow them.
     */
    public Observable getExternalMailList(int limit, int offset, int boxType, String subUserID, String startTime, String endTime, String mailtitle) {
        return mWBMailService.getExternalMailList(limit,offset,boxType,subUserID,startTime,endTime,mailtitle);
    }

    /**
     * Results from the mail client use ExtResultModel rather than ResultModel, so they are
     * unwrapped differently from main-domain calls.
     */
    public Observable<ExtResultModel<ExternalMailDetails>> getExternalMail(ParamExternalMailDetails externalMailDetails) {
        return mWBMailService.getExternalMail(externalMailDetails);
    }

    /**
     * pos, stype, mailguid and userid are sent in this order as separate values instead of a
     * ParamExternalMailDetails object.
     */
    public Observable<ExtResultModel<ExternalMailDetails>> getExternalMail(int pos,  String stype,  String mailguid, String userid) {
        return mWBMailService.getExternalMail(pos, stype, mailguid, userid);
    }
    /**
     * The reply wraps a String in ExtResultModel. An empty reply body would still arrive as a
     * Response, not as an error.
     */
    public Observable<ExtResultModel<String>> sendExtMail(ExtMail mail) {
        return mWBMailService.sendExtMail(mail);
    }

    /**
     * This override makes the same main-domain call as CommModel.upload, so uploads from
     * external-mail screens go to the main domain, not the mail client.
     */
    @Override
    public Observable<Response<Void>> upload(String guid, String userGuid, String userName, String type, MultipartBody body) {
        return mService.upload(guid, userGuid, userName, type, body);
    }

    /**
     * Drafting goes through the mail client, unlike InternalModel.toDraftBox, which uses the main
     * domain.
     */
    public Observable<Response<Void>> toExternalDraftBox(String id) {
        return mWBMailService.toExternalDraftBox(id);
    }
}
