/*
 * Describes one selectable code entry: its name, value, code, sort order, several related GUIDs
 * and unit names, and a checked flag for selection state. The only constructor fills codeName and
 * itemValue. Every other field starts as null, 0 or false until its setter runs.
 */
package com.normelia.moa.mvp.model.entity;

public class CodeItem {


    /**
     * There is no no-argument constructor, so every instance must be created with a name and a
     * value. Either of them may be null.
     */
    public CodeItem(String codeName, String itemValue) {
        this.codeName = codeName;
        this.itemValue = itemValue;
    }

    private String codeGuid;
    private String codeName;
    private String itemValue;
    private String itemCode;
    /**
     * Sort position. It is 0 unless set, so all unset items share the same sort key.
     */
    private int orderNumber;
    private String archiveFileTypeGuid;
    private String subWebFlowOUGuid;
    private String subWebFlowOUName;
    private String baseOUGuid;
    private String relationInfo; //关系信息

    /**
     * Selection state, false on creation. Because the field name starts with "is", the accessor
     * pair is isChecked and setChecked.
     */
    private boolean isChecked;


    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getCodeGuid() {
        return codeGuid;
    }

    public void setCodeGuid(String codeGuid) {
        this.codeGuid = codeGuid;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getArchiveFileTypeGuid() {
        return archiveFileTypeGuid;
    }

    public void setArchiveFileTypeGuid(String archiveFileTypeGuid) {
        this.archiveFileTypeGuid = archiveFileTypeGuid;
    }

    public String getSubWebFlowOUGuid() {
        return subWebFlowOUGuid;
    }

    public void setSubWebFlowOUGuid(String subWebFlowOUGuid) {
        this.subWebFlowOUGuid = subWebFlowOUGuid;
    }

    public String getSubWebFlowOUName() {
        return subWebFlowOUName;
    }

    public void setSubWebFlowOUName(String subWebFlowOUName) {
        this.subWebFlowOUName = subWebFlowOUName;
    }

    public String getBaseOUGuid() {
        return baseOUGuid;
    }

    public void setBaseOUGuid(String baseOUGuid) {
        this.baseOUGuid = baseOUGuid;
    }

    public String getRelationInfo() {
        return relationInfo;
    }

    public void setRelationInfo(String relationInfo) {
        this.relationInfo = relationInfo;
    }
}
