/*
 * Holds one record as plain mutable state: string fields plus one int delete flag, each read and
 * written only through its own getter and setter pair. No method validates, converts or links
 * fields to one another, so whatever a caller stores comes back unchanged. Fields never set read
 * as null, or 0 for delFlag.
 */
package com.normelia.moa.mvp.model.entity;

public class WD_24 {
    private String rowGuid;         // 主键
    private String departmentsDirectlyUnder;         //直属部门
    private String processVersionInstanceGuid; //流程
    private String title;         // 标题
    private String faWenZiHao;         // 发文字号
    private String urgency;         //缓急
    private String publicType;         //公开方式
    private String noPublicDetail;         //不公开内容
    private String publicDetail;         //公开范围
    private String archiveFileTypeGuid;         //归档类目
    /**
     * Kept as the raw string the caller supplies; unlike the date getters of WD_25, getOperateDate
     * applies no conversion.
     */
    private String operateDate;
    /**
     * Primitive int, so an unset record reads as 0 rather than null; no code here gives any value
     * a special meaning.
     */
    private int delFlag;
    /**
     * Stored separately from initUserGuid below; setting one never updates the other, so a caller
     * must keep the pair consistent itself.
     */
    private String initUserDisplayName;
    private String initUserGuid;         //流程发起人
    private String gdStatus;         //归档状态
    private String archiveState;         //归档操作

    /**
     * The accessors follow no particular order relative to the fields; each pair touches only its
     * own field, so reordering or adding pairs has no side effects.
     */
    public String getDepartmentsDirectlyUnder() {
        return departmentsDirectlyUnder;
    }

    public void setDepartmentsDirectlyUnder(String departmentsDirectlyUnder) {
        this.departmentsDirectlyUnder = departmentsDirectlyUnder;
    }

    public String getRowGuid() {
        return rowGuid;
    }

    public void setRowGuid(String rowGuid) {
        this.rowGuid = rowGuid;
    }

    public String getProcessVersionInstanceGuid() {
        return processVersionInstanceGuid;
    }

    public void setProcessVersionInstanceGuid(String processVersionInstanceGuid) {
        this.processVersionInstanceGuid = processVersionInstanceGuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFaWenZiHao() {
        return faWenZiHao;
    }

    public void setFaWenZiHao(String faWenZiHao) {
        this.faWenZiHao = faWenZiHao;
    }

    public String getUrgency() {
        return urgency;
    }

    public void setUrgency(String urgency) {
        this.urgency = urgency;
    }

    public String getPublicType() {
        return publicType;
    }

    public void setPublicType(String publicType) {
        this.publicType = publicType;
    }

    public String getNoPublicDetail() {
        return noPublicDetail;
    }

    public void setNoPublicDetail(String noPublicDetail) {
        this.noPublicDetail = noPublicDetail;
    }

    public String getPublicDetail() {
        return publicDetail;
    }

    public void setPublicDetail(String publicDetail) {
        this.publicDetail = publicDetail;
    }

    public String getArchiveFileTypeGuid() {
        return archiveFileTypeGuid;
    }

    public void setArchiveFileTypeGuid(String archiveFileTypeGuid) {
        this.archiveFileTypeGuid = archiveFileTypeGuid;
    }

    public String getOperateDate() {
        return operateDate;
    }

    public void setOperateDate(String operateDate) {
        this.operateDate = operateDate;
    }

    /**
     * Returns the primitive directly, so callers need no null check here, unlike the Integer
     * delFlag of WJSB_LSTD.
     */
    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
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

    public String getGdStatus() {
        return gdStatus;
    }

    public void setGdStatus(String gdStatus) {
        this.gdStatus = gdStatus;
    }

    public String getArchiveState() {
        return archiveState;
    }

    public void setArchiveState(String archiveState) {
        this.archiveState = archiveState;
    }
}
