/*
 * Serializable filter fields for a to-do query: user GUID, an int status, start and end times kept
 * as strings, and the text fields biaoTi, bianHao, YWCK, YWYName, CZWT, XGYQ_JY and ImportText.
 * Each field has a plain getter and setter with no checks.
 */
package com.normelia.moa.mvp.model.Param;

import java.io.Serializable;

public class ParamWOTodo implements Serializable {
    private String userGuid;
    /**
     * Defaults to 0 when never set; the other fields default to null.
     */
    private int status;
    /**
     * Times are held as plain strings; no format is checked here.
     */
    private String startTime;
    private String endTime;
    private String biaoTi;
    private String bianHao;
    private String YWCK;
    private String YWYName;
    private String CZWT;
    private String XGYQ_JY;
    private String ImportText;

    public String getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getBiaoTi() {
        return biaoTi;
    }

    public void setBiaoTi(String biaoTi) {
        this.biaoTi = biaoTi;
    }

    public String getBianHao() {
        return bianHao;
    }

    public void setBianHao(String bianHao) {
        this.bianHao = bianHao;
    }

    public String getYWCK() {
        return YWCK;
    }

    public void setYWCK(String YWCK) {
        this.YWCK = YWCK;
    }

    public String getYWYName() {
        return YWYName;
    }

    public void setYWYName(String YWYName) {
        this.YWYName = YWYName;
    }

    public String getCZWT() {
        return CZWT;
    }

    public void setCZWT(String CZWT) {
        this.CZWT = CZWT;
    }

    public String getXGYQ_JY() {
        return XGYQ_JY;
    }

    public void setXGYQ_JY(String XGYQ_JY) {
        this.XGYQ_JY = XGYQ_JY;
    }

    public String getImportText() {
        return ImportText;
    }

    /**
     * The parameter name differs from the field only in case, so the bare name ImportText refers
     * to the field.
     */
    public void setImportText(String importText) {
        ImportText = importText;
    }
}
