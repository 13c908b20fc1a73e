/*
 * Collects search criteria for web info (title, publisher name, start and end date) and hands them
 * to whoever listens on the default EventBus. initData reads the numeric state passed in the
 * intent and wires the toolbar and date fields. The search button builds a ParamWebInfo from the
 * current field texts, posts it as a MainEvent with code 5 and closes the screen.
 */
package com.normelia.moa.ui.activity.WebInfo;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.normelia.leelib.widget.LeeButton;
import com.normelia.leelib.widget.SearchClearEditText;
import com.normelia.moa.R;
import com.normelia.moa.app.MainEvent;
import com.normelia.moa.base.WEActivity;
import com.normelia.moa.mvp.model.Param.ParamWebInfo;
import com.normelia.moa.uitils.CommUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 信息查询：标题、发布者、发布日期
 */
public class WebInfoSearchActivity extends WEActivity {
    public static final String ARG_ACTION = "action";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolTitle)
    TextView tvToolTitle;
    @BindView(R.id.etTitle)
    SearchClearEditText etTitle;
    @BindView(R.id.etDisplayName)
    SearchClearEditText etDisplayName;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.btnSearch)
    LeeButton btnSearch;

    /**
     * Parsed from the ARG_ACTION extra and copied into every search parameter; it stays 0 when the
     * extra is absent or empty.
     */
    private int state;

    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.activity_webinfo_search, null, false);
    }

    @Override
    protected void initData() {
        String action = getIntent().getStringExtra(ARG_ACTION);
        // The extra arrives as a string, so a non-numeric value makes parseInt throw and the
        // screen fails during initData.
        if (action != null && !action.isEmpty())
            state = Integer.parseInt(action);

        tvToolTitle.setText("查询");
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(view -> finish());
        CommUtil.initDateView(this, tvStartTime);
        CommUtil.initDateView(this, tvEndTime);

        btnSearch.setOnClickListener(view -> {
            // The criteria are posted before finish, while this activity is still alive; the
            // receiver is whatever subscriber handles code 5.
            EventBus.getDefault().post(new MainEvent<>(5, getParam()));
            finish();
        });
    }

    /**
     * All values are trimmed text. An untouched field yields an empty string, not null, and the
     * dates are passed in whatever text form the date views display.
     */
    private ParamWebInfo getParam() {
        ParamWebInfo param = new ParamWebInfo();
        param.setTitle(etTitle.getText().toString().trim());
        param.setDisplayName(etDisplayName.getText().toString().trim());
        param.setStartTime(tvStartTime.getText().toString().trim());
        param.setEndTime(tvEndTime.getText().toString().trim());
        param.setState(state);
        return param;
    }
}
