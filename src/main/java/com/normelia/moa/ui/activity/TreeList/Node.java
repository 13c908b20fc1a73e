/*
 * Tree node with int ids. Each node keeps its title, value and icon, plus check and expand flags,
 * and stores its children privately. The parent reference from setParent, not parentId, gives its
 * level and tells whether an ancestor hides it. A node starts expanded, unchecked and with icon -1
 * unless another icon is given.
 */
package com.normelia.moa.ui.activity.TreeList;

import java.util.ArrayList;
import java.util.List;

/**
 * 树节点（id为int）
 */
public class Node {
    private String title;
    private String value;
    private int parentId;
    private int curId;
    private int icon = -1;
    public boolean isReciverChilds; //收件箱下的自定义文件夹
    /**
     * Null until setParent is called; isRoot, getLevel and isParentCollapsed rely on this link
     * alone.
     */
    private Node parent = null;
    private boolean isChecked = false;
    private boolean isExpand = true;
    /**
     * addNode only appends, so a child's parent link has to be set separately with setParent.
     */
    private List<Node> childrens = new ArrayList<>();

    public Node(String title, String value, int parentId, int curId, int icon, boolean isReciverChilds) {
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

    public int getParentId() {
        return parentId;
    }

    public int getCurId() {
        return curId;
    }

    public int getIcon() {
        return icon;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public void addNode(Node node) {
        childrens.add(node);
    }

    public List<Node> getChildrens() {
        return childrens;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isLeaf() {
        // A node with no children counts as a leaf even if it is expanded.
        return childrens.size() < 1;
    }

    public void setExplaned(boolean isExplaned) {
        this.isExpand = isExplaned;
    }

    public boolean isExplaned() {
        return isExpand;
    }

    public int getLevel() {
        // Recurses to the root on every call, for example a root's direct child returns 1.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isParentCollapsed() {
        // Checks every ancestor: one collapsed node anywhere above makes this true.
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
