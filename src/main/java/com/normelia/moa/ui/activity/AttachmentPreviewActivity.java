/*
 * Asks a document conversion service, through the presenter, for a web preview of one attachment
 * and shows the result in a WebView created at runtime. initData reads the AttachInfo and calls
 * preview. preview builds the service URL and passes it to the presenter. The answer comes back
 * through getPreviewUrl, whose first list entry is loaded into the WebView. Failures show their
 * text in tvError, and onDestroy releases the WebView.
 */
package com.normelia.moa.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normelia.moa.R;
import com.normelia.moa.base.WEActivity;
import com.normelia.moa.mvp.model.Param.ParamAttachment;
import com.normelia.moa.mvp.model.entity.AttachInfo;
import com.normelia.moa.mvp.presenter.InternalPresenter;
import com.normelia.moa.mvp.view.comm.FilePreviewView;
import com.normelia.moa.uitils.CommUtil;
import com.normelia.moa.uitils.ConUtils;
import com.normelia.moa.uitils.DataUtil;

import java.util.List;

public class AttachmentPreviewActivity extends WEActivity<InternalPresenter> implements FilePreviewView {
    public static final String ARG_GUID = "attachGuid";
    @BindView(R.id.tvToolTitle)
    TextView tvToolTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.frWebView)
    FrameLayout frWebView;
    @BindView(R.id.tvError)
    TextView tvError;
    /**
     * Extension of the attachment name, set in initData.
     */
    String docType = "";
    private AttachInfo mAttachInfo;
    private WebView mWebView;
 
    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.activity_attachment_preview, null);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            showMessage("附件预览失败");
            return;
        }
        try {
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
 
        docType = CommUtil.getExtensionName(mAttachInfo.getAttachFileName());
 
        preview();
    }

    private void preview() {
        // 构造请求参数
        ParamAttachment paramAttachment = new ParamAttachment();
        // The address the service fetches the original file from: web base plus the
        // server-relative file path.
        paramAttachment.downloadUrl = String.format("%s%s", ConUtils.getAPP_WEB(), mAttachInfo.getFilePath());
        // The conversion type comes from the file extension; see getConvertType.
        paramAttachment.convertType = getConvertType(mAttachInfo.getAttachFileName());
        paramAttachment.isShowTitle = 0;
        paramAttachment.isPrint = 0;
        paramAttachment.htmlName = mAttachInfo.getAttachFileName();
        // The service address is the attach host on port 8080. The download address and the file
        // name are URL-encoded, so "a b.pdf" becomes "a%20b.pdf". The file name is used as both
        // htmlName and htmlTitle, and isDelSrc is always 1.
        String url = String.format("%s:8080/dcsweb/onlinefile?convertType=%s&downloadUrl=%s&htmlName=%s&htmlTitle=%s&isPrint=%s&isShowTitle=%s&isDelSrc=1"
                , ConUtils.getAPP_Attach()
                , paramAttachment.convertType
                , Uri.encode(paramAttachment.downloadUrl)
                , Uri.encode(paramAttachment.htmlName)
                , Uri.encode(paramAttachment.htmlName)
                , paramAttachment.isPrint
                , paramAttachment.isShowTitle);
        // getPreviewUrl is this view's callback for the presenter's answer.
        mPresenter.getFilePreviewPath(url);
    }

    @Override
    public void getPreviewUrl(Object urls) {
        if (urls != null) {
            try {
                // An unchecked cast. A value that is not a List, or an empty list, throws; the
                // catch shows an error instead. A null value shows nothing.
                initWebView(((List<String>) urls).get(0));
            } catch (Exception e) {
                e.printStackTrace();
                errorMessage("附件预览失败");
            }
        }
    }

    private void initWebView(String url) {
        // Created in code with the activity context and added to the frame only once an address
        // exists.
        mWebView = new WebView(this);
        DataUtil.initWebView(mWebView);
        mWebView.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps link navigation inside this view instead of passing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(url);
        frWebView.addView(mWebView);
    }

    /**
     * Lower-cases the extension before matching, so "Scan.PNG" and "scan.png" both give 30. A
     * missing extension or any type not listed returns 0.
     */
    private int getConvertType(String fileName) {
        int ret = 0;
        String fileType = CommUtil.getExtensionName(fileName);
        if (fileType == null || fileType.equals("")) return ret;
        switch (fileType.toLowerCase()) {
            case "rar":
                ret = 19;
                break;
            case "pdf":
                ret = 20;
                break;
            case "png":
                ret = 30;
                break;
        }
        return ret;
    }

    @Override
    public void errorMessage(String msg) {
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only set once a preview address has arrived. Removing the child views before destroy
        // releases them together with the WebView.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
