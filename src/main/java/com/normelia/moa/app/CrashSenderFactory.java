/*
 * Gives ACRA a sender that turns each crash report into a CrashModel and appends it as one JSON
 * line to crash.log in the app's internal files directory. Absent text fields stay null, and
 * numeric fields that are absent or unparsable become 0. A failed write surfaces as a
 * ReportSenderException.
 */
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
        // Each call returns a new sender; it keeps no state between reports.
        return new CrashSender();
    }

    static class CrashSender implements ReportSender {
        @Override
        public void send(@NonNull Context context, @NonNull CrashReportData report) throws ReportSenderException {
            CrashModel crashModel = new CrashModel();
            crashModel.APP_VERSION_CODE = toInt(property(report, ReportField.APP_VERSION_CODE));
            crashModel.APP_VERSION_NAME = property(report, ReportField.APP_VERSION_NAME);
            crashModel.ANDROID_VERSION = property(report, ReportField.ANDROID_VERSION);
            crashModel.BRAND = property(report, ReportField.BRAND);
            crashModel.PACKAGE_NAME = property(report, ReportField.PACKAGE_NAME);
            crashModel.REPORT_ID = property(report, ReportField.REPORT_ID);
            crashModel.PHONE_MODEL = property(report, ReportField.PHONE_MODEL);
            crashModel.AVAILABLE_MEM_SIZE = toInt(property(report, ReportField.AVAILABLE_MEM_SIZE));
            crashModel.STACK_TRACE = property(report, ReportField.STACK_TRACE);
            crashModel.PRODUCT = property(report, ReportField.PRODUCT);
            // Append mode keeps earlier reports, and the trailing newline leaves one JSON object
            // per line.
            try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), CRASH_FILE), true)) {
                writer.write(new Gson().toJson(crashModel) + "\n");
            } catch (IOException e) {
                // try-with-resources closes the writer even on failure; wrapping the IOException
                // tells ACRA the send did not succeed.
                throw new ReportSenderException("crash report not saved", e);
            }
        }

        // 只收集了customReportContent中的字段，其余为空
        private static String property(CrashReportData report, ReportField field) {
            return report.containsKey(field) ? report.getProperty(field) : null;
        }

        private static int toInt(String value) {
            try {
                // parseInt throws on null, on non-numeric text and on values outside int range,
                // and all of these give 0; e.g. "42" gives 42, and a missing field gives 0.
                return Integer.parseInt(value);
            } catch (Exception e) {
                return 0;
            }
        }
    }
}
