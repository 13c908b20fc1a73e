/*
 * Tests the push path: a broadcast for an opened notification starts GetReciverGuid, which looks
 * up what the guid points to and starts the matching details screen, or MainActivity when there is
 * no match. open drives that whole chain for one notification and returns the screen it ends on.
 * The once-only test starts GetReciverGuid directly, and the last test sends a custom-message
 * broadcast to a running main screen.
 */
package com.normelia.moa.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.normelia.moa.AppTestBase;
import com.normelia.moa.mvp.model.entity.WorkFlowItem;
import com.normelia.moa.ui.activity.Document.TitleCenterDocDetailsActivity;
import com.normelia.moa.ui.activity.InternalMail.InternalMailDetailsActivity;
import com.normelia.moa.ui.activity.JPush.GetReciverGuid;
import com.normelia.moa.ui.activity.MainActivity;
import com.normelia.moa.ui.activity.WO.WODetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class PushTest extends AppTestBase {

    /**
     * Opens a push notification the way the push service broadcasts it, runs the GetReciverGuid it
     * starts until it finishes, and starts the screen it asked for.
     */
    private static Activity open(String titleType, String guid) {
        // The extras JSON is built by concatenation with no escaping, so titleType and guid must
        // not contain quotes or backslashes.
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"titleType\":\"" + titleType + "\",\"guid\":\"" + guid + "\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(opened);
        // Idling the main looper delivers the broadcast, and its receiver starts GetReciverGuid.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent off the queue, so it is not started a second
        // time by startNext below.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GetReciverGuid.class.getName(), intent.getComponent().getClassName());
        // The JSON fields reach GetReciverGuid as separate string extras with the same names.
        assertEquals(titleType, intent.getStringExtra("titleType"));
        assertEquals(guid, intent.getStringExtra("guid"));
        // setup runs create, start and resume, and the receiver begins its lookup in that
        // lifecycle.
        ActivityController<GetReciverGuid> receiver = Robolectric.buildActivity(GetReciverGuid.class, intent).setup();
        // The receiver finishes once its lookup has answered and it has asked for the next screen.
        waitFor(receiver.get()::isFinishing);
        receiver.pause().stop().destroy(); // as the platform does after finish()
        // Starts the screen GetReciverGuid asked for: a details screen or MainActivity.
        return startNext();
    }

    @Test
    public void openedNotificationsReachTheirTargets() {
        login("zhangwei");
        Activity mail = open("\u5185\u90e8\u90ae\u4ef6", "mail-1");
        assertTrue(mail instanceof InternalMailDetailsActivity);
        // The mail screen is given the push's guid unchanged, as "mailGuid".
        assertEquals("mail-1", mail.getIntent().getStringExtra("mailGuid"));

        Activity doc = open("\u516c\u6587\u5f85\u529e", "doc-1");
        assertTrue(doc instanceof TitleCenterDocDetailsActivity);
        // For a document push the receiver resolves "doc-1" to its work item "wi-4" and passes
        // that item to the details screen.
        assertEquals("wi-4", ((WorkFlowItem) doc.getIntent().getSerializableExtra("WorkFlowItem")).getWorkItemGuid());

        Activity wo = open("\u5de5\u5355\u5f85\u529e", "wo-1");
        assertTrue(wo instanceof WODetailsActivity);
        // A work-order push resolves order "wo-1" to its current work item "wi-wo-1-2".
        assertEquals("wi-wo-1-2", ((WorkFlowItem) wo.getIntent().getSerializableExtra("WorkFlowItem")).getWorkItemGuid());
    }

    @Test
    public void aDocumentPushOpensTheDocumentOnce() {
        login("zhangwei");
        Activity receiver = start(GetReciverGuid.class, new Intent(RuntimeEnvironment.getApplication(), GetReciverGuid.class)
                .putExtra("titleType", "\u516c\u6587\u5f85\u529e").putExtra("guid", "doc-1"));
        waitFor(receiver::isFinishing);
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end); // the screen stays unpaused: any other answer comes in
        assertTrue(startNext() instanceof TitleCenterDocDetailsActivity);
        // Nothing else is queued, so the document screen was started exactly once.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void notificationsWithNothingToOpenGoToTheMainScreen() {
        login("zhangwei");
        // Guids with no match on the server, for either type, end on the main screen.
        assertTrue(open("\u5de5\u5355\u5f85\u529e", "no-such-order") instanceof MainActivity);
        assertTrue(open("\u516c\u6587\u5f85\u529e", "no-such-doc") instanceof MainActivity);
        // An unrecognised type goes to the main screen even when the guid names mail that exists,
        // so the type, not the guid, picks the target.
        assertTrue(open("other", "mail-1") instanceof MainActivity);
    }

    @Test
    public void aCustomMessageShowsOnTheMainScreen() {
        login("zhangwei");
        start(MainActivity.class);
        Intent message = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "会议改到下午三点");
        RuntimeEnvironment.getApplication().sendBroadcast(message);
        // The toast is polled with a null check because none may have been shown yet when the wait
        // starts.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("会议改到下午三点"));
    }
}
