/*
 * Lists the extra list categories, each pairing a numeric code with a display label identical to
 * its constant name.
 */
package com.normelia.moa.mvp.model;

//其他数据类型
public enum MoreItem {
    待办(1, "待办"),
    待阅(2, "待阅"),
    已办(3, "已办"),
    发文(4, "发文"),
    已删除(5, "已删除"),
    全部(6, "全部"),
    收文(7, "收文"),
    已收公文(8, "已收公文"),
    已收信息(9, "已收信息"),
    已阅(10,"已阅"),
    收藏(11,"收藏"),
    业务追踪(12,"业务追踪"),
    已结束办理业务(13,"已结束办理业务");
    /**
     * Codes run from 1 to 13 in declaration order, so each code equals ordinal() plus one.
     * Reordering the constants keeps the codes but changes the ordinals.
     */
    private final int code;
    private final String name;

    MoreItem(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

}
