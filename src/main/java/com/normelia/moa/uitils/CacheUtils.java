/*
 * Keeps small values in the private "cache_data" preferences, written asynchronously with apply(),
 * and keeps the stored notification count in step with the launcher badge.
 */
package com.normelia.moa.uitils;

import android.content.Context;
import android.content.SharedPreferences;

import me.leolin.shortcutbadger.ShortcutBadger;

public class CacheUtils {
    private static final String SP_NAME = "cache_data";

    private static SharedPreferences getSP(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        getSP(context).edit().putBoolean(key, value).apply();
    }

    public static void setInt(Context context, String key, int value) {
        getSP(context).edit().putInt(key, value).apply();
    }

    /**
     * 已处理一条：未读总数减一（不小于0）并刷新桌面角标
     */
    public static void setBundleNun(Context context) {
        // The count floors at zero: a stored 3 becomes 2, while a stored 0 or a missing value
        // stays 0, so the badge never shows a negative number.
        int num = Math.max(0, getSP(context).getInt(MyConst.NOTIFICATION_NUM, 0) - 1);
        setInt(context, MyConst.NOTIFICATION_NUM, num);
        ShortcutBadger.applyCount(context, num);
    }
}
