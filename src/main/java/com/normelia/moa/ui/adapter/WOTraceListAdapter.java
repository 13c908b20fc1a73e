/*
 * Binds each WJSB_LSTD record to a list row showing its title, activity name, operator name,
 * formatted operate date and a colored marker chosen from the activity name's first letter. Both
 * constructors register the adapter as its own item click listener. Its click handler does
 * nothing, and its long click handler reports the press as handled. A tap on the checkbox area
 * goes to subClickListener with the bound position. isShowBottomMenu decides whether that area is
 * shown and whether the row background follows item.isSelected.
 */
package com.normelia.moa.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.normelia.leelib.base.adapter.BaseAdapter;
import com.normelia.leelib.base.adapter.CommAdapter;
import com.normelia.leelib.base.adapter.ViewHolder;
import com.normelia.leelib.utils.FirstLetterUtil;
import com.normelia.moa.R;
import com.normelia.moa.mvp.model.entity.WJSB_LSTD;
import com.normelia.moa.uitils.DataUtil;

import java.util.List;

public class WOTraceListAdapter extends CommAdapter<WJSB_LSTD> implements BaseAdapter.OnItemClickListener{
    /**
     * Marker palette indexed by getASCII(activityName) % 15, so it must keep exactly fifteen
     * entries or the modulus must change with it.
     */
    int[] colors = {
            Color.rgb(251, 33, 37),
            Color.rgb(69, 60, 204),
            Color.rgb(15, 96, 254),
            Color.rgb(123, 123, 129),
            Color.rgb(45, 153, 211),
            Color.rgb(67, 213, 81),
            Color.rgb(241, 67, 122),
            Color.rgb(77, 129, 243),
            Color.rgb(252, 129, 48),
            Color.rgb(73, 84, 178),
            Color.rgb(241, 67, 122),
            Color.rgb(77, 129, 243),
            Color.rgb(185, 195, 81),
            Color.rgb(251, 13, 67),
            Color.rgb(52, 183, 165),
    };


    public WOTraceListAdapter(Context context, int layoutId) {
        super(context, layoutId);
        setOnItemClickListener(this);
    }

    public WOTraceListAdapter(Context context, int layoutId, List<WJSB_LSTD> datas) {
        super(context, layoutId, datas);
        setOnItemClickListener(this);
    }

    @Override
    public boolean onItemLongClick(View view, ViewHolder holder, int position) {
        // Returning true marks the long press as handled even though nothing is done with it.
        return true;
    }



    @Override
    public void convert(ViewHolder holder, final WJSB_LSTD item, final int position) {
        // The marker index comes from the first letter's character code: if that letter is 'A'
        // (65), 65 % 15 = 5 selects the sixth color; a null or empty activity name yields 0 and
        // the first color.
        holder.setText(R.id.tv_testF_Title, item.getBiaoTi()).setText(R.id.tv_testF_Num, item.getActivityName()).setText(R.id.tv_testF_Dep, item.getOperateUserName()).
                setText(R.id.tv_testF_Time, DataUtil.convertDate(item.getOperateDate())).
                setTypeColor(R.id.im_type_color, colors[getASCII(item.getActivityName()) % 15]).
                setOnClickListener(R.id.ll_cb_mail_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is optional, and position is the value captured at bind
                        // time, so it stays current only until the row is rebound.
                        if (subClickListener != null)
                            subClickListener.OntopicClickListener(v, position);
                    }
                });
        /*是否显示选框*/
        if (isShowBottomMenu) {
            holder.setVisible(R.id.ll_cb_mail_item, true);
            if (item.isSelected) {
                holder.setSelected(R.id.cb_mail_item_name, R.id.cb_mail_item_img);
                holder.setBackgroundColor(R.id.llDocItem, R.color.webinfoSeleted);
            } else {
                holder.setUnSelected(R.id.cb_mail_item_name, R.id.cb_mail_item_img);
                holder.setBackgroundColor(R.id.llDocItem, R.color.white);
            }
        } else {
            // Outside selection mode the box is hidden and the background reset to white, since a
            // recycled row may still carry the selected color.
            holder.setVisible(R.id.ll_cb_mail_item, false);
            holder.setBackgroundColor(R.id.llDocItem, R.color.white);
        }
    }




    /**
     * 内容首字母的ASCII
     */
    private int getASCII(String name) {
        // Returns 0 for null or empty names, and below also when the first-letter lookup yields no
        // characters, so those rows share colors[0].
        if (name == null || name.isEmpty())
            return 0;
        char[] letters = FirstLetterUtil.getFirstLetter(name.trim()).toString().toCharArray();
        if (letters.length < 1)
            return 0;
        return (int) letters[0];
    }

    @Override
    public void onItemClick(View view, ViewHolder holder, int position) {
	}
	
}
