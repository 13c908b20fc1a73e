package com.normelia.moa.mvp.model.Param;

import java.io.Serializable;

public class ParamAttachment implements Serializable {
    public String downloadUrl;
    /**
     * 转换文件类型
     */
    public int convertType;
    /**
     * 临时文件保存路径
     */
    public String appendPath;
    /**
     * 源文件全名字
     */
    public String htmlName;
    /**
     * 生成后html源文件路径
     */
    public String htmlPath;
    public String htmlTitle;
    /**
     * 转换的页码范围
     */
    public String pages;
    /**
     * 是否打印
     * 0：不打印
     * 1：打印
     */
    public int isPrint;
    /**
     * 是否下载
     * 0：不下载
     * 1：下载
     */
    public int isDownload;
    public int showFooter;
    /**
     * 是否防止另存
     * 0：不限制
     * 1：限制
     */
    public int antiDownload;
    /**
     * 缩放比例
     */
    public String zoom;
    public int isShowList;
    /**
     * 是否删除源文件
     * 0：不删除
     * 1：删除
     */
    public int isDelSrc;
    /**
     * 文件编码
     */
    public String encoding;
    /**
     * 是否显示标题
     * 0：不显示
     * 1：显示
     */
    public int isShowTitle;
    public int wmSize;/* 字体大小*/
    public String destinationName;
    /**
     * 加密的password
     */
    public String password;
    public String isSourceDir;
    /*转换结果是否竖排*/
    public int isVertical;
    public int isHideBlank;
    public int isShowNum;/* 是否显示编号*/
    public int wmColor;/* 字体颜色*/
    public String wmContent;/* 水印内容*/
    public String wmPicPath;/*水印图片*/
    public String wmFont;/* 字体名*/
    public int isShowAll;
    public int isDelTarget;
    public int acceptTracks;// 是否接受痕迹
    public String dynamicMark;
    public int isCopy;// 禁止复制
    public int isZip;/* 压缩文件夹*/
    public String callbackName;
}
