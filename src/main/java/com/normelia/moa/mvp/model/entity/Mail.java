/*
 * Holds one internal mail as the app passes it around: the sender, the To, secret and copy
 * recipients, subject, body, box, flags for read, importance, deletion and reminders, and lists of
 * attachments and feedback. Each recipient group is kept as one string of GUIDs plus one string of
 * display names. A new instance gets a random lower-case GUID, and equality and hashing use only
 * that GUID, so two objects for the same mail match in lists and sets even when their other fields
 * differ. Most accessors are plain. The exception is getSendTime, which returns the stored text
 * passed through DataUtil.convertLongDate rather than the raw value.
 */
package com.normelia.moa.mvp.model.entity;

import com.normelia.moa.uitils.DataUtil;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

/**
 * Cloneable through the public clone below. AttachInfo and FeeBack both implement Serializable, so
 * the elements of the two lists can be written along with the mail.
 */
public class Mail implements Serializable, Cloneable {
    public int rowId;
    public String mailGuid;
    public String fromUserGuid;
    public String fromDispName;
    /**
     * Recipient GUIDs and display names are kept in parallel strings. Nothing here splits them or
     * checks that they line up.
     */
    public String touserGuidList;
    public String touserDispNameList;
    public String secretUserGuidList;
    public String secretUserDispNameList;
    public String chaoSongUserGuidList;
    public String chaoSongUserDispNameList;
    public String subject;
    public String mailContent;
    public String ownerUserGuid;
    public String sendTime;
    public String mailTypeName;
    public String mailTypeId;
    /**
     * 删除标记(3表示在回收站，4表示彻底删除）
     */
    public int deleteFlag;
    /**
     * Stored as an int rather than a boolean, and the class accepts any value.
     */
    public int hasAttach;

    public int isAllSign;

    public int importance; //重要性（1：一般，2：重要，3：非常重要）

    public int haveRead; //是否已读（0：未读，1：已读）

    public String boxTypeGuid; //箱类型(100000:收件箱，100001:发件箱，100002:草稿箱，100003:回收站)

    /**
     * 外部邮件guid
     */
    public String outMailGuid;

    public int getSmsRemind() {
        return smsRemind;
    }

    public void setSmsRemind(int smsRemind) {
        this.smsRemind = smsRemind;
    }

    public int mailLength;

    /**
     * 是否催办（1：普通，2：催办）
     */
    public int needTaskMonitor;

    public String taskEndDate;


    /**
     * 是否需要短信提醒(1:需要,0:不需要)
     */

    public int isRtxhandle;

    /**
     * 不需要提醒 0-不需要 1-需要
     */
    public int noNeedRemind;

    /**
     * List selection state only. It plays no part in equals or hashCode.
     */
    public boolean isSelected = false;


    public int smsRemind;

    public List<AttachInfo> getAttachInfos() {
        return attachInfos;
    }

    public void setAttachInfos(List<AttachInfo> attachInfos) {
        this.attachInfos = attachInfos;
    }

    /**
     * Null until set. The setters keep the caller's list objects rather than copying them.
     */
    public List<AttachInfo> attachInfos;
    public List<FeeBack> feeBacks;

    /**
     * Field-by-field copy from Object.clone. The copy has the same mailGuid, so it equals the
     * original. It also shares the same attachInfos and feeBacks lists, so adding to one mail's
     * list shows in the other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getMailGuid() {
        return mailGuid;
    }

    public void setMailGuid(String mailGuid) {
        this.mailGuid = mailGuid;
    }

    public String getFromUserGuid() {
        return fromUserGuid;
    }

    public void setFromUserGuid(String fromUserGuid) {
        this.fromUserGuid = fromUserGuid;
    }

    public String getFromDispName() {
        return fromDispName;
    }

    public void setFromDispName(String fromDispName) {
        this.fromDispName = fromDispName;
    }

    public String getTouserGuidList() {
        return touserGuidList;
    }

    public void setTouserGuidList(String touserGuidList) {
        this.touserGuidList = touserGuidList;
    }

    public String getTouserDispNameList() {
        return touserDispNameList;
    }

    public void setTouserDispNameList(String touserDispNameList) {
        this.touserDispNameList = touserDispNameList;
    }

    public String getSecretUserGuidList() {
        return secretUserGuidList;
    }

    public void setSecretUserGuidList(String secretUserGuidList) {
        this.secretUserGuidList = secretUserGuidList;
    }

    public String getSecretUserDispNameList() {
        return secretUserDispNameList;
    }

    public void setSecretUserDispNameList(String secretUserDispNameList) {
        this.secretUserDispNameList = secretUserDispNameList;
    }

    public String getChaoSongUserGuidList() {
        return chaoSongUserGuidList;
    }

    public void setChaoSongUserGuidList(String chaoSongUserGuidList) {
        this.chaoSongUserGuidList = chaoSongUserGuidList;
    }

    public String getChaoSongUserDispNameList() {
        return chaoSongUserDispNameList;
    }

    public void setChaoSongUserDispNameList(String chaoSongUserDispNameList) {
        this.chaoSongUserDispNameList = chaoSongUserDispNameList;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMailContent() {
        return mailContent;
    }

    public void setMailContent(String mailContent) {
        this.mailContent = mailContent;
    }

    public String getOwnerUserGuid() {
        return ownerUserGuid;
    }

    public void setOwnerUserGuid(String ownerUserGuid) {
        this.ownerUserGuid = ownerUserGuid;
    }

    /**
     * Does not return the raw stored value. It returns sendTime run through
     * DataUtil.convertLongDate, so reading it back may not give exactly what setSendTime stored.
     * The public field holds the raw text.
     */
    public String getSendTime() {
        return DataUtil.convertLongDate(sendTime);
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getMailTypeName() {
        return mailTypeName;
    }

    public void setMailTypeName(String mailTypeName) {
        this.mailTypeName = mailTypeName;
    }

    public String getMailTypeId() {
        return mailTypeId;
    }

    public void setMailTypeId(String mailTypeId) {
        this.mailTypeId = mailTypeId;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public int getHasAttach() {
        return hasAttach;
    }

    public void setHasAttach(int hasAttach) {
        this.hasAttach = hasAttach;
    }

    public int getIsAllSign() {
        return isAllSign;
    }

    public void setIsAllSign(int isAllSign) {
        this.isAllSign = isAllSign;
    }

    public int getImportance() {
        return importance;
    }

    public void setImportance(int importance) {
        this.importance = importance;
    }

    public int getHaveRead() {
        return haveRead;
    }

    public void setHaveRead(int haveRead) {
        this.haveRead = haveRead;
    }

    public String getBoxTypeGuid() {
        return boxTypeGuid;
    }

    public void setBoxTypeGuid(String boxTypeGuid) {
        this.boxTypeGuid = boxTypeGuid;
    }

    public String getOutMailGuid() {
        return outMailGuid;
    }

    public void setOutMailGuid(String outMailGuid) {
        this.outMailGuid = outMailGuid;
    }

    public int getMailLength() {
        return mailLength;
    }

    public void setMailLength(int mailLength) {
        this.mailLength = mailLength;
    }

    public int getNeedTaskMonitor() {
        return needTaskMonitor;
    }

    public void setNeedTaskMonitor(int needTaskMonitor) {
        this.needTaskMonitor = needTaskMonitor;
    }

    public String getTaskEndDate() {
        return taskEndDate;
    }

    public void setTaskEndDate(String taskEndDate) {
        this.taskEndDate = taskEndDate;
    }

    public int getIsRtxhandle() {
        return isRtxhandle;
    }

    public void setIsRtxhandle(int isRtxhandle) {
        this.isRtxhandle = isRtxhandle;
    }

    public int getNoNeedRemind() {
        return noNeedRemind;
    }

    public void setNoNeedRemind(int noNeedRemind) {
        this.noNeedRemind = noNeedRemind;
    }

    public List<FeeBack> getFeeBacks() {
        return feeBacks;
    }

    public void setFeeBacks(List<FeeBack> feeBacks) {
        this.feeBacks = feeBacks;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Each new mail gets its own GUID at once, so equals and hashCode work before any setter runs.
     * Data loaded from elsewhere replaces this GUID through setMailGuid or the public field.
     */
    public Mail() {
        this.mailGuid = UUID.randomUUID().toString().toLowerCase();
    }

    /**
     * Two mails are equal when their mailGuid strings match, whatever the other fields hold. This
     * relies on mailGuid being non-null, which the constructor ensures until a setter changes it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Mail mail = (Mail) o;

        return mailGuid.equals(mail.mailGuid);
    }

    /**
     * Matches equals by hashing only mailGuid. If mailGuid changes while the mail sits in a
     * HashSet or is used as a HashMap key, the mail stays filed under the old hash and can no
     * longer be found.
     */
    @Override
    public int hashCode() {
        return mailGuid.hashCode();
    }
}
