/*
 * Shows a tree of ExtNode items as a flat, indented list with optional checkboxes and
 * expand/collapse icons. Every node is flattened depth-first into cache as it is added, and all is
 * the subset currently shown, which getCount, getItem and getView index. Tapping a row's flag icon
 * flips that node's expanded state, rebuilds all from cache through filterNode and refreshes the
 * list. Ticking a checkbox gives the node's whole subtree the same state, and getSelectedNode
 * reads the ticked nodes back from cache, so rows hidden under a collapsed parent are included.
 */
package com.normelia.moa.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.normelia.moa.R;
import com.normelia.moa.ui.activity.TreeList.ExtNode;

import java.util.ArrayList;
import java.util.List;

public class ExternalMailTreeAdapter extends BaseAdapter {
    /**
     * Holds a row's views and is stored as the row tag, so a recycled row skips the findViewById
     * lookups.
     */
    public class ViewItem {
        private TextView tv;
        private ImageView flagIcon;
        private CheckBox cb;
        private ImageView icon;
    }

    /**
     * Set by setCheckBox, but getView decides checkbox visibility from haveCheckBox, which only
     * the three-argument constructor sets.
     */
    boolean hasCheckBox;
    private Context con;
    /**
     * Visible rows in display order; positions given to the adapter index this list, not cache.
     */
    private List<ExtNode> all = new ArrayList<>();
    /**
     * Every node in depth-first order, each parent before its children; filterNode and
     * setExpandLevel rebuild all from it in this order.
     */
    private List<ExtNode> cache = new ArrayList<>();
    private ExternalMailTreeAdapter tree = this;
    /**
     * -1 means no icon was configured, and getView then leaves the flag image from the layout
     * unchanged.
     */
    private int expandIcon = -1;
    private int collapseIcon = -1;
    Context context;
    private boolean haveCheckBox = true;
    public ExternalMailTreeAdapter() {
    }
    /**
     * Adds each root with its descendants, so all shows every node, whatever its expanded flag,
     * until filterNode or setExpandLevel runs.
     */
    public ExternalMailTreeAdapter(Context con, List<ExtNode> nodes) {
        this.con = con;
        this.context = con;
        lif = (LayoutInflater) this.con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < nodes.size(); i++)
            addNode(nodes.get(i));
    }

    public ExternalMailTreeAdapter(Context con, List<ExtNode> nodes, boolean haveCheckBox) {
        this.con = con;
        this.context = con;
        this.haveCheckBox = haveCheckBox;
        lif = (LayoutInflater) this.con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < nodes.size(); i++)
            addNode(nodes.get(i));
    }

    public void setCheckBox(boolean hasCheckBox){
        this.hasCheckBox = hasCheckBox;
    }

    /**
     * Appends the node and then recurses into its children, a pre-order walk: root R with child A
     * (which has child A1) and child B gives R, A, A1, B in both lists. A leaf stops the recursion
     * before getChildrens is read.
     */
    public void addNode(ExtNode node) {
        all.add(node);
        cache.add(node);
        if (node.isLeaf())
            return;
        for (int i = 0; i < node.getChildrens().size(); i++)
            addNode(node.getChildrens().get(i));
    }

    public void setCollapseAndExpandIcon(int expand, int collapse) {
        this.collapseIcon = collapse;
        this.expandIcon = expand;
    }

    /**
     * Sets the state on the node and recursively on every descendant, so ticking a parent ticks
     * its whole subtree; ancestors are not changed.
     */
    public void checkNode(ExtNode node, boolean checked) {
        node.setChecked(checked);
        for (int i = 0; i < node.getChildrens().size(); i++)
            checkNode(node.getChildrens().get(i), checked);
    }

    /**
     * Scans cache rather than all, so checked nodes hidden under a collapsed ancestor are still
     * returned, in tree order.
     */
    public List<ExtNode> getSelectedNode() {
        List<ExtNode> selected = new ArrayList<>();
        for (int i = 0; i < cache.size(); i++) {
            ExtNode cn = cache.get(i);
            if (cn.isChecked())
                selected.add(cn);
        }
        return selected;
    }

    /**
     * position indexes the visible list and leaves are ignored. After the toggle the visible list
     * is rebuilt, so rows below this one may move to new positions.
     */
    public void ExpandOrCollapse(int position) {
        ExtNode n = all.get(position);
        if (n != null && !n.isLeaf()) {
            n.setExplaned(!n.isExplaned());
            filterNode();
            this.notifyDataSetChanged();
        }
    }

    /**
     * Shows nodes down to the given depth: shallower nodes are marked expanded, nodes at that
     * depth collapsed, and deeper ones are left out. With level 1, a level-0 root is expanded, its
     * level-1 children appear collapsed and level-2 nodes are hidden. Unlike ExpandOrCollapse it
     * does not call notifyDataSetChanged, so the caller must refresh.
     */
    public void setExpandLevel(int level) {
        all.clear();
        for (int i = 0; i < cache.size(); i++) {
            ExtNode cn = cache.get(i);
            if (cn.getLevel() <= level) {
                if (cn.getLevel() < level) {
                    cn.setExplaned(true);
                } else
                    cn.setExplaned(false);
                all.add(cn);
            }
        }
    }

    /**
     * Keeps roots plus every node whose isParentCollapsed is false, in cache order. The caller
     * refreshes the view.
     */
    public void filterNode() {
        all.clear();
        for (int i = 0; i < cache.size(); i++) {
            ExtNode n = cache.get(i);
            if (!n.isParentCollapsed() || n.isRoot())
                all.add(n);
        }
    }

    @Override
    public int getCount() {
        return all.size();
    }

    @Override
    public Object getItem(int position) {
        return all.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private LayoutInflater lif;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewItem vi;
        if (convertView == null) {
            convertView = lif.inflate(R.layout.ext_mail_tree_list_item, null);
            vi = new ViewItem();
            vi.cb = convertView.findViewById(R.id.cb);
            vi.flagIcon = convertView.findViewById(R.id.ivec);
            vi.tv = convertView.findViewById(R.id.itemvalue);
            vi.icon = convertView.findViewById(R.id.ivicon);
            if (haveCheckBox)
                vi.cb.setVisibility(View.VISIBLE);
            else
                vi.cb.setVisibility(View.GONE);
            convertView.setTag(vi);
            // Added once per inflated row; it reads its node from the checkbox tag, which is reset
            // on each bind, so a recycled row acts on the node it now shows.
            vi.cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExtNode node = (ExtNode) v.getTag();
                    checkNode(node, ((CheckBox) v).isChecked());
                    tree.notifyDataSetChanged();
                }
            });
        } else {
            vi = (ViewItem) convertView.getTag();
            if (vi == null) {
                System.out.println();
            }
        }
        ExtNode n = all.get(position);
        // Replaced on every bind because the captured position changes when the row is reused.
        vi.flagIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpandOrCollapse(position);
            }
        });
        if (n != null) {
            if (vi == null || vi.cb == null) {
                System.out.println();
            }
            // The checkbox click listener finds its node through this tag.
            vi.cb.setTag(n);
            vi.cb.setChecked(n.isChecked());
            if (n.isLeaf()) {
                vi.flagIcon.setVisibility(View.GONE);
            } else {
                vi.flagIcon.setVisibility(View.VISIBLE);
                if (n.isExplaned()) {
                    if (this.expandIcon != -1)
                        vi.flagIcon.setImageResource(expandIcon);
                } else {//折叠状态
                    if (this.collapseIcon != -1)
                        vi.flagIcon.setImageResource(collapseIcon);
                }
            }
            // -1 means the node has no icon, and the image is hidden so a recycled row does not
            // keep another node's icon.
            if (n.getIcon() != -1) {
                vi.icon.setImageResource(n.getIcon());
                vi.icon.setVisibility(View.VISIBLE);
            } else {
                vi.icon.setVisibility(View.GONE);
            }
            vi.tv.setText(n.getTitle());
            // Indents 30 px per level; a level-2 node gets 60 px of left padding.
            convertView.setPadding(30 * n.getLevel(), 3, 3, 3);
        }
        return convertView;
    }

    public List<ExtNode> get() {
        return getSelectedNode();
    }
}
