/*
 * Holds one record whose fields are all public and also have matching getters and setters, so
 * callers can read or change them either way with the same effect; no member validates or
 * converts. Besides the string fields it carries an attachment list, an int permission value, a
 * boxed Integer delete flag that may be null, and an isSelected flag that starts false.
 */
package com.normelia.moa.mvp.model.entity;

import java.util.List;

public class WJSB_LSTD {
    /**
     * Public fields: any code can assign them directly, bypassing the setters, so logic added to a
     * setter would not cover every write.
     */
    public String rowGuid;
    public String belongXiaQuCode;

    public String operateUserName;
    public String operateDate;
    /**
     * Primitive int, reads as 0 when never set, unlike the boxed delFlag below.
     */
    public int rowId;
    public String yearFlag;

    public String biaoTi;       //标题
    public String ywyName;      //文件业务员
    public String ywck;     //参考
    public String czwt;     //操作问题(简要)
    public String xgyQ_JY;     //相关意见(简要)
    public String cljg;     //处理结果
    public String importText;       //提示

    public String archiveFileTypeGuid;
    public String processVersionInstanceGuid;
    /**
     * Spelled subwebFlowOUGuid here, with different casing than subWebflowOUGuid in WD_25, so code
     * mapping fields by name must use each class's own spelling.
     */
    public String subwebFlowOUGuid;
    public String baseOUGuid;
    /**
     * Boxed Integer, so it is null until set; getDelFlag returns that null, and unboxing it into
     * an int at the caller throws NullPointerException.
     */
    public Integer delFlag;
    public String paperGuid;
    public String archiveState;
    public String initUserDisplayName;
    public String initUserGuid;
    public String danHao;
    public String bianHao;
    public String workItemGuid;
    public String activityName;
    public String ywy;
    public String ywkz;

    /**
     * Holds whatever list reference is set; it stays null until then, so callers iterating it must
     * check for null.
     */
    public List<AttachInfo> attachFiles;
    /**
     * An int, not a boolean; no code here gives its values a meaning, and getIsAllowAddAttachFile
     * returns it unchanged.
     */
    public int isAllowAddAttachFile;
    /**
     * The only field with an explicit initializer; it is false for every new instance until
     * setSelected changes it.
     */
    public boolean isSelected=false;


    /**
     * This pair follows the isX/setX pattern, giving the property name selected, while
     * isAllowAddAttachFile uses getIs/setIs instead.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getBelongXiaQuCode() {
        return belongXiaQuCode;
    }

    public void setBelongXiaQuCode(String belongXiaQuCode) {
        this.belongXiaQuCode = belongXiaQuCode;
    }

    public String getOperateUserName() {
        return operateUserName;
    }

    public void setOperateUserName(String operateUserName) {
        this.operateUserName = operateUserName;
    }

    public String getOperateDate() {
        return operateDate;
    }

    public void setOperateDate(String operateDate) {
        this.operateDate = operateDate;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getYearFlag() {
        return yearFlag;
    }

    public void setYearFlag(String yearFlag) {
        this.yearFlag = yearFlag;
    }

    public String getRowGuid() {
        return rowGuid;
    }

    public void setRowGuid(String rowGuid) {
        this.rowGuid = rowGuid;
    }

    public String getBiaoTi() {
        return biaoTi;
    }

    public void setBiaoTi(String biaoTi) {
        this.biaoTi = biaoTi;
    }

    public String getYwyName() {
        return ywyName;
    }

    public void setYwyName(String ywyName) {
        this.ywyName = ywyName;
    }

    public String getYwck() {
        return ywck;
    }

    public void setYwck(String ywck) {
        this.ywck = ywck;
    }

    public String getCzwt() {
        return czwt;
    }

    public void setCzwt(String czwt) {
        this.czwt = czwt;
    }

    public String getXgyQ_JY() {
        return xgyQ_JY;
    }

    public void setXgyQ_JY(String xgyQ_JY) {
        this.xgyQ_JY = xgyQ_JY;
    }

    public String getCljg() {
        return cljg;
    }

    public void setCljg(String cljg) {
        this.cljg = cljg;
    }

    public String getImportText() {
        return importText;
    }

    public void setImportText(String importText) {
        this.importText = importText;
    }

    public String getArchiveFileTypeGuid() {
        return archiveFileTypeGuid;
    }

    public void setArchiveFileTypeGuid(String archiveFileTypeGuid) {
        this.archiveFileTypeGuid = archiveFileTypeGuid;
    }

    public String getProcessVersionInstanceGuid() {
        return processVersionInstanceGuid;
    }

    public void setProcessVersionInstanceGuid(String processVersionInstanceGuid) {
        this.processVersionInstanceGuid = processVersionInstanceGuid;
    }

    public String getSubwebFlowOUGuid() {
        return subwebFlowOUGuid;
    }

    public void setSubwebFlowOUGuid(String subwebFlowOUGuid) {
        this.subwebFlowOUGuid = subwebFlowOUGuid;
    }

    public String getBaseOUGuid() {
        return baseOUGuid;
    }

    public void setBaseOUGuid(String baseOUGuid) {
        this.baseOUGuid = baseOUGuid;
    }

    public Integer getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Integer delFlag) {
        this.delFlag = delFlag;
    }

    public String getPaperGuid() {
        return paperGuid;
    }

    public void setPaperGuid(String paperGuid) {
        this.paperGuid = paperGuid;
    }

    public String getArchiveState() {
        return archiveState;
    }

    public void setArchiveState(String archiveState) {
        this.archiveState = archiveState;
    }

    public String getInitUserDisplayName() {
        return initUserDisplayName;
    }

    public void setInitUserDisplayName(String initUserDisplayName) {
        this.initUserDisplayName = initUserDisplayName;
    }

    public String getInitUserGuid() {
        return initUserGuid;
    }

    public void setInitUserGuid(String initUserGuid) {
        this.initUserGuid = initUserGuid;
    }

    public String getDanHao() {
        return danHao;
    }

    public void setDanHao(String danHao) {
        this.danHao = danHao;
    }

    public String getBianHao() {
        return bianHao;
    }

    public void setBianHao(String bianHao) {
        this.bianHao = bianHao;
    }

    public String getWorkItemGuid() {
        return workItemGuid;
    }

    public void setWorkItemGuid(String workItemGuid) {
        this.workItemGuid = workItemGuid;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getYwy() {
        return ywy;
    }

    public void setYwy(String ywy) {
        this.ywy = ywy;
    }

    public String getYwkz() {
        return ywkz;
    }

    public void setYwkz(String ywkz) {
        this.ywkz = ywkz;
    }

    /**
     * Returns the stored reference itself, so changes to the returned list show up in this object.
     */
    public List<AttachInfo> getAttachFiles() {
        return attachFiles;
    }

    public void setAttachFiles(List<AttachInfo> attachFiles) {
        this.attachFiles = attachFiles;
    }

    public int getIsAllowAddAttachFile() {
        return isAllowAddAttachFile;
    }

    /**
     * The parameter name drops the is prefix, but it is assigned to the isAllowAddAttachFile
     * field.
     */
    public void setIsAllowAddAttachFile(int allowAddAttachFile) {
        isAllowAddAttachFile = allowAddAttachFile;
    }
}
