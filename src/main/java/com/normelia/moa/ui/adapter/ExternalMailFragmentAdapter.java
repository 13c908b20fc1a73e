/*
 * Renders ExternalMail rows with subject, sender name and formatted send time, with swiping turned
 * off for R.id.swipe. When the inherited isShowBottomMenu flag is set, the cb_mail_item_img box
 * shows selection state. Otherwise it shows a letter avatar built from the sender's first
 * character and a color resource chosen from the sender name. Taps on that box go to
 * subClickListener with the row position. The adapter is its own item click listener: it ignores
 * clicks and consumes long-clicks.
 */
package com.normelia.moa.ui.adapter;

import android.content.Context;
import android.view.View;

import com.normelia.leelib.base.adapter.BaseAdapter;
import com.normelia.leelib.base.adapter.CommAdapter;
import com.normelia.leelib.base.adapter.ViewHolder;
import com.normelia.leelib.utils.FirstLetterUtil;
import com.normelia.moa.R;
import com.normelia.moa.mvp.model.entity.ExternalMail;
import com.normelia.moa.uitils.DataUtil;

import java.util.List;

public class ExternalMailFragmentAdapter extends CommAdapter<ExternalMail>  implements BaseAdapter.OnItemClickListener {

    public ExternalMailFragmentAdapter(Context context, int layoutId) {
        super(context, layoutId);
        setOnItemClickListener(this);
    }

    public ExternalMailFragmentAdapter(Context context, int layoutId, List<ExternalMail> datas) {
        super(context, layoutId, datas);
        setOnItemClickListener(this);
    }

    @Override
    public void convert(ViewHolder holder, ExternalMail externalMail, final int position) {
        // All three values come straight from the item and may be null; only the send time is
        // reformatted.
        String subject = externalMail.getMailtitle();
        String fromDispName = externalMail.getSendusername();
        String sendTime = externalMail.getSendtime();

        holder.setText(R.id.tv_mail_subject, subject)
                .setText(R.id.tv_mail_fromDispName, fromDispName)
                .setText(R.id.tv_mail_sendTime, DataUtil.convertDate(sendTime))
                .setOnClickListener(R.id.cb_mail_item_img,new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (subClickListener != null) {
                            subClickListener.OntopicClickListener(view, position);
                        }
                    }
                }).setSwipEnabled(R.id.swipe,false);
        // Every branch resets the background, so a recycled row does not keep a selected color.
        if (isShowBottomMenu){
            if (externalMail.isSelected){
                holder.setSelected(R.id.cb_mail_item_name,R.id.cb_mail_item_img);
                holder.setBackgroundColor(R.id.llMailItem, R.color.webinfoSeleted);
            }else {
                holder.setUnSelected(R.id.cb_mail_item_name,R.id.cb_mail_item_img);
                holder.setBackgroundColor(R.id.llMailItem, R.color.white);
            }
        }else {
            // The char code mod 15 picks a color resource. For example, 'W' is 87, and 87 % 15 =
            // 12, which selects picColor13. The index is always 0..14, and a null or empty name
            // gives 0.
            int ascii = getASCII(externalMail.getSendusername());
            int color = colors[ascii % 15];
            // The avatar letter is the raw first character of the sender name, while the color
            // comes from FirstLetterUtil's result; the two are derived from different sources.
            String text = DataUtil.isNullOrEmpty(externalMail.getSendusername()) ? "" : externalMail.getSendusername().toCharArray()[0]+"";
            holder.setUnShow(R.id.cb_mail_item_img,R.id.cb_mail_item_name,text,color,externalMail.getSendusername());
            holder.setBackgroundColor(R.id.llMailItem, R.color.white);
        }

    }

    /**
     * These are color resource ids, not color values; the fifteen entries match the % 15 above.
     */
    int colors[] = {R.color.picColor1, R.color.picColor2,
            R.color.picColor3, R.color.picColor4,
            R.color.picColor5, R.color.picColor6,
            R.color.picColor7, R.color.picColor8,
            R.color.picColor9,  R.color.picColor10,
            R.color.picColor11,R.color.picColor12,
            R.color.picColor13,R.color.picColor14,
            R.color.picColor15};

    // 获取字符串的ASCII编码
    private int getASCII(String str) {
        if (str == null || str.isEmpty()) {
            return 0;
        }
        // Uses the first char of FirstLetterUtil's result for the trimmed name; an empty result
        // also yields 0.
        String firstLetter = FirstLetterUtil.getFirstLetter(str.trim()).toString();
        char c[] = firstLetter.toCharArray();
        if (firstLetter.length() < 1) {
            return 0;
        }
        return c[0];
    }

    @Override
    public void onItemClick(View view, ViewHolder viewHolder, int position) {
        ExternalMail externalMail = mDatas.get(position);

    }

    @Override
    public boolean onItemLongClick(View view, ViewHolder viewHolder, int position) {
        // Returning true consumes the long press.
        return true;
    }

}
