/*
 * Shows one info item, found by the guid in the intent. initData wires the toolbar and buttons,
 * then asks the presenter for the item's details, attachments and feedback in that order. Visit
 * history is fetched only when its button is pressed. Results come back through the four view
 * callbacks; the three list callbacks clear their area and rebuild it, so a repeated result
 * replaces the old rows rather than adding to them. addFeedBack builds a WebInfoFeedBack from the
 * typed text, the local user and the current time, and hands it to the presenter.
 */
package com.normelia.moa.ui.activity.WebInfo;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.normelia.leelib.widget.LeeButton;
import com.normelia.moa.R;
import com.normelia.moa.base.WEActivity;
import com.normelia.moa.mvp.model.entity.AttachInfo;
import com.normelia.moa.mvp.model.entity.WebInfoFeedBack;
import com.normelia.moa.mvp.model.entity.WebInfoVisitHistory;
import com.normelia.moa.mvp.model.entity.WebInfo_Infomation;
import com.normelia.moa.mvp.presenter.WebInfoPresenter;
import com.normelia.moa.mvp.view.comm.AttachInfoView;
import com.normelia.moa.mvp.view.webinfo.WebInfoDetailsView;
import com.normelia.moa.ui.activity.AttachmentActivity;
import com.normelia.moa.uitils.CommUtil;
import com.normelia.moa.uitils.DataUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 信息详情：正文、附件、反馈、访问记录
 */
public class WebInfoDetailsActivity extends WEActivity<WebInfoPresenter> implements WebInfoDetailsView, AttachInfoView {
    /**
     * Intent extra key for the info guid string.
     */
    public static final String ARG_GUID = "infoGuid";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolTitle)
    TextView tvToolTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPublisher)
    TextView tvPublisher;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvClickTimes)
    TextView tvClickTimes;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvAttachTitle)
    TextView tvAttachTitle;
    @BindView(R.id.llAttachmentArea)
    LinearLayout llAttachmentArea;
    @BindView(R.id.tvFeedBackTitle)
    TextView tvFeedBackTitle;
    @BindView(R.id.llFeedBackArea)
    LinearLayout llFeedBackArea;
    @BindView(R.id.etFeedBack)
    EditText etFeedBack;
    @BindView(R.id.btnFeedBack)
    LeeButton btnFeedBack;
    @BindView(R.id.btnVisitHistory)
    LeeButton btnVisitHistory;
    @BindView(R.id.llVisitHistoryArea)
    LinearLayout llVisitHistoryArea;

    /**
     * Read once in initData; used by every presenter request and by each new feedback.
     */
    private String infoGuid;

    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.activity_webinfo_details, null, false);
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is absent.
        infoGuid = getIntent().getStringExtra(ARG_GUID);
        tvToolTitle.setText("信息详情");
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(view -> finish());
        btnFeedBack.setOnClickListener(view -> addFeedBack());
        // History is loaded on demand; pressing the button again reloads it and replaces the rows.
        btnVisitHistory.setOnClickListener(view -> mPresenter.getWebInfoVisitHistories(infoGuid));

        mPresenter.getWebInfoDetails(infoGuid);
        mPresenter.getAttachInfos(infoGuid);
        mPresenter.getWebInfoFeedBacks(infoGuid);
    }

    private void addFeedBack() {
        String content = etFeedBack.getText().toString().trim();
        // trim runs first, so input made only of whitespace is refused like empty input.
        if (content.isEmpty()) {
            showMessage("请输入反馈内容");
            return;
        }
        WebInfoFeedBack feedBack = new WebInfoFeedBack();
        feedBack.setInfoGuid(infoGuid);
        feedBack.setContent(content);
        // localUser comes from the base activity and supplies the poster's guid and display name.
        feedBack.setPostUserGuid(localUser.getUserGuid());
        feedBack.setPostDisplayName(localUser.getDisplayName());
        // Post time uses the pattern yyyy-MM-dd HH:mm:ss with Locale.US, so digits stay ASCII and
        // hours are 24-hour; 2:05:09 PM is written as 14:05:09.
        feedBack.setPostDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        mPresenter.addWebInfoFeedBack(feedBack);
        // The input is cleared right after the request is handed to the presenter, before any
        // reply.
        etFeedBack.setText("");
    }

    @Override
    public void getWebInfoDetails(WebInfo_Infomation webInfoInfo) {
        tvTitle.setText(webInfoInfo.getTitle());
        // A null name becomes empty, so only the department shows. With name A and department B
        // the line reads "A  B", joined by two spaces.
        String publisher = webInfoInfo.getDisplayName() == null ? "" : webInfoInfo.getDisplayName();
        if (!DataUtil.isNullOrEmpty(webInfoInfo.getDeptName()))
            publisher += "  " + webInfoInfo.getDeptName();
        tvPublisher.setText(publisher);
        tvDate.setText(webInfoInfo.getInfoDate());
        // A null click count shows as 0.
        tvClickTimes.setText("点击 " + (webInfoInfo.getClickTimes() == null ? 0 : webInfoInfo.getClickTimes()));
        String content = webInfoInfo.getInfoContent() == null ? "" : webInfoInfo.getInfoContent();
        // An Ishtml value of 1 renders the content as HTML through CommUtil; any other value shows
        // it as plain text.
        if (webInfoInfo.getIshtml() == 1)
            CommUtil.setTextHtml(tvContent, content);
        else
            tvContent.setText(content);
    }

    @Override
    public void getAttachInfos(List<AttachInfo> attachInfos) {
        // The count comes from the list size, so an empty list shows zero and leaves the area
        // empty.
        tvAttachTitle.setText("附件（" + attachInfos.size() + "）");
        llAttachmentArea.removeAllViews();
        // item is final so that each row's click handler captures its own attachment.
        for (final AttachInfo item : attachInfos) {
            View view = CommUtil.getAttachView(this, item.getAttachFileName());
            view.setOnClickListener(v -> {
                Intent intent = new Intent(this, AttachmentActivity.class);
                // The whole AttachInfo goes under AttachmentActivity.ARG_GUID, not just a guid
                // string.
                intent.putExtra(AttachmentActivity.ARG_GUID, item);
                startActivity(intent);
            });
            llAttachmentArea.addView(view);
        }
    }

    @Override
    public void getWebInfoFeedBacks(List<WebInfoFeedBack> lists) {
        // The title count and the rows both come from this list, so they always match.
        tvFeedBackTitle.setText("反馈（" + lists.size() + "）");
        llFeedBackArea.removeAllViews();
        for (WebInfoFeedBack feedBack : lists) {
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params, and addView then attaches it.
            View view = LayoutInflater.from(this).inflate(R.layout.item_webinfo_feedback, llFeedBackArea, false);
            ((TextView) view.findViewById(R.id.tvFeedBackName)).setText(feedBack.getPostDisplayName());
            ((TextView) view.findViewById(R.id.tvFeedBackDate)).setText(DataUtil.convertLongDate(feedBack.getPostDate()));
            ((TextView) view.findViewById(R.id.tvFeedBackContent)).setText(feedBack.getContent());
            llFeedBackArea.addView(view);
        }
    }

    @Override
    public void getWebInfoVisitHistories(List<WebInfoVisitHistory> histories) {
        // Clearing first means each press shows only the latest history list.
        llVisitHistoryArea.removeAllViews();
        for (WebInfoVisitHistory history : histories) {
            // Each row shows the visitor's name, last read date and visit count.
            View view = LayoutInflater.from(this).inflate(R.layout.item_webinfo_history, llVisitHistoryArea, false);
            ((TextView) view.findViewById(R.id.tvHistoryName)).setText(history.getDisplayName());
            ((TextView) view.findViewById(R.id.tvHistoryDate)).setText(DataUtil.convertLongDate(history.getLastReadDate()));
            ((TextView) view.findViewById(R.id.tvHistoryCount)).setText("阅读 " + history.getVisitCount() + " 次");
            llVisitHistoryArea.addView(view);
        }
    }
}
