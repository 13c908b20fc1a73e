/*
 * Abstract base for external mail list fragments; setAdapter satisfies ExternalView with an empty
 * body, so subclasses override it to use the adapter.
 */
package com.normelia.moa.base;

import com.normelia.leelib.base.adapter.CommAdapter;
import com.normelia.leelib.mvp.BasePresenter;
import com.normelia.moa.mvp.view.mail.ExternalView;

/**
 * 外部邮件列表公共Fragment
 */
public abstract class CommExternalFragment<T extends BasePresenter> extends WEFragment<T> implements ExternalView {
    @Override
    public void setAdapter(CommAdapter adapter) {

    }
}
