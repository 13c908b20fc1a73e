/*
 * Narrows the organisation tree to users who hold one operation's permission. It reuses
 * OUTreeFragment's list and click handling, but loads through the presenter's role query.
 * Selection, reset and navigation go to an OUTreeRoleActivity host instead.
 */
package com.normelia.moa.ui.fragment;

import android.os.Bundle;

import com.normelia.moa.mvp.model.entity.DeptUser;
import com.normelia.moa.mvp.model.entity.OU;
import com.normelia.moa.ui.activity.OUTreeRoleActivity;

import java.util.List;

/**
 * 组织树的一级，只列出有该操作权限的人员
 */
public class OUTreeRoleFragment extends OUTreeFragment {
    private static final String ARG_OPERATION_GUID = "operationGuid";

    private String operationGuid = "";

    public static OUTreeRoleFragment newInstance(String operationGuid, String ouGuid) {
        OUTreeRoleFragment fragment = new OUTreeRoleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_OPERATION_GUID, operationGuid);
        args.putString(ARG_OU, ouGuid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        // Runs at the end of the base initData, so ouGuid has already been read from the same
        // arguments bundle.
        operationGuid = getArguments().getString(ARG_OPERATION_GUID, "");
        mPresenter.getDeptUsersByOperationRole(ouGuid, operationGuid);
    }

    @Override
    protected void selectedChanged(List<DeptUser> list) {
        ((OUTreeRoleActivity) getActivity()).setSelectedNum(list);
    }

    @Override
    protected void resetChecked(List<DeptUser> list) {
        ((OUTreeRoleActivity) getActivity()).resetDeptUser(list);
    }

    @Override
    protected void openDept(OU ou) {
        ((OUTreeRoleActivity) getActivity()).toNextInferior(ou);
    }
}
