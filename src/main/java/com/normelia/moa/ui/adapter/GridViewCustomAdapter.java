/*
 * Fills a grid of icon tiles from three parallel arrays, with an unread-count badge on each icon.
 * Position i takes its label from namne[i], its image from imgId[i] and its count from num[i]. The
 * item count comes from namne, so the other two arrays need at least as many entries. The setters
 * only swap arrays, so a caller must call notifyDataSetChanged to redraw.
 */
package com.normelia.moa.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.normelia.moa.R;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class GridViewCustomAdapter extends BaseAdapter {

    private Context context = null;
    private int[] imgId = null;
    private String[] namne = null;
    private int[] num = null;
    LayoutInflater inflater;

    public GridViewCustomAdapter(Context context, int[] imgId,
                                 String[] namne, int[] num) {
        inflater = LayoutInflater.from(context);

        this.context = context;
        this.namne = namne;
        this.imgId = imgId;
        this.num = num;
    }

    @Override
    public int getCount() {
        return namne.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not a data object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;

    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup) {
        // step 1:导入布局，初始化控件
        Holder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.main_gridview_item, null);

            holder = new Holder();
            holder.item_img = view.findViewById(R.id.iv_moreItemImage);
            holder.item_tex = view.findViewById(R.id.tv_llMore);
            // The badge is bound to the icon once per inflated view and kept in the holder, so
            // recycled tiles reuse it.
            holder.qBadgeView = new QBadgeView(context).bindTarget(holder.item_img);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        // The count is set on every bind, and the zero check below also runs on every bind,
        // because the tile may come from a position with a different count.
        holder.qBadgeView.setBadgeNumber(num[position]);
        //如果当前未读数量为0，则不显示
        if (num[position] == 0)
            holder.qBadgeView.hide(true);
        else
            holder.qBadgeView.setShowShadow(true);
        holder.item_tex.setText(namne[position]);
        holder.item_img.setImageResource(imgId[position]);

        return view;
    }

    public int[] getImgId() {
        return imgId;
    }


    public void setImgId(int[] imgId) {
        this.imgId = imgId;
    }


    public String[] getNamne() {
        return namne;
    }


    public void setNamne(String[] namne) {
        this.namne = namne;
    }


    public int[] getNum() {
        return num;
    }


    public void setNum(int[] num) {
        this.num = num;
    }

    private class Holder {
        ImageView item_img;
        TextView item_tex;
        Badge qBadgeView;

        public ImageView getItem_img() {
            return item_img;
        }

        public void setItem_img(ImageView item_img) {
            this.item_img = item_img;
        }

        public TextView getItem_tex() {
            return item_tex;
        }

        public void setItem_tex(TextView item_tex) {
            this.item_tex = item_tex;
        }

        public Badge getqBadgeView() {
            return qBadgeView;
        }

        public void setqBadgeView(QBadgeView qBadgeView) {
            this.qBadgeView = qBadgeView;
        }
    }
}
