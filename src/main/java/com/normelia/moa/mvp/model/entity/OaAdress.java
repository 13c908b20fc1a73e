/*
 * One selectable server line. The base address is host with port appended directly, so port
 * carries its own leading colon, as in :9020/api/.
 */
package com.normelia.moa.mvp.model.entity;

import java.io.Serializable;

/**
 * 可选的服务器线路
 */
public class OaAdress implements Serializable {
    /**
     * Public with no setter, so selection changes by writing the field directly.
     */
    public boolean checked;
    private String lineName;
    private String host;//协议+主机，如 http://office.example
    private String port;//拼在host后的端口与接口路径，如 :9020/api/

    public OaAdress(String lineName, String host, String port, boolean checked) {
        this.lineName = lineName;
        this.host = host;
        this.port = port;
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getLineName() {
        return lineName;
    }

    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }
}
