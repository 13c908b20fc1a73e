/*
 * Search form for internal mail, with sender, recipient and subject text fields, a date range and
 * an unread-only check box. Prefill comes from a ParamIntrnalMail passed under ARG_PARAM, and the
 * screen title from an optional ARG_TYPE string. Pressing search writes the trimmed inputs and the
 * check state back into that same object, posts it on the default EventBus as a MainEvent with
 * code 5 and finishes. The back arrow finishes without posting.
 */
package com.normelia.moa.ui.activity.InternalMail;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.normelia.leelib.widget.LeeButton;
import com.normelia.leelib.widget.SearchClearEditText;
import com.normelia.moa.R;
import com.normelia.moa.app.MainEvent;
import com.normelia.moa.base.WEActivity;
import com.normelia.moa.mvp.model.Param.ParamIntrnalMail;
import com.normelia.moa.uitils.CommUtil;

import org.greenrobot.eventbus.EventBus;

//内部邮件查询
public class InternamMailSearchActivity extends WEActivity {
    /**
     * Optional label of the calling screen, used only to build the toolbar title.
     */
    public static final String ARG_TYPE = "type";
    public static final String ARG_PARAM = "paramIntrnalMail";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolTitle)
    TextView tvToolTitle;
    @BindView(R.id.etFromDispName)
    SearchClearEditText etFromDispName;
    @BindView(R.id.etTouserDispName)
    SearchClearEditText etTouserDispName;
    @BindView(R.id.etSubject)
    SearchClearEditText etSubject;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.chkUnread)
    CheckBox chkUnread;
    @BindView(R.id.btnSearch)
    LeeButton btnSearch;

    /**
     * Replaced by the intent's instance when one is supplied; otherwise this new object's getters
     * feed the initial field values.
     */
    ParamIntrnalMail paramIntrnalMail = new ParamIntrnalMail();

    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.activity_internal_mail_search, null, false);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String type = intent.getStringExtra(ARG_TYPE);
        if (intent.getSerializableExtra(ARG_PARAM) != null) {
            paramIntrnalMail = (ParamIntrnalMail) intent.getSerializableExtra(ARG_PARAM);
        }
        // With no type the title is '查询'. Otherwise every '首页' in the type is removed and '查询'
        // appended, so 'A首页' becomes 'A查询'.
        tvToolTitle.setText(type == null ? "查询" : type.replace("首页", "") + "查询");
        // No support action bar is installed here; the toolbar's own navigation icon and listener
        // handle back.
        toolbar.setNavigationIcon(R.mipmap.ic_back_white);
        toolbar.setNavigationOnClickListener(view -> finish());

        etFromDispName.setText(paramIntrnalMail.getFromDispName());
        etTouserDispName.setText(paramIntrnalMail.getTouserDispName());
        etSubject.setText(paramIntrnalMail.getSubject());
        tvStartTime.setText(paramIntrnalMail.getStartTime());
        tvEndTime.setText(paramIntrnalMail.getEndTime());
        chkUnread.setChecked(paramIntrnalMail.isUnread());
        // Both date views are set up only after their prefilled text is in place.
        CommUtil.initDateView(this, tvStartTime);
        CommUtil.initDateView(this, tvEndTime);

        btnSearch.setOnClickListener(view -> {
            EventBus.getDefault().post(new MainEvent<>(5, getParam()));
            finish();
        });
    }

    /**
     * Overwrites all six criteria every time, so clearing a field in the form clears it in the
     * posted object. Empty inputs give empty strings, and the unread flag follows the box even
     * when unchecked.
     */
    private ParamIntrnalMail getParam() {
        paramIntrnalMail.setFromDispName(etFromDispName.getText().toString().trim());
        paramIntrnalMail.setTouserDispName(etTouserDispName.getText().toString().trim());
        paramIntrnalMail.setSubject(etSubject.getText().toString().trim());
        paramIntrnalMail.setStartTime(tvStartTime.getText().toString().trim());
        paramIntrnalMail.setEndTime(tvEndTime.getText().toString().trim());
        paramIntrnalMail.setUnread(chkUnread.isChecked());
        return paramIntrnalMail;
    }
}
