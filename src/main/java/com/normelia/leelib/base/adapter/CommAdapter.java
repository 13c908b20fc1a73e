/*
 * Single-layout RecyclerView adapter over a list. Every row is inflated from one layout id, filled
 * by the overridable convert hook, and given row-level click and long-click handlers that forward
 * to an OnItemClickListener. The list is held by reference, so the helper methods and the caller
 * edit the same data.
 */
package com.normelia.leelib.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CommAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    protected int mLayoutId;
    public boolean isShowBottomMenu = false;

    protected OnItemClickListener mOnItemClickListener;
    public SubClickListener subClickListener;

    public CommAdapter(Context context, int layoutId) {
        this(context, layoutId, new ArrayList<>());
    }

    public CommAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
        // The list is kept as given, not copied, so later edits by the caller change what the
        // adapter shows.
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position), position);
        setListener(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void convert(ViewHolder holder, T t, int position) {
    }

    public void onItemClick(View view, ViewHolder holder, int position) {
    }

    protected void setListener(final ViewHolder viewHolder, final int position) {
        View view = viewHolder.getConvertView();
        // Listeners are reset on each bind and capture that bind's position. They read
        // mOnItemClickListener at click time, so a listener set later still applies.
        view.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, viewHolder, position);
            }
        });
        // Returns false when no listener is set, so the long press is not consumed.
        view.setOnLongClickListener(v -> mOnItemClickListener != null && mOnItemClickListener.onItemLongClick(v, viewHolder, position));
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setsubClickListener(SubClickListener subClickListener) {
        this.subClickListener = subClickListener;
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void addAll(List<T> list) {
        // Does not notify the view; callers must call a notify method afterwards. A null list is
        // ignored.
        if (null != list) mDatas.addAll(list);
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void remove(int pos) {
        mDatas.remove(pos);
        notifyItemRemoved(pos);
        // Rows after the removed one shift up and must rebind so that their click listeners
        // capture the new positions. With 5 items, remove(1) leaves 4 and rebinds positions 1 to
        // 3; removing the last item skips this step.
        if (pos != mDatas.size())
            notifyItemRangeChanged(pos, mDatas.size() - pos);
    }
}
