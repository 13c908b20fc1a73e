// Stand-in for the DUtil download library (not served by any registry): only the members this app calls.
package com.othershe.dutil;

import android.content.Context;

import com.othershe.dutil.download.DownloadBuilder;

public class DUtil {

    private DUtil() {
    }

    public static DownloadBuilder init(Context context) {
        return new DownloadBuilder();
    }
}
