/*
 * BaseView callback that reports an integer progress value together with a file path string.
 */
package com.normelia.moa.mvp.view.comm;

import com.normelia.leelib.mvp.BaseView;

/**
 * 文件下载
 */

public interface DownloadView extends BaseView {
    void process(int process, String filePath);
}
