/*
 * Shows one external mail, identified by the guid and stype passed in the intent. initData
 * requests the mail from the presenter, and getMail fills the title, sender, receiver, time and
 * body, plus one clickable row per attachment. Tapping a row copies that attachment's guid, name
 * and URL into an AttachInfo and opens AttachmentActivity with it. When stype is "1", getMail also
 * posts event code 7 after filling the fields. The other view callbacks do nothing here.
 */
package com.normelia.moa.ui.activity.ExternalMail;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.normelia.leelib.utils.UiUtils;
import com.normelia.moa.R;
import com.normelia.moa.app.MainEvent;
import com.normelia.moa.base.WEActivity;
import com.normelia.moa.mvp.model.Param.ParamExternalMailDetails;
import com.normelia.moa.mvp.model.entity.AttachInfo;
import com.normelia.moa.mvp.model.entity.ExternalAttachInfo;
import com.normelia.moa.mvp.model.entity.ExternalMailDetails;
import com.normelia.moa.mvp.model.entity.Mail;
import com.normelia.moa.mvp.presenter.ExternalPresenter;
import com.normelia.moa.mvp.view.mail.ExternalDetailsView;
import com.normelia.moa.ui.activity.AttachmentActivity;
import com.normelia.moa.uitils.CommUtil;
import com.normelia.moa.uitils.DataUtil;

import org.greenrobot.eventbus.EventBus;

//外部邮件详情
public class ExternalMailDetailsActivity extends WEActivity<ExternalPresenter> implements ExternalDetailsView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolTitle)
    TextView tvToolTitle;
    @BindView(R.id.tvMailTitle)
    TextView tvMailTitle;
    @BindView(R.id.tvAddresser)
    TextView tvAddresser;
    @BindView(R.id.tvReceiver)
    TextView tvReceiver;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llAttachmentArea)
    LinearLayout llAttachmentArea;
    @BindView(R.id.tvContent)
    TextView tvContent;

    /**
     * Both come straight from the intent extras and are passed unchanged into the request; a
     * missing extra gives null.
     */
    String mailGuid;
    String stype;

    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.activity_external_mail_details, null, false);
    }

    @Override
    protected void initData() {
        tvToolTitle.setText("邮件详情");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation icon closes the screen directly.
        toolbar.setNavigationOnClickListener(v -> finish());

        mailGuid = getIntent().getStringExtra("mailGuid");
        stype = getIntent().getStringExtra("stype");
        // The request carries the fixed value 1, stype, the mail guid and the logged-in user's
        // guid; the reply is shown by getMail.
        mPresenter.getExternalMail(new ParamExternalMailDetails(1, stype, mailGuid, localUser.getUserGuid()));
    }

    @Override
    public void getMail(ExternalMailDetails mail) {
        tvMailTitle.setText(mail.getMailtitle());
        tvAddresser.setText(mail.getMailsenduser());
        tvReceiver.setText(mail.getMailreceiver());
        tvTime.setText(DataUtil.convertLongDate(mail.getMailsendtime()));
        tvContent.setText(mail.getMailcontent());
        // Old attachment rows are removed first, so a repeated reply does not duplicate them; a
        // null attachment list leaves the area empty.
        llAttachmentArea.removeAllViews();
        if (mail.getAttlist() != null) {
            for (ExternalAttachInfo item : mail.getAttlist()) {
                View attachmentView = CommUtil.getAttachView(this, item.getFileName());
                // Each listener captures its own loop item, so each row opens the attachment it
                // was built for.
                attachmentView.setOnClickListener(v -> {
                    AttachInfo info = new AttachInfo();
                    info.setAttachGuid(item.getAttachGuid());
                    info.setAttachFileName(item.getFileName());
                    info.setFilePath(item.getFileURL());
                    Intent intent = new Intent(this, AttachmentActivity.class);
                    intent.putExtra(AttachmentActivity.ARG_GUID, info);
                    UiUtils.startActivity(intent);
                });
                llAttachmentArea.addView(attachmentView);
            }
        }
        //待收邮件读过后即为已收，从待收列表中移除
        if ("1".equals(stype)) {
            EventBus.getDefault().post(new MainEvent<>(7));
        }
    }

    @Override
    public void getSaveMail(Mail mail) {
    }

    @Override
    public void getSendMail(Mail mail) {
    }

    @Override
    public void BackInfo(int count) {
    }

    @Override
    public void noContent(int page) {
    }
}
