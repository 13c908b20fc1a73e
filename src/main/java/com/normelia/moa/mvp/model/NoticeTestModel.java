/*
 * Holds deparement, title, time and num as public fields, each with a getter and setter that read
 * or write it directly; num defaults to 0 and the strings to null.
 */
package com.normelia.moa.mvp.model;

/**
 * 通知公告测试数据
 */

public class NoticeTestModel {
    public String deparement;
    public String title;
    public String time;
    public int num;

    public String getDeparement() {
        return deparement;
    }

    public void setDeparement(String deparement) {
        this.deparement = deparement;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
