/*
 * Shows a work item on two pages, its handling details and its flow history, switched by a segment
 * control above a ViewPager. initData reads the WorkFlowItem and a push flag from the intent and
 * builds one fragment for each page. It then links the segment and the pager both ways, so moving
 * either one moves the other.
 */
package com.normelia.moa.ui.activity.WO;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.carbs.android.segmentcontrolview.library.SegmentControlView;

import com.normelia.moa.R;
import com.normelia.moa.base.WEActivity;
import com.normelia.moa.mvp.model.entity.WorkFlowItem;
import com.normelia.moa.ui.adapter.FragmentAdapter;
import com.normelia.moa.ui.fragment.WO.FlowHistoryFragment;
import com.normelia.moa.ui.fragment.WO.WOTodoDetailsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单办理：工单信息与办理历程
 */
public class WODetailsActivity extends WEActivity {

    public static final String ARG_WorkFlowItem = "WorkFlowItem";
    public static final String ARG_Push = "Push";

    @BindView(R.id.iv_doc_det_back)
    ImageView btnBack;

    @BindView(R.id.segmentDocInfo)
    SegmentControlView segmentDocInfo;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.activity_wo_details, null);
    }

    @Override
    protected void initData() {
        // The back button is wired first so that it still works when the intent has no item and
        // the method returns early.
        btnBack.setOnClickListener(view -> finish());

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        WorkFlowItem workFlowItem = (WorkFlowItem) intent.getSerializableExtra(ARG_WorkFlowItem);
        // Defaults to 0 when the extra is absent, and is passed on to the details fragment.
        int isPush = intent.getIntExtra(ARG_Push, 0);
        if (workFlowItem == null) {
            return;
        }

        // Segment index and page position share one order: 0 is the details fragment and 1 is the
        // history.
        segmentDocInfo.setOnSegmentChangedListener(index -> viewPager.setCurrentItem(index));
        List<Fragment> list = new ArrayList<>();
        list.add(WOTodoDetailsFragment.newInstance(workFlowItem, isPush));
        // The history page needs only the process instance guid, not the whole item.
        list.add(FlowHistoryFragment.newInstance(workFlowItem.getProcessVersionInstanceGuid()));
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), list, new ArrayList<>()));
        // A limit of 2 keeps both pages alive while switching, so neither fragment is rebuilt.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the segment in step when the user swipes the pager instead of tapping.
                segmentDocInfo.setSelectedIndex(position);
            }
        });
    }
}
