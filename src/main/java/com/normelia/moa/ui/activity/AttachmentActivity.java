/*
 * Shows one attachment's icon, name and size, and lets the user open it, download it or pass it to
 * the preview screen. initData reads the AttachInfo from the intent, fills the views and wires the
 * buttons. The download button checks the storage permission on API 23 and up, then calls
 * OpenFile. OpenFile opens a local copy if one exists, downloads at once on Wi-Fi, asks first on
 * other networks, and otherwise reports that there is no network. download stores the
 * downloadManger and url fields that cancelDownload uses on pause and destroy, and it shares the
 * hud field for progress. existFile runs on resume and after a finished download, and it switches
 * the button text between open and download.
 */
package com.normelia.moa.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.normelia.leelib.utils.UiUtils;
import com.normelia.leelib.widget.AlertDialog;
import com.normelia.leelib.widget.LeeButton;
import com.normelia.moa.R;
import com.normelia.moa.base.WEActivity;
import com.normelia.moa.base.WEApplication;
import com.normelia.moa.mvp.model.entity.AttachInfo;
import com.normelia.moa.mvp.presenter.InternalPresenter;
import com.normelia.moa.mvp.view.comm.DownloadView;
import com.normelia.moa.uitils.CommUtil;
import com.normelia.moa.uitils.ConUtils;
import com.othershe.dutil.DUtil;
import com.othershe.dutil.callback.DownloadCallback;
import com.othershe.dutil.download.DownloadManger;

import java.io.File;

public class AttachmentActivity extends WEActivity<InternalPresenter> implements DownloadView {
    /**
     * Extra key under which callers put the AttachInfo; it holds the same string as the preview
     * screen's key, but each class declares its own.
     */
    public static final String ARG_GUID = "attachGuid";
    /**
     * Code matched in onRequestPermissionsResult, so only this storage request goes on to
     * OpenFile.
     */
    private static final int PERMISSIONS_REQUEST = 1;
    @BindView(R.id.tvToolTitle)
    TextView tvToolTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvFileName)
    TextView tvFileName;
    @BindView(R.id.tvFileSize)
    TextView tvFileSize;
    @BindView(R.id.tvPreview)
    LeeButton tvPreview;
    @BindView(R.id.tvDownload)
    LeeButton tvDownload;
    /**
     * Progress dialog created on the first progress callback and reused for later downloads. It is
     * dismissed on finish, cancel, error, pause and destroy.
     */
    KProgressHUD hud;
    /**
     * Extension of the attachment name, as CommUtil.getExtensionName returns it; set in initData.
     */
    String docType = "";
    private AttachInfo mAttachInfo;
    /**
     * Handle of the running download; it stays null until the first call to download.
     */
    private DownloadManger downloadManger;
    /**
     * Full download address; it also serves as the key that cancelDownload passes to cancel.
     */
    private String url;

    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.activity_attachment, null);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            showMessage("附件预览失败");
            return;
        }
        try {
            // A wrong extra type throws ClassCastException here; the catch shows a message and
            // skips the rest of the setup, so no listeners are wired.
            mAttachInfo = (AttachInfo) intent.getSerializableExtra(ARG_GUID);
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("附件预览失败");
            return;
        }
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        tvToolTitle.setText(mAttachInfo.getAttachFileName());
        ivIcon.setImageDrawable(CommUtil.getAttachmentIcon(this, mAttachInfo.getAttachFileName()));
        String extension = CommUtil.getExtensionName(mAttachInfo.getAttachFileName());
        docType = extension;
        // For these three extensions the preview button is hidden, so only download or open
        // remains.
        if (extension.equals("zip") || extension.equals("ceb") || extension.equals("cebx")) {
            tvPreview.setVisibility(View.GONE);
        }
        tvFileName.setText(mAttachInfo.getAttachFileName());
        // Concatenating with "" makes sure setText receives a String.
        tvFileSize.setText("" + CommUtil.getFormatSize(mAttachInfo.getAttachLength()));
        tvDownload.setOnClickListener(view -> {
            // Runtime permissions exist only from API 23. Below that, the permission is granted at
            // install, so the click goes straight to OpenFile.
            if (Build.VERSION.SDK_INT >= 23) {
                int checkWriteStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE);
                if (checkWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                    // Once the user has denied the permission, this branch only shows a toast and
                    // does not ask again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission
                            .WRITE_EXTERNAL_STORAGE)) {
                        Toast.makeText(this, "下载需要文件存储的权限!", Toast.LENGTH_SHORT).show();
                    } else {
                        // The answer arrives later in onRequestPermissionsResult, which calls
                        // OpenFile when the permission is granted.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                                        .WRITE_EXTERNAL_STORAGE},
                                PERMISSIONS_REQUEST);
                    }
                } else {
                    OpenFile();
                }
            } else {
                OpenFile();
            }
        });
        tvPreview.setOnClickListener(view -> {
            preview();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        if (requestCode == PERMISSIONS_REQUEST) {
            // An empty result array, which Android gives when the request is interrupted, is
            // treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                OpenFile();
            } else {
                Toast.makeText(this, "没有文件存储的权限!", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void process(int requestCode, String filePath) {
        // Opens the file only if it exists at the resolved path; otherwise nothing happens.
        String path = WEApplication.getFilePath(filePath);
        if (CommUtil.fileIsExists(path)) {
            //  进行文件打开操作
            CommUtil.openFile(this, new File(path));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops any running download and closes the progress dialog.
        cancelDownload();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the button label each time the screen returns. This is skipped when the extra
        // failed to load.
        if (mAttachInfo != null) {
            existFile();
           }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelDownload();
    }

    @Override
    public void errorMessage(String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Passes the same AttachInfo under the preview screen's key; that screen requests the
     * server-side conversion itself.
     */
    private void preview() {
        Intent intent = new Intent(this, AttachmentPreviewActivity.class);
        intent.putExtra(AttachmentPreviewActivity.ARG_GUID, mAttachInfo);
        UiUtils.startActivity(intent);
    }

    /**
     * Order of checks: an existing local file opens regardless of network; a missing file
     * downloads directly on Wi-Fi; on another connection a confirm dialog starts download only on
     * OK; with no connection a message is shown.
     */
    private void OpenFile() {
        String fileName = getLocalFileName();
        String filePath = mAttachInfo.getFilePath();
        String path = WEApplication.getFilePath(fileName);
        if (CommUtil.fileIsExists(path)) {
            //  进行文件打开操作
            CommUtil.openFile(this, new File(path));
        } else if (CommUtil.isWifi()) {
            download();
        } else if (CommUtil.isNetworkConnected()) {
            new AlertDialog(this).builder().setTitle("当前处于非wifi网络环境下，继续使用可能产生流量").setPositiveButton("确定",
                    view -> download()).setNegativeButton("取消", view -> {
            }).show();
        } else {
            showMessage("当前无网络");
        }
    }

    private void download() {
        // Web base address plus the server-relative path of the file.
        url = ConUtils.getAPP_WEB() + mAttachInfo.getFilePath();
        String fileName = getLocalFileName();
        // Saves into the app's external files directory under the bare file name, split into three
        // concurrent sub-tasks.
        downloadManger = DUtil.init(this).url(url).path(getExternalFilesDir(null).getAbsolutePath()).name(fileName)
                .childTaskCount(3).build()//子任务数量
                .start(new DownloadCallback() {
                    @Override
                    public void onStart(long curLength, long totalLength, float progress) {
                        //断点续传
                    }
                    @Override
                    public void onWait() {
                        //等待
                    }
                    @Override
                    public void onPause() {
                        //下载暂停
                    }
                    @Override
                    public void onProgress(long curLength, long totalLength, float progress) {
                        //下载中
                        if (hud == null) {
                            // Built once, on the first progress event, because totalLength is only
                            // known from the callbacks.
                            hud = KProgressHUD.create(AttachmentActivity.this)
                                    .setMaxProgress((int) totalLength)
                                    .setCancellable(false)
                                    .setStyle(KProgressHUD.Style.BAR_DETERMINATE)
                                    .setLabel("正在下载，请稍后...");
                        }
                        hud.show();
                        // The maximum is set again on every event, so the bar keeps up if the
                        // total changes between callbacks.
                        hud.setMaxProgress((int) totalLength);
                        hud.setProgress((int) curLength);
                    }

                    @Override
                    public void onFinish(File file) {
                        if (hud != null && hud.isShowing()) {
                            hud.dismiss();
                        }
                        // Rechecks the file so that the button now reads open.
                        existFile();
                    }
                    @Override
                    public void onCancel() {
                        if (hud != null && hud.isShowing()) {
                            hud.dismiss();
                        }
                    }
                    @Override
                    public void onError(String errorInfo) {
                        if (hud != null && hud.isShowing()) {
                            hud.dismiss();
                        }
                        // The error text starts with the file name, for example
                        // "report.pdf：下载出错...".
                        showMessage(fileName + "：下载出错...");
                    }
                });
    }

    /**
     * Strips directory parts from the attachment name, so "docs/2/report.pdf" gives "report.pdf";
     * it returns null when the name is null.
     */
    private String getLocalFileName() {
        String name = mAttachInfo.getAttachFileName();
        return name == null ? null : new File(name).getName();
    }

    private void existFile() {
        String path = WEApplication.getFilePath(getLocalFileName());
        // A null path shows a dialog, and confirming it closes this screen.
        if (path != null) {
            if (CommUtil.fileIsExists(path)) {
                tvDownload.setText("打开");
            } else {
                tvDownload.setText("下载");
            }
        } else {
            new AlertDialog(this).builder()
                    .setTitle("提示")
                    .setMsg("附件地址不存在")
                    .setPositiveButton("确定", view ->
                            finish())
                    .show();
        }
    }

    private void cancelDownload() {
        // Both fields are set only after download has run; the download is cancelled by the same
        // url it was started with.
        if (downloadManger != null && url != null) {
            downloadManger.cancel(url);
        }
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }
}
