/*
 * Drives the mail and attachment screens under Robolectric against the test server. The tests
 * cover attachment upload from both compose screens, download, opening, preview, and the network
 * checks made before a download. Each test logs in or builds an attachment extra, starts a screen,
 * acts on its views, and then uses waitFor until background requests finish before it checks the
 * screen or the server's stored mails and files. The @Before step grants storage and reports
 * Wi-Fi; single tests override the network with network or setActiveNetwork. Helpers write files
 * to pick, answer the file picker's request, look up sent mails under the server's lock, and read
 * attachment row names in order.
 */
package com.normelia.moa.attach;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normelia.moa.AppTestBase;
import com.normelia.moa.R;
import com.normelia.moa.app.MainEvent;
import com.normelia.moa.mvp.model.entity.AttachInfo;
import com.normelia.moa.picker.FilePickerActivity;
import com.normelia.moa.ui.activity.AttachmentActivity;
import com.normelia.moa.ui.activity.AttachmentPreviewActivity;
import com.normelia.moa.ui.activity.ExternalMail.WriteExternalMailActivity;
import com.normelia.moa.ui.activity.InternalMail.InternalMailDetailsActivity;
import com.normelia.moa.ui.activity.InternalMail.WriteMailActivity;
import com.normelia.moa.ui.activity.MainActivity;
import com.normelia.moa.ui.activity.TreeList.ExtNode;
import com.normelia.moa.uitils.DataUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import stubserver.ExternalMailApi;
import stubserver.FileApi;
import stubserver.MailApi;
import stubserver.UserApi;

public class AttachmentTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Wi-Fi is the default, so downloads start without the mobile-data question that
     * downloadAsksOnMobileDataAndReportsAMissingFile checks.
     */
    @Before
    public void storageAndWifi() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        network(ConnectivityManager.TYPE_WIFI);
    }

    @Test
    public void internalMailSendsTwoFilesAndTheRecipientSeesBoth() throws Exception {
        login("zhangwei");
        WriteMailActivity write = start(WriteMailActivity.class);
        ((EditText) write.findViewById(R.id.etTitle)).setText("材料");
        // Delivers the recipient choice straight to the screen's event handler, with event code 1
        // and a one-user list.
        write.onEventMainThread(new MainEvent<>(1, Collections.singletonList(server.module(UserApi.class).byLoginId("lina"))));
        pick(write, R.id.tvFile, DataUtil.REQUEST_CODE_DOC, DataUtil.KEY_SELECTED_DOCS,
                file("计划.txt", "一月计划"), file("预算.xls", "预算"));
        // Rows appear in the order the files were picked.
        assertEquals(Arrays.asList("计划.txt", "预算.xls"), names(write.findViewById(R.id.llAttachmentArea)));

        write.findViewById(R.id.toolbarSend).performClick();
        // The send runs on background threads, so the test polls until the server holds a mail
        // with this subject.
        waitFor(() -> sentMail("材料") != null);
        String mailGuid = sentMail("材料");
        List<AttachInfo> stored = server.module(FileApi.class).files(mailGuid);
        // Taking the first stored file assumes the server keeps files in upload order.
        assertEquals("一月计划", new String(server.module(FileApi.class).content(stored.get(0).getAttachGuid()), StandardCharsets.UTF_8));

        // Logs in again as the recipient and reaches the mail list through the main screen's mail
        // button, then starts the screen it asked for.
        login("lina");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.brb_main_meail).performClick();
        Activity tree = startNext();
        RecyclerView list = tree.findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).contains("材料"));
        // Clicks every visible row that shows the subject.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("材料")) {
                list.getChildAt(i).performClick();
            }
        }
        InternalMailDetailsActivity details = (InternalMailDetailsActivity) startNext();
        LinearLayout area = details.findViewById(R.id.llAttachmentArea);
        // The web page never finishes by itself here, so each poll reports it finished; the loop
        // waits until attachment rows appear.
        waitFor(() -> {
            pageFinished(details.findViewById(R.id.frWebView));
            return area.getChildCount() > 0;
        });
        assertEquals(Arrays.asList("计划.txt", "预算.xls"), names(area));
    }

    @Test
    public void downloadHoldsTheServersBytesAndThenOpens() throws Exception {
        login("lina");
        // Picks the recipient's copy of the seeded mail "mail-1", i.e. the entry whose outMailGuid
        // is that mail and whose owner is that user.
        String copy = server.module(MailApi.class).mails.stream()
                .filter(m -> "mail-1".equals(m.outMailGuid) && "u-lina".equals(m.ownerUserGuid)).findFirst().get().mailGuid;
        InternalMailDetailsActivity details = start(InternalMailDetailsActivity.class,
                new Intent(app, InternalMailDetailsActivity.class).putExtra("mailGuid", copy).putExtra("isNotifiIn", "0"));
        LinearLayout area = details.findViewById(R.id.llAttachmentArea);
        waitFor(() -> {
            pageFinished(details.findViewById(R.id.frWebView));
            return area.getChildCount() > 0;
        });
        // Clicks the row for the named file, found by its position in the row names.
        area.getChildAt(names(area).indexOf("会议纪要.txt")).performClick();
        AttachmentActivity activity = (AttachmentActivity) startNext();
        AttachInfo info = seeded("mail-1", "会议纪要.txt");
        String shown = texts(activity);
        // The screen shows the file name and its size followed by "B".
        assertTrue(shown, shown.contains("会议纪要.txt") && shown.contains(info.getAttachLength() + "B"));
        // A .txt file gets the generic icon.
        assertEquals(R.drawable.ic_file_other,
                shadowOf(((ImageView) activity.findViewById(R.id.ivIcon)).getDrawable()).getCreatedFromResId());
        TextView download = activity.findViewById(R.id.tvDownload);
        // The button reads "下载" while the file is absent and "打开" once it is stored locally.
        assertEquals("下载", download.getText().toString());

        download.performClick();
        waitFor(() -> "打开".contentEquals(download.getText()));
        File local = new File(activity.getExternalFilesDir(null), "会议纪要.txt");
        // The downloaded copy must match the server's bytes exactly.
        assertArrayEquals(server.module(FileApi.class).content(info.getAttachGuid()), Files.readAllBytes(local.toPath()));

        // A second click opens the stored file: a view intent with type text/plain and a content:
        // URI.
        download.performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        assertEquals("content", view.getData().getScheme());
    }

    @Test
    public void previewLoadsTheConvertersPageOrShowsItsMessage() {
        // An image attachment can be previewed: the preview screen adds a WebView and loads a page
        // on the server under /dcsweb/view/.
        AttachInfo png = seeded("mail-1", "现场照片.png");
        AttachmentActivity activity = start(AttachmentActivity.class, attachment(AttachmentActivity.class, png));
        activity.findViewById(R.id.tvPreview).performClick();
        AttachmentPreviewActivity preview = (AttachmentPreviewActivity) startNext();
        ViewGroup frame = preview.findViewById(R.id.frWebView);
        waitFor(() -> frame.getChildCount() > 0);
        String url = shadowOf((WebView) frame.getChildAt(0)).getLastLoadedUrl();
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:8080/dcsweb/view/[\\w-]+\\.html"));

        // A PDF gets the server's refusal message instead, and no WebView is added.
        AttachmentPreviewActivity pdf = start(AttachmentPreviewActivity.class,
                attachment(AttachmentPreviewActivity.class, seeded("doc-1", "考核办法.pdf")));
        TextView error = pdf.findViewById(R.id.tvError);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("该类型的文件不支持预览", error.getText().toString());
        assertEquals(0, ((ViewGroup) pdf.findViewById(R.id.frWebView)).getChildCount());
    }

    @Test
    public void withoutNetworkDownloadFetchesNothing() {
        // No active network at all.
        setActiveNetwork(null);
        AttachInfo info = seeded("wo-1", "处理记录.txt");
        AttachmentActivity activity = start(AttachmentActivity.class, attachment(AttachmentActivity.class, info));
        // lastPort is zeroed before the tap and must still be zero afterwards, which this test
        // takes as no request having reached the server.
        server.lastPort = 0;
        activity.findViewById(R.id.tvDownload).performClick();
        // One idle runs the click's work; the toast then reads "当前无网络", no file exists and the
        // label is unchanged.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前无网络", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(activity.getExternalFilesDir(null), "处理记录.txt").exists());
        assertEquals("下载", ((TextView) activity.findViewById(R.id.tvDownload)).getText().toString());
        assertEquals(0, server.lastPort);
    }

    @Test
    public void externalMailUploadsItsFileForThatMail() throws Exception {
        login("zhangwei");
        WriteExternalMailActivity write = start(WriteExternalMailActivity.class);
        ((EditText) write.findViewById(R.id.etTitle)).setText("外来函件");
        // External mail recipients are chosen as tree nodes, not user records.
        write.onEventMainThread(new MainEvent<>(1, Collections.singletonList(
                new ExtNode("李娜", "u-lina", "dept_1", "user_u-lina", 0, false))));
        pick(write, R.id.tvFile, DataUtil.REQUEST_CODE_DOC, DataUtil.KEY_SELECTED_DOCS, file("函.txt", "复函内容"));

        write.findViewById(R.id.toolbarSend).performClick();
        waitFor(() -> sentExtMail("外来函件") != null);
        String mailGuid = sentExtMail("外来函件");
        List<AttachInfo> stored = server.module(FileApi.class).files(mailGuid);
        // Exactly one file is stored for this mail, with the picked name and content.
        assertEquals(1, stored.size());
        assertEquals("函.txt", stored.get(0).getAttachFileName());
        assertEquals("复函内容", new String(server.module(FileApi.class).content(stored.get(0).getAttachGuid()), StandardCharsets.UTF_8));
    }

    @Test
    public void downloadAsksOnMobileDataAndReportsAMissingFile() {
        // On mobile data a zip attachment shows no preview button, and tapping download first asks
        // for confirmation.
        network(ConnectivityManager.TYPE_MOBILE);
        AttachmentActivity zip = start(AttachmentActivity.class, attachment(AttachmentActivity.class, seeded("doc-1", "考核表.zip")));
        assertEquals(View.GONE, zip.findViewById(R.id.tvPreview).getVisibility());
        TextView download = zip.findViewById(R.id.tvDownload);
        download.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("当前处于非wifi网络环境下，继续使用可能产生流量", ((TextView) ask.findViewById(R.id.txt_title)).getText().toString());
        // Nothing is fetched before the user confirms.
        assertFalse(new File(zip.getExternalFilesDir(null), "考核表.zip").exists());
        // Confirming starts the download, and the label later changes to "打开".
        ask.findViewById(R.id.btn_pos).performClick();
        waitFor(() -> "打开".contentEquals(download.getText()));

        network(ConnectivityManager.TYPE_WIFI);
        // An attachment whose path the server does not have: the toast reports "<name>：下载出错...",
        // no file is left behind and the label stays "下载".
        AttachInfo gone = new AttachInfo();
        gone.setAttachFileName("会议纪要.txt");
        gone.setFilePath("/files/removed/%E4%BC%9A.txt");
        AttachmentActivity activity = start(AttachmentActivity.class, attachment(AttachmentActivity.class, gone));
        activity.findViewById(R.id.tvDownload).performClick();
        waitFor(() -> "会议纪要.txt：下载出错...".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(activity.getExternalFilesDir(null), "会议纪要.txt").exists());
        assertEquals("下载", ((TextView) activity.findViewById(R.id.tvDownload)).getText().toString());
    }

    @Test
    public void aPhotoRemovedBeforeSendingIsNotUploaded() throws Exception {
        login("zhangwei");
        WriteMailActivity write = start(WriteMailActivity.class);
        ((EditText) write.findViewById(R.id.etTitle)).setText("照片");
        write.onEventMainThread(new MainEvent<>(1, Collections.singletonList(server.module(UserApi.class).byLoginId("lina"))));
        pick(write, R.id.tvPic, DataUtil.REQUEST_CODE_PHOTO, DataUtil.KEY_SELECTED_PHOTOS,
                file("a.png", "A"), file("b.png", "B"));
        LinearLayout area = write.findViewById(R.id.llAttachmentArea);
        // Removes the first photo through its close icon and confirms in the dialog that follows.
        area.getChildAt(0).findViewById(R.id.ivClose).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertEquals(Collections.singletonList("b.png"), names(area));

        write.findViewById(R.id.toolbarSend).performClick();
        waitFor(() -> sentMail("照片") != null);
        String mailGuid = sentMail("照片");
        List<AttachInfo> stored = server.module(FileApi.class).files(mailGuid);
        // Only the photo that remained is uploaded.
        assertEquals(1, stored.size());
        assertEquals("b.png", stored.get(0).getAttachFileName());
    }

    // ---- helpers ----

    private void network(int type) {
        // Reports a connected network of the given type, e.g. ConnectivityManager.TYPE_MOBILE.
        setActiveNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED));
    }

    private void setActiveNetwork(NetworkInfo info) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    private String file(String name, String text) throws Exception {
        // Writes UTF-8 text under the app's external files directory in "pick/". mkdirs creates
        // that folder on first use. Returns the absolute path the picker would hand back.
        File file = new File(app.getExternalFilesDir(null), "pick/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file.getAbsolutePath();
    }

    /** Opens the bottom sheet, taps a choice and answers the picker's request as the picker does. */
    private static void pick(Activity activity, int choice, int requestCode, String key, String... paths) {
        // Opens the attachment bottom sheet and taps the photo or file choice.
        activity.findViewById(R.id.tvAttachment).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The tap must have asked FilePickerActivity for a result with the expected request code.
        assertEquals(requestCode, request.requestCode);
        assertEquals(FilePickerActivity.class.getName(), request.intent.getComponent().getClassName());
        // The chosen paths go back as a string list under the given key, with RESULT_OK.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(key, new ArrayList<>(Arrays.asList(paths))));
    }

    /** The guid of the internal mail with this subject the server holds, or null (read while no request runs). */
    private static String sentMail(String subject) {
        synchronized (server) {
            return server.module(MailApi.class).mails.stream().filter(m -> subject.equals(m.subject))
                    .map(m -> m.mailGuid).findFirst().orElse(null);
        }
    }

    private static String sentExtMail(String title) {
        synchronized (server) {
            // Same lookup as sentMail, over the external mail map's values and matched by title.
            return server.module(ExternalMailApi.class).mails.values().stream().filter(m -> title.equals(m.title))
                    .map(m -> m.mailGuid).findFirst().orElse(null);
        }
    }

    private static List<String> names(ViewGroup area) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < area.getChildCount(); i++) {
            // Reads each row's file name view, in row order.
            names.add(((TextView) area.getChildAt(i).findViewById(R.id.tvFileName)).getText().toString());
        }
        return names;
    }

    private static AttachInfo seeded(String guid, String name) {
        // Finds a seeded attachment of the given parent guid by file name; get throws when none
        // matches.
        return server.module(FileApi.class).files(guid).stream()
                .filter(a -> name.equals(a.getAttachFileName())).findFirst().get();
    }

    private Intent attachment(Class<?> cls, AttachInfo info) {
        // The attachment travels as an extra under AttachmentActivity.ARG_GUID.
        return new Intent(app, cls).putExtra(AttachmentActivity.ARG_GUID, info);
    }

    /** Robolectric's WebView loads nothing: tell the screen's client that its page has finished. */
    private static void pageFinished(ViewGroup frame) {
        // Does nothing until the screen has added its WebView to the frame.
        if (frame.getChildCount() > 0) {
            WebView webView = (WebView) frame.getChildAt(0);
            shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        }
    }
}
