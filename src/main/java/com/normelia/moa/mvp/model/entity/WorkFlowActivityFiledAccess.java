/*
 * Holds one field-access entry that ties a process version, an activity, a material and a table
 * field to an access-right number. It is plain state with paired getters and setters and no logic.
 */
package com.normelia.moa.mvp.model.entity;

/**
 * No constructor is declared, so only the implicit no-argument one exists. Every String field
 * starts null, and tableId and accessRight start at 0 until their setters run.
 */
public class WorkFlowActivityFiledAccess {

    /**
     * rowGuid : 5cf551ac-4af3-463b-9bee-1347c973d6dd
     * activityMaterialGuid : 4647af4a-9376-4e8b-9221-6bd5454b368e
     * materialGuid : 00031cd2-f8d0-4b18-95d1-1d2862c225f3
     * activityGuid : b49d95ea-eee7-4abd-953d-d9c90b15b9b3
     * tableId : 19
     * fieldName : S_119
     * fieldChineseName : ProcessName字段
     * accessRight : 1
     * processVersionGuid : 50a2cb3f-590f-46b4-8341-219a2862b2ee
     */

    private String rowGuid;
    private String activityMaterialGuid;
    private String materialGuid;
    private String activityGuid;
    /**
     * tableId and accessRight are primitive ints, so an unset value reads as 0 and cannot be told
     * apart from a real 0.
     */
    private int tableId;
    private String fieldName;
    private String fieldChineseName;
    private int accessRight;
    private String processVersionGuid;

    public String getRowGuid() {
        return rowGuid;
    }

    public void setRowGuid(String rowGuid) {
        this.rowGuid = rowGuid;
    }

    public String getActivityMaterialGuid() {
        return activityMaterialGuid;
    }

    public void setActivityMaterialGuid(String activityMaterialGuid) {
        this.activityMaterialGuid = activityMaterialGuid;
    }

    public String getMaterialGuid() {
        return materialGuid;
    }

    public void setMaterialGuid(String materialGuid) {
        this.materialGuid = materialGuid;
    }

    public String getActivityGuid() {
        return activityGuid;
    }

    public void setActivityGuid(String activityGuid) {
        this.activityGuid = activityGuid;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldChineseName() {
        return fieldChineseName;
    }

    public void setFieldChineseName(String fieldChineseName) {
        this.fieldChineseName = fieldChineseName;
    }

    /**
     * Returns the stored number unchanged. This class gives it no meaning and checks no range, so
     * the caller decides how to interpret it.
     */
    public int getAccessRight() {
        return accessRight;
    }

    public void setAccessRight(int accessRight) {
        this.accessRight = accessRight;
    }

    public String getProcessVersionGuid() {
        return processVersionGuid;
    }

    public void setProcessVersionGuid(String processVersionGuid) {
        this.processVersionGuid = processVersionGuid;
    }
}
