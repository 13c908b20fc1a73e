/*
 * Binds Mail entries to mail-list rows: subject, a name line, send time, attachment icon, unread
 * dot and an initial badge. For the out box the name line shows the first recipient with a count;
 * for other boxes it shows the sender. When isShowBottomMenu is set, each mail's isSelected flag
 * sets the badge state and background; otherwise the badge shows a coloured initial. A click on
 * the badge goes to subClickListener with the row position, and HaveRead marks one row read and
 * redraws it.
 */
package com.normelia.moa.ui.adapter;

import android.content.Context;
import android.view.View;

import com.normelia.leelib.base.adapter.BaseAdapter;
import com.normelia.leelib.base.adapter.CommAdapter;
import com.normelia.leelib.utils.FirstLetterUtil;
import com.normelia.moa.R;
import com.normelia.moa.mvp.model.entity.Enum;
import com.normelia.moa.mvp.model.entity.Mail;
import com.normelia.moa.uitils.DataUtil;

import java.util.List;

public class MailFragmentAdapter extends CommAdapter<Mail> implements BaseAdapter.OnItemClickListener {
    public MailFragmentAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
        setOnItemClickListener(this);
    }

    public MailFragmentAdapter(Context context, int layoutId, List<Mail> datas) {
        super(context, layoutId, datas);
        setOnItemClickListener(this);
    }

    @Override
    public void convert(com.normelia.leelib.base.adapter.ViewHolder holder, Mail info, int position) {
        String subject = info.getSubject();
        String sendTime = info.getSendTime();
        String fromDispName = "";
        int hasAttach =  info.getHasAttach();
        // the sent box shows recipients instead of sender
        if (!info.getBoxTypeGuid().equals(Enum.BoxTypes.OutBox)) {

            // Semicolons are removed from the sender name.
            fromDispName = info.getFromDispName().replace(";", "");
        } else {
            String userNames = info.getTouserDispNameList();

            if(!DataUtil.isNullOrEmpty(userNames)){
                // split drops trailing empty strings, so 'Ann;Bob;' gives two names; empty entries
                // elsewhere are not counted. Two or more names produce text like 'Ann(等2人)', and
                // exactly one gives the first name alone.
                String names[] = userNames.split(";");
                int num = 0;
                if (names.length > 0) {
                    for (int i = 0; i < names.length; i++) {
                        String name = names[i];
                        if (name != null && !name.equals(""))
                            num++;
                    }
                }
                if (num == 1)
                    fromDispName = names[0];
                else
                    fromDispName = String.format("%s(等%d人)", names[0], num);
            }

        }
        holder.setText(R.id.tv_mail_subject, subject)
                .setText(R.id.tv_mail_fromDispName, fromDispName)
                .setText(R.id.tv_mail_sendTime, DataUtil.convertDate(sendTime))
                .setVisible(R.id.ivAttach, hasAttach > 0)
                .setVisibility(R.id.ivDot, info.haveRead == 1 ? View.GONE : View.INVISIBLE)
                .setOnClickListener(R.id.cb_mail_item_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (subClickListener != null) {
                            subClickListener.OntopicClickListener(view, position);
                        }
                    }
                })
                .setSwipEnabled(R.id.swipe,false)
        ;
        // Sets ivDot's final state, replacing the value set in the chain above: it is visible only
        // for unread mail in the in box.
        if (info.getHaveRead() == 0 && info.getBoxTypeGuid().equals(Enum.BoxTypes.InBox)){
            holder.setVisibility(R.id.ivDot, View.VISIBLE);
        }
        else {
            holder.setVisibility(R.id.ivDot, View.GONE);
        }
        if (isShowBottomMenu) {
            if (info.isSelected) {
                holder.setSelected(R.id.cb_mail_item_name, R.id.cb_mail_item_img);
                holder.setBackgroundColor(R.id.llMailItem, R.color.webinfoSeleted);
            } else {
                holder.setUnSelected(R.id.cb_mail_item_name, R.id.cb_mail_item_img);
                holder.setBackgroundColor(R.id.llMailItem, R.color.white);
            }
        } else {
            // Chooses one of the 15 colours from the character code of the name's first letter:
            // code 76 gives 76 % 15 = 1, so picColor2. A null or empty name gives 0, so picColor1.
            int ascii = getASCII(info.getFromDispName());
            int index = ascii % 15;
            int color = colors[index];
            // The badge text is the first character of the sender name as stored, or empty when
            // that name is null or empty.
            holder.setUnShow(R.id.cb_mail_item_img, R.id.cb_mail_item_name,DataUtil.isNullOrEmpty(info.getFromDispName()) ? "" : "" +  info.getFromDispName().toCharArray()[0], color, info.getFromDispName());
            holder.setBackgroundColor(R.id.llMailItem, R.color.white);
        }
    }

    /**
     * Fifteen entries, matching the % 15 in convert.
     */
    int colors[] = {
    R.color.picColor1,
    R.color.picColor2,
    R.color.picColor3,
    R.color.picColor4,
    R.color.picColor5,
    R.color.picColor6,
    R.color.picColor7,
    R.color.picColor8,
    R.color.picColor9,
    R.color.picColor10,
    R.color.picColor11,
    R.color.picColor12,
    R.color.picColor13,
    R.color.picColor14,
    R.color.picColor15};
    /**
     * Returns the first character of FirstLetterUtil's result for the trimmed name as an int, or 0
     * when the name or that result is empty.
     */
    private int getASCII(String name){
        int sum = 0;
        if(name== null || name.isEmpty())
            return sum;
        name = name.trim();
        char[] c = FirstLetterUtil.getFirstLetter(name).toString().toCharArray();
        if(c.length < 1)
            return sum;
        else
            return c[0];
    }
    @Override
    public void onItemClick(View view, com.normelia.leelib.base.adapter.ViewHolder holder, int position) {
        Mail info = mDatas.get(position);
    }

    /**
     * Marks the mail at pos as read and redraws only that row, which hides its unread dot.
     */
    public void HaveRead(int pos)
    {
        mDatas.get(pos).setHaveRead(1);
        notifyItemChanged(pos);
    }
    @Override
    public boolean onItemLongClick(View view, com.normelia.leelib.base.adapter.ViewHolder holder, int position) {
        return true;
    }
}
