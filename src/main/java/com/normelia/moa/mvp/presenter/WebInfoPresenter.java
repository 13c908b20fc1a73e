/*
 * Each method asks WebInfoModel for an observable, wraps it with a CommPresenter helper and hands
 * the result to the view. mRootView is cast to WebInfosView or WebInfoDetailsView depending on the
 * call, and a view lacking that interface fails with ClassCastException. The list call keeps a
 * page counter across calls, and adding feedback chains into a fresh feedback fetch. Missing
 * payloads usually become an empty list or object, though the paged list can reach the view as
 * null.
 */
package com.normelia.moa.mvp.presenter;

import com.normelia.leelib.mvp.BaseView;
import com.normelia.moa.base.WEObserver;
import com.normelia.moa.mvp.model.Param.ParamToReaded;
import com.normelia.moa.mvp.model.Param.ParamWebInfo;
import com.normelia.moa.mvp.model.ResultListModel;
import com.normelia.moa.mvp.model.WebInfoModel;
import com.normelia.moa.mvp.model.entity.ResultModel;
import com.normelia.moa.mvp.model.entity.WebInfoFeedBack;
import com.normelia.moa.mvp.model.entity.WebInfoVisitHistory;
import com.normelia.moa.mvp.model.entity.WebInfo_Infomation;
import com.normelia.moa.mvp.model.entity.subCategory;
import com.normelia.moa.mvp.view.webinfo.WebInfoDetailsView;
import com.normelia.moa.mvp.view.webinfo.WebInfosView;
import com.normelia.moa.ui.adapter.CommonWebInfoAdapter;
import com.normelia.moa.uitils.DataUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 信息管理：列表、分类、详情、反馈、访问记录
 */
public class WebInfoPresenter extends CommPresenter<WebInfoModel, BaseView> {

    /**
     * description: 获取信息列表
     *
     * @param param 搜索条件
     */
    public void getWebInfos(final boolean pullToRefresh, ParamWebInfo param) {
        // Refresh restarts at page 1. Load-more advances the page before the request and onFailed
        // steps it back; e.g. from page 3, a failed load-more goes to 4 and then back to 3.
        if (pullToRefresh) {
            currPage = 1;
        } else {
            currPage++;
        }
        // The logged-in user's GUID overwrites any userGuid in the caller's param object before it
        // becomes a query map.
        param.setUserGuid(localUser.getUserGuid());
        configObserverList(pullToRefresh, mModel.getWebInfo_Infomations(currPage, DataUtil.objectToMap(param))).subscribe(new WEObserver<ResultListModel<WebInfo_Infomation>>() {
            @Override
            public void onSuccess(ResultListModel<WebInfo_Infomation> resultListModel) {
                List<WebInfo_Infomation> list = resultListModel == null ? null : resultListModel.getData();
                // No list, or fewer than 20 items, marks everything loaded; e.g. 12 items stops
                // further loading, while exactly 20 leaves it open.
                if (list == null || list.size() < 20) {
                    ((WebInfosView) mRootView).hasLoadedAllItems();
                }
                CommonWebInfoAdapter adapter = ((WebInfosView) mRootView).getAdapter();
                // Refresh empties the adapter so old rows are not kept beside the new page; the
                // count check skips clearing an empty adapter.
                if (pullToRefresh && adapter.getItemCount() > 0)
                    adapter.clear();
                // The list handed on may be null when the reply had no data.
                mRootView.hideLoading();
                ((WebInfosView) mRootView).getWebInfos(list, pullToRefresh);
            }

            @Override
            public void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
                // Only a failed load-more rolls the page back; a failed refresh stays on page 1.
                if (!pullToRefresh)
                    currPage--;
            }
        });
    }

    /**
     * description: 获取信息分类
     *
     * @param type Enum.WebInfoType
     */
    public void getWebInfoBoxType(int type) {
        // A missing payload and a failed request both end in getWebInfoBoxFailed, giving the view
        // one failure path.
        configureObserverWithoutLoading(mModel.getWebInfoBoxType(localUser.getUserGuid(), type)).subscribe(new WEObserver<ResultListModel<subCategory>>() {
            @Override
            public void onSuccess(ResultListModel<subCategory> resultListModel) {
                if (resultListModel != null && resultListModel.getData() != null) {
                    ((WebInfosView) mRootView).getWebInfoBoxType(resultListModel.getData());
                } else {
                    ((WebInfosView) mRootView).getWebInfoBoxFailed();
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
                ((WebInfosView) mRootView).getWebInfoBoxFailed();
            }
        });
    }

    /**
     * description: 记录访问（阅读）
     * 列表点击后随即打开详情，列表页面进入onPause，所以不随页面生命周期取消
     */
    public void addWebInfoHistory(String infoGuid) {
        WebInfoVisitHistory history = new WebInfoVisitHistory(infoGuid, localUser.getUserGuid(), localUser.getDisplayName());
        // Threads are set here directly instead of through the configure helpers, and success does
        // nothing, so the call only records the visit.
        mModel.addWebInfoHistory(history)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WEObserver<Response<Void>>() {
                    @Override
                    public void onSuccess(Response<Void> response) {
                    }
                });
    }

    /**
     * description: 批量已阅
     */
    public void getToReaded(ParamToReaded paramToReaded) {
        // The view gets the raw HTTP status code, e.g. 200, and decides what it means; no body is
        // read.
        configureObserver(mModel.getToReaded(paramToReaded)).subscribe(new WEObserver<Response>() {
            @Override
            public void onSuccess(Response response) {
                ((WebInfosView) mRootView).getToReaded(response.code());
            }
        });
    }

    /**
     * description: 信息详情
     */
    public void getWebInfoDetails(String infoGuid) {
        configureObserver(mModel.getWebInfo_Infomation(infoGuid)).subscribe(new WEObserver<ResultModel<WebInfo_Infomation>>() {
            @Override
            public void onSuccess(ResultModel<WebInfo_Infomation> resultModel) {
                // A missing payload gives the view an empty WebInfo_Infomation instead of null.
                if (resultModel != null && resultModel.getData() != null) {
                    ((WebInfoDetailsView) mRootView).getWebInfoDetails(resultModel.getData());
                } else {
                    ((WebInfoDetailsView) mRootView).getWebInfoDetails(new WebInfo_Infomation());
                }
            }
        });
    }

    /**
     * description: 信息反馈列表
     */
    public void getWebInfoFeedBacks(String infoGuid) {
        configureObserverWithoutLoading(mModel.getWebInfoFeedBacks(infoGuid)).subscribe(new WEObserver<ResultListModel<WebInfoFeedBack>>() {
            @Override
            public void onSuccess(ResultListModel<WebInfoFeedBack> resultListModel) {
                // A missing list becomes an empty ArrayList, so the view always gets a list.
                if (resultListModel != null && resultListModel.getData() != null) {
                    ((WebInfoDetailsView) mRootView).getWebInfoFeedBacks(resultListModel.getData());
                } else {
                    ((WebInfoDetailsView) mRootView).getWebInfoFeedBacks(new ArrayList<>());
                }
            }
        });
    }

    /**
     * description: 添加反馈，成功后重新读取反馈列表
     */
    public void addWebInfoFeedBack(final WebInfoFeedBack feedBack) {
        // feedBack is final so the callback can reuse its info GUID after the request.
        configureObserver(mModel.addWebInfoFeedBack(feedBack)).subscribe(new WEObserver<Response>() {
            @Override
            public void onSuccess(Response response) {
                mRootView.showMessage("反馈成功");
                // The reload sends the view the whole refreshed feedback list, not only the new
                // entry.
                getWebInfoFeedBacks(feedBack.getInfoGuid());
            }
        });
    }

    /**
     * description: 访问记录
     */
    public void getWebInfoVisitHistories(String infoGuid) {
        configureObserver(mModel.getWebInfoVisitHistories(infoGuid)).subscribe(new WEObserver<ResultListModel<WebInfoVisitHistory>>() {
            @Override
            public void onSuccess(ResultListModel<WebInfoVisitHistory> resultListModel) {
                // Same null handling as the feedback list: missing data becomes an empty
                // ArrayList.
                if (resultListModel != null && resultListModel.getData() != null) {
                    ((WebInfoDetailsView) mRootView).getWebInfoVisitHistories(resultListModel.getData());
                } else {
                    ((WebInfoDetailsView) mRootView).getWebInfoVisitHistories(new ArrayList<>());
                }
            }
        });
    }
}
