/*
 * Lists the users a mail was sent to, with their signing times and checkboxes, under a header row
 * that has a select-all checkbox. Adapter position 0 is the header, so the item count is the data
 * size plus one and each data row is bound at its layout position minus one. Users already marked
 * read get a disabled, unticked checkbox, and getCheckedUserGuids returns the ids of ticked users
 * who have not read.
 */
package com.normelia.moa.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.normelia.leelib.base.adapter.CommAdapter;
import com.normelia.leelib.base.adapter.ViewHolder;
import com.normelia.moa.R;
import com.normelia.moa.mvp.model.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class MailReadUserAdapter extends CommAdapter<UserInfo> {
    private View mHeaderView;
    public static final int TYPE_HEADER = 0;//header type
    public static final int TYPE_NORMAL = 1;//list item type

    public MailReadUserAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public MailReadUserAdapter(Context context, int layoutId, List<UserInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, UserInfo item, int position) {
        super.convert(holder, item, position);
        // position here is already the data index, so numbering starts at 1. The old checkbox
        // listener is removed before setChecked, so binding a recycled row does not write this
        // user's state into the item the row showed before.
        holder.setText(R.id.tvNum, String.valueOf(position + 1))
                .setText(R.id.tvUserName, item.displayName)
                .setText(R.id.tvSignTime, item.signDate)
                .setEnabled(R.id.chkUser, !item.isRead)
                .setOnCheckedChangeListener(R.id.chkUser, null)
                .setChecked(R.id.chkUser, !item.isRead && item.isChecked)
                .setOnCheckedChangeListener(R.id.chkUser, (compoundButton, isChk) -> {
                    // The captured data index lets a tick be written straight to that user's
                    // UserInfo.
                    getItem(position).setChecked(isChk);
                });
    }

    @Override
    public void onItemClick(View view, ViewHolder holder, int position) {
        super.onItemClick(view, holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Each header inflation replaces mHeaderView; its select-all box ticks or unticks
            // every user.
            mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.header_mail_read_user, parent, false);
            CheckBox chkAll = mHeaderView.findViewById(R.id.chkAll);
            chkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    checkAll(isChecked);
                }
            });
            return ViewHolder.createViewHolder(mContext, mHeaderView);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The header has nothing to bind, and data rows are shifted back by one.
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                break;
            case TYPE_NORMAL:
                super.onBindViewHolder(holder, getRealPosition(holder));
                break;
            default:
        }
    }

    /**
     * The row at layout position 3 shows mDatas.get(2).
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        return holder.getLayoutPosition() - 1;
    }

    @Override
    public int getItemCount() {
        return mDatas.size() + 1;
    }

    /**
     * Sets the flag on every user, read ones included; getCheckedUserGuids leaves the read ones
     * out.
     */
    private void checkAll(boolean isAllSelected) {
        for (UserInfo item : mDatas
                ) {
            item.setChecked(isAllSelected);
        }
        notifyDataSetChanged();
    }

    private void checkItem(int position) {
        UserInfo item = getItem(position);
        item.isChecked = !item.isChecked;
        notifyItemChanged(position);
    }

    public List<String> getCheckedUserGuids() {
        List<String> userGuids = new ArrayList<>();

        for (UserInfo item : mDatas
                ) {
            if (item.isChecked && !item.isRead)
                userGuids.add(item.getUserGuid());
        }
        return userGuids;
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_HEADER;
        else return TYPE_NORMAL;
    }


}
