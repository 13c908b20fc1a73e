/*
 * Bundles a type string, mail GUID, user id and position for an external-mail detail request; each
 * is a public field that the accessors also read and write.
 */
package com.normelia.moa.mvp.model.Param;

public class ParamExternalMailDetails {
    public String stype;
    public String mailguid;
    public String userid;
    public int pos = 1;


    /**
     * The only constructor, so all four values must be supplied; the given pos replaces the field
     * default of 1.
     */
    public ParamExternalMailDetails(int pos,String stype, String mailguid, String userid) {
        this.pos = pos;
        this.stype = stype;
        this.mailguid = mailguid;
        this.userid = userid;
    }


    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getStype() {
        return stype;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    public String getMailguid() {
        return mailguid;
    }

    public void setMailguid(String mailguid) {
        this.mailguid = mailguid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }


}
