/*
 * Lists one organisational level's departments and users with check boxes, inside an
 * OUTreeActivity host. initData reads the unit guid, builds the adapter and calls loadData, which
 * asks the presenter for entries. The presenter answers through getDeptUser or getChildUsers, and
 * both refill deptUsers through showList. Tapping a department opens its lower level through the
 * host; tapping a user or a check box toggles that entry and reports the list to the host.
 * Subclasses override loadData, selectedChanged, resetChecked and openDept.
 */
package com.normelia.moa.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.normelia.leelib.base.adapter.BaseAdapter;
import com.normelia.leelib.base.adapter.ViewHolder;
import com.normelia.moa.R;
import com.normelia.moa.base.WEFragment;
import com.normelia.moa.mvp.model.entity.DeptUser;
import com.normelia.moa.mvp.model.entity.OU;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.mvp.presenter.InternalPresenter;
import com.normelia.moa.mvp.view.mail.OUTreeView;
import com.normelia.moa.ui.activity.OUTreeActivity;
import com.normelia.moa.ui.adapter.DeptUserAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 组织树的一级：某单位下的部门和人员，可勾选，点部门进入下级
 */
public class OUTreeFragment extends WEFragment<InternalPresenter> implements OUTreeView {
    protected static final String ARG_OU = "ouGuid";

    protected String ouGuid = "";
    protected RecyclerView rvDeptUser;
    protected TextView tvEmpty;
    /**
     * showList clears and refills this list in place rather than replacing it. It is the list
     * given to the adapter and the one reported to the host.
     */
    protected List<DeptUser> deptUsers = new ArrayList<>();
    protected DeptUserAdapter mAdapter;

    public static OUTreeFragment newInstance(String ouGuid) {
        OUTreeFragment fragment = new OUTreeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_OU, ouGuid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_ou_tree, null, false);
        rvDeptUser = view.findViewById(R.id.rvDeptUser);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        return view;
    }

    @Override
    protected void initData() {
        // Without arguments ouGuid stays "", and that value is still sent to the presenter.
        if (getArguments() != null)
            ouGuid = getArguments().getString(ARG_OU, "");
        rvDeptUser.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new DeptUserAdapter(getActivity(), deptUsers) {
            @Override
            public void convert(ViewHolder holder, DeptUser deptUser, int position) {
                bindItem(holder, deptUser);
            }
        };
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                DeptUser deptUser = mAdapter.getItem(position);
                // An entry holding a department is a department row and descends; any other entry
                // is a user row and toggles.
                if (deptUser.getDept() != null)
                    openDept(deptUser.getDept());
                else
                    check(deptUser);
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        rvDeptUser.setAdapter(mAdapter);
        loadData();
    }

    protected void loadData() {
        mPresenter.getDeptUser(ouGuid);
    }

    /**
     * This uses the same getDept() test as the row click, because the two row kinds use different
     * view ids. Listeners are set again on every bind and capture the current entry, so a reused
     * holder acts on the item it now shows.
     */
    private void bindItem(ViewHolder holder, DeptUser deptUser) {
        if (deptUser.getDept() != null) {
            OU ou = deptUser.getDept();
            holder.setText(R.id.tvDeptName, ou.getOushortName())
                    .setChecked(R.id.chkDept, deptUser.isChecked())
                    .setOnClickListener(R.id.chkDept, v -> check(deptUser))
                    .setOnClickListener(R.id.tvDeptNext, v -> openDept(ou));
        } else {
            UserInfo user = deptUser.getUser();
            holder.setText(R.id.tvUserName, user.getDisplayName())
                    .setText(R.id.tvUserDept, user.oushortName == null ? "" : user.oushortName)
                    .setChecked(R.id.chkUser, deptUser.isChecked())
                    .setOnClickListener(R.id.chkUser, v -> check(deptUser));
        }
    }

    /**
     * Toggles the flag and redraws every row, since the position is not known here. It then passes
     * the full list, not just this entry, to the selection hook.
     */
    private void check(DeptUser deptUser) {
        deptUser.setChecked(!deptUser.isChecked());
        mAdapter.notifyDataSetChanged();
        selectedChanged(deptUsers);
    }

    protected void selectedChanged(List<DeptUser> list) {
        ((OUTreeActivity) getActivity()).setSelectedNum(list);
    }

    protected void resetChecked(List<DeptUser> list) {
        ((OUTreeActivity) getActivity()).resetDeptUser(list);
    }

    protected void openDept(OU ou) {
        ((OUTreeActivity) getActivity()).toNextInferior(ou);
    }

    /**
     * A null list is treated as empty. The host's reset hook sees the refilled list before the
     * redraw, and the empty label shows only when zero entries remain.
     */
    private void showList(List<DeptUser> list) {
        deptUsers.clear();
        if (list != null)
            deptUsers.addAll(list);
        resetChecked(deptUsers);
        mAdapter.notifyDataSetChanged();
        tvEmpty.setVisibility(deptUsers.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getDeptUser(List<DeptUser> userList) {
        showList(userList);
    }

    /**
     * 搜索到的人员
     */
    @Override
    public void getChildUsers(List<UserInfo> list) {
        // Each found user becomes a user row with no department, so it toggles rather than opens.
        // A null result gives an empty list and shows the empty label.
        List<DeptUser> users = new ArrayList<>();
        if (list != null) {
            for (UserInfo user : list) {
                users.add(new DeptUser(user));
            }
        }
        showList(users);
    }
}
