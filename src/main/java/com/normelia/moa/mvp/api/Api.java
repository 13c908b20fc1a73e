/*
 * Hosts and port-with-api-path suffixes for the debug and release servers.
 */
package com.normelia.moa.mvp.api;

public interface Api {

    String debug_APIs = "http://office-test.example";
    String debug_APIsPort = ":9019/api/";
    String release_APIs = "http://office.example";
    String release_APIsPort = ":9020/api/";

}
