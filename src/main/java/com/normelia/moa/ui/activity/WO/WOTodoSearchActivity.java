/*
 * Collects search criteria for a work-order list and returns them by event rather than by result.
 * initData titles the toolbar from the passed MoreItem and tracks the chosen business-window label
 * from the spinner. It also hands both date text views to CommUtil.initDateView. On Search,
 * getParam copies every field, trimmed, into the ParamWOTodo that came with the intent. The screen
 * then posts it as MainEvent code 5 and closes.
 */
package com.normelia.moa.ui.activity.WO;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.normelia.leelib.widget.LeeButton;
import com.normelia.leelib.widget.SearchClearEditText;
import com.normelia.moa.R;
import com.normelia.moa.app.MainEvent;
import com.normelia.moa.base.WEActivity;
import com.normelia.moa.mvp.model.MoreItem;
import com.normelia.moa.mvp.model.Param.ParamWOTodo;
import com.normelia.moa.uitils.CommUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 工单待办查询
 */
public class WOTodoSearchActivity extends WEActivity {
    /**
     * Intent extra key for the ParamWOTodo to fill.
     */
    public static final String ARG_PARAM = "paramWOTodo";
    /**
     * Intent extra key for the MoreItem used in the title.
     */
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
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.btnSearch)
    LeeButton btnSearch;

    /**
     * Replaced by the object in the extras when there are any. getParam overwrites its fields and
     * returns this same object.
     */
    ParamWOTodo paramWOTodo = new ParamWOTodo();
    MoreItem moreItem;
    /**
     * Holds the spinner's current label. initData resets it to the array's first entry before any
     * selection.
     */
    private String mYwck = "全部窗口";

    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.activity_wo_todo_search, null, false);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            paramWOTodo = (ParamWOTodo) bundle.getSerializable(ARG_PARAM);
            moreItem = (MoreItem) bundle.getSerializable(ARG_MORE_ITEM);
        }

        // Falls back to the bare query title when no MoreItem was passed.
        tvToolTitle.setText(moreItem != null ? moreItem.getName() + "查询" : "查询");
        toolbar.setNavigationIcon(R.mipmap.ic_back_white);
        toolbar.setNavigationOnClickListener(view -> finish());

        //业务窗口下拉框
        String[] windows = getResources().getStringArray(R.array.yewu_all);
        // Starting on entry 0 means a search with no spinner change still uses the first label.
        mYwck = windows[0];
        ywck.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The label at the chosen position becomes the window filter; positions follow the
                // array order.
                mYwck = windows[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        CommUtil.initDateView(this, tvStartTime);
        CommUtil.initDateView(this, tvEndTime);

        btnSearch.setOnClickListener(view -> {
            // The event carries the filled param, and the screen closes right after posting it.
            EventBus.getDefault().post(new MainEvent<>(5, getParam()));
            finish();
        });
    }

    private ParamWOTodo getParam() {
        paramWOTodo.setBiaoTi(etTitle.getText().toString().trim());
        paramWOTodo.setBianHao(etBianHao.getText().toString().trim());
        // The all-windows label maps to an empty string, and any other label is sent as it is. For
        // example, choosing entry 0 when it reads 全部窗口 sends "".
        paramWOTodo.setYWCK(mYwck.equals("全部窗口") ? "" : mYwck);
        paramWOTodo.setYWYName(etYWYName.getText().toString().trim());
        paramWOTodo.setCZWT(etCZWT.getText().toString().trim());
        paramWOTodo.setXGYQ_JY(etXgyqJy.getText().toString().trim());
        paramWOTodo.setImportText(etImportText.getText().toString().trim());
        // Dates are sent as the text shown, in whatever form initDateView writes them.
        paramWOTodo.setStartTime(tvStartTime.getText().toString().trim());
        paramWOTodo.setEndTime(tvEndTime.getText().toString().trim());
        return paramWOTodo;
    }
}
