/*
 * BaseView contract that receives a TransactionList and a TransactionGuid, plus two integer-code
 * callbacks. It declares its own noContent instead of extending NoContentView.
 */
package com.normelia.moa.mvp.view.document;

import com.normelia.leelib.mvp.BaseView;
import com.normelia.moa.mvp.model.entity.TransactionGuid;
import com.normelia.moa.mvp.model.entity.TransactionList;

/**
 * 发起流程
 */

public interface TransactionView extends BaseView {
    void getTransactionList(TransactionList lists);

    void getTransactionGuid(TransactionGuid transactionGuid);

    void noContent(int code);


    void sendBundleNotifi(int code);
}
