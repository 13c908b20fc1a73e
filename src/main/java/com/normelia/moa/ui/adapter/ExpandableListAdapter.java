/*
 * Backs an AnimatedExpandableListView with string group titles. Each title is also the key into
 * the child map, which gives that group's list of child strings. A group row shows a toggle image
 * whose tap expands or collapses the group through the list view passed in. Expanded groups get
 * open icons and a theme_light background; collapsed groups get closed icons and a white
 * background. Child rows alternate between two icons. Every title needs a map entry, otherwise
 * counting or fetching its children throws NullPointerException.
 */
package com.normelia.moa.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.normelia.leelib.custom.AnimatedExpandableListView;
import com.normelia.moa.R;

import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    /**
     * Child row icons, chosen by childPosition % 2.
     */
    int[] icons = {
            R.mipmap.more_db,
            R.mipmap.more_dy};
    /**
     * Kept so the header's toggle image can expand or collapse groups directly.
     */
    AnimatedExpandableListView expandableListView;
    private Context _context;
    private List<String> header;
    /**
     * Keyed by group title, so two groups with the same title share one child list.
     */
    private HashMap<String, List<String>> child;

    public ExpandableListAdapter(Context context, List<String> header, HashMap<String, List<String>> child, AnimatedExpandableListView expandableListView) {
        this.expandableListView = expandableListView;
        this._context = context;
        this.header = header;
        this.child = child;

    }

    @Override
    public int getGroupCount() {
        return this.header.size();
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Looks up the title at groupPosition, then the size of its child list.
        return this.child.get(this.header.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.header.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.child.get(this.header.get(groupPosition)).get(childPosition);
    }

    /**
     * Ids are just positions; child ids are unique only within their group.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.header, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.header);
        ImageView image_add = convertView.findViewById(R.id.iv_menu_con);
        textView.setText(headerTitle);
        // A new listener is set on each bind and replaces the one from a recycled view. It
        // captures this bind's isExpanded, so the toggle acts on the state shown when the row was
        // drawn.
        image_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExpanded) {
                    expandableListView.collapseGroup(groupPosition);
                } else {
                    expandableListView.expandGroup(groupPosition);
                }
            }
        });

        // Each branch sets the folder drawable, the toggle image and the background, so a recycled
        // header never keeps the other state's look.
        if (isExpanded) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_folder_open, 0, 0, 0);
            image_add.setBackgroundResource(R.mipmap.icon_open);
            convertView.setBackgroundColor(ContextCompat.getColor(_context, R.color.theme_light));

        } else {
            image_add.setBackgroundResource(R.mipmap.icon_add);
            textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_folder_close, 0, 0, 0);
            convertView.setBackgroundColor(ContextCompat.getColor(_context, R.color.white));
        }
        return convertView;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final String child = (String) getChild(groupPosition, childPosition);
        final ChildHolder holder;
        // The ChildHolder stored in the view tag saves the findViewById lookup when a child view
        // is reused.
        if (convertView == null) {
            holder = new ChildHolder();
            LayoutInflater layoutInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.childs, parent, false);
            holder.child_text = convertView.findViewById(R.id.child);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // For example, children 0, 1 and 2 get more_db, more_dy and more_db.
        holder.child_text.setCompoundDrawablesWithIntrinsicBounds(icons[childPosition % 2], 0, 0, 0);
        holder.child_text.setText(child);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private static class ChildHolder {
        TextView child_text;
    }


}
