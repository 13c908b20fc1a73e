/*
 * Returns a new NoticeFragment for every call; the index argument does not change the result.
 */
package com.normelia.moa.ui.fragment;

import android.support.v4.app.Fragment;

import com.normelia.moa.ui.fragment.Notice.NoticeFragment;

/**
 * 通知公告各分类页
 */
public class FragmentFactory {

    public static Fragment getInstanceByIndex(int index) {
        return new NoticeFragment();
    }
}
