/*
 * Row holder for the package's adapters that caches child view lookups by id and offers chainable
 * setters, each returning this, for text, colors, visibility, listeners, check state, swipe and
 * compound drawables. A group of setters draws circle markers: a checkmark on a bordered theme
 * circle, a blank gray circle, or a colored oval showing an initial.
 */
package com.normelia.leelib.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.normelia.leelib.R;

public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Lookup cache keyed by view id, filled by the first getView call for each id.
     */
    private SparseArray<View> mViews;
    private View mConvertView;
    private Context mContext;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
        mViews = new SparseArray<>();
    }

    public static ViewHolder createViewHolder(Context context, View itemView) {
        return new ViewHolder(context, itemView);
    }

    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        // Inflating with attachToRoot false applies the parent's layout params, while RecyclerView
        // adds the row itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int textColor) {
        TextView tv = getView(viewId);
        tv.setTextColor(textColor);
        return this;
    }

    /**
     * Hidden views use GONE and take no space; setInvisible below keeps the space by using
     * INVISIBLE.
     */
    public ViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setInvisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public ViewHolder setVisibility(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    /**
     * 类型色块：ImageView 整块填充该颜色
     */
    public ViewHolder setTypeColor(int viewId, int color) {
        // Takes a color value, not a resource id, unlike setBackgroundColor.
        ImageView view = getView(viewId);
        view.setImageDrawable(new ColorDrawable(color));
        return this;
    }

    public ViewHolder setBackgroundColor(int viewId, int colorRes) {
        View view = getView(viewId);
        // colorRes is a color resource id resolved through the context, not a raw color value.
        view.setBackgroundColor(ContextCompat.getColor(mContext, colorRes));
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public ViewHolder setEnabled(int viewId, boolean enabled) {
        View view = getView(viewId);
        view.setEnabled(enabled);
        return this;
    }

    public ViewHolder setChecked(int viewId, boolean checked) {
        CompoundButton view = getView(viewId);
        view.setChecked(checked);
        return this;
    }

    public ViewHolder setOnCheckedChangeListener(int viewId, CompoundButton.OnCheckedChangeListener listener) {
        CompoundButton view = getView(viewId);
        view.setOnCheckedChangeListener(listener);
        return this;
    }

    public ViewHolder setSwipEnabled(int viewId, boolean enabled) {
        SwipeLayout swipe = getView(viewId);
        // Only the right-side swipe is switched; other directions keep their state.
        swipe.setRightSwipeEnabled(enabled);
        return this;
    }

    /**
     * 左侧图标按宽度(dp)等比缩放
     */
    public ViewHolder setDrawableLeftWidth(int viewId, int widthDp) {
        TextView tv = getView(viewId);
        Drawable left = tv.getCompoundDrawables()[0];
        // Skips a missing left drawable or one with no intrinsic width, which also avoids dividing
        // by zero below.
        if (left != null && left.getIntrinsicWidth() > 0) {
            // Converts dp to pixels, rounding to nearest: 20 dp at density 3 gives 60 px.
            int width = (int) (widthDp * mContext.getResources().getDisplayMetrics().density + 0.5f);
            // Height keeps the aspect ratio using integer division: a 48x32 drawable set to 60 px
            // wide becomes 60*32/48 = 40 px high.
            int height = width * left.getIntrinsicHeight() / left.getIntrinsicWidth();
            left.setBounds(0, 0, width, height);
            Drawable[] drawables = tv.getCompoundDrawables();
            // setCompoundDrawables uses the bounds just set; the other three sides are passed back
            // unchanged.
            tv.setCompoundDrawables(left, drawables[1], drawables[2], drawables[3]);
        }
        return this;
    }

    /**
     * 多选模式下的选中：主题色圆圈加对勾
     */
    public ViewHolder setSelected(int nameId, int imgId) {
        TextView name = getView(nameId);
        name.setVisibility(View.VISIBLE);
        name.setTextColor(Color.WHITE);
        name.setText("✓");
        setCircle(getView(imgId), ContextCompat.getDrawable(mContext, R.drawable.shape_border_circle_them));
        return this;
    }

    public ViewHolder setUnSelected(int nameId, int imgId) {
        TextView name = getView(nameId);
        name.setVisibility(View.VISIBLE);
        // Clears the checkmark but leaves the text color as it was.
        name.setText("");
        setCircle(getView(imgId), ContextCompat.getDrawable(mContext, R.drawable.shape_border_circle_gray));
        return this;
    }

    /**
     * 非多选模式：彩色圆形头像，显示名字的首字
     */
    public ViewHolder setUnShow(int imgId, int nameId, String initial, int colorRes, String name) {
        // A fresh drawable is created on each call, so each row's fill color is its own.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(ContextCompat.getColor(mContext, colorRes));
        View img = getView(imgId);
        setCircle(img, circle);
        // The view shows only the initial, so the full name goes into the content description.
        img.setContentDescription(name);
        TextView tvName = getView(nameId);
        tvName.setVisibility(View.VISIBLE);
        tvName.setTextColor(Color.WHITE);
        tvName.setText(initial);
        return this;
    }

    private void setCircle(View view, Drawable circle) {
        // ImageViews get the circle as their image, and other views get it as their background.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(circle);
        } else {
            view.setBackground(circle);
        }
    }
}
