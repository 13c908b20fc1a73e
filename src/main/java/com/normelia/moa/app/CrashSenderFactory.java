package com.normelia.moa.app;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.normelia.moa.mvp.model.entity.CrashModel;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.acra.ReportField;
import org.acra.collector.CrashReportData;
import org.acra.config.ACRAConfiguration;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderException;

/**
 * 崩溃日志：转换为CrashModel并记录到crash.log
 */
public class CrashSenderFactory implements org.acra.sender.ReportSenderFactory {
    public static final String CRASH_FILE = "crash.log";

    @NonNull
    @Override
    public ReportSender create(@NonNull Context context, @NonNull ACRAConfiguration config) {
        return new CrashSender();
    }

    static class CrashSender implements ReportSender {
        @Override
        public void send(@NonNull Context context, @NonNull CrashReportData report) throws ReportSenderException {
            CrashModel crashModel = new CrashModel();
            crashModel.APP_VERSION_CODE = toInt(report.getProperty(ReportField.APP_VERSION_CODE));
            crashModel.APP_VERSION_NAME = report.getProperty(ReportField.APP_VERSION_NAME);
            crashModel.ANDROID_VERSION = report.getProperty(ReportField.ANDROID_VERSION);
            crashModel.BRAND = report.getProperty(ReportField.BRAND);
            crashModel.PACKAGE_NAME = report.getProperty(ReportField.PACKAGE_NAME);
            crashModel.REPORT_ID = report.getProperty(ReportField.REPORT_ID);
            crashModel.PHONE_MODEL = report.getProperty(ReportField.PHONE_MODEL);
            crashModel.AVAILABLE_MEM_SIZE = toInt(report.getProperty(ReportField.AVAILABLE_MEM_SIZE));
            crashModel.STACK_TRACE = report.getProperty(ReportField.STACK_TRACE);
            crashModel.PRODUCT = report.getProperty(ReportField.PRODUCT);
            try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), CRASH_FILE), true)) {
                writer.write(new Gson().toJson(crashModel) + "\n");
            } catch (IOException e) {
                throw new ReportSenderException("crash report not saved", e);
            }
        }

        private static int toInt(String value) {
            try {
                return Integer.parseInt(value);
            } catch (Exception e) {
                return 0;
            }
        }
    }
}
