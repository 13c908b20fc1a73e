/*
 * Shows swipeable pages under a sliding tab strip. The adapter takes page titles from a fixed
 * array and each page's fragment from FragmentFactory by position. The strip is attached to the
 * pager and then styled in initTabsValue.
 */
package com.normelia.moa.ui.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;

import com.normelia.moa.R;
import com.normelia.moa.base.WEActivity;
import com.normelia.moa.ui.custom.PagerSlidingTabStrip;
import com.normelia.moa.ui.fragment.FragmentFactory;

public class NoticeActivity extends WEActivity {

    @BindView(R.id.tabs)
    PagerSlidingTabStrip mPagerSlidingTabStrip;
    @BindView(R.id.pager)
    ViewPager mViewPager;

    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.activity_notice, null, false);

    }

    @Override
    protected void initData() {
        mPagerSlidingTabStrip = findViewById(R.id.tabs);
        mViewPager = findViewById(R.id.pager);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // Keeps up to two pages on each side of the current one alive, so those fragments are not
        // torn down while swiping nearby.
        mViewPager.setOffscreenPageLimit(2);
        // Called after setAdapter, so the strip already has an adapter when it is attached.
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        // The listener is set on the strip rather than on the pager, and all three of its
        // callbacks do nothing.
        mPagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        initTabsValue();
    }

    /**
     * The underline and indicator heights are given in dp and converted to pixels with the display
     * metrics. At density 3, for example, the underline is 3 px and the indicator is 6 px.
     */
    private void initTabsValue() {
        // 底部游标颜色
        mPagerSlidingTabStrip.setIndicatorColor(getResources().getColor(R.color.theme));
        // tab的分割线颜色
        mPagerSlidingTabStrip.setDividerColor(Color.TRANSPARENT);
        // tab背景
        mPagerSlidingTabStrip.setBackgroundColor(Color.WHITE);
        // tab底线高度
        mPagerSlidingTabStrip.setUnderlineHeight((int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources()
                        .getDisplayMetrics()));
        // 游标高度
        mPagerSlidingTabStrip
                .setIndicatorHeight((int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 2, getResources()
                                .getDisplayMetrics()));

        // 选中的文字颜色
        mPagerSlidingTabStrip.setSelectedTextColor(Color.BLACK);
        // 正常文字颜色
        mPagerSlidingTabStrip.setTextColor(getResources().getColor(R.color.text_dark));
    }


    /**
     * getCount returns TITLES.length, which is 7, so positions 0 to 6 are the only ones passed to
     * both getPageTitle and getItem. FragmentFactory must therefore handle each of those indexes.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private final String[] TITLES = {"测试1", "分类", "本月热榜",
                "热门推荐", "专栏", "热门收藏", "随缘"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public Fragment getItem(int position) {

            return FragmentFactory.getInstanceByIndex(position);
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

    }
}
