/*
 * Drives the work-order screens through WOModel: paged to-do and trace lists, order details, save,
 * update, back and flow-transition actions, workflow lookups, and draft and restore actions. Each
 * method builds a request and wraps it with an inherited pipeline helper: configObserverList for
 * paged lists, configureObserver or configureObserverWithoutLoading otherwise. It then subscribes
 * an observer that casts mRootView to the view interface of that screen, so calling a method from
 * a view of another type throws ClassCastException. The two list methods share the inherited
 * currPage counter. Most write actions read the user from WEApplication and open the login screen
 * when none is set; write actions report the HTTP status code rather than a body.
 */
package com.normelia.moa.mvp.presenter;

import com.normelia.leelib.base.adapter.CommAdapter;
import com.normelia.leelib.mvp.BaseView;
import com.normelia.leelib.utils.UiUtils;
import com.normelia.moa.base.LeeObserver;
import com.normelia.moa.base.WEApplication;
import com.normelia.moa.base.WEObserver;
import com.normelia.moa.mvp.model.Param.ParamTransaction;
import com.normelia.moa.mvp.model.Param.ParamWOBack;
import com.normelia.moa.mvp.model.Param.ParamWOFlow;
import com.normelia.moa.mvp.model.Param.ParamWOTodo;
import com.normelia.moa.mvp.model.Param.ParamWOTrace;
import com.normelia.moa.mvp.model.ResultListModel;
import com.normelia.moa.mvp.model.WOModel;
import com.normelia.moa.mvp.model.entity.ArchiveFileGroup;
import com.normelia.moa.mvp.model.entity.Enum.ArchiveGroup;
import com.normelia.moa.mvp.model.entity.ResultModel;
import com.normelia.moa.mvp.model.entity.TransactionList;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.mvp.model.entity.WJSB_LSTD;
import com.normelia.moa.mvp.model.entity.WorkFlowActivityFiledAccess;
import com.normelia.moa.mvp.model.entity.WorkFlowItem;
import com.normelia.moa.mvp.model.entity.WorkFlowTransition;
import com.normelia.moa.mvp.model.entity.WorkFlowsActivityOperation;
import com.normelia.moa.mvp.view.YearsView;
import com.normelia.moa.mvp.view.comm.NotificationView;
import com.normelia.moa.mvp.view.comm.UserInfosView;
import com.normelia.moa.mvp.view.document.ArchiveGroupView;
import com.normelia.moa.mvp.view.document.DocumentFlowHistoryView;
import com.normelia.moa.mvp.view.document.TransactionView;
import com.normelia.moa.mvp.view.wo.WOBackView;
import com.normelia.moa.mvp.view.wo.WODetailsView;
import com.normelia.moa.mvp.view.wo.WOTodoListView;
import com.normelia.moa.mvp.view.wo.WOTraceListView;
import com.normelia.moa.mvp.view.wo.WOTransactionView;
import com.normelia.moa.ui.activity.LoginActivity;
import com.normelia.moa.uitils.DataUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;

/**
 * The view type is left as BaseView so one presenter can serve many screens; each callback picks
 * the concrete view by cast.
 */
public class WOPresenter extends CommPresenter<WOModel, BaseView> {

    /**
     * Loads a page of to-do items: a refresh asks for page 1, and a load-more asks for the page
     * after currPage. The filter object is flattened to a map by DataUtil.objectToMap before it
     * goes to the model.
     */
    public void getTodoList(boolean pullToRefresh, ParamWOTodo paramWOTodo) {
        if (pullToRefresh) {
            currPage = 1;//下拉刷新默认只请求第一页
        } else {
            // currPage is raised before the request, e.g. after pages 1 and 2 have loaded, a
            // load-more asks for page 3.
            currPage++;
        }
        // localUser must already be set; its GUID overwrites any user GUID the caller put in the
        // filter.
        paramWOTodo.setUserGuid(localUser.getUserGuid());
        configObserverList(pullToRefresh, mModel.getTodoList(currPage, DataUtil.objectToMap(paramWOTodo)))
                .subscribe(new WEObserver<ResultListModel<WorkFlowItem>>() {
                    @Override
                    public void onSuccess(ResultListModel<WorkFlowItem> listModel) {
                        // A page holds at most 20 items, so a shorter page, e.g. 12 items, tells
                        // the view that no more pages exist. A full page of 20 leaves load-more
                        // open, and a following empty or null reply closes it.
                        if (listModel != null && listModel.getData() != null) {
                            //待办事件回调
                            if (listModel.getData().size() < 20) {
                                ((WOTodoListView) mRootView).hasLoadedAllItems();
                            }
                            CommAdapter adapter = ((WOTodoListView) mRootView).getAdapter();
                            // On refresh the old rows are cleared before the new page is handed
                            // over, so page 1 replaces the list; on load-more the adapter is left
                            // as it is.
                            if (pullToRefresh && adapter.getItemCount() > 0) {
                                adapter.clear();
                            }
                            mRootView.hideLoading();
                            ((WOTodoListView) mRootView).getWOList(listModel.getData());
                        } else {
                            //无数据返回直接回调
                            ((WOTodoListView) mRootView).hasLoadedAllItems();
                            // Null data still ends paging and, on refresh, empties the adapter;
                            // getWOList then receives null rather than an empty list.
                            CommAdapter adapter = ((WOTodoListView) mRootView).getAdapter();
                            if (pullToRefresh && adapter.getItemCount() > 0) {
                                adapter.clear();
                            }
                            mRootView.hideLoading();
                            ((WOTodoListView) mRootView).getWOList(null);
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        super.onFailed(errorMsg);
                        // Undoes the raise made for a failed load-more, so the next attempt asks
                        // for the same page, e.g. page 4 fails and currPage returns to 3. A failed
                        // refresh leaves currPage at 1.
                        if (!pullToRefresh)
                            currPage--;
                    }
                });
    }

    /**
     * Same paging rules as getTodoList, for trace items and WOTraceListView. currPage is the same
     * field, so using both lists on one presenter advances a single counter.
     */
    public void getTraceList(boolean pullToRefresh, ParamWOTrace paramWOTrace) {
        if (pullToRefresh) {
            currPage = 1;//下拉刷新默认只请求第一页
        } else {
            currPage++;
        }
        paramWOTrace.setUserGuid(localUser.getUserGuid());
        configObserverList(pullToRefresh, mModel.getTraceList(currPage, DataUtil.objectToMap(paramWOTrace)))
                .subscribe(new WEObserver<ResultListModel<WJSB_LSTD>>() {
                    @Override
                    public void onSuccess(ResultListModel<WJSB_LSTD> listModel) {
                        if (listModel != null && listModel.getData() != null) {
                            if (listModel.getData().size() < 20) {
                                ((WOTraceListView) mRootView).hasLoadedAllItems();
                            }
                            CommAdapter adapter = ((WOTraceListView) mRootView).getAdapter();
                            if (pullToRefresh && adapter.getItemCount() > 0) {
                                adapter.clear();
                            }
                            mRootView.hideLoading();
                            ((WOTraceListView) mRootView).getWOList(listModel.getData());
                        } else {
                            //无数据返回直接回调
                            ((WOTraceListView) mRootView).hasLoadedAllItems();
                            CommAdapter adapter = ((WOTraceListView) mRootView).getAdapter();
                            if (pullToRefresh && adapter.getItemCount() > 0) {
                                adapter.clear();
                            }
                            mRootView.hideLoading();
                            ((WOTraceListView) mRootView).getWOList(null);
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        super.onFailed(errorMsg);
                        if (!pullToRefresh)
                            currPage--;
                    }
                });
    }

    /**
     * Loads one work order; the view receives null when the model or its data is missing.
     */
    public void getWODetails(String woGuid) {
        configureObserver(mModel.getWODetails(woGuid))
                .subscribe(new WEObserver<ResultModel<WJSB_LSTD>>() {
                    @Override
                    public void onSuccess(ResultModel<WJSB_LSTD> wjsb_lstdResultModel) {
                        if (wjsb_lstdResultModel != null && wjsb_lstdResultModel.getData() != null) {
                            ((WODetailsView) mRootView).getWO(wjsb_lstdResultModel.getData());
                        } else {
                            ((WODetailsView) mRootView).getWO(null);
                        }
                    }
                });
    }

    /**
     * With no logged-in user it opens LoginActivity, calls WEApplication.killAll() and returns
     * without a request. Otherwise the user's GUID and display name are written into the order and
     * also passed as separate arguments.
     */
    public void saveWO(WJSB_LSTD wo) {
        UserInfo user = WEApplication.getUserInfo();
        if (user == null) {
            UiUtils.startActivity(LoginActivity.class);
            WEApplication.killAll();
            return;
        }
        wo.setInitUserGuid(user.getUserGuid());
        wo.setInitUserDisplayName(user.getDisplayName());
        configureObserver(mModel.saveWO(user.getUserGuid(), user.getDisplayName(), wo))
                .subscribe(new WEObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        // The emitted value is cast to retrofit2.Response, and only its HTTP
                        // status goes to noContent, e.g. 200 or 204. Any other emitted type throws
                        // ClassCastException here.
                        int code = ((retrofit2.Response) o).code();
                        ((WODetailsView) mRootView).noContent(code);
                    }
                });
    }

    /**
     * Same flow as saveWO, using mModel.updateWO.
     */
    public void updateWO(WJSB_LSTD wo) {
        UserInfo user = WEApplication.getUserInfo();
        if (user == null) {
            UiUtils.startActivity(LoginActivity.class);
            WEApplication.killAll();
            return;
        }
        wo.setInitUserGuid(user.getUserGuid());
        wo.setInitUserDisplayName(user.getDisplayName());
        configureObserver(mModel.updateWO(user.getUserGuid(), user.getDisplayName(), wo))
                .subscribe(new WEObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        int code = ((retrofit2.Response) o).code();
                        ((WODetailsView) mRootView).noContent(code);
                    }
                });
    }

    /**
     * Sends the order back a step. The user check matches saveWO, but the user's GUID and display
     * name go into the parameter object instead of separate arguments.
     */
    public void backWO(@Body ParamWOBack paramWOBack) {
        UserInfo user = WEApplication.getUserInfo();
        if (user == null) {
            UiUtils.startActivity(LoginActivity.class);
            WEApplication.killAll();
            return;
        }
        paramWOBack.setUserGuid(user.getUserGuid());
        paramWOBack.setUserName(user.getDisplayName());
        configureObserver(mModel.backWO(paramWOBack)).subscribe(new WEObserver() {
            @Override
            public void onSuccess(Object o) {
                int code = ((retrofit2.Response) o).code();
                ((WOBackView) mRootView).noContent(code);
            }
        });
    }

    /**
     * Moves the order along a transition. Unlike the WEObserver-based actions, it subscribes a
     * LeeObserver. The parameter object is sent unchanged, with the user's GUID and display name
     * as extra arguments.
     */
    public void transitionFlow(ParamWOFlow paramWOFlow) {
        UserInfo user = WEApplication.getUserInfo();
        if (user == null) {
            UiUtils.startActivity(LoginActivity.class);
            WEApplication.killAll();
            return;
        }
        configureObserver(mModel.transitionFlow(paramWOFlow, user.getUserGuid(), user.getDisplayName()))
                .subscribe(new LeeObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        int code = ((retrofit2.Response) o).code();
                        ((WOTransactionView) mRootView).noContent(code);
                    }
                });
    }

    /**
     * Same as transitionFlow, using mModel.transitionFlowQY.
     */
    public void transitionFlowQY(ParamWOFlow paramWOFlow) {
        UserInfo user = WEApplication.getUserInfo();
        if (user == null) {
            UiUtils.startActivity(LoginActivity.class);
            WEApplication.killAll();
            return;
        }
        configureObserver(mModel.transitionFlowQY(paramWOFlow, user.getUserGuid(), user.getDisplayName()))
                .subscribe(new LeeObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        int code = ((retrofit2.Response) o).code();
                        ((WOTransactionView) mRootView).noContent(code);
                    }
                });
    }

    /**
     * Fills the back-step choices. A missing model or missing data gives an empty list, so the
     * view never receives null here.
     */
    public void getBackStep(String woGuid) {
        configureObserver(mModel.getBackStep(woGuid)).subscribe(new WEObserver<ResultListModel<WorkFlowItem>>() {
            @Override
            public void onSuccess(ResultListModel<WorkFlowItem> resultModel) {
                if (resultModel != null && resultModel.getData() != null) {
                    ((WOBackView) mRootView).getBackStep(resultModel.getData());
                } else {
                    ((WOBackView) mRootView).getBackStep(new ArrayList<>());
                }
            }
        });
    }

    /**
     * Lists the transitions for the given order and transition GUIDs; missing data gives an empty
     * list.
     */
    public void getNextStep(String woGuid, String transitionGuid) {
        configureObserver(mModel.getNextStep(woGuid, transitionGuid))
                .subscribe(new WEObserver<ResultListModel<WorkFlowTransition>>() {
                    @Override
                    public void onSuccess(ResultListModel<WorkFlowTransition> workFlowTransitionResultModel) {
                        if (workFlowTransitionResultModel != null && workFlowTransitionResultModel.getData() != null) {
                            ((WOTransactionView) mRootView).getNextStep(workFlowTransitionResultModel.getData());
                        } else {
                            ((WOTransactionView) mRootView).getNextStep(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * Unlike the step lookups, missing data reaches the view as null, not as an empty list.
     */
    public void getDefaultUser(String instanceGuid, String versionGuid, String activityGuid) {
        configureObserver(mModel.getDefaultUser(instanceGuid, versionGuid, activityGuid))
                .subscribe(new WEObserver<ResultListModel<UserInfo>>() {
                    @Override
                    public void onSuccess(ResultListModel<UserInfo> userInfoResultListModel) {
                        if (userInfoResultListModel != null && userInfoResultListModel.getData() != null) {
                            ((WOTransactionView) mRootView).getDefaultUser(userInfoResultListModel.getData());
                        } else {
                            ((WOTransactionView) mRootView).getDefaultUser(null);
                        }
                    }
                });
    }

    /**
     * @Explain 查询流程
     */
    public void getProcess(String woGuid) {
        // Sends null to getWorkFlows when data is missing, whereas getWorkFlows(type, guid) below
        // sends an empty list to the same view method.
        configureObserver(mModel.getProcess(woGuid))
                .subscribe(new WEObserver<ResultListModel<WorkFlowItem>>() {
                    @Override
                    public void onSuccess(ResultListModel<WorkFlowItem> workFlowItemResultModel) {
                        if (workFlowItemResultModel != null && workFlowItemResultModel.getData() != null) {
                            ((DocumentFlowHistoryView) mRootView).getWorkFlows(workFlowItemResultModel.getData());
                        } else {
                            ((DocumentFlowHistoryView) mRootView).getWorkFlows(null);
                        }
                    }
                });

    }

    /**
     * Fetches the sender of the order; the view receives null when the model or its data is
     * missing.
     */
    public void getSender(String woGuid) {
        configureObserver(mModel.getSender(woGuid))
                .subscribe(new WEObserver<ResultModel<UserInfo>>() {
                    @Override
                    public void onSuccess(ResultModel<UserInfo> userInfoResultModel) {
                        if (userInfoResultModel != null && userInfoResultModel.getData() != null) {
                            ((WOTransactionView) mRootView).getSender(userInfoResultModel.getData());
                        } else {
                            ((WOTransactionView) mRootView).getSender(null);
                        }
                    }
                });
    }


    /**
     * type must be an ArchiveGroup value. The reply is a bare list rather than a ResultModel, and
     * configureObserverWithoutLoading shows no loading indicator; null becomes an empty list.
     */
    public void getArchiveFileGroups(@ArchiveGroup int type) {
        configureObserverWithoutLoading(mModel.getArchiveFileGroups(type))
                .subscribe(new WEObserver<List<ArchiveFileGroup>>() {
                    @Override
                    public void onSuccess(List<ArchiveFileGroup> archiveFileGroups) {
                        if (archiveFileGroups != null) {
                            ((ArchiveGroupView) mRootView).getArchiveFileGroups(archiveFileGroups);
                        } else {
                            ((ArchiveGroupView) mRootView).getArchiveFileGroups(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * @Explain ：文件权限
     */
    public void getFiledAccess(String processVersionGuid, String activityGuid) {
        // Fetches field access rules for a process version and activity; missing data gives an
        // empty list.
        configureObserver(mModel.getFiledAccess(processVersionGuid, activityGuid))
                .subscribe(new WEObserver<ResultListModel<WorkFlowActivityFiledAccess>>() {
                    @Override
                    public void onSuccess(ResultListModel<WorkFlowActivityFiledAccess> workFlowActivityFiledAccessResultModel) {
                        if (workFlowActivityFiledAccessResultModel != null && workFlowActivityFiledAccessResultModel.getData() != null) {
                            ((WODetailsView) mRootView).getFiledAccess(workFlowActivityFiledAccessResultModel.getData());
                        } else {
                            ((WODetailsView) mRootView).getFiledAccess(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * The reply is a bare list and no loading indicator is shown; null is turned into an empty
     * list before it reaches the view.
     */
    public void getWorkFlows(String type, String guid) {
        configureObserverWithoutLoading(mModel.getWorkFlows(type, guid))
                .subscribe(new WEObserver<List<WorkFlowItem>>() {
                    @Override
                    public void onSuccess(List<WorkFlowItem> workFlowItemList) {
                        ((DocumentFlowHistoryView) mRootView).getWorkFlows(workFlowItemList == null ? new ArrayList<>() : workFlowItemList);
                    }
                });
    }

    /**
     * Fetches the operations allowed for an activity; missing data gives an empty list.
     */
    public void getWorkFlowsActivityOperation(String activityGuid) {
        configureObserver(mModel.getWorkFlowsActivityOperation(activityGuid))
                .subscribe(new WEObserver<ResultListModel<WorkFlowsActivityOperation>>() {
                    @Override
                    public void onSuccess(ResultListModel<WorkFlowsActivityOperation> workFlowsActivityOperationResultModel) {
                        if (workFlowsActivityOperationResultModel != null && workFlowsActivityOperationResultModel.getData() != null) {
                            ((WODetailsView) mRootView).getWorkFlowsActivityOperation(workFlowsActivityOperationResultModel.getData());
                        } else {
                            ((WODetailsView) mRootView).getWorkFlowsActivityOperation(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * Uses the inherited localUser's GUID rather than WEApplication.getUserInfo(), with no login
     * redirect. A missing result becomes a newly constructed TransactionList.
     */
    public void getTeansactionList() {
        configureObserver(mModel.getTeansactionList(localUser.getUserGuid()))
                .subscribe(new WEObserver<ResultModel<TransactionList>>() {
                    @Override
                    public void onSuccess(ResultModel<TransactionList> listResultModel) {
                        if (listResultModel != null && listResultModel.getData() != null) {
                            ((TransactionView) mRootView).getTransactionList(listResultModel.getData());
                        } else {
                            ((TransactionView) mRootView).getTransactionList(new TransactionList());
                        }
                    }
                });
    }

    /**
     * Sends the transaction and reports only the HTTP status code, as the other write actions do;
     * there is no user check.
     */
    public void sendTrans(ParamTransaction paramTransaction) {
        configureObserver(mModel.sendTrans(paramTransaction))
                .subscribe(new WEObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        int code = ((retrofit2.Response) o).code();
                        ((TransactionView) mRootView).noContent(code);
                    }
                });
    }

    /**
     * Fetches next-step user candidates without the loading indicator; missing data gives an empty
     * list.
     */
    public void getNextUsers(String transitionGuid, String processVersionGuid) {
        configureObserverWithoutLoading(mModel.getNextUsers(transitionGuid, processVersionGuid))
                .subscribe(new WEObserver<ResultListModel<UserInfo>>() {
                    @Override
                    public void onSuccess(ResultListModel<UserInfo> userInfoResultListModel) {
                        if (userInfoResultListModel != null && userInfoResultListModel.getData() != null) {
                            ((UserInfosView) mRootView).getNextUsers(userInfoResultListModel.getData());
                        } else {
                            ((UserInfosView) mRootView).getNextUsers(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * @Explain 年份列表
     */
    public void getYear(int status) {
        // status is passed to the model unchanged; a null reply becomes an empty list.
        configureObserverWithoutLoading(mModel.getYear(status))
                .subscribe(new WEObserver<List<String>>() {
                    @Override
                    public void onSuccess(List<String> strings) {
                        if (strings != null) {
                            ((YearsView) mRootView).getYear(strings);
                        } else {
                            ((YearsView) mRootView).getYear(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * A non-null model forwards its Boolean, which may itself be null; only a null model falls
     * back to noContent(0).
     */
    public void getGov(String guid) {
        configureObserverWithoutLoading(mModel.getGov(guid))
                .subscribe(new WEObserver<ResultModel<Boolean>>() {
                    @Override
                    public void onSuccess(ResultModel<Boolean> booleanResultModel) {
                        if (booleanResultModel != null) {
                            ((NotificationView) mRootView).getGov(booleanResultModel.getData());
                        } else {
                            ((NotificationView) mRootView).noContent(0);
                        }
                    }
                });
    }

    /**
     * @Explain 撤回草稿
     */
    public void draftWOFragment(String woGuid) {
        // Returns the order to draft and passes the HTTP status code to WOTodoListView.getDraft.
        configureObserver(mModel.toDraftWO(woGuid))
                .subscribe(new WEObserver() {

                    @Override
                    public void onSuccess(Object o) {
                        int code = ((retrofit2.Response) o).code();
                        ((WOTodoListView) mRootView).getDraft(code);
                    }

                    // Overrides onFailed without calling super, so a failure results only in a
                    // snackbar showing the message.
                    @Override
                    public void onFailed(String msg) {
                        UiUtils.SnackbarText(msg);
                    }
                });
    }

    /**
     * Same as draftWOFragment, but through toDraftWOT and WOTraceListView.
     */
    public void draftWOTFragment(String woGuid) {
        configureObserver(mModel.toDraftWOT(woGuid))
                .subscribe(new WEObserver() {

                    @Override
                    public void onSuccess(Object o) {
                        int code = ((retrofit2.Response) o).code();
                        ((WOTraceListView) mRootView).getDraft(code);
                    }

                    @Override
                    public void onFailed(String msg) {
                        UiUtils.SnackbarText(msg);
                    }
                });
    }

    /**
     * Restores the order and reports the status code to WOTodoListView.getReStore; failures show a
     * snackbar, as in the draft methods.
     */
    public void reStoreWOFragment(String woGuid) {
        configureObserver(mModel.reStoreWO(woGuid))
                .subscribe(new WEObserver() {

                    @Override
                    public void onSuccess(Object o) {
                        int code = ((retrofit2.Response) o).code();
                        ((WOTodoListView) mRootView).getReStore(code);
                    }

                    @Override
                    public void onFailed(String msg) {
                        UiUtils.SnackbarText(msg);
                    }
                });
    }

}
