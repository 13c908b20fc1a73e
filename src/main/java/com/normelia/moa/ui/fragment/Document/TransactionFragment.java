/*
 * Shows the strings from TransactionList.getTemplet as a selectable list. initData sets up the
 * RecyclerView with a FastScrollManager and a divider, attaches a TransactionListAdapter and asks
 * the presenter for the list. The presenter replies through getTransactionList, which wraps each
 * string in a Transaction and replaces the adapter contents. Tapping a row, or its sub-view,
 * toggles that item's checked flag, redraws the list and posts a MainEvent with code 6 and the
 * item on the default EventBus. ButterKnife binds views in onCreateView and unbinds them in
 * onDestroyView.
 */
package com.normelia.moa.ui.fragment.Document;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normelia.leelib.base.adapter.BaseAdapter;
import com.normelia.leelib.base.adapter.ViewHolder;
import com.normelia.leelib.utils.UiUtils;
import com.normelia.moa.R;
import com.normelia.moa.app.MainEvent;
import com.normelia.moa.base.WEFragment;
import com.normelia.moa.mvp.model.entity.Transaction;
import com.normelia.moa.mvp.model.entity.TransactionGuid;
import com.normelia.moa.mvp.model.entity.TransactionList;
import com.normelia.moa.mvp.presenter.DocumentPresenter;
import com.normelia.moa.mvp.view.document.TransactionView;
import com.normelia.moa.ui.adapter.TransactionListAdapter;
import com.normelia.moa.ui.custom.DividerItemDecoration;
import com.normelia.moa.widget.FastScrollManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TransactionFragment extends WEFragment<DocumentPresenter>
        implements TransactionView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    TransactionListAdapter mAdapter;
    List<Transaction> transactions=new ArrayList<>();


    @Override
    protected View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_transaction, null);
    }

    @Override
    protected void initData() {

        // setLayoutManager replaces any earlier layout manager, so the FastScrollManager set just
        // below is the one that stays in effect.
        UiUtils.configRecycleView(mRecyclerView, new LinearLayoutManager(getActivity()));
        FastScrollManager manager = new FastScrollManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                LinearLayoutManager.VERTICAL));
        mAdapter = new TransactionListAdapter(mActivity, R.layout.layout_transaction_item);
        // The toggle happens before the post, so the event carries the item's new state. A first
        // tap on an unchecked row sends it checked, and a second tap sends it unchecked, both
        // under code 6.
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                mAdapter.getDatas().get(position).setChecked(!mAdapter.getDatas()
                        .get(position).isChecked());
                mAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new MainEvent<Transaction>(6,mAdapter.getDatas().get(position)));
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                return false;
            }
        });
        // The sub-view click repeats the row-click logic exactly: toggle, redraw, post code 6 with
        // the same item.
        mAdapter.setsubClickListener(new BaseAdapter.SubClickListener() {
            @Override
            public void OntopicClickListener(View view, int position) {
                mAdapter.getDatas().get(position).setChecked(!mAdapter.getDatas()
                        .get(position).isChecked());
                mAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new MainEvent<Transaction>(6,mAdapter.getDatas().get(position)));
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        // Turning off nested scrolling keeps this list from taking part in nested scrolls with a
        // scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        // The list arrives asynchronously through getTransactionList, not as a return value.
        mPresenter.getTeansactionList();
    }

    /**
     * Clearing before adding means each reply replaces the whole list instead of appending to it.
     */
    public void getTransList(List<Transaction> list) {

        mAdapter.clear();
        mAdapter.addAll(list);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding against the root view built by the superclass fills mRecyclerView. The Unbinder
        // is kept so onDestroyView can release the binding.
        unbinder = ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned only in onCreateView, so this relies on onCreateView having run for
        // this view.
        unbinder.unbind();
    }

    @Override
    public void getTransactionList(TransactionList transactionList) {
        // Each template string becomes one Transaction, in the same order. For ["A", "B"] the
        // adapter gets two rows, holding "A" and "B".
        List<String> arr = transactionList.getTemplet();
        List<Transaction> newlist = new ArrayList<>();
        for (int i = 0; i < arr.size(); i++) {
            Transaction transaction = new Transaction();
            transaction.setTransactions(arr.get(i));
            newlist.add(transaction);
        }
        getTransList(newlist);

    }

    /**
     * This screen does nothing with the guid, no-content and notification callbacks of
     * TransactionView.
     */
    @Override
    public void getTransactionGuid(TransactionGuid transactionGuid) {

    }

    @Override
    public void noContent(int code) {

    }

    @Override
    public void sendBundleNotifi(int isSucess) {

    }
}
