/*
 * Drives the internal mail screens: each public method starts one request on the InternalModel,
 * and its observer passes the result to the attached view. It does this by casting mRootView to
 * the view interface that screen implements, such as ContactsView, InternalView,
 * InternalDetailsView or OUTreeView. Many requests are also tied to the host's lifecycle by
 * casting mRootView to BaseActivity or BaseFragment, so each method must be called only from a
 * host of the matching kind that implements the matching view. Action requests that return no body
 * pass the retrofit Response's HTTP status code to a noContent-style callback, leaving the view to
 * judge success. The mail list keeps its paging position in the shared currPage field, so refresh
 * and load-more calls affect each other.
 */
package com.normelia.moa.mvp.presenter;

import com.normelia.leelib.base.BaseActivity;
import com.normelia.leelib.base.BaseFragment;
import com.normelia.leelib.base.adapter.CommAdapter;
import com.normelia.leelib.mvp.BaseView;
import com.normelia.leelib.utils.UiUtils;
import com.normelia.moa.app.MainEvent;
import com.normelia.moa.base.WEApplication;
import com.normelia.moa.base.WEObserver;
import com.normelia.moa.mvp.model.InternalModel;
import com.normelia.moa.mvp.model.Param.BaseParamMail;
import com.normelia.moa.mvp.model.Param.ParamIntrnalMail;
import com.normelia.moa.mvp.model.Param.ParamMailAddUsers;
import com.normelia.moa.mvp.model.Param.ParamTask;
import com.normelia.moa.mvp.model.ResultListModel;
import com.normelia.moa.mvp.model.entity.DeptUser;
import com.normelia.moa.mvp.model.entity.FeeBack;
import com.normelia.moa.mvp.model.entity.Mail;
import com.normelia.moa.mvp.model.entity.MailBoxType;
import com.normelia.moa.mvp.model.entity.OU;
import com.normelia.moa.mvp.model.entity.ResultModel;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.mvp.model.entity.WorkFlowItem;
import com.normelia.moa.mvp.view.comm.NoContentView;
import com.normelia.moa.mvp.view.jpush.RegisterView;
import com.normelia.moa.mvp.view.mail.ContactsView;
import com.normelia.moa.mvp.view.mail.InternalDetailsView;
import com.normelia.moa.mvp.view.mail.InternalSendMailView;
import com.normelia.moa.mvp.view.mail.InternalView;
import com.normelia.moa.mvp.view.mail.OUTreeView;
import com.normelia.moa.mvp.view.mail.TreeInternalMailView;
import com.normelia.moa.uitils.DataUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/***
 * 功能：内部邮件管理
 *
 */

public class InternalPresenter extends CommPresenter<InternalModel, BaseView> {
    /***
     * 功能:获取所有用户
     * */
    public void getUserList() {
        // Bound until the fragment's PAUSE event, so a reply that arrives after the fragment
        // pauses is dropped and never reaches the view; the host must be a BaseFragment that
        // implements ContactsView.
        configureObserver(mModel.getUserList())
                .compose(((BaseFragment) mRootView).bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(new WEObserver<List<UserInfo>>() {
                    @Override
                    public void onSuccess(List<UserInfo> model) {
                        // A null body is replaced by an empty list, so ContactsView.getUserList
                        // always receives a non-null list.
                        if (model == null) {
                            model = new ArrayList<>();
                        }
                        ((ContactsView) mRootView).getUserList(model);
                    }
                });
    }

    /***
     * 功能：获取邮件列表
     * @param pullToRefresh true 刷新
     * @param param 实体类
     * */
    public void getMailList(boolean pullToRefresh, ParamIntrnalMail param) {

        // currPage is presenter state shared across calls: a refresh restarts at page 1, and any
        // other call asks for the page after the last one requested. For example, after pages 1
        // and 2, a load-more sends pageIndex 3.
        if (pullToRefresh) {
            currPage = 1;
        }
        else {
            currPage = currPage + 1;
        }
        // The page index and owner are written into the caller's param object itself before it is
        // sent.
        param.setPageIndex(currPage);
        // The owner is always set from localUser, replacing any value the caller put in param, so
        // the list requested is the current user's.
        param.setOwnerUserGuid(localUser.getUserGuid());
        // The param object is flattened into a map by DataUtil before the model call;
        // pullToRefresh is also handed to configObserverList.
        configObserverList(pullToRefresh, mModel.getMailList(DataUtil.objectToMap(param)))
                .subscribe(new WEObserver<ResultListModel<Mail>>() {
                    @Override
                    public void onSuccess(ResultListModel<Mail> model) {
                        if (model != null && model.getEntity() != null) {
                            List<Mail> mailList = model.getEntity();
                            // A page with fewer than 20 entries is taken as the last one and the
                            // view is told to stop loading more. A last page of exactly 20 entries
                            // therefore leads to one more request.
                            if (model.getEntity().size() < 20) {
                                ((InternalView) mRootView).hasLoadedAllItems();
                            }
                            CommAdapter adapter = ((InternalView) mRootView).getAdapter();
                            // Only a refresh clears the adapter, and it does so before the new
                            // list is handed over, so page 1 replaces the old rows while later
                            // pages leave the existing rows in place.
                            if (pullToRefresh)
                                if (adapter.getItemCount() > 0)
                                    adapter.clear();
                            mRootView.hideLoading();
                            ((InternalView) mRootView).getMailList(mailList);
                        }
                        else {
                            // With a null body or entity the same refresh clearing runs, paging is
                            // marked finished, and the view receives null instead of a list.
                            CommAdapter adapter = ((InternalView) mRootView).getAdapter();
                            if (pullToRefresh)
                                if (adapter.getItemCount() > 0)
                                    adapter.clear();
                            ((InternalView) mRootView).hasLoadedAllItems();
                            mRootView.hideLoading();
                            ((InternalView) mRootView).getMailList(null);
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        // On failure only the loading indicator is hidden and a failed load more
                        // asks for the same page again; the adapter is not touched.
                        mRootView.hideLoading();
                        if (!pullToRefresh)
                            currPage--;
                    }
                });
    }

    /***
     * 功能:查看邮件
     * @param id 邮件ID
     * */
    public void getMail(String id) {
        // Needs a BaseActivity that implements InternalDetailsView; the reply is dropped if the
        // activity pauses first.
        configureObserver(mModel.getMail(id))
                .compose(((BaseActivity) mRootView).bindUntilEvent(ActivityEvent.PAUSE))
                .subscribe(new WEObserver<Mail>() {
                    @Override
                    public void onSuccess(Mail model) {
                        ((InternalDetailsView) mRootView).getMail(model);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        // Errors are shown as a snackbar, and the view gets no callback.
                        UiUtils.SnackbarText(errorMsg);
                    }
                });
    }

    /***
     * 功能：发送邮件
     * */
    public void sendMail(Mail model) {
        // Unlike most methods here, this call has no lifecycle binding, so the reply is not
        // dropped when the host pauses.
        configureObserver(mModel.sendMail(model))
                .subscribe(new WEObserver<Mail>() {
                    @Override
                    public void onSuccess(Mail model) {
                        ((InternalSendMailView) (mRootView)).getSendMail(model);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        // Failure hides loading and calls errorMessage with an empty string rather
                        // than the server's message.
                        mRootView.hideLoading();
                        mRootView.errorMessage("");
                    }
                });
    }

    /***
     * 功能：转为草稿
     * */
    public void toDraftBox(String id) {
        // This is the activity version for the details screen: it reports the HTTP status of the
        // draft request to InternalDetailsView.noContent.
        configureObserver(mModel.toDraftBox(id))
                .compose(((BaseActivity) mRootView).bindUntilEvent(ActivityEvent.PAUSE))
                .subscribe(new WEObserver() {
                    @Override
                    public void onSuccess(Object model) {
                        // The untyped observer receives the raw retrofit Response, and code() is
                        // its HTTP status, for example 204 for a success with no body, which the
                        // view then interprets.
                        int code = ((Response) model).code();
                        ((InternalDetailsView) (mRootView)).noContent(code);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        mRootView.hideLoading();
                        UiUtils.SnackbarText(errorMsg);
                    }
                });
    }

    /***
     * 功能：转为草稿Fragment
     * */
    public void draftBoxFragment(String id) {
        // Same request as toDraftBox, but it reports to InternalView and has no lifecycle binding,
        // so no activity cast is needed.
        configureObserver(mModel.toDraftBox(id))
                .subscribe(new WEObserver() {
                    @Override
                    public void onSuccess(Object model) {
                        int code = ((Response) model).code();
                        ((InternalView) (mRootView)).noContent(code);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        mRootView.hideLoading();
                        UiUtils.SnackbarText(errorMsg);
                    }
                });
    }

    /***
     * 功能：删除邮件
     * */
    public void deleteMail(String id) {
        // The delete result goes to InternalDetailsView, and the call is cut off at the activity's
        // PAUSE.
        configureObserver(mModel.deleteMail(id))
                .compose(((BaseActivity) mRootView).bindUntilEvent(ActivityEvent.PAUSE))
                .subscribe(new WEObserver() {
                    @Override
                    public void onSuccess(Object model) {
                        int code = ((Response) model).code();
                        ((InternalDetailsView) (mRootView)).noContent(code);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        mRootView.hideLoading();
                        UiUtils.SnackbarText(errorMsg);
                    }
                });
    }

    /***
     * 功能：删除邮件让Fragment知道
     * */
    public void deleteMailFragment(String id) {
        // This fragment counterpart of deleteMail needs a BaseFragment that implements
        // InternalView and is bound until the fragment's PAUSE.
        configureObserver(mModel.deleteMail(id))
                .compose(((BaseFragment) mRootView).bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(new WEObserver() {
                    @Override
                    public void onSuccess(Object model) {
                        int code = ((Response) model).code();
                        ((InternalView) (mRootView)).noContent(code);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        mRootView.hideLoading();
                        UiUtils.SnackbarText(errorMsg);
                    }
                });
    }

    /***
     * 功能：撤回邮件
     * */
    public void withdrawMail(String mailGuid, List<String> userGuids) {
        // The mail guid and the list of user guids go straight to the model, and the resulting
        // status code goes to the details view.
        configureObserver(mModel.withdrawMail(mailGuid, userGuids))
                .compose(((BaseActivity) mRootView).bindUntilEvent(ActivityEvent.PAUSE))
                .subscribe(new WEObserver() {
                    @Override
                    public void onSuccess(Object model) {
                        int code = ((Response) model).code();
                        ((InternalDetailsView) (mRootView)).noContent(code);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        mRootView.hideLoading();
                        UiUtils.SnackbarText(errorMsg);
                    }
                });
    }


    /***
     * 功能：保存邮件
     * */
    public void saveMail(Mail model) {
        // Uses the same model call as sendMail, but reports through getSaveMail and is bound to
        // the activity's PAUSE; its failure handling matches sendMail.
        configureObserver(mModel.sendMail(model))
                .compose(((BaseActivity) mRootView).bindUntilEvent(ActivityEvent.PAUSE))
                .subscribe(new WEObserver<Mail>() {
                    @Override
                    public void onSuccess(Mail model) {
                        ((InternalSendMailView) (mRootView)).getSaveMail(model);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        mRootView.hideLoading();
                        mRootView.errorMessage("");
                    }
                });
    }

    /***
     * 功能：反馈
     * */
    public void addFeedBack(FeeBack model) {
        // There is no onFailed override here, so errors get WEObserver's default handling and the
        // view gets no callback.
        configureObserver(mModel.addFeedBack(model))
                .compose(((BaseActivity) mRootView).bindUntilEvent(ActivityEvent.PAUSE))
                .subscribe(new WEObserver() {
                    @Override
                    public void onSuccess(Object model) {
                        int code = ((Response) model).code();
                        ((InternalDetailsView) (mRootView)).noContent(code);
                    }
                });
    }

    /***
     * 功能：树获取
     *
     * */
    public void getOUTree() {
        configureObserver(mModel.getOUTree())
                .compose(((BaseActivity) mRootView).bindUntilEvent(ActivityEvent.PAUSE))
                .subscribe(new WEObserver<ResultModel<List<OU>>>() {
                    @Override
                    public void onSuccess(ResultModel<List<OU>> model) {

                    }
                });
    }

    /***
     * 功能：获取部门下用户
     * */
    public void getDeptUser(String departmentId) {
        // Bound to the fragment's PAUSE; the list reaches OUTreeView.getDeptUser as received,
        // including null.
        configureObserver(mModel.getDeptUsers(departmentId))
                .compose(((BaseFragment) mRootView).bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(new WEObserver<List<DeptUser>>() {
                    @Override
                    public void onSuccess(List<DeptUser> model) {
                        ((OUTreeView) mRootView).getDeptUser(model);
                    }
                });
    }

    /***
     * 功能：获取部门下带有操作权限的用户
     * */
    public void getDeptUsersByOperationRole(String departmentId,String operationRole) {
        // The current user's guid comes from the application-wide WEApplication.getUserInfo()
        // rather than localUser and is sent with the department and role. There is no lifecycle
        // binding, and the result uses the same getDeptUser callback as getDeptUser.
        UserInfo userInfo = WEApplication.getUserInfo();
        configureObserver(mModel.getDeptUsersByOperationRole(operationRole,departmentId,userInfo.getUserGuid()))
                .subscribe(new WEObserver<List<DeptUser>>() {
                    @Override
                    public void onSuccess(List<DeptUser> model) {
                        ((OUTreeView) mRootView).getDeptUser(model);
                    }
                });
    }

    public void getChildUsers(String deptId) {
        // Bound to the activity's PAUSE; a null body produces no callback at all, so the view must
        // not wait for one.
        configureObserver(mModel.getChildUsers(deptId))
                .compose(((BaseActivity) mRootView).bindUntilEvent(ActivityEvent.PAUSE))
                .subscribe(new WEObserver<ResultModel<List<UserInfo>>>() {
                    @Override
                    public void onSuccess(ResultModel<List<UserInfo>> model) {
                        // Only getData() is passed on, and it can itself be null.
                        if (model != null)
                            ((OUTreeView) mRootView).getChildUsers(model.getData());
                    }
                });
    }

    /**
     * 功能：阅件处理信息
     *
     * @param param 实体类
     */
    public void mailTask(ParamTask param) {
        // Reports through the generic NoContentView, so any BaseActivity host that implements that
        // interface can use it.
        configureObserver(mModel.mailTask(param))
                .compose(((BaseActivity) mRootView).bindUntilEvent(ActivityEvent.PAUSE))
                .subscribe(new WEObserver() {
                    @Override
                    public void onSuccess(Object model) {
                        int code = ((Response) model).code();
                        ((NoContentView) (mRootView)).noContent(code);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        // Failures only show a snackbar.
                        UiUtils.SnackbarText(errorMsg);
                    }
                });
    }

    /***
     * 功能：一键已读
     * */
    public void mailToRead(BaseParamMail param) {
        // The MainEvent is posted to the default EventBus before the request starts, so
        // subscribers are notified even if the request later fails.
        EventBus.getDefault().post(new MainEvent<>(8));
        // Builds its own chain instead of using configureObserver. Work runs on the io scheduler
        // and results arrive on the main thread. Loading is shown on subscribe and hidden in
        // doFinally, which runs on success, error or disposal. The chain is bound until the
        // fragment's DESTROY rather than PAUSE, so pausing does not cancel it.
        mModel.mailToRead(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(o -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .compose(((BaseFragment) mRootView).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new WEObserver() {
                    @Override
                    public void onSuccess(Object model) {
                        int code = ((Response) model).code();
                        ((NoContentView) (mRootView)).noContent(code);
                    }
                });
    }

    /***
     * 功能：一键已读详情
     * */
    public void mailToReadInDetail(BaseParamMail param) {
        // Same event and request as mailToRead, but for the detail screen, with the chain bound to
        // the activity's DESTROY.
        EventBus.getDefault().post(new MainEvent<>(8));
        mModel.mailToRead(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(o -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .compose(((BaseActivity) mRootView).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new WEObserver() {
                    // The status code is read but not forwarded, so the detail view gets no
                    // callback.
                    @Override
                    public void onSuccess(Object model) {
                        ((Response) model).code();
                    }
                });
    }

    /***
     * 功能：回执接口
     * */
    public void getMailReadUsers(String mailGuid) {
        // Has its own chain that shows and hides loading around the call, with no lifecycle
        // binding; since nothing is cast to an activity or fragment, any view implementing
        // ContactsView can host it.
        mModel.getMailReadUsers(mailGuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(o -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new WEObserver<List<UserInfo>>() {
                    @Override
                    public void onSuccess(List<UserInfo> model) {
                        // Null becomes an empty list, as in getUserList, because the same
                        // ContactsView callback is reused.
                        if (model == null) {
                            model = new ArrayList<>();
                        }
                        ((ContactsView) mRootView).getUserList(model);
                    }
                });
    }


    /***
     * 功能:添加阅件人
     * */
    public void addMailUsers(ParamMailAddUsers param) {
        // No lifecycle binding; the status goes to NoContentView.noContent.
        configureObserver(mModel.addMailUsers(param))
                .subscribe(new WEObserver() {
                    @Override
                    public void onSuccess(Object model) {
                        int code = ((Response) model).code();
                        ((NoContentView) (mRootView)).noContent(code);
                    }
                });
    }

    /***
     * 功能：还原邮件到收件箱
     * */
    public void restoreMail(String mailGuid) {
        configureObserver(mModel.restoreMail(mailGuid))
                .subscribe(new WEObserver() {
                    @Override
                    public void onSuccess(Object model) {
                        int code = ((Response) model).code();
                        // The check order matters: a view implementing InternalView gets
                        // reStoreMail even if it also implements NoContentView, and a view
                        // implementing neither gets nothing.
                        if (mRootView instanceof InternalView) {
                            ((InternalView) (mRootView)).reStoreMail(code);
                        } else if (mRootView instanceof NoContentView) {
                            ((NoContentView) (mRootView)).noContent(code);
                        }
                    }
                });
    }

    /***
     * 功能：获取签批盒
     * */
    public void getBoxType(String userId) {
        // Has its own chain with no loading callbacks, bound to the activity's DESTROY.
        mModel.getDbmailBoxType(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseActivity) mRootView).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new WEObserver<ResultListModel<MailBoxType>>() {
                    @Override
                    public void onSuccess(ResultListModel<MailBoxType> model) {
                        // The view always receives a call: it gets the server's data, or an empty
                        // list when the body is null, though getData() itself may still be null.
                        if (model != null) {
                            ((TreeInternalMailView) mRootView).getDbmailBoxType(model.getData());
                        } else {
                            ((TreeInternalMailView) mRootView).getDbmailBoxType(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        // On failure the message is shown and the view is told through
                        // getBoxTypeFailed, so the view receives a callback whatever the outcome.
                        UiUtils.SnackbarText(errorMsg);
                        ((TreeInternalMailView) mRootView).getBoxTypeFailed();
                    }
                });
    }

    /***
     * 功能：搜索用户
     *
     * */
    public void getUserSearch(String key) {
        // No lifecycle binding; a null body becomes an empty list so the search view still
        // receives a list.
        configureObserver(mModel.getUserSearch(key))
                .subscribe(new WEObserver<ResultListModel<UserInfo>>() {
                    @Override
                    public void onSuccess(ResultListModel<UserInfo> model) {
                        if (model != null) {
                            ((ContactsView) (mRootView)).getUserList(model.getData());
                        } else {
                            ((ContactsView) (mRootView)).getUserList(new ArrayList<>());
                        }
                    }
                });
    }

    /***
     * 功能：获取是否填报过日报的提醒
     * */
    public void getWork(String guid) {
        // The view hears back exactly once: getWork with the data when both the body and its data
        // are non-null, and noContent(0) otherwise, including on failure.
        configureObserver(mModel.getWork(guid))
                .subscribe(new WEObserver<ResultModel<WorkFlowItem>>() {
                    @Override
                    public void onSuccess(ResultModel<WorkFlowItem> model) {
                        if (model != null && model.getData() != null)
                            ((RegisterView) (mRootView)).getWork(model.getData());
                        else
                            ((RegisterView) (mRootView)).noContent(0);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        ((RegisterView) (mRootView)).noContent(0);
                    }
                });
    }

    /***
     * 功能：办结
     * */
    public void finishedMail(String userGuid, String guids) {
        // No lifecycle binding; the HTTP status of the finish request goes to
        // InternalView.finishedMail.
        configureObserver(mModel.finishedMail(userGuid, guids))
                .subscribe(new WEObserver() {
                    @Override
                    public void onSuccess(Object model) {
                        int code = ((Response) model).code();
                        ((InternalView) (mRootView)).finishedMail(code);
                    }
                });
    }
}
