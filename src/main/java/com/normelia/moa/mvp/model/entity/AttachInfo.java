/*
 * Holds the metadata of one stored attachment: its identity, file name, content type and byte
 * length, where and how it is stored, and who uploaded it and when. Every field is private with a
 * plain getter and setter and no checks, so any value, including null, goes in and comes back
 * unchanged. Every field is a String or an int, so a whole instance can go through Java
 * serialization, and Mail keeps a list of these in attachInfos.
 */
package com.normelia.moa.mvp.model.entity;

import java.io.Serializable;

public class AttachInfo implements Serializable {


    /**
     * Numeric row key. It stays 0 until set, because no constructor assigns it.
     */
    private int rowId;
    private String attachGuid;
    private String attachFileName;
    private String contentType;
    /**
     * An int, so it holds sizes up to 2,147,483,647. The class never reads a file to work this
     * out; the caller supplies it.
     */
    private int attachLength;
    /**
     * Stored as given text; this class opens no connection with it.
     */
    private String attachConnectionStringName;
    /**
     * The three clieng fields are stored exactly as set, and nothing here relates them to each
     * other.
     */
    private String cliengTag;
    private String cliengGuid;
    private String cliengInfo;
    private String partitionTag;//存储分区
    private int orderNumber;//排序顺序
    /**
     * Kept as a String. The class neither computes the hash nor checks it against any file.
     */
    private String hashValue;//散列值
    /**
     * Kept as text only; nothing checks that the path exists.
     */
    private String filePath;
    private String uploadUserGuid;
    private String uploadUsreDisplayName; //上传人姓名
    /**
     * Held as a String with no parsing, so its format is whatever the caller sets.
     */
    private String uploadDateTime; //上传时间
    private String storageType;//存储类型
    private String attachStorageGuid;//存储Guid

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getAttachGuid() {
        return attachGuid;
    }

    public void setAttachGuid(String attachGuid) {
        this.attachGuid = attachGuid;
    }

    public String getAttachFileName() {
        return attachFileName;
    }

    public void setAttachFileName(String attachFileName) {
        this.attachFileName = attachFileName;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public int getAttachLength() {
        return attachLength;
    }

    public void setAttachLength(int attachLength) {
        this.attachLength = attachLength;
    }

    public String getAttachConnectionStringName() {
        return attachConnectionStringName;
    }

    public void setAttachConnectionStringName(String attachConnectionStringName) {
        this.attachConnectionStringName = attachConnectionStringName;
    }

    public String getCliengTag() {
        return cliengTag;
    }

    public void setCliengTag(String cliengTag) {
        this.cliengTag = cliengTag;
    }

    public String getCliengGuid() {
        return cliengGuid;
    }

    public void setCliengGuid(String cliengGuid) {
        this.cliengGuid = cliengGuid;
    }

    public String getCliengInfo() {
        return cliengInfo;
    }

    public void setCliengInfo(String cliengInfo) {
        this.cliengInfo = cliengInfo;
    }

    public String getStorageType() {
        return storageType;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUploadUserGuid() {
        return uploadUserGuid;
    }

    public void setUploadUserGuid(String uploadUserGuid) {
        this.uploadUserGuid = uploadUserGuid;
    }

    public String getUploadUsreDisplayName() {
        return uploadUsreDisplayName;
    }

    public void setUploadUsreDisplayName(String uploadUsreDisplayName) {
        this.uploadUsreDisplayName = uploadUsreDisplayName;
    }

    public String getUploadDateTime() {
        return uploadDateTime;
    }

    public void setUploadDateTime(String uploadDateTime) {
        this.uploadDateTime = uploadDateTime;
    }

    public String getAttachStorageGuid() {
        return attachStorageGuid;
    }

    public void setAttachStorageGuid(String attachStorageGuid) {
        this.attachStorageGuid = attachStorageGuid;
    }

    public String getPartitionTag() {
        return partitionTag;
    }

    public void setPartitionTag(String partitionTag) {
        this.partitionTag = partitionTag;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getHashValue() {
        return hashValue;
    }

    public void setHashValue(String hashValue) {
        this.hashValue = hashValue;
    }
}
