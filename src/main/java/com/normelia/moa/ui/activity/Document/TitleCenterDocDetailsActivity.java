/*
 * Shows one workflow item from the intent as three swipeable pages: its form, its processing
 * history and its circulation list. A segmented control in the title bar stays in sync with the
 * pages. The form page depends on status: posted items get DocFwDetailsFragment and others get
 * DocDetailsFragment, while the history and read-list pages are both keyed by the process version
 * instance guid. Without a WorkFlowItem extra, the activity closes at once.
 */
package com.normelia.moa.ui.activity.Document;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.carbs.android.segmentcontrolview.library.SegmentControlView;

import com.normelia.moa.R;
import com.normelia.moa.base.WEActivity;
import com.normelia.moa.mvp.model.entity.Enum;
import com.normelia.moa.mvp.model.entity.WorkFlowItem;
import com.normelia.moa.ui.fragment.Document.DocDetailsFragment;
import com.normelia.moa.ui.fragment.Document.DocFwDetailsFragment;
import com.normelia.moa.ui.fragment.Document.DocListFragment;
import com.normelia.moa.ui.fragment.Document.FlowHistoryFragment;
import com.normelia.moa.ui.fragment.Document.ReadListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 公文详情：表单、办理历程、传阅列表，标题栏中间的分段控件切换
 */
public class TitleCenterDocDetailsActivity extends WEActivity {
    /**
     * Intent extra key under which callers pass the WorkFlowItem.
     */
    public static final String ARG_WorkFlowItem = "WorkFlowItem";

    @BindView(R.id.tv_doc_det_back)
    TextView btnBack;
    @BindView(R.id.tv_doc_det_title)
    TextView tvDocTitle;
    @BindView(R.id.segmentDocInfo)
    SegmentControlView segmentDocInfo;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private WorkFlowItem mWorkFlowItem;

    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.activity_doc_details, null);
    }

    @Override
    protected void initData() {
        btnBack.setOnClickListener(view -> finish());

        Intent intent = getIntent();
        // A missing intent or extra leaves mWorkFlowItem null, and the activity finishes before
        // any page is built.
        if (intent != null) {
            mWorkFlowItem = (WorkFlowItem) intent.getSerializableExtra(ARG_WorkFlowItem);
        }
        if (mWorkFlowItem == null) {
            finish();
            return;
        }
        //从推送打开时没有经过列表，按事项本身的状态显示
        DocListFragment.workflowStatus = mWorkFlowItem.getStatus();
        tvDocTitle.setText(mWorkFlowItem.getWorkItemName());

        String processVersionInstanceGuid = mWorkFlowItem.getProcessVersionInstanceGuid();
        final List<Fragment> fragments = new ArrayList<>();
        // Page order is fixed as form, history, read list; the segment indices used below rely on
        // this order.
        if (mWorkFlowItem.getStatus() == Enum.WorkflowStatus.Post) {
            fragments.add(DocFwDetailsFragment.newInstance(mWorkFlowItem));
        } else {
            fragments.add(DocDetailsFragment.newInstance(mWorkFlowItem));
        }
        fragments.add(FlowHistoryFragment.newInstance(processVersionInstanceGuid));
        fragments.add(ReadListFragment.newInstance(processVersionInstanceGuid));

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // The limit is page count minus one (2 for three pages), so every page stays loaded and
        // switching segments does not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        // Two listeners keep pager and control in sync in both directions: a swipe selects the
        // matching segment, and a segment tap moves the pager.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                segmentDocInfo.setSelectedIndex(position);
            }
        });
        segmentDocInfo.setOnSegmentChangedListener(index -> viewPager.setCurrentItem(index));
    }
}
