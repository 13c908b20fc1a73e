/*
 * Abstract base for mail list fragments; setAdapter satisfies InternalView with an empty body, so
 * subclasses override it to use the adapter.
 */
package com.normelia.moa.base;

import com.normelia.leelib.base.adapter.CommAdapter;
import com.normelia.leelib.mvp.BasePresenter;
import com.normelia.moa.mvp.view.mail.InternalView;

/**
 * 邮件列表公共Fragment
 */
public abstract class CommInternalFragment<T extends BasePresenter> extends WEFragment<T> implements InternalView {
    @Override
    public void setAdapter(CommAdapter adapter) {

    }
}
