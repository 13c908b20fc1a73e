/*
 * Holds one user's account, unit, contact and sorting data as public fields with getters and
 * setters, plus several UI-state flags. Identity rests on userGuid alone, and equals treats two
 * instances with a null userGuid as equal. toString returns displayName, and getUserInfo builds a
 * reduced copy carrying three identifying fields. Some fields have more than one accessor: isRead
 * has two getter and setter pairs, and loginType has two setter overloads.
 */
package com.normelia.moa.mvp.model.entity;

import java.io.Serializable;

public class UserInfo implements Serializable {


    /**
     * 用户标识
     */

    public String userGuid;
    /**
     * 用户帐号
     */

    public String loginId;

    /**
     * 用户姓名
     */

    public String displayName;
    /**
     * 用户密码
     */

    public String passWord;
    /**
     * 所属机构GUID
     */

    public String ouGuid;

    /**
     * Stored next to ouGuid as a separate string. Nothing here keeps it in step with the OU that
     * ouGuid names.
     */
    public String oushortName;

    /**
     * 所属机构层次码
     */

    public String ouCodeLevel;
    /**
     * 是否启用
     */

    public int isEnabled;
    /**
     * 职务
     */

    public String title;
    /**
     * 上级领导GUID
     */

    public String leaderGuid;
    /**
     * 排序号
     */

    public Object orderNumber;
    /**
     * 办公电话
     */

    public String telephoneOffice;
    /**
     * 手机号
     */

    public String mobile;
    /**
     * 家庭电话
     */

    public String telephoneHome;
    /**
     * 性别
     */

    public String sex;


    /**
     * 主键
     */

    public int rowId;


    /**
     * 更新时间
     */
    public String updateTime;
    /**
     * 验证方式
     */
    public Object loginType;
    /**
     * An int rather than a boolean, and this class attaches no meaning to particular values.
     */
    public int isPub;
    public String shortMobile;
    public String description;
    /**
     * This field is reached through two accessor pairs, isIsRead/setIsRead and isRead/setRead,
     * which read and write the same field. Changing it through one pair is visible through the
     * other.
     */
    public boolean isRead;
    /**
     * isPressed and isChecked start as false. Like isRead and isGovUser, they play no part in
     * equals or hashCode, so changing them does not alter an instance's identity in collections.
     */
    public boolean isPressed = false;
    public boolean isChecked = false;
    public boolean isGovUser;

    /**
     * pinYin and pinYinAll are plain strings set from outside. Nothing here derives them from
     * displayName or from each other.
     */
    public String pinYin;

    public String pinYinAll;

    public String signDate;


    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public UserInfo() {
    }

    public boolean isPressed() {
        return isPressed;
    }

    public void setPressed(boolean pressed) {
        isPressed = pressed;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    /**
     * Returns displayName as it is, so the result is null when no name has been set.
     */
    @Override
    public  String toString() {
        return displayName;
    }

    /**
     * A plain public string with a getter and setter further down. Nothing in this class sets or
     * reads it otherwise.
     */
    public String registration_id;


    public String sortLetters;  //显示数据拼音的首字母

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Sets only displayName and sortLetters, leaving userGuid null. Two users built this way are
     * therefore equal under equals, and share hash code 0, whatever their names are.
     */
    public UserInfo(String displayName, String sortLetters) {
        this.displayName = displayName;
        this.sortLetters = sortLetters;
    }

    /**
     * Compares classes exactly with getClass, so a subclass instance never equals a UserInfo. Then
     * it compares userGuid null-safely: for example, two users whose userGuid is "a" are equal,
     * one with "a" and one with null are not, and two with null are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserInfo userInfo = (UserInfo) o;

        return userGuid != null ? userGuid.equals(userInfo.userGuid) : userInfo.userGuid == null;

    }

    /**
     * Returns 0 for a null userGuid, which matches equals treating every null-GUID user as the
     * same.
     */
    @Override
    public int hashCode() {
        return userGuid != null ? userGuid.hashCode() : 0;
    }


    public String getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getOuGuid() {
        return ouGuid;
    }

    public void setOuGuid(String ouGuid) {
        this.ouGuid = ouGuid;
    }

    public String getOushortName() {
        return oushortName;
    }

    public void setOushortName(String oushortName) {
        this.oushortName = oushortName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(int isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLeaderGuid() {
        return leaderGuid;
    }

    public void setLeaderGuid(String leaderGuid) {
        this.leaderGuid = leaderGuid;
    }

    public Object getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Object orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getTelephoneOffice() {
        return telephoneOffice;
    }

    public void setTelephoneOffice(String telephoneOffice) {
        this.telephoneOffice = telephoneOffice;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTelephoneHome() {
        return telephoneHome;
    }

    public void setTelephoneHome(String telephoneHome) {
        this.telephoneHome = telephoneHome;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getOuCodeLevel() {
        return ouCodeLevel;
    }

    public void setOuCodeLevel(String ouCodeLevel) {
        this.ouCodeLevel = ouCodeLevel;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Object getLoginType() {
        return loginType;
    }

    /**
     * This overload and setLoginType(Object) both write the same Object field. A call with a
     * String argument, or with a bare null literal, selects this more specific overload, while any
     * other type selects the Object overload.
     */
    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public int getIsPub() {
        return isPub;
    }

    public void setIsPub(int isPub) {
        this.isPub = isPub;
    }

    public String getShortMobile() {
        return shortMobile;
    }

    public void setShortMobile(String shortMobile) {
        this.shortMobile = shortMobile;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isIsRead() {
        return isRead;
    }

    public void setIsRead(boolean read) {
        isRead = read;
    }

    public void setLoginType(Object loginType) {
        this.loginType = loginType;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getPinYin() {
        return pinYin;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public String getPinYinAll() {
        return pinYinAll;
    }

    public void setPinYinAll(String pinYinAll) {
        this.pinYinAll = pinYinAll;
    }

    /**
     * Builds a fresh UserInfo that carries only userGuid, displayName and loginId. Every other
     * field is null, zero or false, including isChecked. The copy equals the source because
     * equality uses userGuid alone.
     */
    public UserInfo getUserInfo() {
        UserInfo user = new UserInfo();
        user.setUserGuid(getUserGuid());
        user.setDisplayName(getDisplayName());
        user.setLoginId(getLoginId());
        return user;
    }

    public String getRegistration_id() {
        return registration_id;
    }

    public void setRegistration_id(String registration_id) {
        this.registration_id = registration_id;
    }

    public boolean isGovUser() {
        return isGovUser;
    }

    public void setGovUser(boolean govUser) {
        isGovUser = govUser;
    }
}
