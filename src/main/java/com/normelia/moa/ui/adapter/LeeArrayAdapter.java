/*
 * A spinner adapter over CodeItem entries that remembers one chosen value. The closed spinner
 * always shows that value, whatever position it is asked for, while each drop-down row shows its
 * own item's value. The value starts as the first checked item's, else the first item's, else an
 * empty string; select replaces it and getValue reads it back.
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

import com.normelia.moa.mvp.model.entity.CodeItem;

import java.util.ArrayList;
import java.util.List;

public class LeeArrayAdapter extends ArrayAdapter<CodeItem> implements SpinnerAdapter {
    /**
     * Backing list used by the getCount and getItem overrides in place of ArrayAdapter's own
     * storage.
     */
    private List<CodeItem> data;
    private int layoutId;
    private LayoutInflater infalter;
    private String selectValue = "";

    public LeeArrayAdapter(@NonNull Context context, @NonNull List<CodeItem> objects) {
        this(context, android.R.layout.simple_spinner_item, objects);
    }
    // - android.R.layout.simple_list_item_1: 在列表弹出框中使用，在getDropDownView()时使用
    // - android.R.layout.simple_spinner_item: 在Spinner选中后，将选中的View放在Spinner中显示。在getView()中使用
    public LeeArrayAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<CodeItem> objects) {
        super(context, resource, objects);
        init(context, resource, objects);
    }


    private void init(@NonNull Context context, @LayoutRes int resource, @NonNull List<CodeItem> objects) {
        this.infalter = LayoutInflater.from(context);
        layoutId = resource;
        // data must be set before initData, which reads it through getCount and getItem.
        data = objects == null?new ArrayList<>():objects;
        initData();
    }

    /**
     * Items A, B (checked), C give B's value; with none checked, A's value; with no items, an
     * empty string.
     */
    private void initData() {
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).isChecked()) {
                selectValue = getItem(i).getItemValue();
                return;
            }
        }
        selectValue = getCount()>0?getItem(0).getItemValue():"";
    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Nullable
    @Override
    public CodeItem getItem(int position) {
        return data.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View itemView = convertView;
        if (itemView == null) {
            itemView = infalter.inflate(
                    layoutId, null
            );
        }
        TextView tv = itemView.findViewById(android.R.id.text1);
        // Shows the stored value instead of the item at position, so the spinner face changes only
        // through construction or select.
        tv.setText(selectValue);
        return itemView;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View itemView = convertView;
        if (itemView == null) {
            itemView = infalter.inflate(
                    android.R.layout.simple_list_item_1, null
            );

        }
        TextView textview = itemView.findViewById(android.R.id.text1);
        CodeItem item = getItem(position);
        textview.setText(item.getItemValue());
        return itemView;
    }

    /**
     * Clears every item's checked flag without checking the chosen one, so the choice is held only
     * in selectValue. position must be a valid index when the list is not empty.
     */
    public void select(int position) {
        for (CodeItem item : data) {
            item.setChecked(false);
        }

        selectValue = getCount()>0?getItem(position).getItemValue():"";
        notifyDataSetChanged();
    }

    public String getValue() {
        return selectValue;
    }
}
