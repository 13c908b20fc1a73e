/*
 * Holds one role record: a GUID, a name, an order number, a role type, the GUID of the unit it
 * belongs to, and two int flags. The values are public fields with matching getters and setters.
 * Unlike OU and UserInfo, this class does not implement Serializable and does not override equals,
 * so two Roles objects with the same roleGuid are still different objects to collections.
 */
package com.normelia.moa.mvp.model.entity;

public class Roles {

    public String roleGuid;
    public String roleName;
    public int orderNumber;
    /**
     * An int rather than a boolean, and so is isAllowAssign. This class fixes no meaning for any
     * particular value.
     */
    public int isReserved;
    /**
     * The owning unit is referenced by GUID string, not by an OU object.
     */
    public String belongouGuid;
    public String roleType;
    public int isAllowAssign;

    public String getRoleGuid() {
        return roleGuid;
    }

    public void setRoleGuid(String roleGuid) {
        this.roleGuid = roleGuid;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getIsReserved() {
        return isReserved;
    }

    public void setIsReserved(int isReserved) {
        this.isReserved = isReserved;
    }

    public String getBelongouGuid() {
        return belongouGuid;
    }

    public void setBelongouGuid(String belongouGuid) {
        this.belongouGuid = belongouGuid;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public int getIsAllowAssign() {
        return isAllowAssign;
    }

    public void setIsAllowAssign(int isAllowAssign) {
        this.isAllowAssign = isAllowAssign;
    }
}
