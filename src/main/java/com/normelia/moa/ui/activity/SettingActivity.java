/*
 * Shows the list of stored server addresses and lets the user switch between the first two. The
 * list is read from shared preferences, and ConUtils.initOaAddress seeds it first when nothing is
 * stored or the stored list is empty. Tapping a row that is not yet checked makes it the only
 * checked one of the first two rows, sets WEApplication.lineName to match, saves the rebuilt list
 * and refreshes the adapter. Every tap then closes the screen.
 */
package com.normelia.moa.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normelia.leelib.base.adapter.BaseAdapter;
import com.normelia.leelib.base.adapter.ViewHolder;
import com.normelia.leelib.utils.UiUtils;
import com.normelia.moa.R;
import com.normelia.moa.base.WEActivity;
import com.normelia.moa.base.WEApplication;
import com.normelia.moa.mvp.model.entity.OaAdress;
import com.normelia.moa.mvp.view.ISettingView;
import com.normelia.moa.ui.adapter.SettingAdapter;
import com.normelia.moa.ui.custom.DividerItemDecoration;
import com.normelia.moa.uitils.ConUtils;
import com.normelia.moa.uitils.ListSharedPreferenceUtil;
import com.normelia.moa.widget.FastScrollManager;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends WEActivity implements ISettingView {
    @BindView(R.id.toolbarBack)
    TextView toolbarBack;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbarSearch)
    ImageView toolbarSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lvServers)
    RecyclerView mRecyclerView;
    SettingAdapter mAdapter;

    /**
     * Holds the stored address list; it is reassigned from preferences during setup and replaced
     * by a rebuilt two-item list on each switch.
     */
    List<OaAdress> list = new ArrayList<>();

    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.activity_setting, null, false);
    }

    @Override
    protected void initData() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());

        setTitle("");
        // A missing entry and an empty list both lead to seeding the defaults.
        if (ListSharedPreferenceUtil.get(this, "file_key", "value_key") == null) {
            ConUtils.initOaAddress(this);
        } else {
            list = (List) ListSharedPreferenceUtil.get(this, "file_key", "value_key");
            if (list.size() == 0) {
                ConUtils.initOaAddress(this);
            }
        }
        // Read again so that values written by initOaAddress, if it ran above, are the ones shown.
        list = (List) ListSharedPreferenceUtil.get(this, "file_key", "value_key");

        UiUtils.configRecycleView(mRecyclerView, new LinearLayoutManager(this));
        // Set after the helper call, so this vertical, non-reversed FastScrollManager is the
        // layout manager in effect.
        FastScrollManager linearLayoutManager = new FastScrollManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        //添加分割线
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        mAdapter = new SettingAdapter(this, R.layout.list_item_server);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                // Tapping the row that is already checked skips the rewrite and only closes the
                // screen.
                if (!mAdapter.getItem(position).isChecked()) {//点击原来不为true的item
                    list = new ArrayList<>();
                    // Only rows 0 and 1 are considered: position 0 checks row 0, and any other
                    // position checks row 1 and unchecks row 0. The saved list contains just those
                    // two rows.
                    if (position == 0) {

                        mAdapter.getItem(0).checked = true;

                        list.add(mAdapter.getItem(0));
                        mAdapter.getItem(1).checked = false;
                        list.add(mAdapter.getItem(1));

                        WEApplication.lineName = "正式服务器";

                    } else {
                        mAdapter.getItem(0).checked = false;
                        list.add(mAdapter.getItem(0));
                        mAdapter.getItem(1).checked = true;
                        list.add(mAdapter.getItem(1));

                        WEApplication.lineName = "测试服务器";
                    }
                    // Saving under the same file and value keys means the next initData reads the
                    // new choice.
                    ListSharedPreferenceUtil.save(SettingActivity.this, "file_key", "value_key", list);
                    mAdapter.clear();
                    mAdapter.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
                // Runs whether or not the selection changed.
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                return false;
            }
        });
        mAdapter.setsubClickListener(new BaseAdapter.SubClickListener() {
            @Override
            public void OntopicClickListener(View view, int position) {

            }
        });
        // The list loaded above fills the adapter before it is attached, so the first draw already
        // shows the stored rows.
        mAdapter.addAll(list);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onSuccess() {

    }
}
