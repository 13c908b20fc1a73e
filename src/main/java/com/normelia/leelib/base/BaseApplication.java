/*
 * Keeps the application Context in a static field and tracks live activities through lifecycle
 * callbacks, so static helpers can reach the current screen without being handed a reference. The
 * last list entry is the most recently resumed or created activity, and destroyed activities are
 * removed.
 */
package com.normelia.leelib.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;

/**
 * 保存全局Context，并记录存活的Activity
 */
public class BaseApplication extends Application {
    private static Context mContext;
    /**
     * Holds strong references to each activity from creation until its onActivityDestroyed
     * callback; paused and stopped activities stay in the list.
     */
    private static final List<Activity> mActivities = new LinkedList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // 最近显示的Activity放在最后
                mActivities.remove(activity);
                mActivities.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivities.remove(activity);
            }
        });
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * 当前显示的Activity，没有时返回null
     */
    public static Activity getCurrentActivity() {
        // May return an activity that is already paused or stopped when nothing newer has resumed
        // since.
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /**
     * 关闭所有Activity
     */
    public static void killAll() {
        // Iterates a copy so the loop is unaffected if the list changes. finish only requests
        // closing, and each entry leaves the list when its destroy callback fires.
        for (Activity activity : new LinkedList<>(mActivities)) {
            activity.finish();
        }
    }
}
