package com.normelia.moa.ui.fragment.Document;

import android.view.LayoutInflater;
import android.view.View;

import com.normelia.moa.R;
import com.normelia.moa.base.WEFragment;

public class TransactionHistoryFragment extends WEFragment {
    @Override
    protected View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_transaction, null);

        return view;
    }

    @Override
    protected void initData() {

    }
}
