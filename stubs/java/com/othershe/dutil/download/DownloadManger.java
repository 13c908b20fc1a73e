// Stand-in for the DUtil download library (not served by any registry): only the members this app calls.
package com.othershe.dutil.download;

import android.os.Handler;
import android.os.Looper;

import com.othershe.dutil.callback.DownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fetches url over HTTP on a background thread into path/name; the callback runs on the main thread. */
public class DownloadManger {

    private static final int TIMEOUT = 30 * 1000;
    private static final long PROGRESS_INTERVAL = 100;

    private final String mUrl;
    private final String mPath;
    private final String mName;
    private final int mChildTaskCount;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private volatile boolean mCanceled;

    DownloadManger(String url, String path, String name, int childTaskCount) {
        mUrl = url;
        mPath = path;
        mName = name;
        mChildTaskCount = childTaskCount;
    }

    public DownloadManger start(final DownloadCallback callback) {
        mCanceled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(callback);
            }
        }, "DUtil-download").start();
        return this;
    }

    /** Stops the download of url; the partly written file is deleted and onCancel is called. */
    public void cancel(String url) {
        if (mUrl.equals(url)) {
            mCanceled = true;
        }
    }

    private void download(final DownloadCallback callback) {
        final File file = new File(mPath, mName);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(mUrl).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            final int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                mHandler.post(() -> callback.onError("HTTP " + code));
                return;
            }
            final long total = connection.getContentLength();
            mHandler.post(() -> callback.onStart(0, total, 0));
            file.getParentFile().mkdirs();
            long current = 0;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long lastReport = System.nanoTime() / 1000000 - PROGRESS_INTERVAL;
                int read;
                while (!mCanceled && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    long now = System.nanoTime() / 1000000;
                    if (now - lastReport >= PROGRESS_INTERVAL) {
                        lastReport = now;
                        postProgress(callback, current, total);
                    }
                }
            } finally {
                in.close();
                out.close();
            }
            if (mCanceled) {
                file.delete();
                mHandler.post(callback::onCancel);
                return;
            }
            postProgress(callback, current, total);
            mHandler.post(() -> callback.onFinish(file));
        } catch (final IOException e) {
            file.delete();
            mHandler.post(() -> callback.onError(e.toString()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** progress is in percent, 0 while the length is unknown. */
    private void postProgress(final DownloadCallback callback, final long current, final long total) {
        final float progress = total > 0 ? current * 100f / total : 0;
        mHandler.post(() -> callback.onProgress(current, total, progress));
    }
}
