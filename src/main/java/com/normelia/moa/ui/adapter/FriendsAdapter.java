/*
 * Lists contacts sorted by pinyin, with a letter header above the first contact of each initial,
 * and keeps a separate list of selected contacts. Each incoming list is copied into a new list
 * without null users or users with a null or empty pinYin, then sorted, so the caller's list is
 * never reordered and each later charAt(0) has a character to read. A section number is the
 * character code of a row's uppercased first pinyin letter, and getView compares a row with the
 * first row that has the same section to decide whether to show the header. Selection is tracked
 * by membership in mSelectedList, not by a flag on UserInfo.
 */
package com.normelia.moa.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.normelia.moa.R;
import com.normelia.moa.mvp.model.entity.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class FriendsAdapter extends BaseAdapter implements SectionIndexer {
    private Context mContext;
    private List<UserInfo> mList;
    LayoutInflater mInflater;
    //选中的联系人列表
    private List<UserInfo> mSelectedList;

    public FriendsAdapter(Context mContext, List<UserInfo> list) {
        this.mContext = mContext;
        mSelectedList = new ArrayList<>();
        if (list == null) {
            this.mList = new ArrayList<UserInfo>();
        } else {
            this.mList = list;
            filterNull();
        }
        sort();
    }

    /**
     * Builds a new list instead of filtering in place, so the list passed to the constructor or to
     * updateListView stays as it was.
     */
    private void filterNull(){
        List<UserInfo> list = new ArrayList<>();
        for(UserInfo u : mList){
            if(u != null && u.pinYin != null && !u.pinYin.equals("")){
                list.add(u);
            }
        }
        this.mList = list;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     */
    public void updateListView(List<UserInfo> list) {
        // Filters and sorts the same way as the constructor, then refreshes.
        if (list == null) {
            this.mList = new ArrayList<UserInfo>();
        } else {
            this.mList = list;
            filterNull();
        }
        sort();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.mList.size();
    }

    @Override
    public UserInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //获取i位置上的数据对象,然后同步View与数据
        final UserInfo userInfo = mList.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_freinds, null);
            viewHolder.tvTitle = convertView.findViewById(R.id.title);
            viewHolder.tvNumber = convertView.findViewById(R.id.number);
            viewHolder.tvLetter = convertView.findViewById(R.id.catalog);
            convertView.setTag(viewHolder);
        }
        else
            viewHolder = (ViewHolder)convertView.getTag();

        //只有头的时候才显示首字母
        int section = getSectionForPosition(position);
        // The letter appears only on the earliest row with that first letter; rows 'li', 'liu',
        // 'ma' show 'L' on row 0, nothing on row 1 and 'M' on row 2.
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(userInfo.pinYin.substring(0, 1).toUpperCase(Locale.CHINESE));
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        //set data into holder
        viewHolder.tvTitle.setText(mList.get(position).displayName);

        return convertView;
    }




    public static class ViewHolder {
        public TextView tvTitle;
        public TextView tvLetter;
        public CheckBox cbChecked;
        public TextView tvNumber;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Gives the character code of the uppercased first pinyin letter; 'zhang' gives 'Z', which
        // is 90.
        return mList.get(position).pinYin.toUpperCase(Locale.CHINESE).charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans in order for the first row with that first character; returns -1 when no row has
        // it.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mList.get(i).pinYin.toUpperCase(Locale.CHINESE);
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Membership relies on UserInfo.equals, through both contains and remove.
     */
    private boolean isSelected(UserInfo userInfo) {
        return mSelectedList.contains(userInfo);
    }

    public void toggleChecked(int position) {
        if (isSelected(mList.get(position))) {
            removeSelected(position);
        } else {
            setSelected(position);
        }
    }

    // 选中 
    private void setSelected(int position) {
        if (!mSelectedList.contains(mList.get(position))) {
            mSelectedList.add(mList.get(position));
        }
    }

    // 取消选中 
    private void removeSelected(int position) {
        if (mSelectedList.contains(mList.get(position))) {
            mSelectedList.remove(mList.get(position));
        }
    }

    // 获取选中的项目 
    public List<UserInfo> getSelectedList() {
        // Returns the adapter's own list, so a caller that changes it changes the selection.
        return mSelectedList;
    }

    /**
     * Puts entries whose pinYin is exactly '#' last and orders the rest with String.compareTo,
     * which compares UTF-16 code units and so is case-sensitive; 'wang', '#', 'li' becomes 'li',
     * 'wang', '#'.
     */
    public void sort() {
        Collections.sort(mList, new Comparator<UserInfo>() {
            @Override
            public int compare(UserInfo lhs, UserInfo rhs) {
                if ("#".equals(lhs.pinYin)) {
                    return "#".equals(rhs.pinYin) ? 0 : 1;
                }
                if ("#".equals(rhs.pinYin)) {
                    return -1;
                }
                return lhs.pinYin.compareTo(rhs.pinYin);

            }
        });

    }


}
