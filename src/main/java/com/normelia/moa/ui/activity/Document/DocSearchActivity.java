/*
 * Builds a document search form from a ParamDocQuery taken from the launching intent, fills its
 * year, archive-group and department spinners from presenter callbacks, and posts the edited query
 * back over EventBus. initData restores the text fields and asks the presenter for years and
 * archive groups. Selecting an archive group then requests the departments under it, and that
 * reply fills the third spinner. The year and department lists get ALL at position 0, and the
 * archive group at position 0 is treated as Enum.ArchiveGroup.All. The query object is shared by
 * all these callbacks and is mutated in place by Search and Reset.
 */
package com.normelia.moa.ui.activity.Document;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normelia.leelib.widget.LeeButton;
import com.normelia.moa.R;
import com.normelia.moa.app.MainEvent;
import com.normelia.moa.base.WEActivity;
import com.normelia.moa.mvp.model.MoreItem;
import com.normelia.moa.mvp.model.Param.ParamDocQuery;
import com.normelia.moa.mvp.model.entity.ArchiveFileGroup;
import com.normelia.moa.mvp.model.entity.DepartmentsDirectlyUnder;
import com.normelia.moa.mvp.model.entity.Enum;
import com.normelia.moa.mvp.presenter.DocumentPresenter;
import com.normelia.moa.mvp.view.YearsView;
import com.normelia.moa.mvp.view.document.ArchiveGroupView;
import com.normelia.moa.ui.adapter.ArchiveGroupAdapter;
import com.normelia.moa.uitils.CommUtil;
import com.normelia.moa.uitils.DataUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 公文搜索：年份、档案分类、单位、起止日期、标题
 */
public class DocSearchActivity extends WEActivity<DocumentPresenter> implements YearsView, ArchiveGroupView {
    /**
     * Label placed at position 0 of the year and department lists; choosing it means no filter, so
     * Search writes null instead of this text.
     */
    private static final String ALL = "全部";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbarTitle)
    TextView mToolbarTitle;
    @BindView(R.id.sp_doc_year)
    Spinner spYear;
    @BindView(R.id.sp_doc_archive_group)
    Spinner spArchiveGroup;
    @BindView(R.id.sp_doc_department)
    Spinner spDepartment;
    @BindView(R.id.tv_doc_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_doc_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_doc_title)
    EditText etTitle;
    @BindView(R.id.btn_doc_search)
    LeeButton btnSearch;
    @BindView(R.id.btn_doc_reset)
    LeeButton btnReset;

    /**
     * Restored from the intent extras or created empty; its values preselect the form, and Search
     * overwrites them before posting this same object.
     */
    private ParamDocQuery paramDocQuery;
    /**
     * Optional; only its name is used, appended to the toolbar title.
     */
    private MoreItem moreItem;
    /**
     * Backing lists for the year and department adapters; Search reads the chosen text from them
     * by position, so they must match what the adapters show.
     */
    private List<String> years = new ArrayList<>();
    private List<String> departments = new ArrayList<>();

    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.activity_doc_search, null, false);
    }

    @Override
    protected void initData() {
        // Either extra may be missing; a missing query falls back to a new ParamDocQuery, so the
        // getters below are not called on null.
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        if (extras != null) {
            paramDocQuery = (ParamDocQuery) extras.getSerializable("paramDocQuery");
            moreItem = (MoreItem) extras.getSerializable("moreItem");
        }
        if (paramDocQuery == null) {
            paramDocQuery = new ParamDocQuery();
        }

        mToolbarTitle.setText(moreItem != null ? "搜索" + moreItem.getName() : "搜索");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Date pickers are attached to both fields, then the saved start and end times are shown
        // in them.
        CommUtil.initDateView(this, tvStartTime);
        CommUtil.initDateView(this, tvEndTime);
        tvStartTime.setText(paramDocQuery.getStartTime());
        tvEndTime.setText(paramDocQuery.getEndTime());
        etTitle.setText(paramDocQuery.getTitle());

        // The year list is requested for the query's status, and the archive groups for all kinds;
        // the replies fill the spinners in getYear and getArchiveFileGroups.
        mPresenter.getYear(paramDocQuery.getStatus());
        mPresenter.getArchiveFileGroups(Enum.ArchiveGroup.All);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getYear(List<String> list) {
        // Rebuilds the list with ALL first, so server year i lands at position i+1. indexOf gives
        // -1 for a missing or null saved year, and both -1 and 0 fall back to ALL. For example,
        // years [2019, 2020] with saved 2020 give [ALL, 2019, 2020] and selection 2.
        years.clear();
        years.add(ALL);
        years.addAll(list);
        spYear.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, years));
        int index = years.indexOf(paramDocQuery.getYear());
        spYear.setSelection(index > 0 ? index : 0);
    }

    @Override
    public void getArchiveFileGroups(List<ArchiveFileGroup> lists) {
        spArchiveGroup.setAdapter(new ArchiveGroupAdapter(this, lists));
        //分类按 全部、收文、发文 的顺序给出，位置即档案分类的值
        if (paramDocQuery.getArchiveType() < lists.size()) {
            spArchiveGroup.setSelection(paramDocQuery.getArchiveType());
        }
        // The listener is attached after setSelection. Android reports the spinner's selection to
        // it after layout, which triggers the first department load, and the position is passed on
        // as the archive group value.
        spArchiveGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mPresenter.getGetDepartmentsDirectlyUnder(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // An empty list leaves nothing to select, so no selection event comes; departments for all
        // groups are requested directly instead.
        if (lists.isEmpty()) {
            mPresenter.getGetDepartmentsDirectlyUnder(Enum.ArchiveGroup.All);
        }
    }

    @Override
    public void getDepartmentsDirectlyUnder(List<DepartmentsDirectlyUnder> lists) {
        // Same layout as getYear: ALL at 0 and department names after it. A saved department that
        // is null or not found falls back to ALL.
        departments.clear();
        departments.add(ALL);
        for (DepartmentsDirectlyUnder item : lists) {
            departments.add(item.getDepartmentsDirectlyUnder());
        }
        spDepartment.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, departments));
        int index = departments.indexOf(paramDocQuery.getDepartmentsDirectlyUnder());
        spDepartment.setSelection(index > 0 ? index : 0);
    }

    @OnClick(R.id.btn_doc_search)
    void Search() {
        // Position 0 of each spinner maps to no filter: null for year and department,
        // Enum.ArchiveGroup.All for the archive type. Other positions read the text from the
        // backing lists, or use the position itself as the archive type.
        int yearIndex = spYear.getSelectedItemPosition();
        paramDocQuery.setYear(yearIndex > 0 ? years.get(yearIndex) : null);
        int groupIndex = spArchiveGroup.getSelectedItemPosition();
        paramDocQuery.setArchiveType(groupIndex > 0 ? groupIndex : Enum.ArchiveGroup.All);
        int deptIndex = spDepartment.getSelectedItemPosition();
        paramDocQuery.setDepartmentsDirectlyUnder(deptIndex > 0 ? departments.get(deptIndex) : null);
        // Text is trimmed first, so whitespace-only fields also end up as null.
        paramDocQuery.setStartTime(emptyToNull(tvStartTime.getText().toString().trim()));
        paramDocQuery.setEndTime(emptyToNull(tvEndTime.getText().toString().trim()));
        paramDocQuery.setTitle(emptyToNull(etTitle.getText().toString().trim()));

        // Event code 5 carries the updated query to its subscriber, then the search screen closes.
        EventBus.getDefault().post(new MainEvent<>(5, paramDocQuery));
        finish();
    }

    @OnClick(R.id.btn_doc_reset)
    void Reset() {
        // Only the controls are reset; the query keeps its old values until Search reads the reset
        // controls. The department is also cleared on the query because a department reload after
        // a group change reselects from it, and it would otherwise bring the old department back.
        spYear.setSelection(0);
        spArchiveGroup.setSelection(0);
        spDepartment.setSelection(0);
        paramDocQuery.setDepartmentsDirectlyUnder(null);
        tvStartTime.setText("");
        tvEndTime.setText("");
        etTitle.setText("");
    }

    /**
     * Returns null for text that DataUtil.isNullOrEmpty treats as empty, so unset filters are null
     * on the query rather than empty strings.
     */
    private String emptyToNull(String s) {
        return DataUtil.isNullOrEmpty(s) ? null : s;
    }
}
