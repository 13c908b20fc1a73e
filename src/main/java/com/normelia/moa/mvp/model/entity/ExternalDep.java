/*
 * Node of a department tree built from id and pId pairs, with a parent link, a child list, and
 * flags for checked and expanded state. Depth and visibility are computed on demand by walking
 * parent links up to the root. For that reason the parent field must be set for getLevel and
 * isParentCollapsed to see the tree; pId alone is never followed.
 */
package com.normelia.moa.mvp.model.entity;

import java.util.List;

public class ExternalDep {
    public String id;
    public String pId;
    public String name;
    public ExternalDep parent = null;
    public boolean isChecked = false;
    /**
     * Nodes start expanded. setExplaned and isExplaned are other names for this same flag.
     */
    public boolean isExpand = true;
    public List<ExternalDep> childrens;
    public int icon = -1;
    boolean solveopen;

    public ExternalDep getParent() {
        return parent;
    }

    public void setParent(ExternalDep parent) {
        this.parent = parent;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public List<ExternalDep> getChildrens() {

        return childrens;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setChildrens(List<ExternalDep> childrens) {
        this.childrens = childrens;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSolveopen() {
        return solveopen;
    }

    public void setSolveopen(boolean solveopen) {
        this.solveopen = solveopen;
    }

    /**
     * childrens must be set before this call. An empty list makes the node a leaf.
     */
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
     * Counts ancestors recursively: a root is 0, its child is 1, and a grandchild is 2.
     */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    /**
     * True if any ancestor is collapsed. With the root collapsed and its child expanded, a
     * grandchild still returns true, because the walk goes on past the expanded child and reaches
     * the collapsed root.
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

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
