/*
 * Collects search criteria for the trace list. The fields are title, number, business window,
 * person name, problem text, import text and a text about requirements or suggestions. Starting
 * values arrive as serialized extras: a ParamWOTrace to fill in and an optional MoreItem that only
 * changes the toolbar title. Pressing search copies the trimmed inputs and the spinner choice into
 * that same ParamWOTrace. It then posts the object on the default EventBus as a MainEvent with
 * code 5 and closes the screen.
 */
package com.normelia.moa.ui.activity.WO;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.normelia.leelib.widget.LeeButton;
import com.normelia.leelib.widget.SearchClearEditText;
import com.normelia.moa.R;
import com.normelia.moa.app.MainEvent;
import com.normelia.moa.base.WEActivity;
import com.normelia.moa.mvp.model.MoreItem;
import com.normelia.moa.mvp.model.Param.ParamWOTrace;

import org.greenrobot.eventbus.EventBus;

public class WOTraceSearchActivity extends WEActivity {
    public static final String ARG_PARAM = "paramWOTrace";
    public static final String ARG_MORE_ITEM = "moreItem";
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvToolTitle)
    TextView tvToolTitle;

    @BindView(R.id.etTitle)
    SearchClearEditText etTitle;
    @BindView(R.id.etBianHao)
    SearchClearEditText etBianHao;

    @BindView(R.id.ywck)
    Spinner ywck;

    @BindView(R.id.etYWYName)
    SearchClearEditText etYWYName;

    @BindView(R.id.etCZWT)
    SearchClearEditText etCZWT;

    @BindView(R.id.etImportText)
    SearchClearEditText etImportText;

    @BindView(R.id.etXgyq_jy)
    SearchClearEditText etXgyqJy;

    @BindView(R.id.llMore)
    LinearLayout llMore;

    @BindView(R.id.btnSearch)
    LeeButton btnSearch;

    /**
     * This default is replaced by the extra whenever the Intent has extras.
     */
    ParamWOTrace paramWOTrace = new ParamWOTrace();

    /**
     * Holds the spinner choice. "全部窗口" is the value getParam turns into an empty window filter.
     * initWidget overwrites this value with the first array entry.
     */
    private String mYwck = "全部窗口";
    MoreItem moreItem;

    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.activity_wo_trace_search, null, false);
    }

    @Override
    protected void initData() {
        // The check on this fresh Intent always passes; the extras themselves are read from
        // getIntent().
        Intent intent = new Intent();
        if (intent != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                paramWOTrace = (ParamWOTrace) bundle.getSerializable(ARG_PARAM);
                moreItem = (MoreItem) bundle.getSerializable(ARG_MORE_ITEM);
            }
        }

        initWidget();
    }


    private void initWidget() {
        if (moreItem != null) {
            // For example, an item named "X" gives the title "X查询".
            tvToolTitle.setText(moreItem.getName() + "查询");
        } else {
            tvToolTitle.setText("查询");
        }
        toolbar.setNavigationIcon(R.mipmap.ic_back_white);
        toolbar.setNavigationOnClickListener(view -> {
            finish();

        });


        //业务窗口下拉框
        String[] windows = getResources().getStringArray(R.array.yewu_all);
        // Seeding with entry 0 means a search without touching the spinner still sends the first
        // entry (or "" if that entry is the all-windows text).
        mYwck = windows[0];
        ywck.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // This assumes the spinner lists R.array.yewu_all in the same order; otherwise the
                // position picks the wrong entry.
                mYwck = windows[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        btnSearch.setOnClickListener(view -> {
            // The event is posted before finish, so the search activity closes right after handing
            // off the criteria.
            EventBus.getDefault().post(new MainEvent<>(5, getParam()));
            finish();
        });

    }

    /**
     * Mutates and returns the one shared instance. Each text is trimmed, so "  abc " is sent as
     * "abc" and a blank field is sent as "".
     */
    private ParamWOTrace getParam() {
        paramWOTrace.setBiaoTi(etTitle.getText().toString().trim());
        paramWOTrace.setBianHao(etBianHao.getText().toString().trim());
        // Only an exact match with the all-windows text clears the filter; any other entry is sent
        // as is.
        paramWOTrace.setYWCK(mYwck.equals("全部窗口") ? "" : mYwck);
        paramWOTrace.setYWYName(etYWYName.getText().toString().trim());
        paramWOTrace.setCZWT(etCZWT.getText().toString().trim());
        paramWOTrace.setXGYQ_JY(etXgyqJy.getText().toString().trim());
        paramWOTrace.setImportText(etImportText.getText().toString().trim());
        return paramWOTrace;
    }

}
