/*
 * Serializable wrapper around one string field of the same name, read and written through the
 * public field or its getter and setter.
 */
package com.normelia.moa.mvp.model.entity;

import java.io.Serializable;

public class DepartmentsDirectlyUnder implements Serializable {
    public String departmentsDirectlyUnder; //直属部门

    public String getDepartmentsDirectlyUnder() {
        return departmentsDirectlyUnder;
    }

    public void setDepartmentsDirectlyUnder(String departmentsDirectlyUnder) {
        this.departmentsDirectlyUnder = departmentsDirectlyUnder;
    }
}
