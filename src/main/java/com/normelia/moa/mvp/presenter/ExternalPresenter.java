/*
 * Presenter that turns user actions on internal and external mail screens into model requests and
 * sends each result back to the current view. Every method follows the same path: it asks
 * ExternalModel for a reactive source, wraps it with a CommPresenter helper or its own scheduler
 * setup, usually ties it to the host's lifecycle, then subscribes a WEObserver whose onSuccess
 * casts mRootView to a screen-specific view interface. Because of those casts, each method works
 * only when the attached view both extends the expected base class (BaseActivity or BaseFragment)
 * and implements the interface its callback uses. The only state read or changed here is the
 * inherited mRootView, mModel, currPage and localUser; paging in getExternalMailList depends on
 * currPage surviving between calls.
 */
package com.normelia.moa.mvp.presenter;

import com.normelia.leelib.base.BaseActivity;
import com.normelia.leelib.base.BaseFragment;
import com.normelia.leelib.base.adapter.CommAdapter;
import com.normelia.leelib.mvp.BaseView;
import com.normelia.leelib.utils.UiUtils;
import com.normelia.moa.base.WEObserver;
import com.normelia.moa.mvp.model.ExtResultModel;
import com.normelia.moa.mvp.model.ExternalModel;
import com.normelia.moa.mvp.model.Param.BaseParamMail;
import com.normelia.moa.mvp.model.Param.ParamExternalMailDetails;
import com.normelia.moa.mvp.model.Param.ParamMailAddUsers;
import com.normelia.moa.mvp.model.Param.ParamTask;
import com.normelia.moa.mvp.model.ResultListModel;
import com.normelia.moa.mvp.model.entity.DeptUser;
import com.normelia.moa.mvp.model.entity.ExtMail;
import com.normelia.moa.mvp.model.entity.ExternalMail;
import com.normelia.moa.mvp.model.entity.ExternalMailDetails;
import com.normelia.moa.mvp.model.entity.FeeBack;
import com.normelia.moa.mvp.model.entity.Mail;
import com.normelia.moa.mvp.model.entity.MailBoxType;
import com.normelia.moa.mvp.model.entity.OU;
import com.normelia.moa.mvp.model.entity.ParamExternalMail;
import com.normelia.moa.mvp.model.entity.ResultModel;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.mvp.view.comm.NoContentView;
import com.normelia.moa.mvp.view.mail.ContactsView;
import com.normelia.moa.mvp.view.mail.ExternalDetailsView;
import com.normelia.moa.mvp.view.mail.ExternalView;
import com.normelia.moa.mvp.view.mail.InternalDetailsView;
import com.normelia.moa.mvp.view.mail.InternalSendMailView;
import com.normelia.moa.mvp.view.mail.OUTreeView;
import com.normelia.moa.mvp.view.mail.TreeInternalMailView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Response;

/**
 * One presenter instance serves many screens, so nothing checks which view is attached; calling a
 * method from the wrong kind of screen fails with a ClassCastException, either at the
 * bindUntilEvent cast or inside onSuccess.
 */
public class ExternalPresenter extends CommPresenter<ExternalModel, BaseView> {

    /**
     * 获取通讯录
     */
    public void getUserList() {
        // Requires a BaseFragment host that implements ContactsView; the request is unsubscribed
        // when the fragment pauses, so a result arriving after PAUSE is dropped.
        configureObserver(mModel.getUserList())
                .compose(((BaseFragment) mRootView).bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(new WEObserver<List<UserInfo>>() {
                    @Override
                    public void onSuccess(List<UserInfo> infos) {
                        ((ContactsView) mRootView).getUserList(infos);
                    }
                });
    }

    public void getMail(String mail_guid) {
        // Requires a BaseActivity that implements InternalDetailsView; failures are shown as a
        // snackbar instead of being passed to the view.
        configureObserver(mModel.getMail(mail_guid))
                .compose(((BaseActivity) mRootView).bindUntilEvent(ActivityEvent.PAUSE))
                .subscribe(new WEObserver<Mail>() {
                    @Override
                    public void onSuccess(Mail mail) {
                        ((InternalDetailsView) mRootView).getMail(mail);
                    }

                    @Override
                    public void onFailed(String msg) {
                        UiUtils.SnackbarText(msg);
                    }
                });
    }


    /**
     * 发送邮件
     */
    public void sendMail(Mail mail) {
        // The server's returned Mail goes to getSendMail; saveMail makes the same model call and
        // differs only in the view callback it uses.
        configureObserver(mModel.sendMail(mail))
                .compose(((BaseActivity) mRootView).bindUntilEvent(ActivityEvent.PAUSE))
                .subscribe(new WEObserver<Mail>() {
                    @Override
                    public void onSuccess(Mail mail) {
                        ((InternalSendMailView) mRootView).getSendMail(mail);
                    }

                    @Override
                    public void onFailed(String msg) {
                        UiUtils.SnackbarText(msg);
                    }
                });
    }

    /**
     * 邮件逻辑删除
     */
    public void deleteMail(String guids) {
        // onSuccess reads the emitted value as a retrofit Response and passes only its HTTP status
        // code to noContent, leaving the view to judge success from the code.
        configureObserver(mModel.deleteMail(guids))
                .compose(((BaseActivity) mRootView).bindUntilEvent(ActivityEvent.PAUSE))
                .subscribe(new WEObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        int code = ((Response) o).code();
                        ((InternalDetailsView) mRootView).noContent(code);
                    }

                    @Override
                    public void onFailed(String msg) {
                        UiUtils.SnackbarText(msg);
                    }
                });
    }

    /**
     * 邮件逻辑删除
     */
    public void deleteMailFragment(String guids) {
        // Same model call and callback as deleteMail, but bound to a BaseFragment's PAUSE event,
        // so it is the variant for fragment hosts; the fragment must still implement
        // InternalDetailsView.
        configureObserver(mModel.deleteMail(guids))
                .compose(((BaseFragment) mRootView).bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(new WEObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        int code = ((Response) o).code();
                        ((InternalDetailsView) mRootView).noContent(code);
                    }

                    @Override
                    public void onFailed(String msg) {
                        UiUtils.SnackbarText(msg);
                    }
                });
    }

    /**
     * 邮件撤回
     */
    public void withdrawMail(String mail_guid, List<String> selectedIds) {
        // The mail GUID and the selected IDs go to the model as given; the view receives only the
        // response's status code.
        configureObserver(mModel.withdrawMail(mail_guid, selectedIds))
                .compose(((BaseActivity) mRootView).bindUntilEvent(ActivityEvent.PAUSE))
                .subscribe(new WEObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        int code = ((Response) o).code();
                        ((InternalDetailsView) mRootView).noContent(code);
                    }

                    @Override
                    public void onFailed(String msg) {
                        UiUtils.SnackbarText(msg);
                    }
                });
    }

    /**
     * 保存邮件，草稿箱
     */
    public void saveMail(Mail mail) {
        // Sends the draft through mModel.sendMail, the same request used for sending; only the
        // callback, getSaveMail, marks it as a save.
        configureObserver(mModel.sendMail(mail))
                .compose(((BaseActivity) mRootView).bindUntilEvent(ActivityEvent.PAUSE))
                .subscribe(new WEObserver<Mail>() {
                    @Override
                    public void onSuccess(Mail mail) {
                        ((InternalSendMailView) mRootView).getSaveMail(mail);
                    }

                    @Override
                    public void onFailed(String msg) {
                        UiUtils.SnackbarText(msg);
                    }
                });
    }

    /**
     * 添加回复反馈
     */
    public void addFeedBack(FeeBack feeBack) {
        // No onFailed override is given here, so errors are left to WEObserver's default handling
        // rather than a snackbar.
        configureObserver(mModel.addFeedBack(feeBack))
                .compose(((BaseActivity) mRootView).bindUntilEvent(ActivityEvent.PAUSE))
                .subscribe(new WEObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        int code = ((Response) o).code();
                        ((InternalDetailsView) mRootView).noContent(code);
                    }
                });
    }

    /**
     * 获取组织人员
     */
    public void getOUTree() {
        configureObserver(mModel.getOUTree())
                .compose(((BaseActivity) mRootView).bindUntilEvent(ActivityEvent.PAUSE))
                .subscribe(new WEObserver<ResultModel<List<OU>>>() {
                    @Override
                    public void onSuccess(ResultModel<List<OU>> listResultModel) {
                    }
                });
    }

    /**
     * 根据ou获取人员
     */
    public void getDeptUser(String ouid) {
        // Fragment-hosted; the host must implement OUTreeView, and the department users reach it
        // unchanged.
        configureObserver(mModel.getDeptUsers(ouid))
                .compose(((BaseFragment) mRootView).bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(new WEObserver<List<DeptUser>>() {
                    @Override
                    public void onSuccess(List<DeptUser> deptUsers) {
                        ((OUTreeView) mRootView).getDeptUser(deptUsers);
                    }
                });
    }

    /**
     * 获取下级部门及人员
     */
    public void getChildUsers(String ouID) {
        configureObserver(mModel.getChildUsers(ouID))
                .compose(((BaseActivity) mRootView).bindUntilEvent(ActivityEvent.PAUSE))
                .subscribe(new WEObserver<ResultModel<List<UserInfo>>>() {
                    @Override
                    public void onSuccess(ResultModel<List<UserInfo>> listResultModel) {
                        // A null ResultModel is ignored, so the view is not called at all in that
                        // case; a non-null model passes its data through even if that data is
                        // null.
                        if (listResultModel != null) {
                            ((OUTreeView) mRootView).getChildUsers(listResultModel.getData());
                        }
                    }
                });
    }

    public void mailTask(ParamTask paramTask) {
        // Accepts any view implementing NoContentView rather than one screen-specific interface,
        // so the same task call can serve several screens as long as they extend BaseActivity.
        configureObserver(mModel.mailTask(paramTask))
                .compose(((BaseActivity) mRootView).bindUntilEvent(ActivityEvent.PAUSE))
                .subscribe(new WEObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        int code = ((Response) o).code();
                        ((NoContentView) mRootView).noContent(code);
                    }

                    @Override
                    public void onFailed(String msg) {
                        UiUtils.SnackbarText(msg);
                    }
                });
    }

    public void mailToRead(BaseParamMail mail) {
        // Builds the chain by hand instead of using configureObserver: work runs on the IO
        // scheduler, results on the main thread, loading shows on subscribe and doFinally hides it
        // whether the call completes, fails or is disposed. It stays bound until the fragment is
        // destroyed, not paused, so a read mark still completes after the screen pauses.
        mModel.mailToRead(mail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .compose(((BaseFragment) mRootView).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new WEObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        int code = ((Response) o).code();
                        ((NoContentView) mRootView).noContent(code);
                    }
                });
    }

    public void getMailReadUsers(String mailGuid) {
        // No bindUntilEvent is applied, so the host may be any ContactsView; the read users are
        // delivered through the same getUserList callback the contact list uses.
        configureObserver(mModel.getMailReadUsers(mailGuid))
                .subscribe(new WEObserver<List<UserInfo>>() {
                    @Override
                    public void onSuccess(List<UserInfo> infos) {
                        ((ContactsView) mRootView).getUserList(infos);
                    }
                });
    }

    public void addMailUsers(ParamMailAddUsers users) {
        // Bound until the activity is destroyed, so the request survives a pause.
        configureObserver(mModel.addMailUsers(users))
                .compose(((BaseActivity) mRootView).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new WEObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        int code = ((Response) o).code();
                        ((NoContentView) mRootView).noContent(code);
                    }
                });
    }

    /**
     * 恢复邮件
     */
    public void restoreMail(String guids) {
        // Status code goes to ExternalView.reStoreMail; the host must be a BaseFragment
        // implementing ExternalView.
        configureObserver(mModel.restoreMail(guids))
                .compose(((BaseFragment) mRootView).bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(new WEObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        int code = ((Response) o).code();
                        ((ExternalView) mRootView).reStoreMail(code);
                    }
                });
    }

    public void getBoxType(String userGuid) {
        // Schedulers are set directly and no loading indicator is shown for this request.
        mModel.getDbmailBoxType(userGuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseActivity) mRootView).bindUntilEvent(ActivityEvent.PAUSE))
                .subscribe(new WEObserver<ResultListModel<MailBoxType>>() {
                    @Override
                    public void onSuccess(ResultListModel<MailBoxType> resultListModel) {
                        // The view always receives a list: the server's data when a result model
                        // exists, or a new empty list when it is null.
                        if (resultListModel != null)
                            ((TreeInternalMailView) mRootView).getDbmailBoxType(resultListModel.getData());
                        else {
                            ((TreeInternalMailView) mRootView).getDbmailBoxType(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        // On failure the message is shown and getBoxTypeFailed is also called, so
                        // the view can leave its waiting state.
                        UiUtils.SnackbarText(msg);
                        ((TreeInternalMailView) mRootView).getBoxTypeFailed();
                    }
                });
    }

    public void getExternalMailList(boolean pullToRefresh, ParamExternalMail mail) {
        // currPage is the inherited page counter: a refresh resets it to 1, any other call moves
        // to the next page, e.g. refresh, load more, load more sends offsets 1, 2, 3.
        if (pullToRefresh)
            currPage = 1;
        else
            currPage++;
        // The page number itself, not a row offset, is written into the offset field, and the
        // subscriber ID is always overwritten with the logged-in user's GUID.
        mail.setOffset(currPage);
        mail.setSubUserID(localUser.getUserGuid());
        // configObserverList receives pullToRefresh along with the request; the callbacks below
        // still use the same flag to decide whether to clear the adapter.
        configObserverList(pullToRefresh, mModel.getExternalMailList(mail.getLimit(), mail.getOffset(),
                mail.getBoxType(), mail.SubUserID, mail.getStartTime(), mail.getEndTime(), mail.getMailtitle()))
                .subscribe(new WEObserver<ResultListModel<ExternalMail>>() {

                    @Override
                    public void onSuccess(ResultListModel<ExternalMail> resultListModel) {
                        if (resultListModel != null && resultListModel.getRows() != null) {
                            // A page with fewer than 20 rows is taken as the last one, e.g. 12
                            // rows triggers hasLoadedAllItems; exactly 20 rows does not, so one
                            // more page is requested later. A null result model or rows are also
                            // treated as the end.
                            if (resultListModel.getRows().size() < 20) {
                                ((ExternalView) mRootView).hasLoadedAllItems();
                            }
                        } else {
                            ((ExternalView) mRootView).hasLoadedAllItems();
                        }
                        // On refresh the adapter is cleared before delivery so the first page
                        // replaces the old rows; on load more the new rows are appended. A null
                        // result delivers an empty list.
                        CommAdapter commAdapter = ((ExternalView) mRootView).getAdapter();
                        if (pullToRefresh) {
                            // 清除所有下拉刷新（即重新加载的数据）
                            if (commAdapter.getItemCount() > 0)
                                commAdapter.clear();
                        }
                        ((ExternalView) mRootView).getExternalMailList(resultListModel == null ? new ArrayList<>() : resultListModel.getRows());
                    }

                    @Override
                    public void onFailed(String msg) {

                        // Failure repeats the refresh clearing so a failed refresh leaves an empty
                        // list rather than stale rows; a failed load more asks for the same page again.
                        if (!pullToRefresh)
                            currPage--;
                        CommAdapter commAdapter = ((ExternalView) mRootView).getAdapter();
                        if (pullToRefresh) {
                            // 清除所有下拉刷新（即重新加载的数据）
                            if (commAdapter.getItemCount() > 0)
                                commAdapter.clear();
                        }
                        // hideLoading is called explicitly here before the empty list is
                        // delivered, so the view stops its loading state even when no rows arrive.
                        mRootView.hideLoading();
                        ((ExternalView) mRootView).getExternalMailList(new ArrayList<>());
                    }
                });
    }

    public void getExternalMail(ParamExternalMailDetails mail) {
        // The position, type, mail GUID and user ID from the parameter object are passed as
        // separate arguments; no lifecycle binding is applied.
        configureObserver(mModel.getExternalMail(mail.getPos(), mail.getStype(),
                mail.getMailguid(), mail.getUserid()))
                .subscribe(new WEObserver<ExtResultModel<ExternalMailDetails>>() {

                    @Override
                    public void onSuccess(ExtResultModel<ExternalMailDetails> externalMailDetailsExtResultModel) {
                        // A response with a null result is reported with a snackbar meaning
                        // failure to get server data, and the view is not called.
                        if (externalMailDetailsExtResultModel.getResult() != null)
                            ((ExternalDetailsView) mRootView).getMail(externalMailDetailsExtResultModel.getResult());
                        else
                            UiUtils.SnackbarText("获取服务器数据失败");
                    }

                    @Override
                    public void onFailed(String msg) {
                        UiUtils.SnackbarText(msg);
                    }
                });
    }

    public void sendExtMail(ExtMail extMail) {
        // No lifecycle binding is applied, and the view is called on every outcome, either
        // BackInfo or errorMessage.
        configureObserverWithoutLoading(mModel.sendExtMail(extMail))
                .subscribe(new WEObserver<ExtResultModel<String>>() {
                    @Override
                    public void onSuccess(ExtResultModel<String> extResultModel) {
                        // Success needs both a success flag of 1 and a result text containing 成功;
                        // otherwise errorMessage receives an empty string. BackInfo is only
                        // reached when the flag is 1, so it always receives 1.
                        if (extResultModel.getSuccess() == 1 &&
                                extResultModel.getResult().indexOf("成功") != -1)
                            ((ExternalDetailsView) mRootView).BackInfo(extResultModel.getSuccess());
                        else
                            ((ExternalDetailsView) mRootView).errorMessage("");
                    }

                    @Override
                    public void onFailed(String msg) {
                        ((ExternalDetailsView) mRootView).errorMessage("");
                    }
                });
    }

    /**
     * 上传附件
     */
    public void upload(String mailGuid,
                       String userGuid,
                       String userName,
                       String type,
                       MultipartBody files) {
        // Mail GUID, mail type, file type, opinion GUID and the multipart body go to the model
        // unchanged; bound until the activity is destroyed so the upload is not cut off when the
        // screen pauses.
        configureObserverWithoutLoading(mModel.upload(
                mailGuid, userGuid, userName, type, files))
                .compose(((BaseActivity) mRootView).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new WEObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        int code = ((Response) o).code();
                        ((NoContentView) mRootView).noContent(code);
                    }
                });
    }

    public void draftBoxFragment(String guids) {
        // Passes the mail guids to the model's external draft box request; the fragment host must
        // implement ExternalView, which receives only the response's status code.
        configureObserver(mModel.toExternalDraftBox(guids))
                .compose(((BaseFragment) mRootView).bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(new WEObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        int code = ((Response) o).code();
                        ((ExternalView) mRootView).noContent(code);
                    }

                    @Override
                    public void onFailed(String msg) {
                        UiUtils.SnackbarText(msg);
                    }
                });
    }
}
