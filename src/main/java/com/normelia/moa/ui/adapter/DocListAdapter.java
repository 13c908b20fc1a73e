/*
 * Renders WorkFlowItem rows: work item name, activity name, sender, formatted creation date, and a
 * color marker picked from the activity name. When the inherited isShowBottomMenu flag is set,
 * each row shows its selection box and reflects the item's isSelected state. Taps on that box are
 * forwarded to subClickListener with the row position. The adapter registers itself as its own
 * item click listener: clicks do nothing and long-clicks are consumed.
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
import com.normelia.moa.mvp.model.entity.WorkFlowItem;
import com.normelia.moa.uitils.DataUtil;

import java.util.List;

public class DocListAdapter extends CommAdapter<WorkFlowItem> implements BaseAdapter.OnItemClickListener{

    public DocListAdapter(Context context, int layoutId) {
        super(context, layoutId);
        // Registering itself here means the base adapter never sees a null item listener.
        setOnItemClickListener(this);
    }

    public DocListAdapter(Context context, int layoutId, List<WorkFlowItem> datas) {
        super(context, layoutId, datas);
        setOnItemClickListener(this);
    }

    @Override
    public void convert(ViewHolder holder, WorkFlowItem doc, final int position) {
        holder.setText(R.id.tv_testF_Title, doc.getWorkItemName())
                .setText(R.id.tv_testF_Num, doc.getActivityName())
                .setText(R.id.tv_testF_Dep, doc.getSenderName())
                .setText(R.id.tv_testF_Time, DataUtil.convertDate(doc.getCreateDate()))
                .setTypeColor(R.id.im_type_color, colors[getASCII(doc.getActivityName()) % 15])
                .setOnClickListener(R.id.ll_cb_mail_item,new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (subClickListener != null) {
                            subClickListener.OntopicClickListener(view, position);
                        }
                    }
                });
               // Both branches set visibility and background, because rows are recycled and would
               // otherwise keep the previous item's look.
               if (isShowBottomMenu){
                   holder.setVisible(R.id.ll_cb_mail_item,true);
                   // The selected state is stored on the item itself, so it survives scrolling and
                   // rebinding.
                   if (doc.isSelected){
                       holder.setSelected(R.id.cb_mail_item_name,R.id.cb_mail_item_img);
                       holder.setBackgroundColor(R.id.llDocItem, R.color.webinfoSeleted);
                   }else {
                       holder.setUnSelected(R.id.cb_mail_item_name,R.id.cb_mail_item_img);
                       holder.setBackgroundColor(R.id.llDocItem, R.color.white);
                   }
               }else {
                   holder.setVisible(R.id.ll_cb_mail_item,false);
                   holder.setBackgroundColor(R.id.llDocItem, R.color.white);
               }
           }

    /**
     * Fifteen entries, the count that the % 15 in convert relies on; changing the length means
     * changing that divisor too.
     */
    int colors[] = {Color.rgb(0xfb, 0x21, 0x25), Color.rgb(0x45, 0x3c, 0xcc),
            Color.rgb(0x0F, 0x60, 0xFE), Color.rgb(0x7b, 0x7b, 0x81),
            Color.rgb(0x2D, 0x99, 0xD3), Color.rgb(0x43, 0xd5, 0x51),
            Color.rgb(0xf1, 0x43, 0x7a), Color.rgb(0x4d, 0x81, 0xf3),
            Color.rgb(0xfc, 0x81, 0x30),  Color.rgb(0x49, 0x54, 0xb2),
            Color.rgb(0xf1, 0x43, 0x7a),Color.rgb(0x4d, 0x81, 0xf3),
            Color.rgb(0b10111001, 0b11000011, 0b01010001),Color.rgb(0b11111011, 0b00001101, 0b01000011),
            Color.rgb(0b00110100, 0b10110111, 0b10100101)
    };

    // 获取字符串的ASCII编码
    private int getASCII(String str) {
        // A null or empty name maps to 0, the first color.
        if (str == null || str.isEmpty()) {
            return 0;
        }
        // The code is taken from the first char of FirstLetterUtil's result for the trimmed
        // string, not from the string itself; an empty result also gives 0.
        String firstLetter = FirstLetterUtil.getFirstLetter(str.trim()).toString();
        char c[] = firstLetter.toCharArray();
        if (firstLetter.length() < 1) {
            return 0;
        }
        return c[0];
    }

    @Override
    public void onItemClick(View view, ViewHolder viewHolder, int position) {
    }

    @Override
    public boolean onItemLongClick(View view, ViewHolder viewHolder, int position) {
        // Returning true consumes the long press so nothing else reacts to it.
        return true;
    }
}
