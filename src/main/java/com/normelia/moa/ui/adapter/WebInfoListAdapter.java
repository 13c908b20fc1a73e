/*
 * Binds WebInfo_Infomation records to list rows with title, attachment count, publisher name,
 * formatted date and click count, and lets callers remove rows by position. The attachment count
 * is shown only when it is present and nonzero. Taps on the checkbox area go to subClickListener
 * with the bound position. isShowBottomMenu controls whether the box is shown and whether the row
 * takes the selected background.
 */
package com.normelia.moa.ui.adapter;

import android.content.Context;
import android.view.View;

import com.normelia.moa.R;
import com.normelia.moa.mvp.model.entity.WebInfo_Infomation;
import com.normelia.moa.uitils.DataUtil;

import java.util.List;

public class WebInfoListAdapter extends CommonWebInfoAdapter<WebInfo_Infomation> implements CommonWebInfoAdapter.OnItemClickListener {

    public WebInfoListAdapter(Context context, int layoutId) {
        super(context, layoutId);
        setOnItemClickListener(this);
    }

    public WebInfoListAdapter(Context context, int layoutId, List<WebInfo_Infomation> datas) {
        super(context, layoutId, datas);
        setOnItemClickListener(this);
    }

    @Override
    public boolean onItemLongClick(View view, ViewHolder holder, int position) {
        return false;
    }

    @Override
    public void convert(ViewHolder holder, final WebInfo_Infomation topic, final int position) {
        // hasAttach is false for a missing value or 0; fj then holds "0", but the view is hidden
        // anyway.
        boolean hasAttach = !DataUtil.isNullOrEmpty(topic.getHasAttach()) && topic.getHasAttach() != 0;
        String fj;
        fj = hasAttach ? topic.getHasAttach().toString() : "0";
        holder.setText(R.id.tv_Title, topic.getTitle()).setText(R.id.tv_fj, fj).setVisible(R.id.tv_fj, hasAttach).setText(R.id.tv_fbz, topic.getDisplayName()).
                setText(R.id.tv_Time, DataUtil.convertDate(topic.getInfoDate())).setText(R.id.tv_dj_fk, String.valueOf(topic.getClickTimes())).
                setOnClickListener(R.id.ll_cb_mail_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (subClickListener != null)
                            subClickListener.OntopicClickListener(v, position);
                    }
                }).
                setDrawableLeftWidth(R.id.tv_fj, 10).
                setDrawableLeftWidth(R.id.tv_dj_fk, 12);

        /*是否显示选框*/
        if (isShowBottomMenu) {
            holder.setVisible(R.id.ll_cb_mail_item, true);
            if (topic.isSelected) {
                holder.setSelected(R.id.cb_mail_item_name, R.id.cb_mail_item_img);
                holder.setBackgroundColor(R.id.llWebinfoItem, R.color.webinfoSeleted);
            } else {
                holder.setUnSelected(R.id.cb_mail_item_name, R.id.cb_mail_item_img);
                holder.setBackgroundColor(R.id.llWebinfoItem, R.color.white);
            }
        } else {
            // Hidden when not in selection mode, with the background forced to white so a recycled
            // row loses any earlier selection color.
            holder.setVisible(R.id.ll_cb_mail_item, false);
            holder.setBackgroundColor(R.id.llWebinfoItem, R.color.white);
        }
    }


    public void removeItem(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
        //刷新被删除数据，以及其后面的数据
        if (position != mDatas.size()) {
            notifyItemRangeChanged(position, mDatas.size() - position);
        }
    }


    @Override
    public void onItemClick(View view, ViewHolder holder, int position) {


    }

}
