/*
 * Binds already-read WebInfo_Infomation records to rows with the same fields as the unread list,
 * but without tap forwarding or selection mode. Item clicks do nothing, and the long click handler
 * returns false, so long presses are not marked as handled.
 */
package com.normelia.moa.ui.adapter;

import android.content.Context;
import android.view.View;

import com.normelia.moa.R;
import com.normelia.moa.mvp.model.entity.WebInfo_Infomation;
import com.normelia.moa.uitils.DataUtil;

import java.util.List;

public class WebInfoListReadedAdapter extends CommonWebInfoAdapter<WebInfo_Infomation> implements CommonWebInfoAdapter.OnItemClickListener {

    public WebInfoListReadedAdapter(Context context, int layoutId) {
        super(context, layoutId);
        setOnItemClickListener(this);
    }

    public WebInfoListReadedAdapter(Context context, int layoutId, List<WebInfo_Infomation> datas) {
        super(context, layoutId, datas);
        setOnItemClickListener(this);
    }

    @Override
    public boolean onItemLongClick(View view, ViewHolder holder, int position) {
        return false;
    }

    @Override
    public void convert(ViewHolder holder, WebInfo_Infomation topic, int position) {
        // The attachment count is shown only for a present, nonzero value; otherwise the view is
        // hidden.
        boolean hasAttach = !DataUtil.isNullOrEmpty(topic.getHasAttach()) && topic.getHasAttach() != 0;
        String fj;
        fj = hasAttach ? topic.getHasAttach().toString() : "0";
        holder.setText(R.id.tv_Title, topic.getTitle()).setText(R.id.tv_fj, fj).setVisible(R.id.tv_fj, hasAttach).setText(R.id.tv_fbz, topic.getDisplayName()).
                setText(R.id.tv_Time, DataUtil.convertDate(topic.getInfoDate())).setText(R.id.tv_dj_fk, String.valueOf(topic.getClickTimes())).
                setDrawableLeftWidth(R.id.tv_fj, 10).
                setDrawableLeftWidth(R.id.tv_dj_fk, 12);
        // The selection box is hidden here whatever isShowBottomMenu holds, and the row background
        // is not changed.
        holder.setVisible(R.id.ll_cb_mail_item, false);
    }


    @Override
    public void onItemClick(View view, ViewHolder holder, int position) {

    }

}
