/*
 * Describes one organisational unit that can act as a node in a tree. childOUs holds child units
 * as full OU objects, users holds member UserInfo objects, and parentOuguid links upward only by
 * GUID string. Identity is the ouguid alone: equals and hashCode ignore every other field, so two
 * OU objects loaded separately with the same ouguid count as one in sets and maps. The isChecked
 * flag carries selection state and plays no part in identity.
 */
package com.normelia.moa.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class OU implements Serializable {

    private String ouguid;
    private String oushortName;
    private String ouname;
    private String oucode;
    private int orderNumber;
    private String description;
    private String address;
    private String postalCode;
    private String tel;
    private String baseOuGuid;
    private int isSubWebFlow;
    /**
     * Upward link by GUID string rather than by object reference, so finding the parent needs a
     * lookup elsewhere, while children are held directly in childOUs.
     */
    private String parentOuguid;
    private String oucodeLevel;
    /**
     * Stored as an int rather than a boolean, and so is hasChildUser. No particular value is given
     * a meaning in this class, and neither field is checked against the actual size of childOUs or
     * users.
     */
    private int hasChildOu;
    private int hasChildUser;
    private String updateTime;
    private int rowId;
    private String bussinessouCode;
    /**
     * No initializer, so both this list and users are null until a setter runs. Callers that walk
     * the tree must handle null as well as empty lists.
     */
    private List<OU> childOUs;
    private List<UserInfo> users;

    /**
     * Kept out of equals and hashCode, so toggling it does not move an OU inside a hash set or
     * map.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getOuguid() {
        return ouguid;
    }

    public void setOuguid(String ouguid) {
        this.ouguid = ouguid;
    }

    public String getOucode() {
        return oucode;
    }

    public void setOucode(String oucode) {
        this.oucode = oucode;
    }

    public String getOuname() {
        return ouname;
    }

    public void setOuname(String ouname) {
        this.ouname = ouname;
    }

    public String getOushortName() {
        return oushortName;
    }

    public void setOushortName(String oushortName) {
        this.oushortName = oushortName;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getBaseOuGuid() {
        return baseOuGuid;
    }

    public void setBaseOuGuid(String baseOuGuid) {
        this.baseOuGuid = baseOuGuid;
    }

    public int getIsSubWebFlow() {
        return isSubWebFlow;
    }

    public void setIsSubWebFlow(int isSubWebFlow) {
        this.isSubWebFlow = isSubWebFlow;
    }

    public String getParentOuguid() {
        return parentOuguid;
    }

    public void setParentOuguid(String parentOuguid) {
        this.parentOuguid = parentOuguid;
    }

    public String getOucodeLevel() {
        return oucodeLevel;
    }

    public void setOucodeLevel(String oucodeLevel) {
        this.oucodeLevel = oucodeLevel;
    }

    public int getHasChildOu() {
        return hasChildOu;
    }

    public void setHasChildOu(int hasChildOu) {
        this.hasChildOu = hasChildOu;
    }

    public int getHasChildUser() {
        return hasChildUser;
    }

    public void setHasChildUser(int hasChildUser) {
        this.hasChildUser = hasChildUser;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getBussinessouCode() {
        return bussinessouCode;
    }

    public void setBussinessouCode(String bussinessouCode) {
        this.bussinessouCode = bussinessouCode;
    }

    public List<OU> getChildOUs() {
        return childOUs;
    }

    public void setChildOUs(List<OU> childOUs) {
        this.childOUs = childOUs;
    }

    public List<UserInfo> getUsers() {
        return users;
    }

    public void setUsers(List<UserInfo> users) {
        this.users = users;
    }

    /**
     * Two OUs are equal when their ouguid strings are equal. The instanceof test returns false for
     * null and accepts subclasses. getOuguid() is called on this object without a null check, so
     * an OU whose ouguid is null throws NullPointerException here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OU)) {
            return false;
        }
        OU ou = (OU) o;
        return getOuguid().equals(ou.getOuguid());
    }

    @Override
    public int hashCode() {
        return getOuguid().hashCode();
    }
}
