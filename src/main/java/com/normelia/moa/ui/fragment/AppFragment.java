/*
 * Builds the app-launcher grid from a fixed list of AppItem entries, each with a label, an icon, a
 * badge-count function and a target Intent. initData fills the list, copies icons and names into
 * parallel arrays for GridViewCustomAdapter, and maps clicks back to the same list by position, so
 * list order and adapter order must stay identical. Each time the fragment resumes or becomes
 * visible again, it asks the presenter for notification counts. The getNotification callback then
 * runs each item's Count on the result and pushes the badge array into the adapter.
 */
package com.normelia.moa.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;

import com.normelia.moa.R;
import com.normelia.moa.base.WEFragment;
import com.normelia.moa.mvp.model.MoreItem;
import com.normelia.moa.mvp.model.entity.Enum;
import com.normelia.moa.mvp.model.entity.Notification;
import com.normelia.moa.mvp.presenter.RegisterPresenter;
import com.normelia.moa.mvp.view.comm.NotificationView;
import com.normelia.moa.ui.activity.Document.DocListActivity;
import com.normelia.moa.ui.activity.ExternalMail.TreeExternalMailActivity;
import com.normelia.moa.ui.activity.Holiday.HolidayAddActivity;
import com.normelia.moa.ui.activity.InternalMail.TreeInternalMailActivity;
import com.normelia.moa.ui.activity.NoticeActivity;
import com.normelia.moa.ui.activity.WO.WOListActivity;
import com.normelia.moa.ui.activity.WebInfo.WebInfosActivity;
import com.normelia.moa.ui.adapter.GridViewCustomAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用
 */
public class AppFragment extends WEFragment<RegisterPresenter> implements NotificationView {

    @BindView(R.id.gv_app)
    GridView gvApp;
    /**
     * Created in initData. getNotification uses it, so badge updates depend on initData having run
     * first.
     */
    GridViewCustomAdapter mAdapter;
    /**
     * Ordered tile list. An index here is both the grid position and the index into the adapter's
     * icon, name and badge arrays.
     */
    List<AppItem> appItems = new ArrayList<>();

    @Override
    protected View initView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_app, null, false);
    }

    @Override
    protected void initData() {
        // The list is filled first because its size sets the length of every array passed to the
        // adapter.
        initAppItems();
        int size = appItems.size();
        int[] icons = new int[size];
        String[] names = new String[size];
        for (int i = 0; i < size; i++) {
            icons[i] = appItems.get(i).icon;
            names[i] = appItems.get(i).name;
        }
        // The badge array starts as new int[size], all zeros, until the first notification result
        // arrives.
        mAdapter = new GridViewCustomAdapter(mActivity, icons, names, new int[size]);
        gvApp.setAdapter(mAdapter);
        // The click position indexes appItems directly. For example, position 7 opens the eighth
        // entry, the internal mail tree.
        gvApp.setOnItemClickListener((parent, view, position, id) -> startActivity(appItems.get(position).intent));
    }

    /**
     * 应用列表：名称、图标、角标数、打开的界面
     */
    private void initAppItems() {
        // Builds Intents with mActivity, so it must run once the fragment has its activity.
        // Entries whose count lambda returns 0 never get a nonzero badge; only entries bound to a
        // Notification getter show server counts. The document tiles and the work-order tiles
        // share MoreItem values such as 待办 and 已删除, but they open different activities.
        appItems.add(new AppItem("待办", R.drawable.docs_tile_todo, Notification::getWork_TodoCount, docList(MoreItem.待办)));
        appItems.add(new AppItem("待阅", R.drawable.docs_tile_toread, Notification::getWork_ToReadCount, docList(MoreItem.待阅)));
        appItems.add(new AppItem("已办", R.drawable.docs_tile_done, notification -> 0, docList(MoreItem.已办)));
        appItems.add(new AppItem("已阅", R.drawable.docs_tile_read, notification -> 0, docList(MoreItem.已阅)));
        appItems.add(new AppItem("发文", R.drawable.docs_tile_sent, notification -> 0, docList(MoreItem.发文)));
        appItems.add(new AppItem("收文", R.drawable.docs_tile_received, notification -> 0, docList(MoreItem.收文)));
        appItems.add(new AppItem("已删除", R.drawable.docs_tile_deleted, notification -> 0, docList(MoreItem.已删除)));
        appItems.add(new AppItem("内部邮件", R.drawable.mail_app_tile,
                Notification::getMail_UnreadCount, new Intent(mActivity, TreeInternalMailActivity.class)));
        appItems.add(new AppItem("外部邮件", R.drawable.extmail_tile,
                Notification::getOutMail_UnreadCount, new Intent(mActivity, TreeExternalMailActivity.class)));
        appItems.add(new AppItem("工单待办", R.drawable.wo_tile_todo, Notification::getwO_UnreadCount, woList(MoreItem.待办)));
        appItems.add(new AppItem("业务追踪", R.drawable.wo_tile_trace, notification -> 0, woList(MoreItem.业务追踪)));
        appItems.add(new AppItem("已结束办理业务", R.drawable.wo_tile_over, notification -> 0, woList(MoreItem.已结束办理业务)));
        appItems.add(new AppItem("已删除工单", R.drawable.wo_tile_deleted, notification -> 0, woList(MoreItem.已删除)));
        appItems.add(new AppItem("公示公告", R.drawable.webinfo_tile_public,
                Notification::getGsgg_UnreadCount, webInfos(Enum.WebInfoType.Public)));
        appItems.add(new AppItem("分类信息", R.drawable.webinfo_tile_category,
                Notification::getFlxx_UnreadCount, webInfos(Enum.WebInfoType.Category)));
        appItems.add(new AppItem("外部信息", R.drawable.webinfo_tile_external, notification -> 0, webInfos(Enum.WebInfoType.External)));
        appItems.add(new AppItem("通知公告", R.drawable.tabs_app_notice,
                notification -> 0, new Intent(mActivity, NoticeActivity.class)));
        appItems.add(new AppItem("请假申请", R.drawable.tabs_app_holiday,
                notification -> 0, new Intent(mActivity, HolidayAddActivity.class)));
    }

    /**
     * Document-list tiles differ only in the MoreItem passed under the "moreItem" extra.
     */
    private Intent docList(MoreItem moreItem) {
        return new Intent(mActivity, DocListActivity.class).putExtra("moreItem", moreItem);
    }

    /**
     * Uses the same extra key as docList, but the target is the work-order list.
     */
    private Intent woList(MoreItem moreItem) {
        return new Intent(mActivity, WOListActivity.class).putExtra("moreItem", moreItem);
    }

    /**
     * Unlike the two helpers above, this passes an int WebInfoType constant under the "action"
     * key.
     */
    private Intent webInfos(int type) {
        return new Intent(mActivity, WebInfosActivity.class).putExtra("action", type);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badges every time the fragment resumes.
        mPresenter.getNotification();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment that is shown again after being hidden gets no onResume, so becoming visible
        // triggers the same refresh here.
        if (!hidden) {
            mPresenter.getNotification();
        }
    }

    @Override
    public void getNotification(Notification notification) {
        // Builds one badge per tile in list order. For example, index 1 takes getWork_ToReadCount
        // while index 2 always gets 0. The whole array replaces the adapter's counts before the
        // redraw.
        int[] num = new int[appItems.size()];
        for (int i = 0; i < num.length; i++) {
            num[i] = appItems.get(i).count.getCount(notification);
        }
        mAdapter.setNum(num);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getGov(Boolean isGov) {

    }

    @Override
    public void noContent(int page) {

    }

    /**
     * Maps a notification result to one tile's badge number. Both Notification method references
     * and constant lambdas fit it.
     */
    interface Count {
        int getCount(Notification notification);
    }

    /**
     * Holds the four values for one tile. The constructor sets them, and initData, the click
     * listener and getNotification read them.
     */
    static class AppItem {
        String name;
        int icon;
        Count count;
        Intent intent;

        AppItem(String name, int icon, Count count, Intent intent) {
            this.name = name;
            this.icon = icon;
            this.count = count;
            this.intent = intent;
        }
    }
}
