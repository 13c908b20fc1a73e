/*
 * Wraps either a department (OU) or a user as one node of a selection list. isDept tells which of
 * the two it holds, and parentId links it to a parent. Each constructor sets isDept from its
 * argument type, and the constructors without parentId leave it at 0.
 */
package com.normelia.moa.mvp.model.entity;

import java.io.Serializable;

public class DeptUser implements Serializable {
    private int parentId = 0;
    private OU dept;
    private UserInfo user;
    private boolean isDept;
    private boolean isChecked;//是否被选中


    public DeptUser(int parentId, OU dept) {
        this.parentId = parentId;
        this.dept = dept;
        isDept = true;
    }

    public DeptUser(int parentId, UserInfo user) {
        this.parentId = parentId;
        this.user = user;
        isDept = false;
    }

    public DeptUser(OU dept) {
        this.dept = dept;
        isDept = true;
    }

    public DeptUser(UserInfo user) {
        this.user = user;
        isDept = false;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public OU getDept() {
        return dept;
    }

    public void setDept(OU dept) {
        this.dept = dept;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public boolean isDept() {
        return isDept;
    }

    /**
     * This overload changes only the flag. The stored dept and user objects stay as they are.
     */
    public void setDept(boolean dept) {
        isDept = dept;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Passes the same value down to whichever wrapped object is present, so the node and its OU or
     * UserInfo stay in step. A null side is skipped.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;

        if (dept != null)
            dept.setChecked(checked);
        if (user != null)
            user.setChecked(checked);
    }
}
