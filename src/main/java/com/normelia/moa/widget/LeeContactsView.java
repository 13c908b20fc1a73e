/*
 * Places one chip per selected user in wrapping rows. While collapsed, the view sizes itself to
 * the first row and hides the rest; a tap switches between the two states. addUser keeps userInfos
 * and the child views in step, one chip per distinct user guid in insertion order, and clear
 * empties both. onMeasure and onLayout each use the same wrap test against the content width they
 * are given: a chip starts a new row when the chip plus spacing would pass that width. Both passes
 * read isExpand; toggle flips it and requests a new layout.
 */
package com.normelia.moa.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normelia.moa.R;
import com.normelia.moa.mvp.model.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选联系人：按行排列姓名，收起时只显示第一行，点击展开或收起
 */

public class LeeContactsView extends ViewGroup {
    /**
     * Entry i matches child chip i, because addUser appends to both and clear empties both.
     */
    private List<UserInfo> userInfos = new ArrayList<>();
    /**
     * false means collapsed. A direct write takes effect only on the next layout pass; toggle also
     * requests one.
     */
    public boolean isExpand = false;
    /**
     * Gap in pixels, used both between chips in a row and between rows.
     */
    private int spacing;

    public LeeContactsView(Context context) {
        this(context, null);
    }

    public LeeContactsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = getResources().getDimensionPixelSize(R.dimen.widgets_chip_spacing);
        // A tap anywhere on the view switches between collapsed and expanded.
        setOnClickListener(v -> toggle());
    }

    public void addUserList(List<UserInfo> list) {
        // A null list adds nothing.
        if (list == null) return;
        for (UserInfo userInfo : list) {
            addUser(userInfo);
        }
    }

    public void addUser(UserInfo userInfo) {
        if (userInfo == null) return;
        // Linear scan by guid, so a duplicate is skipped. TextUtils.equals counts two null guids
        // as equal, so only one user with a null guid is kept.
        for (UserInfo info : userInfos) {
            if (TextUtils.equals(info.getUserGuid(), userInfo.getUserGuid())) return;
        }
        userInfos.add(userInfo);
        // The chip is appended as the last child, matching the entry just added to userInfos.
        addView(createChip(userInfo));
    }

    public void clear() {
        userInfos.clear();
        removeAllViews();
    }

    public List<UserInfo> getUserInfos() {
        // Returns a copy, so callers cannot change the selection without also changing the chips.
        return new ArrayList<>(userInfos);
    }

    public String getUserNameList() {
        List<String> names = new ArrayList<>();
        for (UserInfo info : userInfos) {
            names.add(info.getDisplayName());
        }
        // Two users give "A;B"; no users give "".
        return TextUtils.join(";", names);
    }

    public String getUserIdList() {
        List<String> ids = new ArrayList<>();
        for (UserInfo info : userInfos) {
            ids.add(info.getUserGuid());
        }
        return TextUtils.join(";", ids);
    }

    public boolean getExpand() {
        return isExpand;
    }

    public void toggle() {
        isExpand = !isExpand;
        // Re-runs measure and layout, which decide from isExpand how many rows to show.
        requestLayout();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Each chip is re-coloured as well as enabled, because the text colour for each state is
        // set by hand.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    enabled ? R.color.widgets_chip_text : R.color.widgets_chip_text_disabled));
        }
    }

    private TextView createChip(UserInfo userInfo) {
        TextView chip = new TextView(getContext());
        int paddingH = getResources().getDimensionPixelSize(R.dimen.widgets_chip_padding_h);
        int paddingV = getResources().getDimensionPixelSize(R.dimen.widgets_chip_padding_v);
        chip.setPadding(paddingH, paddingV, paddingH, paddingV);
        // A single ellipsized line keeps one long name from growing taller; onMeasure caps the
        // chip at the content width.
        chip.setSingleLine();
        chip.setEllipsize(TextUtils.TruncateAt.END);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.widgets_chip_text_size));
        chip.setTextColor(ContextCompat.getColor(getContext(),
                isEnabled() ? R.color.widgets_chip_text : R.color.widgets_chip_text_disabled));
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(getContext(), R.color.widgets_chip_bg));
        background.setCornerRadius(getResources().getDimension(R.dimen.widgets_chip_radius));
        chip.setBackground(background);
        chip.setText(userInfo.getDisplayName());
        // A new chip copies the parent's enabled state at the time it is created.
        chip.setEnabled(isEnabled());
        return chip;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, nothing ever wraps and all chips sit in one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        // Math.max keeps the size at zero or more when the padding exceeds the width. AT_MOST lets
        // a chip be narrower than the content width but never wider, so a long name is ellipsized.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(maxWidth, 0),
                maxWidth == Integer.MAX_VALUE ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int childWidth = child.getMeasuredWidth();
            // The lineWidth > 0 check means a chip wider than the row still takes a row of its
            // own. For example, with maxWidth 300, spacing 8 and chips 120, 100 and 90: 120 + 8 +
            // 100 = 228 fits, but 228 + 8 + 90 = 326 does not, so the third chip wraps.
            if (lineWidth > 0 && lineWidth + spacing + childWidth > maxWidth) {
                // When collapsed, measuring stops at the first wrap. Later chips are neither
                // measured nor counted, and only the first row's height remains.
                if (!isExpand) break;
                height += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            // Spacing goes only before chips that are not first in their row.
            lineWidth += (lineWidth > 0 ? spacing : 0) + childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // The last row's height is added after the loop. With no chips the height is zero plus
        // padding.
        height += lineHeight;
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge of the content area in the view's own coordinates.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean hidden = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                // Once set, hidden stays true, so every chip after the first wrap is hidden.
                if (!isExpand) hidden = true;
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            if (hidden) {
                // 收起时第一行之后的不显示
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x, y, x + childWidth, y + child.getMeasuredHeight());
            // x also moves past the spacing, so the next wrap test includes the gap.
            x += childWidth + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
