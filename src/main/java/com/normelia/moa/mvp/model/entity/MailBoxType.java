/*
 * Holds one mail box type record: a GUID, a publicTo value, an order number and a type name. Each
 * value can be read and written through its getter and setter or directly as a public field, and
 * the class is Serializable so instances can go through Java serialization.
 */
package com.normelia.moa.mvp.model.entity;

import java.io.Serializable;

public class MailBoxType implements Serializable {

    public String sysGuid;
    public String publicTo;
    public int orderNumber;
    public String typeName;

    public String getSysGuid() {
        return sysGuid;
    }

    public void setSysGuid(String sysGuid) {
        this.sysGuid = sysGuid;
    }

    public String getPublicTo() {
        return publicTo;
    }

    public void setPublicTo(String publicTo) {
        this.publicTo = publicTo;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
