/*
 * Shows the details of one process instance on two swipeable pages, both built from the guid
 * passed in the launching Intent: page 0 comes from WOTraceDetailsFragment and page 1 from
 * FlowHistoryFragment. The segment control and the ViewPager are kept in step both ways: choosing
 * a segment turns the pager, and a swipe selects the matching segment. initData works on the bound
 * view fields, so they must be bound before it runs. The activity also takes event-bus events on
 * the main thread and closes itself when one with code 3 arrives.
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
import com.normelia.moa.app.MainEvent;
import com.normelia.moa.base.WEActivity;
import com.normelia.moa.ui.adapter.FragmentAdapter;
import com.normelia.moa.ui.fragment.Document.FlowHistoryFragment;
import com.normelia.moa.ui.fragment.WO.WOTraceDetailsFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WOTraceDetailsActivity extends WEActivity {

    /**
     * Extra key under which the launcher must put the guid string.
     */
    public static final String ARG_ProcessVersionInstanceGuid = "ProcessVersionInstanceGuid";

    private FragmentAdapter mAdapter;
    private String mProcessVersionInstanceGuid;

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

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Intent intent = getIntent();
        // Without an Intent, setup stops after the back button: the segment and the pager get no
        // listeners and no adapter.
        if (intent == null) {
            return;
        }
        // If the extra is absent this is null, and it still goes to both fragments unchanged.
        mProcessVersionInstanceGuid = intent.getStringExtra(ARG_ProcessVersionInstanceGuid);

        initSegment();
        // The order of this list fixes the page indices (0 details, 1 history), and the segment
        // indices must match it.
        List<Fragment> list = new ArrayList<>();
        list.add(WOTraceDetailsFragment.newInstance(mProcessVersionInstanceGuid));
        list.add(FlowHistoryFragment.newInstance(mProcessVersionInstanceGuid));
        mAdapter = new FragmentAdapter(getSupportFragmentManager(), list, new ArrayList<>());
        viewPager.setAdapter(mAdapter);
        // A limit of 2 covers every other page when there are only two, so once both fragments are
        // created the pager keeps them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                segmentDocInfo.setSelectedIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected boolean useEventBus() {
        // Returning true opts this activity into event-bus delivery, which onEventMainThread
        // depends on.
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    //分段控件切换时同步翻页
    private void initSegment() {
        segmentDocInfo.setOnSegmentChangedListener(new SegmentControlView.OnSegmentChangedListener() {
            @Override
            public void onSegmentChanged(int index) {
                viewPager.setCurrentItem(index);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainEvent<Object> event) {
        int code = event.getCode();
        // Only code 3 has an effect; every other code is ignored.
        switch (code) {
            case 3:
                finish();
                break;
            default:
                break;
        }
    }
}
