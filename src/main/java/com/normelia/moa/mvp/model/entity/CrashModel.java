/*
 * Plain record of one crash report, with public fields for app and Android version, device, free
 * memory, package and stack trace.
 */
package com.normelia.moa.mvp.model.entity;

public class CrashModel {

    public int APP_VERSION_CODE;
    public String APP_VERSION_NAME;
    public String ANDROID_VERSION;
    public String BRAND;
    public String PACKAGE_NAME;
    public String REPORT_ID;
    public String PHONE_MODEL;
    public int AVAILABLE_MEM_SIZE;
    public String STACK_TRACE;
    public String PRODUCT;

}
