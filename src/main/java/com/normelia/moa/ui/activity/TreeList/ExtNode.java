/*
 * Tree node with string ids. parentId and curId describe where the node belongs, while the parent
 * reference set through setParent drives its level and its visibility. A node starts expanded,
 * unchecked and with icon -1 unless another icon is given. getLevel and isParentCollapsed walk up
 * to the root on each call.
 */
package com.normelia.moa.ui.activity.TreeList;

import java.util.ArrayList;
import java.util.List;

/**
 * 树节点（id为String）
 */
public class ExtNode {
    private String title;
    private String value;
    private String parentId;
    private String curId;
    private int icon = -1;
    public boolean isReciverChilds;
    /**
     * Stays null until setParent is called; isRoot and getLevel use only this link, not parentId.
     */
    private ExtNode parent = null;
    private boolean isChecked = false;
    private boolean isExpand = true;
    /**
     * Public and mutable. addNode only appends, so a child's parent link has to be set separately
     * with setParent.
     */
    public List<ExtNode> childrens = new ArrayList<>();

    public ExtNode(String title, String value, String parentId, String curId, int icon, boolean isReciverChilds) {
        this.title = title;
        this.value = value;
        this.parentId = parentId;
        this.curId = curId;
        this.icon = icon;
        this.isReciverChilds = isReciverChilds;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getParentId() {
        return parentId;
    }

    public String getCurId() {
        return curId;
    }

    public int getIcon() {
        return icon;
    }

    public void setParent(ExtNode parent) {
        this.parent = parent;
    }

    public void addNode(ExtNode node) {
        childrens.add(node);
    }

    public List<ExtNode> getChildrens() {
        return childrens;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isLeaf() {
        return childrens.size() < 1;
    }

    public void setExplaned(boolean isExplaned) {
        this.isExpand = isExplaned;
    }

    public boolean isExplaned() {
        return isExpand;
    }

    /**
     * Counts links to the root, for example a node whose parent's parent is a root returns 2.
     */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    /**
     * True when any ancestor is collapsed, for example a collapsed grandparent under an expanded
     * parent still returns true.
     */
    public boolean isParentCollapsed() {
        if (parent == null) {
            return false;
        } else {
            return !parent.isExplaned() || parent.isParentCollapsed();
        }
    }

    public boolean isRoot() {
        return parent == null;
    }
}
