/*
 * Same row handling as the plain swipe base adapter, but convert also receives the row position.
 * There is a second callback, subClickListener, which subclasses can fire from inside convert when
 * a child view of a row is tapped. Binding runs convert first, then setListener, which sends taps
 * on the swipe surface, or on the whole row, to the OnItemClickListener. The list is shared by
 * reference, and only clear and remove(int) notify the RecyclerView.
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

public abstract class CommonWebInfoAdapter<T> extends RecyclerSwipeAdapter<ViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    protected int mLayoutId;
    public boolean isShowBottomMenu = false;

    public CommonWebInfoAdapter(Context context, int layoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
        mDatas = new ArrayList<>();
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public CommonWebInfoAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
        mDatas = datas;
    }

    /**
     * Public and possibly null; a subclass should check it before calling, passing the tapped view
     * and the bound position.
     */
    public SubClickListener subClickListener;

    public void setsubClickListener(SubClickListener subClickListener) {
        this.subClickListener = subClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The position is passed on so that click handlers built inside convert can report which
        // row they belong to.
        convert(holder, mDatas.get(position), position);
        setListener(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public abstract void convert(ViewHolder holder, T t, int position);

    /**
     * A listener is set on every bind and replaces the one from the recycled view. Each captures
     * that bind's position. With no OnItemClickListener, a long-click returns false.
     */
    protected void setListener(final ViewHolder viewHolder, final int position) {
        View view = null;
        SwipeLayout swipe = viewHolder.getView(R.id.swipe);
        if (swipe != null) {
            view = swipe.getSurfaceView();
            swipe.setShowMode(SwipeLayout.ShowMode.LayDown);
            // Registers the row and its position with the swipe item manager inherited from
            // RecyclerSwipeAdapter.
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
     * Posts no notification, so the caller must refresh the view.
     */
    public void addAll(List<T> list) {
        if (null != list) mDatas.addAll(list);
    }

    /**
     * The count is read before clearing, because the removed range has to cover the old size.
     */
    public void clear() {
        int cnt = getItemCount();
        mDatas.clear();
        notifyItemRangeRemoved(0, cnt);
        notifyItemRangeChanged(0, cnt);
    }

    /**
     * After removal, rows from pos to the end have moved up by one and are rebound so their
     * captured positions match. When pos was the last index, nothing follows it.
     */
    public void remove(int pos) {
        mDatas.remove(pos);
        notifyItemRemoved(pos);
        if (pos != mDatas.size())
            notifyItemRangeChanged(pos, mDatas.size() - pos);
    }

    public void remove(T t) {
        mDatas.remove(t);
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * Swaps the backing list without notifying the RecyclerView.
     */
    public void setDatas(List<T> datas) {
        mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    protected OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, ViewHolder viewHolder, int position);

        boolean onItemLongClick(View view, ViewHolder viewHolder, int position);
    }

    public interface SubClickListener {
        void OntopicClickListener(View holder, int position);
    }

}
