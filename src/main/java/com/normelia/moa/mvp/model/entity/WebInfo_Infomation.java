/*
 * Carries one information item with its category, publishing, audit, meeting and department data,
 * plus two flags for read and selected state. Almost every accessor returns its stored field
 * unchanged. The exceptions are getInfoDate and getPubInwebDate, which pass the stored string
 * through DataUtil.convertDate on every read. Setters never convert, so a value that is set and
 * then read back through those two getters can differ from what was stored. Many fields are typed
 * Object, so a caller has to check the runtime type before using them.
 */
package com.normelia.moa.mvp.model.entity;

import com.normelia.moa.uitils.DataUtil;

public class WebInfo_Infomation {

    /**
     * This field and the other Object-typed fields have no type constraint. They start null, and
     * their getters hand back whatever was assigned, so a caller must check for null and for the
     * runtime type before casting.
     */
    private Object baseOUGuid;
    private Object auditDate;
    private Object auditDispName;
    private Object auditUserGuid;
    private Object auditOpinion;
    private Object meetingUserNamelst;
    private Object meetingUserIDlst;
    private Object meetingDate;
    private Object meetingTime;
    private Object meetingAddress;
    /**
     * Primitive int fields such as this one read as 0 when never set, so a 0 cannot be told apart
     * from an absent value.
     */
    private int manageOrderNumber;
    private Object extoweb_WebCatNum;
    private Object extoweb_PubDate;
    private Object extoweb_ReUserName;
    private Object extoweb_ReUserGuid;
    private Object extoweb_ReDate;
    private Object extoweb_AuditDate;
    private Object extoweb_AuditUserName;
    private Object extoweb_AuditUserGuid;
    private Object extoweb_AuditOpinion;
    private Object extoweb_SignUserName;
    private Object extoweb_SignUserGuid;
    private Object extoweb_SignDate;
    private Object extoweb_AllowPublish;
    private Object extoweb_SignOpinion;
    private Object extoweb_WebCatName;
    private int relInfo;
    /**
     * This is one of three Integer fields, with clickTimes and feedBack. Unlike the int fields
     * these can be null, and unboxing a null into an int throws NullPointerException.
     */
    private Integer hasAttach;
    private Object processVersionInstanceGuid;
    private Object ouGuid;
    private Object addBaseOUGuid;
    /**
     * Keep this spelling and the getRoW_ID and setRoW_ID accessors together when renaming, because
     * callers reach the value only through those two methods.
     */
    private int roW_ID;
    /**
     * infoGuid and the other String fields start null, and nothing in this class checks or trims
     * them.
     */
    private String infoGuid;
    private String categoryGuidList;
    private Object categoryNumList;
    private String categoryNameList;
    private Object infoProperty;
    private String infoContent;
    private Object infoStartDate;
    private Object infoEndDate;
    private String title;
    private Object linkURL;
    /**
     * infoDate and pubInwebDate are stored exactly as set. Only their getters apply
     * DataUtil.convertDate, so the fields themselves keep the raw text.
     */
    private String infoDate;
    private String pubInwebDate;
    private Object author;
    private Object zhuanzai;
    private int titlesize;
    private Object titlecolor;
    /**
     * isShowTitle, infoStatusCode and orderNumber are plain ints with no range checks, and each
     * reads as 0 until it is set.
     */
    private int isShowTitle;
    private int infoStatusCode;
    private int orderNumber;
    private Integer clickTimes;
    private String infoComment;
    private String displayName;
    private String userGuid;
    private Integer feedBack;
    private int ishtml;
    private Object templateURL;
    private String deptName;
    private String deptShortName;
    /**
     * Declared as int rather than boolean, so any integer can be stored here, and nothing in this
     * class limits it to particular values.
     */
    private int isTop; //置顶
    /**
     * A plain state flag with an isRead/setRead pair, unlike the data fields around it; it starts
     * false on every new instance.
     */
    private boolean isRead;

    /**
     * Returns the flag exactly as last set; no date or click field affects it.
     */
    public boolean isRead() {
        return isRead;
    }

    /**
     * Sets the read flag. Nothing in this class resets it, so it stays as set until this is called
     * again.
     */
    public void setRead(boolean read) {
        isRead = read;
    }

    public String getInfoGuid() {
        return infoGuid;
    }

    public void setInfoGuid(String infoGuid) {
        this.infoGuid = infoGuid;
    }

    public int getRoW_ID() {
        return roW_ID;
    }

    public void setRoW_ID(int roW_ID) {
        this.roW_ID = roW_ID;
    }

    public String getCategoryGuidList() {
        return categoryGuidList;
    }

    public void setCategoryGuidList(String categoryGuidList) {
        this.categoryGuidList = categoryGuidList;
    }

    /**
     * categoryNumList is typed Object while the neighbouring category lists are String, so this
     * result needs a type check before use.
     */
    public Object getCategoryNumList() {
        return categoryNumList;
    }

    public void setCategoryNumList(Object categoryNumList) {
        this.categoryNumList = categoryNumList;
    }

    public String getCategoryNameList() {
        return categoryNameList;
    }

    public void setCategoryNameList(String categoryNameList) {
        this.categoryNameList = categoryNameList;
    }

    public Object getInfoProperty() {
        return infoProperty;
    }

    public void setInfoProperty(Object infoProperty) {
        this.infoProperty = infoProperty;
    }

    public String getInfoContent() {
        return infoContent;
    }

    public void setInfoContent(String infoContent) {
        this.infoContent = infoContent;
    }

    public Object getInfoStartDate() {
        return infoStartDate;
    }

    public void setInfoStartDate(Object infoStartDate) {
        this.infoStartDate = infoStartDate;
    }

    public Object getInfoEndDate() {
        return infoEndDate;
    }

    public void setInfoEndDate(Object infoEndDate) {
        this.infoEndDate = infoEndDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns Object rather than String, so the caller must check the type before treating the
     * value as text.
     */
    public Object getLinkURL() {
        return linkURL;
    }

    public void setLinkURL(Object linkURL) {
        this.linkURL = linkURL;
    }

    /**
     * Converts on every call instead of once in the setter, so the stored infoDate stays raw and
     * each read repeats the conversion. Whatever happens with a null or malformed string comes
     * from DataUtil.convertDate.
     */
    public String getInfoDate() {
        return DataUtil.convertDate(infoDate);
    }

    /**
     * Stores the string unconverted; the conversion happens only when getInfoDate reads it back.
     */
    public void setInfoDate(String infoDate) {
        this.infoDate = infoDate;
    }

    /**
     * Follows the same pattern as getInfoDate: the raw pubInwebDate is kept and
     * DataUtil.convertDate runs on each read, so this result and the field can hold different
     * text.
     */
    public String getPubInwebDate() {
        return DataUtil.convertDate(pubInwebDate);
    }

    public void setPubInwebDate(String pubInwebDate) {
        this.pubInwebDate = pubInwebDate;
    }

    public Object getAuthor() {
        return author;
    }

    public void setAuthor(Object author) {
        this.author = author;
    }

    public Object getZhuanzai() {
        return zhuanzai;
    }

    public void setZhuanzai(Object zhuanzai) {
        this.zhuanzai = zhuanzai;
    }

    public int getTitlesize() {
        return titlesize;
    }

    public void setTitlesize(int titlesize) {
        this.titlesize = titlesize;
    }

    public Object getTitlecolor() {
        return titlecolor;
    }

    public void setTitlecolor(Object titlecolor) {
        this.titlecolor = titlecolor;
    }

    public int getIsShowTitle() {
        return isShowTitle;
    }

    public void setIsShowTitle(int isShowTitle) {
        this.isShowTitle = isShowTitle;
    }

    public int getInfoStatusCode() {
        return infoStatusCode;
    }

    public void setInfoStatusCode(int infoStatusCode) {
        this.infoStatusCode = infoStatusCode;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * Returns the wrapper unchanged, which may be null; assigning it to an int without a null
     * check throws.
     */
    public Integer getClickTimes() {
        return clickTimes;
    }

    public void setClickTimes(Integer clickTimes) {
        this.clickTimes = clickTimes;
    }

    public String getInfoComment() {
        return infoComment;
    }

    public void setInfoComment(String infoComment) {
        this.infoComment = infoComment;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    /**
     * May return null, for the same reason as getClickTimes.
     */
    public Integer getFeedBack() {
        return feedBack;
    }

    public void setFeedBack(Integer feedBack) {
        this.feedBack = feedBack;
    }

    public int getIshtml() {
        return ishtml;
    }

    public void setIshtml(int ishtml) {
        this.ishtml = ishtml;
    }

    public Object getTemplateURL() {
        return templateURL;
    }

    public void setTemplateURL(Object templateURL) {
        this.templateURL = templateURL;
    }

    public Object getBaseOUGuid() {
        return baseOUGuid;
    }

    public void setBaseOUGuid(Object baseOUGuid) {
        this.baseOUGuid = baseOUGuid;
    }

    public Object getAuditDate() {
        return auditDate;
    }

    public void setAuditDate(Object auditDate) {
        this.auditDate = auditDate;
    }

    public Object getAuditDispName() {
        return auditDispName;
    }

    public void setAuditDispName(Object auditDispName) {
        this.auditDispName = auditDispName;
    }

    public Object getAuditUserGuid() {
        return auditUserGuid;
    }

    public void setAuditUserGuid(Object auditUserGuid) {
        this.auditUserGuid = auditUserGuid;
    }

    public Object getAuditOpinion() {
        return auditOpinion;
    }

    public void setAuditOpinion(Object auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public Object getMeetingUserNamelst() {
        return meetingUserNamelst;
    }

    public void setMeetingUserNamelst(Object meetingUserNamelst) {
        this.meetingUserNamelst = meetingUserNamelst;
    }

    public Object getMeetingUserIDlst() {
        return meetingUserIDlst;
    }

    public void setMeetingUserIDlst(Object meetingUserIDlst) {
        this.meetingUserIDlst = meetingUserIDlst;
    }

    public Object getMeetingDate() {
        return meetingDate;
    }

    public void setMeetingDate(Object meetingDate) {
        this.meetingDate = meetingDate;
    }

    public Object getMeetingTime() {
        return meetingTime;
    }

    public void setMeetingTime(Object meetingTime) {
        this.meetingTime = meetingTime;
    }

    public Object getMeetingAddress() {
        return meetingAddress;
    }

    public void setMeetingAddress(Object meetingAddress) {
        this.meetingAddress = meetingAddress;
    }

    public int getManageOrderNumber() {
        return manageOrderNumber;
    }

    public void setManageOrderNumber(int manageOrderNumber) {
        this.manageOrderNumber = manageOrderNumber;
    }

    public Object getExtoweb_WebCatNum() {
        return extoweb_WebCatNum;
    }

    public void setExtoweb_WebCatNum(Object extoweb_WebCatNum) {
        this.extoweb_WebCatNum = extoweb_WebCatNum;
    }

    public Object getExtoweb_PubDate() {
        return extoweb_PubDate;
    }

    public void setExtoweb_PubDate(Object extoweb_PubDate) {
        this.extoweb_PubDate = extoweb_PubDate;
    }

    public Object getExtoweb_ReUserName() {
        return extoweb_ReUserName;
    }

    public void setExtoweb_ReUserName(Object extoweb_ReUserName) {
        this.extoweb_ReUserName = extoweb_ReUserName;
    }

    public Object getExtoweb_ReUserGuid() {
        return extoweb_ReUserGuid;
    }

    public void setExtoweb_ReUserGuid(Object extoweb_ReUserGuid) {
        this.extoweb_ReUserGuid = extoweb_ReUserGuid;
    }

    public Object getExtoweb_ReDate() {
        return extoweb_ReDate;
    }

    public void setExtoweb_ReDate(Object extoweb_ReDate) {
        this.extoweb_ReDate = extoweb_ReDate;
    }

    public Object getExtoweb_AuditDate() {
        return extoweb_AuditDate;
    }

    public void setExtoweb_AuditDate(Object extoweb_AuditDate) {
        this.extoweb_AuditDate = extoweb_AuditDate;
    }

    public Object getExtoweb_AuditUserName() {
        return extoweb_AuditUserName;
    }

    public void setExtoweb_AuditUserName(Object extoweb_AuditUserName) {
        this.extoweb_AuditUserName = extoweb_AuditUserName;
    }

    public Object getExtoweb_AuditUserGuid() {
        return extoweb_AuditUserGuid;
    }

    public void setExtoweb_AuditUserGuid(Object extoweb_AuditUserGuid) {
        this.extoweb_AuditUserGuid = extoweb_AuditUserGuid;
    }

    public Object getExtoweb_AuditOpinion() {
        return extoweb_AuditOpinion;
    }

    public void setExtoweb_AuditOpinion(Object extoweb_AuditOpinion) {
        this.extoweb_AuditOpinion = extoweb_AuditOpinion;
    }

    public Object getExtoweb_SignUserName() {
        return extoweb_SignUserName;
    }

    public void setExtoweb_SignUserName(Object extoweb_SignUserName) {
        this.extoweb_SignUserName = extoweb_SignUserName;
    }

    public Object getExtoweb_SignUserGuid() {
        return extoweb_SignUserGuid;
    }

    public void setExtoweb_SignUserGuid(Object extoweb_SignUserGuid) {
        this.extoweb_SignUserGuid = extoweb_SignUserGuid;
    }

    public Object getExtoweb_SignDate() {
        return extoweb_SignDate;
    }

    public void setExtoweb_SignDate(Object extoweb_SignDate) {
        this.extoweb_SignDate = extoweb_SignDate;
    }

    public Object getExtoweb_AllowPublish() {
        return extoweb_AllowPublish;
    }

    public void setExtoweb_AllowPublish(Object extoweb_AllowPublish) {
        this.extoweb_AllowPublish = extoweb_AllowPublish;
    }

    public Object getExtoweb_SignOpinion() {
        return extoweb_SignOpinion;
    }

    public void setExtoweb_SignOpinion(Object extoweb_SignOpinion) {
        this.extoweb_SignOpinion = extoweb_SignOpinion;
    }

    public Object getExtoweb_WebCatName() {
        return extoweb_WebCatName;
    }

    public void setExtoweb_WebCatName(Object extoweb_WebCatName) {
        this.extoweb_WebCatName = extoweb_WebCatName;
    }

    public int getRelInfo() {
        return relInfo;
    }

    public void setRelInfo(int relInfo) {
        this.relInfo = relInfo;
    }

    /**
     * May return null, like getClickTimes and getFeedBack.
     */
    public Integer getHasAttach() {
        return hasAttach;
    }

    public void setHasAttach(Integer hasAttach) {
        this.hasAttach = hasAttach;
    }

    public Object getProcessVersionInstanceGuid() {
        return processVersionInstanceGuid;
    }

    public void setProcessVersionInstanceGuid(Object processVersionInstanceGuid) {
        this.processVersionInstanceGuid = processVersionInstanceGuid;
    }

    public Object getOuGuid() {
        return ouGuid;
    }

    public void setOuGuid(Object ouGuid) {
        this.ouGuid = ouGuid;
    }

    public Object getAddBaseOUGuid() {
        return addBaseOUGuid;
    }

    public void setAddBaseOUGuid(Object addBaseOUGuid) {
        this.addBaseOUGuid = addBaseOUGuid;
    }

    /**
     * Returns the raw int. A caller that treats it as a yes/no value has to choose its own test,
     * such as != 0.
     */
    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptShortName() {
        return deptShortName;
    }

    public void setDeptShortName(String deptShortName) {
        this.deptShortName = deptShortName;
    }

    /**
     * This flag is public, so code can read or write it directly as well as through isSelected and
     * setSelected; both paths touch the same field.
     */
    public boolean isSelected;


    /**
     * Returns false until setSelected(true) is called or the public field is assigned directly.
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Writes the same public field that other code may also assign directly.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
