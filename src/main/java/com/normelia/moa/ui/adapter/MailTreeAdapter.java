/*
 * Shows a tree of Node objects as a flat, indented list with expand/collapse toggles and
 * checkboxes. cache holds every node in depth-first order, and all holds the visible subset that
 * the list displays. Expanding, collapsing or setting the expand level rebuilds all from cache.
 * Checking a box sets that state on the node and its whole subtree. getSelectedNode reads checked
 * nodes from cache, so hidden nodes count too.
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
import com.normelia.moa.ui.activity.TreeList.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * 内部邮件侧栏的文件夹树
 */
public class MailTreeAdapter extends BaseAdapter {
    /**
     * Holds a row's child views so a recycled row skips findViewById.
     */
    public class ViewItem {
        private TextView tv;
        private ImageView flagIcon;
        private CheckBox cb;
        private ImageView icon;
    }

    private Context con;
    /**
     * Visible nodes in display order; the positions passed to getView and ExpandOrCollapse index
     * into this list.
     */
    private List<Node> all = new ArrayList<>();
    /**
     * Every node of the tree, in the order it was added.
     */
    private List<Node> cache = new ArrayList<>();
    private MailTreeAdapter tree = this;
    /**
     * -1 means no icon was set, so the toggle keeps whatever image the row layout gives it.
     */
    private int expandIcon = -1;
    private int collapseIcon = -1;
    private LayoutInflater lif;

    public MailTreeAdapter(Context con, List<Node> nodes) {
        this.con = con;
        lif = (LayoutInflater) this.con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < nodes.size(); i++)
            addNode(nodes.get(i));
    }

    /**
     * Adds the node and then, recursively, its children, so each parent precedes its subtree.
     * Example: roots A and B, with A having child A1, give the order A, A1, B. Both lists start
     * with every node visible.
     */
    public void addNode(Node node) {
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
     * Recurses through all descendants, so checking a folder checks everything below it.
     */
    public void checkNode(Node node, boolean checked) {
        node.setChecked(checked);
        for (int i = 0; i < node.getChildrens().size(); i++)
            checkNode(node.getChildrens().get(i), checked);
    }

    public List<Node> getSelectedNode() {
        List<Node> selected = new ArrayList<>();
        for (int i = 0; i < cache.size(); i++) {
            Node cn = cache.get(i);
            if (cn.isChecked())
                selected.add(cn);
        }
        return selected;
    }

    /**
     * position refers to the visible list, not the full one. Leaves and null entries are ignored;
     * after a toggle the visible list is rebuilt and the list refreshed.
     */
    public void ExpandOrCollapse(int position) {
        Node n = all.get(position);
        if (n != null && !n.isLeaf()) {
            n.setExplaned(!n.isExplaned());
            filterNode();
            this.notifyDataSetChanged();
        }
    }

    /**
     * Example with level 1: level-0 nodes are marked expanded, level-1 nodes are marked collapsed
     * but shown, and deeper nodes are hidden. This method does not notify the list, so the caller
     * must set or refresh the adapter afterwards.
     */
    public void setExpandLevel(int level) {
        all.clear();
        for (int i = 0; i < cache.size(); i++) {
            Node cn = cache.get(i);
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
     * Keeps each cached node whose isParentCollapsed is false, plus every root, in cache order.
     */
    public void filterNode() {
        all.clear();
        for (int i = 0; i < cache.size(); i++) {
            Node n = cache.get(i);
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewItem vi;
        if (convertView == null) {
            convertView = lif.inflate(R.layout.mail_tree_list_item, null);
            vi = new ViewItem();
            vi.cb = convertView.findViewById(R.id.cb);
            vi.flagIcon = convertView.findViewById(R.id.ivec);
            vi.tv = convertView.findViewById(R.id.itemvalue);
            vi.icon = convertView.findViewById(R.id.ivicon);
            convertView.setTag(vi);
            // The listener is attached once per inflated row and reads its node from the checkbox
            // tag, which is reset on every bind. A recycled row therefore acts on the node it
            // currently shows.
            vi.cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Node node = (Node) v.getTag();
                    checkNode(node, ((CheckBox) v).isChecked());
                    tree.notifyDataSetChanged();
                }
            });
        } else {
            vi = (ViewItem) convertView.getTag();
        }
        Node n = all.get(position);
        // Set again on every bind because the captured position changes when the row is reused.
        vi.flagIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpandOrCollapse(position);
            }
        });
        if (n != null) {
            vi.cb.setTag(n);
            vi.cb.setChecked(n.isChecked());
            if (n.isLeaf()) {
                vi.flagIcon.setVisibility(View.INVISIBLE);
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
            if (n.getIcon() != -1) {
                vi.icon.setImageResource(n.getIcon());
                vi.icon.setVisibility(View.VISIBLE);
            } else {
                vi.icon.setVisibility(View.GONE);
            }
            vi.tv.setText(n.getTitle());
            // Indentation grows by 30 px per level: a level-2 node gets 60 px of left padding.
            convertView.setPadding(30 * n.getLevel(), 3, 3, 3);
        }
        return convertView;
    }
}
