/*
 * Builds the server URLs from a stored list of OaAdress lines. The first time the list is missing
 * or empty, it seeds a release line, checked, and a debug line. Every getter goes through
 * getCheckedAddress, and for the host through getHost. That way the moa.server system property
 * replaces the host of whichever line is checked.
 */
package com.normelia.moa.uitils;

import android.content.Context;

import com.normelia.leelib.base.BaseApplication;
import com.normelia.moa.mvp.api.Api;
import com.normelia.moa.mvp.model.entity.OaAdress;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器地址：取设置里选中的线路；系统属性moa.server（如 http://127.0.0.1）设置时代替各线路的主机
 */
public class ConUtils {
    public static final String SERVER_PROPERTY = "moa.server";
    private static final String FILE_KEY = "file_key";
    private static final String VALUE_KEY = "value_key";

    public static void initOaAddress(Context context) {
        List<OaAdress> list = new ArrayList<>();
        list.add(new OaAdress("正式服务器", Api.release_APIs, Api.release_APIsPort, true));
        list.add(new OaAdress("测试服务器", Api.debug_APIs, Api.debug_APIsPort, false));
        ListSharedPreferenceUtil.save(context, FILE_KEY, VALUE_KEY, list);
    }

    // 主机：系统属性moa.server设置时用它代替线路的主机
    private static String getHost() {
        String server = System.getProperty(SERVER_PROPERTY);
        return server == null || server.isEmpty() ? getCheckedAddress().getHost() : server;
    }

    private static OaAdress getCheckedAddress() {
        Context context = BaseApplication.getContext();
        List<OaAdress> list = (List<OaAdress>) ListSharedPreferenceUtil.get(context, FILE_KEY, VALUE_KEY);
        if (list == null || list.size() == 0) {
            initOaAddress(context);
            list = (List<OaAdress>) ListSharedPreferenceUtil.get(context, FILE_KEY, VALUE_KEY);
        }
        for (OaAdress oaAdress : list) {
            if (oaAdress.checked) {
                return oaAdress;
            }
        }
        // When no line is checked, the first line is used.
        return list.get(0);
    }

    // 接口地址，如 http://office.example:9020/api/
    public static String getAPP_DOMAIN() {
        return getHost() + getCheckedAddress().getPort();
    }

    // 外部邮件接口
    public static String getAPP_WBMAIL() {
        return getAPP_DOMAIN() + "wbmail/";
    }

    // 附件文件所在服务器（接口的主机与端口），后接AttachInfo.filePath
    public static String getAPP_WEB() {
        String port = getCheckedAddress().getPort();
        // Keeps the port part up to its first '/', so a port of ":9020/api/" gives host plus
        // ":9020".
        return getHost() + port.substring(0, port.indexOf('/'));
    }

    // 附件预览主机：协议+主机名，不带端口
    public static String getAPP_Attach() {
        return getHost();
    }
}
