// Stand-in for the DUtil download library (not served by any registry): the callback as this app overrides it.
package com.othershe.dutil.callback;

import java.io.File;

/** Called on the main thread. progress is in percent. */
public interface DownloadCallback {

    void onStart(long curLength, long totalLength, float progress);

    /** Never called by the stand-in: it starts every download at once. */
    void onWait();

    /** Never called by the stand-in: it has no pause. */
    void onPause();

    void onProgress(long curLength, long totalLength, float progress);

    void onFinish(File file);

    void onCancel();

    void onError(String errorInfo);
}
