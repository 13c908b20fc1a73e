/*
 * Binds each NoticeTestModel into a row of the layout given to the constructor, filling the title,
 * department, time and number text views. The number is turned into its decimal text before
 * display.
 */
package com.normelia.moa.ui.adapter;

import android.content.Context;

import com.normelia.leelib.base.adapter.CommAdapter;
import com.normelia.leelib.base.adapter.ViewHolder;
import com.normelia.moa.R;
import com.normelia.moa.mvp.model.NoticeTestModel;

public class NoticeTestFragmentAdapter extends CommAdapter<NoticeTestModel> {

    public NoticeTestFragmentAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, NoticeTestModel notice, int position) {
        holder.setText(R.id.tv_testF_Title, notice.getTitle())
                .setText(R.id.tv_testF_Dep, notice.getDeparement())
                .setText(R.id.tv_testF_Time, notice.getTime())
                .setText(R.id.tv_testF_Num, String.valueOf(notice.getNum()));
    }
}
