// Stand-in for the DUtil download library (not served by any registry): the builder DUtil.init returns.
package com.othershe.dutil.download;

public class DownloadBuilder {

    private String url;
    private String path;
    private String name;
    private int childTaskCount = 1;

    public DownloadBuilder url(String url) {
        this.url = url;
        return this;
    }

    /** The folder the file is written to. */
    public DownloadBuilder path(String path) {
        this.path = path;
        return this;
    }

    /** The file name inside path. */
    public DownloadBuilder name(String name) {
        this.name = name;
        return this;
    }

    /** Kept only: the stand-in fetches the file in a single stream. */
    public DownloadBuilder childTaskCount(int childTaskCount) {
        this.childTaskCount = childTaskCount;
        return this;
    }

    public DownloadManger build() {
        return new DownloadManger(url, path, name, childTaskCount);
    }
}
