/*
 * Checks that an exception handled by ACRA ends up, through CrashSenderFactory, as one JSON line
 * in the app's crash file. The test re-initialises ACRA for this test's Application and reports an
 * exception. It waits for the crash toast. Because ACRA hands sending to a queued job, the test
 * then runs SenderService's work directly. Finally it parses the file's only line and checks the
 * stack trace and app identity fields.
 */
package com.normelia.moa.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.normelia.moa.AppTestBase;
import com.normelia.moa.R;
import com.normelia.moa.app.CrashSenderFactory;
import com.normelia.moa.mvp.model.entity.CrashModel;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.acra.ACRA;
import org.acra.sender.SenderService;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CrashTest extends AppTestBase {

    @Test
    public void aCrashIsRecordedThroughCrashSenderFactory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ACRA keeps the first Application of the JVM, and Robolectric makes one for each test: let
        // it init again for this one, as WEApplication does
        Field first = ACRA.class.getDeclaredField("mApplication");
        first.setAccessible(true);
        first.set(null, null);
        ACRA.init(app);
        // Confirms that the config in use routes reports to the app's own sender factory.
        assertTrue(ACRA.getConfig().reportSenderFactoryClasses().contains(CrashSenderFactory.class));
        ACRA.getErrorReporter().handleException(new IllegalStateException("boom"));
        waitFor(() -> app.getString(R.string.crash_toast_text).equals(ShadowToast.getTextOfLatestToast()));

        // ACRA queues its SenderService as a job; run its work the way the job would
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The report is queued as a job, so the test waits until one is pending.
        waitFor(() -> !jobs.getAllPendingJobs().isEmpty());
        JobInfo job = jobs.getAllPendingJobs().get(0);
        assertEquals(SenderService.class.getName(), job.getService().getClassName());
        // These extras have ACRA send every report, not only silent ones, and approve pending
        // reports first.
        Intent work = new Intent()
                .putExtra(SenderService.EXTRA_ONLY_SEND_SILENT_REPORTS, false)
                .putExtra(SenderService.EXTRA_APPROVE_REPORTS_FIRST, true)
                .putExtra(SenderService.EXTRA_ACRA_CONFIG, ACRA.getConfig());
        SenderService service = Robolectric.buildService(SenderService.class, work).create().get();
        // onHandleWork is not public, so reflection is used to call it as the job would.
        Method onHandleWork = SenderService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        onHandleWork.invoke(service, work);

        List<String> lines = Files.readAllLines(new File(app.getFilesDir(), CrashSenderFactory.CRASH_FILE).toPath(),
                StandardCharsets.UTF_8);
        // Exactly one line means the single handled exception produced exactly one record.
        assertEquals(1, lines.size());
        CrashModel crash = new Gson().fromJson(lines.get(0), CrashModel.class);
        assertTrue(crash.STACK_TRACE.contains("IllegalStateException: boom"));
        assertEquals("1.0", crash.APP_VERSION_NAME);
        assertEquals("com.normelia.moa", crash.PACKAGE_NAME);
    }
}
