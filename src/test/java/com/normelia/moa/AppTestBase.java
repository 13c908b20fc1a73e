package com.normelia.moa;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normelia.leelib.utils.DataHelper;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.uitils.ConUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.OfficeServer;
import stubserver.UserApi;

/** Starts the stand-in server, points the app at it and drives screens under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static OfficeServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = OfficeServer.start();
        System.setProperty(ConUtils.SERVER_PROPERTY, OfficeServer.HOST);
    }

    private static final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void resetServer() throws Exception {
        server.reset();
    }

    /** Destroys this test's screens, so that none stays registered (EventBus, the activity list). */
    @After
    public void destroyActivities() {
        // runs what the screens left queued, e.g. ButterKnife's re-enabling of clicks
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished or destroyed by the app
            }
        }
        started.clear();
    }

    /** Saves a user as the logged-in one, as a login does. */
    protected UserInfo login(String loginId) {
        UserInfo user = server.module(UserApi.class).byLoginId(loginId);
        DataHelper.saveDeviceData(RuntimeEnvironment.getApplication(), "userInfo", user);
        return user;
    }

    /**
     * Runs the main looper until the condition holds (requests run on RxJava's io threads),
     * moving its clock as it goes, so that delayed posts and held-back frames run too.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Has the server refuse the first request for the path (with the query value, if given); counts those requests. */
    protected static AtomicInteger refuseFirst(String path, String query, String value) {
        AtomicInteger asked = new AtomicInteger();
        server.answer = r -> r.path.equals(path) && (query == null || value.equals(r.query(query)))
                && asked.getAndIncrement() == 0 ? OfficeServer.Reply.status(500) : null;
        return asked;
    }

    /** Scrolls the list to its top and its end in turn until the condition holds; each move lets paging look again. */
    protected static void scrollUntil(RecyclerView list, BooleanSupplier condition) {
        int[] moves = {0};
        waitFor(() -> {
            list.scrollToPosition(moves[0]++ % 2 == 0 ? 0 : list.getAdapter().getItemCount() - 1);
            return condition.getAsBoolean();
        });
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Starts the activity that the app asked to start last (from the application's record). */
    protected static Activity startNext() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            fail("no activity was started");
        }
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The platform alert dialog showing now, or null. */
    protected static AlertDialog latestAlertDialog() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts on screen, shown views only. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
