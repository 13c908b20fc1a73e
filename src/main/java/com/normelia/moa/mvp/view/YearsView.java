/*
 * Callback that hands its implementer a list of year strings; it does not extend BaseView.
 */
package com.normelia.moa.mvp.view;

import java.util.List;

/**
 * 获取年份列表
 */
public interface YearsView {
    void getYear(List<String> years);
}
