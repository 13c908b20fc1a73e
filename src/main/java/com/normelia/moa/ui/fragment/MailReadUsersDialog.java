/*
 * Dialog that lists a mail's read users and lets the user tick users to withdraw the mail from.
 * onCreateView builds the list and both buttons, creates its own InternalPresenter and requests
 * the read users for the mail guid in the arguments. The result comes back through getUserList and
 * replaces the adapter contents. Withdraw passes the ticked user guids to the OnCheckedUsers
 * listener and closes the dialog; Cancel only closes it.
 */
package com.normelia.moa.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.normelia.leelib.widget.LeeButton;
import com.normelia.moa.R;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.mvp.presenter.InternalPresenter;
import com.normelia.moa.mvp.view.mail.ContactsView;
import com.normelia.moa.ui.adapter.MailReadUserAdapter;

import java.util.List;

/**
 * 邮件的阅读情况，勾选未读的人撤回
 */
public class MailReadUsersDialog extends DialogFragment implements ContactsView {
    private static final String ARG_MAIL_GUID = "mailGuid";

    /**
     * Receives the guids of the ticked users, and is called only when at least one user is ticked.
     */
    public interface OnCheckedUsers {
        void getCheckedUsers(List<String> userGuids);
    }

    /**
     * Optional. When it is not set, Withdraw still closes the dialog but the selection goes
     * nowhere.
     */
    private OnCheckedUsers onCheckedUsers;
    private InternalPresenter mPresenter;
    private MailReadUserAdapter mAdapter;
    private ProgressBar pbLoading;

    /**
     * Create the dialog this way, because onCreateView reads the mail guid from the arguments set
     * here.
     */
    public static MailReadUsersDialog newInstance(String mailGuid) {
        MailReadUsersDialog dialog = new MailReadUsersDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MAIL_GUID, mailGuid);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnCheckedUsers(OnCheckedUsers onCheckedUsers) {
        this.onCheckedUsers = onCheckedUsers;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_mail_read_users, container, false);
        pbLoading = view.findViewById(R.id.pbLoading);
        RecyclerView rvReadUsers = view.findViewById(R.id.rvReadUsers);
        rvReadUsers.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MailReadUserAdapter(getActivity(), R.layout.item_mail_read_user);
        rvReadUsers.setAdapter(mAdapter);
        LeeButton btnWithdraw = view.findViewById(R.id.btnWithdraw);
        btnWithdraw.setOnClickListener(v -> {
            List<String> userGuids = mAdapter.getCheckedUserGuids();
            // With nothing ticked, the dialog shows a message and stays open without calling the
            // listener.
            if (userGuids.size() == 0) {
                showMessage("请勾选要撤回的未读人员");
                return;
            }
            if (onCheckedUsers != null)
                onCheckedUsers.getCheckedUsers(userGuids);
            dismiss();
        });
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());

        // The presenter is created and attached here, not injected, and the request starts each
        // time the view is created.
        mPresenter = new InternalPresenter();
        mPresenter.attachView(this);
        mPresenter.getMailReadUsers(getArguments().getString(ARG_MAIL_GUID));
        return view;
    }

    @Override
    public void getUserList(List<UserInfo> userInfos) {
        // Clearing before adding means a repeated response replaces the list instead of adding to
        // it.
        mAdapter.clear();
        mAdapter.addAll(userInfos);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void startLoadMore() {
    }

    @Override
    public void endLoadMore() {
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        dismiss();
    }

    @Override
    public void showLoading() {
        // The null check covers calls that arrive before onCreateView has found the progress bar.
        if (pbLoading != null)
            pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (pbLoading != null)
            pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void errorMessage(String message) {
    }
}
