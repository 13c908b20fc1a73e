/*
 * Collects the query parameters for an external mail request: optional GUID and title filters, a
 * time range as strings, paging values, a box type and a sub user ID. The only field with a
 * non-zero default is limit, at 20. The one-argument constructor is a shortcut that sets just the
 * box type.
 */
package com.normelia.moa.mvp.model.entity;

import java.io.Serializable;

public class ParamExternalMail implements Serializable {

    public ParamExternalMail() {

    }

    /**
     * Sets only BoxType. Every other field keeps its default: strings stay null, offset stays 0
     * and limit stays 20.
     */
    public ParamExternalMail(int boxType) {
        this.BoxType = boxType;
    }

    public String mailguid;
    public String mailtitle;
    /**
     * The time bounds are kept as raw strings, and this class neither parses nor checks their
     * format or order.
     */
    public String StartTime;
    public String EndTime;
    /**
     * The field initializer runs before either constructor body, so both constructors start with a
     * page size of 20 unless setLimit changes it.
     */
    public int limit = 20;
    public int offset;
    /**
     * Several public field names begin with a capital letter while their accessors use ordinary
     * bean names, so code that reads fields directly sees BoxType and StartTime, while code that
     * reads getters sees boxType and startTime.
     */
    public int BoxType;
    public String SubUserID;

    public String getMailguid() {
        return mailguid;
    }

    public void setMailguid(String mailguid) {
        this.mailguid = mailguid;
    }

    public String getMailtitle() {
        return mailtitle;
    }

    public void setMailtitle(String mailtitle) {
        this.mailtitle = mailtitle;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getBoxType() {
        return BoxType;
    }

    public void setBoxType(int boxType) {
        BoxType = boxType;
    }

    public String getSubUserID() {
        return SubUserID;
    }

    public void setSubUserID(String subUserID) {
        SubUserID = subUserID;
    }
}
