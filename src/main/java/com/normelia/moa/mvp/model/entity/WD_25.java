/*
 * Holds one record with many plain fields plus a list of CodeItem options that getCodeItems serves
 * filtered by code name. On the first getCodeItems call with a non-null list, addNF appends year
 * options, then defaultChecked marks each option whose value equals the record's matching
 * selection field (jpdMiJi, jpdShouWenXL, jpdShouWenYear, jpdBaocunqx, jpdArchiveType or
 * jpdLaiWenDW). The haveAddNF flag keeps this setup from running twice. These steps change the
 * list and its items in place. Three date getters return their value through DataUtil.convertDate,
 * while their setters store the raw string.
 */
package com.normelia.moa.mvp.model.entity;

import com.normelia.moa.uitils.DataUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WD_25 {
    /**
     * Code names that group the options in codeItems; getCodeItems filters by exact equality with
     * CodeItem.getCodeName, and defaultChecked uses them to choose which field to compare. NF is
     * also the name given to the year options addNF creates.
     */
    public static final String NF = "年份", GDLM = "归档类目", BCQX = "保管期限", SWXL = "收文序列", MJ = "密级",LWDW="来文单位";
    private String processVersionInstanceGuid;
    private String rowGuid;
    private String txtShiYou;         //情由
    private String txtTitle;         //标题
    private String txtLaiWenHao;         //来文编号
    private String txtLaiWenDept;         //来文单位
    private String txtContent;         //摘要
    private String txtChaoSong;
    private String txtMemo;         //备注
    private String txtNote;         //批注
    private int txtCopyNum;         //份数
    private int txtPages;         //页数
    private int txtOrderNumber;
    private String txtFileDate;         //来文日期
    private int txtShouWenNumber;         //收文的份数：  注意，是用于标志拆分的

    private String shouWenFileNumber;        //收文字号(原收文编号)
    private String txtShouWenBianHao;        //收文序号(原收文字号)
    private String txtShouWenDate;        //收文日期
    private String txtSubject;        //办理意见
    private String operateUserName;
    private String operateDate;
    private String jpdShouWenXL;        //收文序列(jpdShouWenXLName)
    private String jpdMiJi;                //密级(jpdMiJiName)
    private String jpdArchiveType;          //档案类型(jpdArchiveTypeName)
    private String jpdBaocunqx;             // (jpdBaocunqxName)
    private String jpdLaiWenDW;              //来文单位 (jpdLaiWenDW)
    private String gdStatus;         //归档状态
    private int fdTypeId;         //发文拟稿类型
    private int rowId;         //唯一序号，系统维护
    private String yearFlag;
    /**
     * Compared as text with year option values, so the int must be a full year to match; at its
     * default 0 it only matches an option whose value is the string 0.
     */
    private int jpdShouWenYear;         //收文年份(jpdShouWenYearName)
    private int rowNum;
    private boolean isDC;
    private String dcDate;
    private String dcNote;
    /**
     * Shared option list; after setCodeItems it is the caller's own list object, so the year
     * options and checked marks added here are visible to that caller too.
     */
    private List<CodeItem> codeItems;
    private String archiveFileTypeGuid;
    private String belongXiaQuCode;
    private String baseOUGuid;
    private String subWebflowOUGuid;
    private String initUserDisplayName;
    private String initUserGuid;
    private String tarGetUserLST;
    private String archiveState;
    private String paperGuid;        //收文查询id
    private int delFlag;
    private List<AttachInfo> attachFiles;
    /**
     * Set once addNF has run and never reset, so a new list given to setCodeItems after the first
     * getCodeItems call gets no year options and no default checks.
     */
    private boolean haveAddNF = false;

    /**
     * Returns a new list holding the same CodeItem objects whose code name equals nf exactly, so
     * changing checked on a returned item changes the stored one. A null codeItems yields an empty
     * list and skips setup; nf must be non-null whenever the list has items, since nf.equals is
     * called on it. Example: with two MJ items and one GDLM item, a first call getCodeItems(MJ)
     * grows the list to thirteen and returns the two MJ items, the one whose value equals jpdMiJi
     * already checked.
     */
    public List<CodeItem> getCodeItems(String nf) {
        if (codeItems == null) {
            return new ArrayList<>();
        }

        // Years are added before the default checks so that the new year options are matched
        // against jpdShouWenYear in the same pass.
        if (!haveAddNF){
            addNF();
            defaultChecked();
        }

        List<CodeItem> items=new ArrayList<>();
        if (codeItems.size()>0){
            for (CodeItem item:codeItems){
                // Items with a null code name never match, and an empty list comes back when nf
                // names a group with no options.
                if (nf.equals(item.getCodeName())){
                    items.add(item);
                }
            }
        }
        return items;
    }

    /**
     * Only ever sets checked to true and never clears it, so marks set earlier by a caller stay.
     * Every option whose value matches is marked, so duplicate values in a group are all checked.
     */
    private void defaultChecked() {
        for (CodeItem item :codeItems){
            // Items lacking a name or value are left unchecked.
            if (item.getCodeName()==null||item.getItemValue()==null){
                continue;
            }
            // When the selection field is null the test fails and the item falls through to the
            // later tests, none of which can match since each needs a different code name; the
            // inner continue ends the search once the item's group is found.
            if (MJ.equals(item.getCodeName())&&jpdMiJi!=null){
                if (jpdMiJi.equals(item.getItemValue())){
                    item.setChecked(true);
                }
                continue;
            }
            if (SWXL.equals(item.getCodeName())&&jpdShouWenXL!=null){
                if (jpdShouWenXL.equals(item.getItemValue())){
                    item.setChecked(true);
                }
                continue;
            }
            // No null guard is needed because jpdShouWenYear is an int turned into text; a
            // non-matching year option falls through to the remaining tests without effect.
            if (NF.equals(item.getCodeName())&&String.valueOf(jpdShouWenYear).equals(item.getItemValue())){
                item.setChecked(true);
                continue;
            }
            if (BCQX.equals(item.getCodeName())&&jpdBaocunqx!=null){
                if (jpdBaocunqx.equals(item.getItemValue())){
                    item.setChecked(true);
                }
                continue;
            }
            // Archive category options are matched against jpdArchiveType, not
            // archiveFileTypeGuid.
            if (GDLM.equals(item.getCodeName())&&jpdArchiveType!=null){
                if (jpdArchiveType.equals(item.getItemValue())){
                    item.setChecked(true);
                }
                continue;
            }
            if (LWDW.equals(item.getCodeName())&&jpdLaiWenDW!=null){
                if (jpdLaiWenDW.equals(item.getItemValue())){
                    item.setChecked(true);
                }
                continue;
            }
        }
    }

    // adds the current year, the next four and the previous five as year options
    private void addNF() {
        // The null guard only matters for direct calls; getCodeItems returns before reaching here
        // when the list is null.
        if (codeItems!=null){
            Calendar instance = Calendar.getInstance();
            // The year comes from the device clock in the default time zone at the first
            // getCodeItems call, so an object kept across a new year keeps the old range.
            int currentYear = instance.get(Calendar.YEAR);
            for (int i=0;i<5;i++){
                codeItems.add(new CodeItem(NF, String.valueOf(currentYear+i)));
            }
            // With current year Y the list gains Y, Y+1 up to Y+4, then Y-1 down to Y-5, in that
            // order, so year options are not sorted; if the list already held year options with
            // these values, duplicates result.
            for(int i=0;i<5;i++){
                codeItems.add(new CodeItem(NF, String.valueOf(currentYear-i-1)));
            }
        }
        haveAddNF=true;
    }

    /**
     * Stores the given reference without copying; the list is later grown in place, so it must
     * accept add calls.
     */
    public void setCodeItems(List<CodeItem> codeItems) {
        this.codeItems = codeItems;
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

    public String getJpdArchiveType() {
        return jpdArchiveType;
    }

    public void setJpdArchiveType(String jpdArchiveType) {
        this.jpdArchiveType = jpdArchiveType;
    }

    public String getJpdBaocunqx() {
        return jpdBaocunqx;
    }

    public void setJpdBaocunqx(String jpdBaocunqx) {
        this.jpdBaocunqx = jpdBaocunqx;
    }

    /**
     * Getter and setter are not symmetric: the setter stores the raw string and this returns
     * DataUtil.convertDate of it, so the stored form is never exposed here.
     */
    public String getTxtShouWenDate() {
        return DataUtil.convertDate(txtShouWenDate);
    }

    public void setTxtShouWenDate(String txtShouWenDate) {
        this.txtShouWenDate = txtShouWenDate;
    }

    public String getTxtSubject() {
        return txtSubject;
    }

    public void setTxtSubject(String txtSubject) {
        this.txtSubject = txtSubject;
    }

    public int getFdTypeId() {
        return fdTypeId;
    }

    public void setFdTypeId(int fdTypeId) {
        this.fdTypeId = fdTypeId;
    }

    public String getShouWenFileNumber() {
        return shouWenFileNumber;
    }

    public void setShouWenFileNumber(String shouWenFileNumber) {
        this.shouWenFileNumber = shouWenFileNumber;
    }

    public String getTxtLaiWenHao() {
        return txtLaiWenHao;
    }

    public void setTxtLaiWenHao(String txtLaiWenHao) {
        this.txtLaiWenHao = txtLaiWenHao;
    }

    /**
     * Same conversion as getTxtShouWenDate, applied to the raw value stored by setTxtFileDate.
     */
    public String getTxtFileDate() {
        return DataUtil.convertDate(txtFileDate);
    }

    public void setTxtFileDate(String txtFileDate) {
        this.txtFileDate = txtFileDate;
    }

    public int getTxtCopyNum() {
        return txtCopyNum;
    }

    public void setTxtCopyNum(int txtCopyNum) {
        this.txtCopyNum = txtCopyNum;
    }

    public int getTxtPages() {
        return txtPages;
    }

    public void setTxtPages(int txtPages) {
        this.txtPages = txtPages;
    }

    public int getTxtOrderNumber() {
        return txtOrderNumber;
    }

    public void setTxtOrderNumber(int txtOrderNumber) {
        this.txtOrderNumber = txtOrderNumber;
    }

    public String getJpdLaiWenDW() {
        return jpdLaiWenDW;
    }

    public void setJpdLaiWenDW(String jpdLaiWenDW) {
        this.jpdLaiWenDW = jpdLaiWenDW;
    }

    public String getTxtMemo() {
        return txtMemo;
    }

    public void setTxtMemo(String txtMemo) {
        this.txtMemo = txtMemo;
    }

    public String getJpdShouWenXL() {
        return jpdShouWenXL;
    }

    public void setJpdShouWenXL(String jpdShouWenXL) {
        this.jpdShouWenXL = jpdShouWenXL;
    }

    public int getJpdShouWenYear() {
        return jpdShouWenYear;
    }

    public void setJpdShouWenYear(int jpdShouWenYear) {
        this.jpdShouWenYear = jpdShouWenYear;
    }

    public String getJpdMiJi() {
        return jpdMiJi;
    }

    public void setJpdMiJi(String jpdMiJi) {
        this.jpdMiJi = jpdMiJi;
    }

    public String getTxtTitle() {
        return txtTitle;
    }

    public void setTxtTitle(String txtTitle) {
        this.txtTitle = txtTitle;
    }

    public String getTxtShiYou() {
        return txtShiYou;
    }

    public void setTxtShiYou(String txtShiYou) {
        this.txtShiYou = txtShiYou;
    }

    public String getTxtNote() {
        return txtNote;
    }

    public void setTxtNote(String txtNote) {
        this.txtNote = txtNote;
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

    public String getSubWebflowOUGuid() {
        return subWebflowOUGuid;
    }

    public void setSubWebflowOUGuid(String subWebflowOUGuid) {
        this.subWebflowOUGuid = subWebflowOUGuid;
    }

    public String getBaseOUGuid() {
        return baseOUGuid;
    }

    public void setBaseOUGuid(String baseOUGuid) {
        this.baseOUGuid = baseOUGuid;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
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

    public String getTxtLaiWenDept() {
        return txtLaiWenDept;
    }

    public void setTxtLaiWenDept(String txtLaiWenDept) {
        this.txtLaiWenDept = txtLaiWenDept;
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

    public String getTxtChaoSong() {
        return txtChaoSong;
    }

    public void setTxtChaoSong(String txtChaoSong) {
        this.txtChaoSong = txtChaoSong;
    }

    public String getTxtContent() {
        return txtContent;
    }

    public void setTxtContent(String txtContent) {
        this.txtContent = txtContent;
    }

    public int getTxtShouWenNumber() {
        return txtShouWenNumber;
    }

    public void setTxtShouWenNumber(int txtShouWenNumber) {
        this.txtShouWenNumber = txtShouWenNumber;
    }

    public int getRowNum() {
        return rowNum;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    public String getTarGetUserLST() {
        return tarGetUserLST;
    }

    public void setTarGetUserLST(String tarGetUserLST) {
        this.tarGetUserLST = tarGetUserLST;
    }

    public String getGdStatus() {
        return gdStatus;
    }

    public void setGdStatus(String gdStatus) {
        this.gdStatus = gdStatus;
    }

    public String getTxtShouWenBianHao() {
        return txtShouWenBianHao;
    }

    public void setTxtShouWenBianHao(String txtShouWenBianHao) {
        this.txtShouWenBianHao = txtShouWenBianHao;
    }

    public List<AttachInfo> getAttachFiles() {
        return attachFiles;
    }

    public void setAttachFiles(List<AttachInfo> attachFiles) {
        this.attachFiles = attachFiles;
    }

    public boolean isDC() {
        return isDC;
    }

    public void setDC(boolean DC) {
        isDC = DC;
    }

    /**
     * Converted through DataUtil.convertDate like the other date getters; getDcNote and isDC
     * return their fields as stored.
     */
    public String getDcDate() {
        return DataUtil.convertDate(dcDate);
    }

    public void setDcDate(String dcDate) {
        this.dcDate = dcDate;
    }

    public String getDcNote() {
        return dcNote;
    }

    public void setDcNote(String dcNote) {
        this.dcNote = dcNote;
    }
}
