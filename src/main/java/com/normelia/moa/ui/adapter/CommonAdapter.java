/*
 * Base for RecyclerView lists whose rows may swipe, built on RecyclerSwipeAdapter. Each bind first
 * lets the subclass fill the row through convert, then wires click and long-click to the one
 * OnItemClickListener. Rows whose layout contains R.id.swipe are also registered with the
 * inherited swipe item manager. The backing list is shared by reference through getDatas and
 * setDatas, and only clear and remove(int) post change notifications.
 */
package com.normelia.moa.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.normelia.moa.R;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAdapter<T> extends RecyclerSwipeAdapter<ViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    protected int mLayoutId;
    public boolean isShowBottomMenu = false;

    public CommonAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mLayoutId = layoutId;
        this.mDatas = new ArrayList<>();
    }

    /**
     * Keeps the caller's list by reference, so later changes to it appear here once the adapter is
     * notified.
     */
    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mLayoutId = layoutId;
        this.mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        convert(holder, mDatas.get(position));
        setListener(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public abstract void convert(ViewHolder holder, T t);

    /**
     * Clicks go to the swipe layout's surface view when the row has one, otherwise to the whole
     * row view. The position is captured at bind time, which is why remove(int) rebinds the rows
     * after the removed one. With no listener set, a long-click returns false and is not consumed.
     */
    protected void setListener(final ViewHolder viewHolder, final int position) {
        View view = null;
        SwipeLayout swipe = viewHolder.getView(R.id.swipe);
        if (swipe != null) {
            view = swipe.getSurfaceView();
            swipe.setShowMode(SwipeLayout.ShowMode.LayDown);
            mItemManger.bindView(viewHolder.itemView, position);
        } else {
            view = viewHolder.getConvertView();
        }
        view.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, viewHolder, position);
            }
        });
        view.setOnLongClickListener(v -> mOnItemClickListener != null && mOnItemClickListener.onItemLongClick(v, viewHolder, position));
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * Appends without posting a notification; the view refreshes only when the caller notifies.
     */
    public void addAll(List<T> list) {
        if (null != list) mDatas.addAll(list);
    }

    public void clear() {
        int cnt = getItemCount();
        mDatas.clear();
        notifyItemRangeRemoved(0, cnt);
        notifyItemRangeChanged(0, cnt);
    }

    /**
     * Example: with 5 items, remove(2) leaves 4, reports the removal at 2, then rebinds positions
     * 2..3 so their listeners get the shifted positions. Removing the last item (pos 4) skips the
     * range update.
     */
    public void remove(int pos) {
        mDatas.remove(pos);
        notifyItemRemoved(pos);
        if (pos != mDatas.size())
            notifyItemRangeChanged(pos, mDatas.size() - pos);
    }

    /**
     * Removes the first element equal to t and posts no notification.
     */
    public void remove(T t) {
        mDatas.remove(t);
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setDatas(List<T> datas) {
        this.mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    protected OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, ViewHolder viewHolder, int position);

        boolean onItemLongClick(View view, ViewHolder viewHolder, int position);
    }
}
