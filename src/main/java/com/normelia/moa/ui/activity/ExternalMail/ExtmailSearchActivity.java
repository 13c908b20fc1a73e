/*
 * Screen for entering external-mail search criteria: a title and a start and end date. It prefills
 * the fields from a ParamExternalMail passed in the intent under ARG_PARAM. When search is
 * pressed, it copies the trimmed field texts back into that object, posts it on the default
 * EventBus as a MainEvent with code 5 and closes itself.
 */
package com.normelia.moa.ui.activity.ExternalMail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.normelia.leelib.widget.LeeButton;
import com.normelia.leelib.widget.SearchClearEditText;
import com.normelia.moa.R;
import com.normelia.moa.app.MainEvent;
import com.normelia.moa.base.WEActivity;
import com.normelia.moa.mvp.model.entity.ParamExternalMail;
import com.normelia.moa.uitils.CommUtil;

import org.greenrobot.eventbus.EventBus;

//外部邮件查询
public class ExtmailSearchActivity extends WEActivity {
    /**
     * Intent extra key for a Serializable ParamExternalMail holding earlier criteria. Without it,
     * the fields start from a fresh object created below.
     */
    public static final String ARG_PARAM = "paramExternalMail";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolTitle)
    TextView tvToolTitle;
    @BindView(R.id.etTitle)
    SearchClearEditText etTitle;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.btnSearch)
    LeeButton btnSearch;

    ParamExternalMail paramExternalMail = new ParamExternalMail();

    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.activity_extmail_search, null, false);
    }

    @Override
    protected void initData() {
        if (getIntent().getSerializableExtra(ARG_PARAM) != null) {
            paramExternalMail = (ParamExternalMail) getIntent().getSerializableExtra(ARG_PARAM);
        }
        tvToolTitle.setText("查询");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation arrow closes the screen without posting any event, so the caller receives
        // no new criteria.
        toolbar.setNavigationOnClickListener(v -> finish());

        etTitle.setText(paramExternalMail.getMailtitle());
        tvStartTime.setText(paramExternalMail.getStartTime());
        tvEndTime.setText(paramExternalMail.getEndTime());
        // Both date fields go through CommUtil.initDateView after their text is set, so the
        // prefilled values are already in place when that setup runs.
        CommUtil.initDateView(this, tvStartTime);
        CommUtil.initDateView(this, tvEndTime);

        btnSearch.setOnClickListener(v -> {
            EventBus.getDefault().post(new MainEvent<>(5, getParam()));
            finish();
        });
    }

    /**
     * Writes into the same object that was prefilled, so any other values it carries stay as they
     * were. Blank inputs become empty strings, not null, because trim is applied to getText's
     * string.
     */
    private ParamExternalMail getParam() {
        paramExternalMail.setMailtitle(etTitle.getText().toString().trim());
        paramExternalMail.setStartTime(tvStartTime.getText().toString().trim());
        paramExternalMail.setEndTime(tvEndTime.getText().toString().trim());
        return paramExternalMail;
    }
}
