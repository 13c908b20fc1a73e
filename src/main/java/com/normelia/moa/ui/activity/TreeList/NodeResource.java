/*
 * Holds one tree node's raw record: its parent's id, its own id, a title, a value, an icon id and
 * a boolean flag. The constructor copies each argument unchanged into the public field of the same
 * name.
 */
package com.normelia.moa.ui.activity.TreeList;

/**
 * 树节点的原始数据（父节点id、当前节点id、标题、值、图标），由它构建Node树
 */
public class NodeResource {
    public int parentId;
    public int curId;
    public String title;
    public String value;
    public int iconId;
    public boolean isReciverChilds;

    public NodeResource(int parentId, int curId, String title, String value, int iconId, boolean isReciverChilds) {
        this.parentId = parentId;
        this.curId = curId;
        this.title = title;
        this.value = value;
        this.iconId = iconId;
        this.isReciverChilds = isReciverChilds;
    }
}
