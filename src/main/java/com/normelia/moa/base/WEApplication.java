/*
 * Sets up crash reporting, push messaging and the leak watcher around the application lifecycle,
 * and offers static helpers for the saved user, app file paths and the chosen line name. ACRA is
 * initialised in attachBaseContext, ahead of onCreate, and sends reports through
 * CrashSenderFactory after showing a toast. onCreate then sets the disabled leak watcher and
 * starts JPush with debug output on. The static helpers all go through
 * BaseApplication.getContext(), and getLineName caches its answer in a static field.
 */
package com.normelia.moa.base;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.normelia.leelib.base.BaseApplication;
import com.normelia.leelib.utils.DataHelper;
import com.normelia.moa.R;
import com.normelia.moa.app.CrashSenderFactory;
import com.normelia.moa.mvp.model.entity.OaAdress;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.uitils.ListSharedPreferenceUtil;
import com.squareup.leakcanary.RefWatcher;

import java.io.File;
import java.util.List;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(
        customReportContent = {
                ReportField.PACKAGE_NAME, ReportField.APP_VERSION_CODE, ReportField.APP_VERSION_NAME,
                ReportField.ANDROID_VERSION, ReportField.STACK_TRACE, ReportField.LOGCAT,
                ReportField.BRAND, ReportField.PRODUCT, ReportField.PHONE_MODEL, ReportField.USER_APP_START_DATE,
                ReportField.USER_CRASH_DATE, ReportField.TOTAL_MEM_SIZE, ReportField.USER_COMMENT,

        },
        mailTo = "crash-reports@mail.example",
        mode = ReportingInteractionMode.TOAST,
        reportSenderFactoryClasses = {CrashSenderFactory.class},
        resToastText = R.string.crash_toast_text // displayed as soon as the crash occurs
)
public class WEApplication extends BaseApplication {
    // 设置是否开启崩溃日志 统计
    private static final boolean ACRA_OPEN = true;
    // Cache for getLineName; empty means unresolved, so while no entry is checked the stored list
    // is read again on every call.
    public static String lineName = "";
    private WEActivity myActivity;

    // installLeakCanary assigns RefWatcher.DISABLED here, so no objects are watched.
    private RefWatcher mRefWatcher;

    public void setInstance(WEActivity activity) {
        myActivity = activity;
    }

    public WEActivity getInstance() {
        return myActivity;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        installLeakCanary();
        // 初始化极光推送
        JPushInterface.init(this);
        //为了查看日志，发布后，最好设置false
        JPushInterface.setDebugMode(true);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (ACRA_OPEN) {
            // Initialising here, before onCreate, lets ACRA catch crashes from the rest of
            // startup.
            ACRA.init(this);
        }
    }

    protected void installLeakCanary() {
        // 不启用 LeakCanary
        mRefWatcher =  RefWatcher.DISABLED;
    }

    public static UserInfo getUserInfo() {
        return (UserInfo) DataHelper.getDeviceData(BaseApplication.getContext(), "userInfo") ;
    }

    public static void setUserInfo(UserInfo userInfo) {
    }

    public static String getFilePath(String fileName){
        // For example, fileName a.pdf yields the app's external files directory path, then the
        // separator, then a.pdf; passing null as the type selects that directory's root.
        return BaseApplication.getContext().getExternalFilesDir(null).getAbsolutePath() + File.separator+fileName;
    }


    // 返回该账号选中的系统名称
    public static String getLineName() {
        if(lineName.equals("")){
            // Reads the saved address list stored under the keys file_key and value_key and casts
            // it to a list of OaAdress.
            List<OaAdress> oaAdressList = (List<OaAdress>) ListSharedPreferenceUtil.get(BaseApplication.getContext(), "file_key", "value_key");
            for (OaAdress oaAdress:oaAdressList){
                // The first checked entry wins and the loop stops there; if none is checked,
                // lineName stays empty.
                if(oaAdress.checked){
                    lineName = oaAdress.getLineName();
                    break;
                }
            }
        }
        return lineName;
    }
}
