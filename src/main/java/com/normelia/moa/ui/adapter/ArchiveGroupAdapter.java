/*
 * Feeds a Spinner with ArchiveFileGroup entries and shows each entry's getDbTable() text. The
 * closed spinner uses the layout given to the constructor, which defaults to
 * android.R.layout.simple_spinner_item. The open list always uses
 * android.R.layout.simple_list_item_1. Both fill the TextView with id android.R.id.text1, so a
 * custom layout must contain that id. Count and items are read from the list kept by init.
 */
package com.normelia.moa.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.normelia.moa.mvp.model.entity.ArchiveFileGroup;

import java.util.ArrayList;
import java.util.List;

// 档案系统分组适配器
public class ArchiveGroupAdapter extends ArrayAdapter<ArchiveFileGroup> implements SpinnerAdapter {
    private String selectValue = "";
    private LayoutInflater infalter;
    private int layoutId;
    private List<ArchiveFileGroup> data;

    public ArchiveGroupAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<ArchiveFileGroup> objects) {
        super(context, resource, objects);
        init(context, resource, objects);
    }

    public ArchiveGroupAdapter(@NonNull Context context, @NonNull List<ArchiveFileGroup> objects) {
        this(context, android.R.layout.simple_spinner_item, objects);
    }

    /**
     * Runs from the main constructor right after super; a null list is replaced by an empty one,
     * so getCount returns 0 instead of failing.
     */
    private void init(@NonNull Context context, @LayoutRes int resource, @NonNull List<ArchiveFileGroup> objects) {
        infalter = LayoutInflater.from(context);
        layoutId = resource;
        data = objects == null ? new ArrayList<>() : objects;
    }

    /**
     * 获取长度
     *
     * @return 长度
     */
    @Override
    public int getCount() {
        return data.size();
    }

    @Nullable
    @Override
    public ArchiveFileGroup getItem(int position) {
        // Position must lie in 0..getCount()-1, otherwise the list throws
        // IndexOutOfBoundsException.
        return data.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The layout chosen at construction; findViewById returns null below if it has no
        // android.R.id.text1.
        View view = infalter.inflate(layoutId, null);
        TextView tv_text1 = view.findViewById(android.R.id.text1);
        tv_text1.setText(getItem(position).getDbTable());
        return view;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Drop-down rows ignore the constructor's layout and always use the platform single-line
        // list item.
        View view = infalter.inflate(android.R.layout.simple_list_item_1, null);
        TextView tv_text1 = view.findViewById(android.R.id.text1);
        tv_text1.setText(getItem(position).getDbTable());
        return view;
    }
}
