/*
 * Shows a mixed list of departments and users, with a different row layout for each kind. An item
 * whose getDept() is non-null becomes a department row (item_department); any other item becomes a
 * user row (item_user). Filling the rows is left to the base convert.
 */
package com.normelia.moa.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.normelia.leelib.base.adapter.CommAdapter;
import com.normelia.leelib.base.adapter.ViewHolder;
import com.normelia.moa.R;
import com.normelia.moa.mvp.model.entity.DeptUser;

import java.util.List;

public class DeptUserAdapter extends CommAdapter<DeptUser> {

    public enum ITEM_TYPE {
        ITEM_USER,      // 用户
        ITEM_DEPT       // 部门
    }

    /**
     * Passes layout id -1, since onCreateViewHolder picks the layout per view type.
     */
    public DeptUserAdapter(Context context, List<DeptUser> datas) {
        super(context, -1, datas);
    }

    public DeptUserAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public DeptUserAdapter(Context context, int layoutId, List<DeptUser> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, DeptUser deptUser, int position) {
        super.convert(holder, deptUser, position);
    }

    @Override
    public int getItemViewType(int position) {
        DeptUser deptUser = getItem(position);
        // The enum ordinal is used as the view type on both sides, so this method and
        // onCreateViewHolder stay in step if the constants are reordered.
        ITEM_TYPE itemType = deptUser.getDept() != null ? ITEM_TYPE.ITEM_DEPT : ITEM_TYPE.ITEM_USER;
        return itemType.ordinal();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.ITEM_DEPT.ordinal()) {
            return ViewHolder.createViewHolder(mContext, parent, R.layout.item_department);
        } else if (viewType == ITEM_TYPE.ITEM_USER.ordinal()) {
            return ViewHolder.createViewHolder(mContext, parent, R.layout.item_user);
        } else {
            // getItemViewType only returns the two ordinals above, so this adapter's own items
            // never reach this branch.
            return null;
        }
    }

}
