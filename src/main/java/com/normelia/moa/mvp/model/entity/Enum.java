/*
 * Groups the app's fixed codes as constants inside annotation types. Each constant is implicitly
 * public static final, so callers write values such as Enum.BoxTypes.InBox. SOURCE retention keeps
 * those annotations out of the class files, but the constants still compile into any code that
 * uses them.
 */
package com.normelia.moa.mvp.model.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 类描述：  所有枚举类型定义
 */
public class Enum {

    @Retention(RetentionPolicy.SOURCE)
    public @interface WOAction {
        int save = 0;
        int flow = 1;
        int back = 2;
        int read = 3;
        int reply = 4;
    }

    public @interface ArchiveGroup {
        int All = 0;
        int Receive = 1;
        int Post = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface BoxTypes {
        /**
         * These are the same box codes that the Mail boxTypeGuid comment lists for inbox, outbox,
         * drafts and recycle bin.
         */
        String InBox = "100000";
        String OutBox = "100001";
        String DraftBox = "100002";
        String RecycleBin = "100003";
    }

    /**
     * 公文状态
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WOStatus {
        int ToDo = 1;
        int Processed = 2;
        int Del = 3;
        int Trace = 4;
        int Over = 5;
        int All = 100;
    }


    /**
     * 公文类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WorkType {
        int WorkOfficial = 1;
        int WorkOrder = 2;
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface WebInfoType {
        int Public = 0;
        int Category = 1;
        int External = 2;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ClientTag {
        String WJMAIL = "WJMAIL";
        String DBMail = "DBMail";
        String WebInfo = "WebInfo";
        String WebInfoAttach = "WebInfoAttach";
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface WorkflowStatus {
        int ToRead = 0;//待阅
        int Post = 1;//发起
        int Del = 2;//删除
        int Receive = 3;//签收
        int Read = 4;//阅读
        /**
         * The values are not consecutive: 0 to 4, then 20, 80 and 100. Code must compare against
         * the named constants, not against a range.
         */
        int ToDo = 20;
        int Processed = 80;//已处理
        int All = 100;
    }


}
