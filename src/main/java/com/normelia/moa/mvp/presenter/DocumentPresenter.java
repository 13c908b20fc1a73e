/*
 * Each public method sends one request through the DocumentModel in mModel, passes the result
 * through an inherited observer helper, and in onSuccess casts the shared root view to the view
 * interface for that screen before handing it the payload. A missing response or payload is mostly
 * replaced by an empty list or a new blank entity, so most view callbacks never see null. The
 * paged document list keeps its page number in the inherited currPage counter, so the refresh and
 * load-more calls to getDocuments share that state and depend on call order. Write calls (update,
 * send, finish, draft, restore) only report the status code of the retrofit Response back to the
 * view.
 */
package com.normelia.moa.mvp.presenter;

import com.normelia.leelib.base.adapter.CommAdapter;
import com.normelia.leelib.mvp.BaseView;
import com.normelia.leelib.utils.UiUtils;
import com.normelia.moa.base.WEObserver;
import com.normelia.moa.mvp.model.DocumentModel;
import com.normelia.moa.mvp.model.Param.ParamDocQuery;
import com.normelia.moa.mvp.model.Param.ParamTransaction;
import com.normelia.moa.mvp.model.ResultListModel;
import com.normelia.moa.mvp.model.entity.ArchiveFileGroup;
import com.normelia.moa.mvp.model.entity.DepartmentsDirectlyUnder;
import com.normelia.moa.mvp.model.entity.ParamBundleNotifi;
import com.normelia.moa.mvp.model.entity.ResultModel;
import com.normelia.moa.mvp.model.entity.TransactionGuid;
import com.normelia.moa.mvp.model.entity.TransactionList;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.mvp.model.entity.WD_24;
import com.normelia.moa.mvp.model.entity.WD_25;
import com.normelia.moa.mvp.model.entity.WorkFlowActivityFiledAccess;
import com.normelia.moa.mvp.model.entity.WorkFlowItem;
import com.normelia.moa.mvp.model.entity.WorkFlowsActivityOperation;
import com.normelia.moa.mvp.view.YearsView;
import com.normelia.moa.mvp.view.comm.NoContentView;
import com.normelia.moa.mvp.view.comm.NotificationView;
import com.normelia.moa.mvp.view.comm.UserInfosView;
import com.normelia.moa.mvp.view.document.ArchiveGroupView;
import com.normelia.moa.mvp.view.document.DocumentDetailsView;
import com.normelia.moa.mvp.view.document.DocumentFlowHistoryView;
import com.normelia.moa.mvp.view.document.DocumentFwDetailsView;
import com.normelia.moa.mvp.view.document.DocumentsView;
import com.normelia.moa.mvp.view.document.TransactionView;
import com.normelia.moa.uitils.DataUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The root view is typed only as BaseView, so every callback casts it; the bound screen must
 * implement whichever view interface the called method casts to, or the cast throws a
 * ClassCastException at the time the result arrives.
 */
public class DocumentPresenter extends CommPresenter<DocumentModel, BaseView> {

    /**
     * description: 获取档案分类
     *
     * @param group 档案分类
     */
    public void getArchiveFileGroups(@com.normelia.moa.mvp.model.entity.Enum.ArchiveGroup final int group) {
        configureObserverWithoutLoading(mModel.getArchiveFileGroups(group)).subscribe(new WEObserver<List<ArchiveFileGroup>>() {
            @Override
            public void onSuccess(List<ArchiveFileGroup> groups) {
                // A null group list is swapped for an empty ArrayList, so ArchiveGroupView always
                // receives a list it can iterate.
                if (groups != null) {
                    ((ArchiveGroupView) mRootView).getArchiveFileGroups(groups);
                } else {
                    ((ArchiveGroupView) mRootView).getArchiveFileGroups(new ArrayList<>());
                }
            }
        });
    }

    /**
     * description: 单位部门星系
     */
    public void getGetDepartmentsDirectlyUnder(int groupID) {
        // Results go to the same ArchiveGroupView as getArchiveFileGroups, so one screen serves
        // both calls; null is again replaced by an empty list.
        configureObserverWithoutLoading(mModel.getGetDepartmentsDirectlyUnder(groupID)).subscribe(new WEObserver<List<DepartmentsDirectlyUnder>>() {
            @Override
            public void onSuccess(List<DepartmentsDirectlyUnder> group) {
                if (group != null) {
                    ((ArchiveGroupView) mRootView).getDepartmentsDirectlyUnder(group);
                } else {
                    ((ArchiveGroupView) mRootView).getDepartmentsDirectlyUnder(new ArrayList<>());
                }
            }
        });
    }

    /**
     * description: 获取公文列表
     *
     * @param param 搜索条件
     */
    public void getDocuments(final boolean pullToRefresh, ParamDocQuery param) {
        // Pull-to-refresh restarts at page 1, and any other call advances the shared counter
        // first, so a load-more right after a refresh requests page 2.
        if (pullToRefresh) {
            currPage = 1;
        } else {
            currPage++;
        }
        // The setter overwrites any userGuid already set on the caller's param object, so the
        // query is always scoped to the logged-in user from the inherited localUser.
        param.setUserGuid(localUser.getUserGuid());
        // The query object is flattened into a map by DataUtil.objectToMap and sent with the page
        // number; the refresh flag is also passed to configObserverList.
        configObserverList(pullToRefresh, mModel.getDocuments(currPage, DataUtil.objectToMap(param))).subscribe(new WEObserver<ResultListModel<WorkFlowItem>>() {
            @Override
            public void onSuccess(ResultListModel<WorkFlowItem> workFlowItemResultListModel) {
                if (workFlowItemResultListModel != null && workFlowItemResultListModel.getData() != null) {
                    // A page shorter than 20 items marks the end: a page of 7 tells the view
                    // nothing more can load, while a final page of exactly 20 leaves load-more on
                    // until a later request returns fewer.
                    if (workFlowItemResultListModel.getData().size()<20){
                        ((DocumentsView) mRootView).hasLoadedAllItems();
                    }
                    CommAdapter adapter = ((DocumentsView) mRootView).getAdapter();
                    // On refresh the adapter is cleared before the new items are delivered, so
                    // page 1 replaces the old rows instead of being appended; load-more keeps
                    // existing rows.
                    if (pullToRefresh && adapter.getItemCount() > 0)
                        adapter.clear();
                    // Loading is hidden before the data is handed over, in both the normal and the
                    // null branch.
                    mRootView.hideLoading();
                    ((DocumentsView) mRootView).getDocuments(workFlowItemResultListModel.getData());
                } else {
                    ((DocumentsView) mRootView).hasLoadedAllItems();
                    // A null result or data counts as end of data: paging stops, a refresh still
                    // clears the old rows, and the view receives null rather than an empty list.
                    CommAdapter adapter = ((DocumentsView) mRootView).getAdapter();
                    if (pullToRefresh && adapter.getItemCount() > 0)
                        adapter.clear();
                    mRootView.hideLoading();
                    ((DocumentsView) mRootView).getDocuments(null);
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
     * description: 公文 公文详情 (传阅 呈批 等)
     *
     * @param workFlowGuid 公文详情guid
     */
    public void getDocDetails(String workFlowGuid) {
        configureObserver(mModel.getDocDetails(workFlowGuid)).subscribe(new WEObserver<ResultModel<WD_25>>() {
            @Override
            public void onSuccess(ResultModel<WD_25> wd_25ResultModel) {
                // When the response or its data is missing, the view gets a freshly built empty
                // WD_25 instead of null.
                if (wd_25ResultModel != null && wd_25ResultModel.getData() != null) {
                    ((DocumentDetailsView) mRootView).getWD25(wd_25ResultModel.getData());
                } else {
                    ((DocumentDetailsView) mRootView).getWD25(new WD_25());
                }
            }
        });
    }

    /**
     * description: 获取步骤字段
     */
    public void getFiledAccess(String processVersionGuid, String activityGuid) {
        configureObserver(mModel.getFiledAccess(processVersionGuid, activityGuid)).subscribe(new WEObserver<ResultListModel<WorkFlowActivityFiledAccess>>() {
            @Override
            public void onSuccess(ResultListModel<WorkFlowActivityFiledAccess> resultListModel) {
                // The field list for the given step id goes to DocumentDetailsView; a missing
                // response or data becomes an empty list.
                if (resultListModel != null && resultListModel.getData() != null) {
                    ((DocumentDetailsView) mRootView).getFiledAccess(resultListModel.getData());
                } else {
                    ((DocumentDetailsView) mRootView).getFiledAccess(new ArrayList<>());
                }
            }
        });
    }

    /**
     * description:更新文档
     */
    public void UpdateWD25(WD_25 wd_25) {
        configureObserver(mModel.UpdateWD25(wd_25)).subscribe(new WEObserver<Response>() {
            @Override
            public void onSuccess(Response response) {
                // Only the status code reaches the view through NoContentView.noContent; the
                // response body is not read here.
                int code = response.code();
                ((NoContentView) mRootView).noContent(code);
            }
        });
    }

    /**
     * description: 获取发文详情
     */
    public void getWD24Details(String workFlowGuid) {
        configureObserver(mModel.getWD24Details(workFlowGuid)).subscribe(new WEObserver<ResultModel<WD_24>>() {
            @Override
            public void onSuccess(ResultModel<WD_24> wd_24ResultModel) {
                // Same null handling as getDocDetails, but with WD_24 delivered to
                // DocumentFwDetailsView.
                if (wd_24ResultModel != null && wd_24ResultModel.getData() != null) {
                    ((DocumentFwDetailsView) mRootView).getWD24(wd_24ResultModel.getData());
                } else {
                    ((DocumentFwDetailsView) mRootView).getWD24(new WD_24());
                }
            }

        });
    }

    /**
     * description: 办文历程
     */
    public void getWorkFlows(String type, String guid) {
        configureObserverWithoutLoading(mModel.getWorkFlows(type, guid)).subscribe(new WEObserver<List<WorkFlowItem>>() {
            @Override
            public void onSuccess(List<WorkFlowItem> items) {
                // The null list is replaced in place so the single view call below always gets a
                // list.
                if (items == null)
                    items = new ArrayList<>();
                ((DocumentFlowHistoryView) mRootView).getWorkFlows(items);
            }
        });
    }

    /**
     * description: 获取步骤列表
     */
    public void getWorkFlowsActivityOperation(String activityGuid) {
        configureObserver(mModel.getWorkFlowsActivityOperation(activityGuid)).subscribe(new WEObserver<ResultListModel<WorkFlowsActivityOperation>>() {
            @Override
            public void onSuccess(ResultListModel<WorkFlowsActivityOperation> resultListModel) {
                // A missing response or data becomes an empty list, so DocumentDetailsView
                // receives a list from both this call and getFiledAccess.
                if (resultListModel != null&&resultListModel.getData()!=null) {
                    ((DocumentDetailsView) mRootView).getWorkFlowsActivityOperation(resultListModel.getData());
                }else {
                    ((DocumentDetailsView) mRootView).getWorkFlowsActivityOperation(new ArrayList<>());
                }
            }
        });
    }

    /**
     * description: 获取操作列表
     */
    public void getTeansactionList() {
        // The list is requested for the logged-in user's guid; missing data becomes a new, empty
        // TransactionList instead of null.
        configureObserver(mModel.getTeansactionList(localUser.getUserGuid())).subscribe(new WEObserver<ResultModel<TransactionList>>() {
            @Override
            public void onSuccess(ResultModel<TransactionList> resultModel) {
                if (resultModel != null && resultModel.getData() != null) {
                    ((TransactionView) mRootView).getTransactionList(resultModel.getData());
                } else {
                    ((TransactionView) mRootView).getTransactionList(new TransactionList());
                }
            }
        });
    }

    /**
     * description: 向下推送
     *
     * @param transaction 模型
     */
    public void sendTrans(final ParamTransaction transaction) {
        configureObserver(mModel.sendTrans(transaction)).subscribe(new WEObserver<Response>() {
            @Override
            public void onSuccess(Response response) {
                // The status code goes to TransactionView.noContent, while sendBundleNotifi uses
                // its own callback, so the view can tell the two results apart.
                int code = response.code();
                ((TransactionView) mRootView).noContent(code);
            }
        });
    }

    /**
     * description: 办结
     *
     * @param notifi 模型
     */
    public void sendBundleNotifi(final ParamBundleNotifi notifi) {
        configureObserver(mModel.sendBundleNotifi(notifi)).subscribe(new WEObserver<Response>() {
            @Override
            public void onSuccess(Response response) {
                // Only the status code is passed on, through the dedicated sendBundleNotifi
                // callback of TransactionView.
                int code = response.code();
                ((TransactionView) mRootView).sendBundleNotifi(code);
            }
        });
    }

    /**
     * description:发送时的处理
     */
    public void getTransitionGuid(String activityGuid, String processVersionGuid) {
        configureObserver(mModel.getTransitionGuid(activityGuid, processVersionGuid)).subscribe(new WEObserver<ResultModel<TransactionGuid>>() {
            @Override
            public void onSuccess(ResultModel<TransactionGuid> guidResultModel) {
                // Unlike most methods here, missing data is passed on as null, so
                // TransactionView.getTransactionGuid has to handle null.
                if (guidResultModel != null && guidResultModel.getData() != null) {
                    ((TransactionView) mRootView).getTransactionGuid(guidResultModel.getData());
                } else {
                    ((TransactionView) mRootView).getTransactionGuid(null);
                }

            }
        });
    }

    /**
     * description:获取发送用户列表
     */
    public void getNextUsers(String transitionGuid, String processVersionGuid) {
        configureObserverWithoutLoading(mModel.getNextUsers(transitionGuid, processVersionGuid)).subscribe(new WEObserver<ResultListModel<UserInfo>>() {
            @Override
            public void onSuccess(ResultListModel<UserInfo> resultListModel) {
                // The user list for the given transition and process version goes to
                // UserInfosView; a missing response or data becomes an empty list.
                if (resultListModel != null && resultListModel.getData() != null) {
                    ((UserInfosView) mRootView).getNextUsers(resultListModel.getData());
                }else {
                    ((UserInfosView) mRootView).getNextUsers(new ArrayList<>());
                }
            }
        });
    }

    //获取年份
    public void getYear(int status) {
        configureObserverWithoutLoading(mModel.getYear(status)).subscribe(new WEObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> years) {
                // A null year list is replaced by an empty one before YearsView receives it.
                if (years != null) {
                    ((YearsView)mRootView).getYear(years);
                } else {
                    ((YearsView)mRootView).getYear(new ArrayList<>());
                }
            }
        });
    }

    //批数据查询
    public void getGov(String guid) {
        configureObserverWithoutLoading(mModel.getGov(guid)).subscribe(new WEObserver<ResultModel<Boolean>>() {
            @Override
            public void onSuccess(ResultModel<Boolean> resultModel) {
                // When a response exists its Boolean data is passed on as is, which may itself be
                // null; with no response the view instead gets noContent with 0, a value outside
                // HTTP status codes, so it can tell the two cases apart.
                if (resultModel != null) {
                    ((NotificationView) mRootView).getGov(resultModel.getData());
                } else {
                    ((NotificationView) mRootView).noContent(0);
                }
            }
        });
    }
    /**
     * description:草稿箱
     */
    public void draftDocFragment(String guid) {
        configureObserver(mModel.toDraftBoxDoc(guid)).subscribe(new WEObserver<Response>() {
            @Override
            public void onSuccess(Response response) {
                // Only the status code reaches DocumentsView, through getDraft.
                int code = response.code();
                ((DocumentsView) mRootView).getDraft(code);
            }

            // Failures show their message in a snackbar rather than reaching the view.
            @Override
            public void onFailed(String message) {
                UiUtils.SnackbarText(message);
            }
        });
    }

    /**
     * Same shape as draftDocFragment, but it calls reStoreDoc and reports the status code through
     * getReStore, with the same snackbar on failure.
     */
    public void reStoreDocFragment(String guid) {
        configureObserver(mModel.reStoreDoc(guid)).subscribe(new WEObserver<Response>() {
            @Override
            public void onSuccess(Response response) {
                int code = response.code();
                ((DocumentsView) mRootView).getReStore(code);
            }

            @Override
            public void onFailed(String message) {
                UiUtils.SnackbarText(message);
            }
        });
    }
}
