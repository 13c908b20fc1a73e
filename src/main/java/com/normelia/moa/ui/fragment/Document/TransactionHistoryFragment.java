/*
 * Inflates the fragment_transaction layout and does nothing else: initData is empty, so no views
 * are bound and no data is requested.
 */
package com.normelia.moa.ui.fragment.Document;

import android.view.LayoutInflater;
import android.view.View;

import com.normelia.moa.R;
import com.normelia.moa.base.WEFragment;

public class TransactionHistoryFragment extends WEFragment {
    @Override
    protected View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_transaction, null);
    }

    @Override
    protected void initData() {

    }
}
