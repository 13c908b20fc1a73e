/*
 * Callback that passes an untyped Object, so each receiver must cast it itself.
 */
package com.normelia.moa.mvp.view.comm;

/**
 * 在线文件阅读
 */

public interface FilePreviewView {
    void getPreviewUrl(Object object);
}
