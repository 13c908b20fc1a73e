/*
 * Draws a horizontally scrolling row of text tabs for a ViewPager, one per page, with a sliding
 * indicator under the current page. setViewPager must come after the pager has its adapter: it
 * builds the tabs once from the adapter's titles and registers a listener. During a swipe, the
 * listener updates the position and offset that onDraw uses to slide the indicator and that
 * scrollToChild uses to keep the tab centered. Selecting a page recolors the tab texts, and every
 * page event is forwarded to an optional delegate.
 */
package com.normelia.moa.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normelia.moa.R;

/**
 * 可横向滚动的页签：每页一个标题，选中页的标题变色，下方画出游标
 */

public class PagerSlidingTabStrip extends HorizontalScrollView {
    private LinearLayout tabsContainer;
    private ViewPager pager;
    /**
     * Receives each page event after the strip has handled it; set through
     * setOnPageChangeListener.
     */
    private ViewPager.OnPageChangeListener delegatePageListener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Page whose tab the indicator starts from during a swipe, paired with currentPositionOffset,
     * which runs from 0 to 1 toward the next page.
     */
    private int currentPosition = 0;
    private float currentPositionOffset = 0f;
    /**
     * Page whose tab text uses selectedTextColor; it changes in onPageSelected, not during the
     * swipe.
     */
    private int selectedPosition = 0;

    private int indicatorColor;
    private int underlineColor;
    private int dividerColor;
    private int indicatorHeight;
    private int underlineHeight;
    private int dividerPadding;
    private int dividerWidth;
    private int tabPadding;
    private int textColor;
    private int selectedTextColor;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport makes the tab row at least as wide as the strip. setWillNotDraw(false) is
        // needed for onDraw to run, since a ViewGroup skips its own drawing by default.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorColor = ContextCompat.getColor(context, R.color.widgets_tab_indicator);
        underlineColor = ContextCompat.getColor(context, R.color.widgets_tab_underline);
        dividerColor = ContextCompat.getColor(context, R.color.widgets_tab_divider);
        textColor = ContextCompat.getColor(context, R.color.widgets_tab_text);
        // The selected text color starts out equal to the indicator color; a later
        // setIndicatorColor call does not change it.
        selectedTextColor = indicatorColor;
        indicatorHeight = getResources().getDimensionPixelSize(R.dimen.widgets_tab_indicator_height);
        underlineHeight = getResources().getDimensionPixelSize(R.dimen.widgets_tab_underline_height);
        dividerPadding = getResources().getDimensionPixelSize(R.dimen.widgets_tab_divider_padding);
        dividerWidth = getResources().getDimensionPixelSize(R.dimen.widgets_tab_divider_width);
        tabPadding = getResources().getDimensionPixelSize(R.dimen.widgets_tab_padding);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Each call adds another listener to the given pager.
        pager.addOnPageChangeListener(new PageListener());
        selectedPosition = currentPosition = pager.getCurrentItem();
        // The adapter is read only here, so pages added later get no tabs until this runs again.
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // With no adapter the container is left empty, and onDraw then draws nothing.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.widgets_tab_text_size));
            // The captured position makes a tap switch the pager to that tab's page.
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == selectedPosition ? selectedTextColor : textColor);
        }
        invalidate();
    }

    private void scrollToChild(int position, float offset) {
        View tab = tabsContainer.getChildAt(position);
        // Positions with no tab, such as before the tabs are built, are ignored.
        if (tab == null) return;
        // 让当前页签居中
        int x = tab.getLeft() + (int) (offset * tab.getWidth()) + tab.getWidth() / 2 - getWidth() / 2;
        scrollTo(x, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        // Returning on zero tabs also avoids reading a missing currentTab below.
        if (isInEditMode() || count == 0) return;
        int height = getHeight();

        View currentTab = tabsContainer.getChildAt(currentPosition);
        float left = currentTab.getLeft();
        float right = currentTab.getRight();
        // Example: the current tab spans 0 to 100 and the next spans 100 to 250; with offset 0.4,
        // left becomes 40 and right becomes 160, so the indicator moves and stretches toward the
        // next tab. The last tab has no next tab, so its indicator is never interpolated.
        if (currentPositionOffset > 0f && currentPosition < count - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            left = left + currentPositionOffset * (nextTab.getLeft() - left);
            right = right + currentPositionOffset * (nextTab.getRight() - right);
        }
        paint.setColor(indicatorColor);
        canvas.drawRect(left, height - indicatorHeight, right, height, paint);

        paint.setColor(underlineColor);
        // The underline spans the full tab row, which may be wider than the visible strip.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);

        paint.setColor(dividerColor);
        // Dividers sit at the right edge of every tab but the last, inset by dividerPadding at top
        // and bottom.
        for (int i = 0; i < count - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawRect(tab.getRight(), dividerPadding, tab.getRight() + dividerWidth, height - dividerPadding, paint);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            scrollToChild(position, positionOffset);
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            updateTabStyles();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When scrolling stops, the strip snaps to center the pager's current tab exactly,
            // dropping any leftover offset.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }

    /**
     * Setters that affect only drawing just invalidate; the ones that change text colors go
     * through updateTabStyles instead.
     */
    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeight) {
        this.underlineHeight = underlineHeight;
        invalidate();
    }

    public void setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        invalidate();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        updateTabStyles();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }
}
