/*
 * Binds each Transaction into a row with its text and a checkbox whose state comes from the model.
 * A tap on the checkbox is passed to subClickListener, inherited from the base class, together
 * with the row position, so the owner decides what checking an entry does.
 */
package com.normelia.moa.ui.adapter;

import android.content.Context;
import android.view.View;

import com.normelia.leelib.base.adapter.CommAdapter;
import com.normelia.leelib.base.adapter.ViewHolder;
import com.normelia.moa.R;
import com.normelia.moa.mvp.model.entity.Transaction;

import java.util.List;

/**
 * 意见列表：常用意见和最近意见，勾选后加入办理意见
 */
public class TransactionListAdapter extends CommAdapter<Transaction> {

    public TransactionListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public TransactionListAdapter(Context context, int layoutId, List<Transaction> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, Transaction transaction, final int position) {
        holder.setText(R.id.tv_transaction, transaction.getTransactions())
                .setChecked(R.id.cb_transaction, transaction.isChecked())
                .setOnClickListener(R.id.cb_transaction, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no listener set, a tap only flips the checkbox on screen; the model
                        // keeps its old value, and the next bind shows that value again.
                        if (subClickListener != null) {
                            subClickListener.OntopicClickListener(view, position);
                        }
                    }
                });
    }
}
