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

    public Observable<Response<Void>> deleteMail(String mailType) {
        return mService.deleteMail(mailType);
    }

    public Observable<Response<Void>> withdrawMail(String reason, List<String> ids) {
        return mService.withdrawMail(reason, ids);
    }

    public Observable<Response<Void>> addFeedBack(FeeBack feeBack) {
        return mService.addFeedBack(feeBack);
    }


    public Observable<List<UserInfo>> getUserList() {
        return mService.getUserList();
    }

    public Observable<ResultModel<List<OU>>> getOUTree() {

        return mService.getOUTree();
    }

    public Observable<List<DeptUser>> getDeptUsers(String deptId) {
        return mService.getDeptUsers(deptId);
    }

    public Observable<ResultModel<List<UserInfo>>> getChildUsers(String deptId) {
        return mService.getChildUsers(deptId);
    }


    public Observable<Response<Void>> mailTask(ParamTask notifi) {
        return mService.mailTask(notifi);
    }

    public Observable<Response<Void>> mailToRead(BaseParamMail id) {
        return mService.mailToRead(id);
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

    public Observable getExternalMailList(ParamExternalMail item) {
        return mWBMailService.getExternalMailList(item);
    }

    public Observable getExternalMailList(int mailType, int page, int rows, String keyWords, String startTime, String endTime, String userId) {
        return mWBMailService.getExternalMailList(mailType,page,rows,keyWords,startTime,endTime,userId);
    }

    public Observable<ExtResultModel<ExternalMailDetails>> getExternalMail(ParamExternalMailDetails externalMailDetails) {
        return mWBMailService.getExternalMail(externalMailDetails);
    }

    public Observable<ExtResultModel<ExternalMailDetails>> getExternalMail(int emailType,  String INT_MAIL_ID,  String EXT_MAIL_ID, String MailUserId) {
        return mWBMailService.getExternalMail(emailType, INT_MAIL_ID, EXT_MAIL_ID, MailUserId);
    }
    public Observable<ExtResultModel<String>> sendExtMail(ExtMail mail) {
        return mWBMailService.sendExtMail(mail);
    }

    @Override
    public Observable<Response<Void>> upload(String url, String recordId, String typeId, String name, MultipartBody body) {
        return mService.upload(url, recordId, typeId, name, body);
    }

    public Observable<Response<Void>> toExternalDraftBox(String id) {
        return mWBMailService.toExternalDraftBox(id);
    }
}
