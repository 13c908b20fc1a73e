/*
 * Abstract base for internal-mail list screens that meets the InternalView contract with empty
 * methods, so subclasses override only what they need; getAdapter returns null unless overridden.
 */
package com.normelia.moa.ui.activity.InternalMail;

import com.normelia.leelib.base.adapter.CommAdapter;
import com.normelia.moa.base.WEActivity;
import com.normelia.moa.mvp.view.mail.InternalView;

/**
 * 公共列表View
 */

public abstract class CommInternalMailActivity extends WEActivity implements InternalView {
    @Override
    public void setAdapter(CommAdapter adapter) {

    }

    @Override
    public void startLoadMore() {

    }

    @Override
    public void endLoadMore() {

    }

    @Override
    public CommAdapter getAdapter() {
        return null;
    }

    @Override
    public void hasLoadedAllItems() {

    }
}
