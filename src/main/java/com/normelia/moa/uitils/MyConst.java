/*
 * Holds three public string constants whose values repeat their names in lowercase.
 */
package com.normelia.moa.uitils;

public class MyConst {
    public static final String GESTRUE_IS_LIVE = "gestrue_is_live";
    public static final String FINGRER_IS_LIVE = "fingrer_is_live";
    public static final String NOTIFICATION_NUM = "notification_num";
}
