// Part of the stand-in office server (see OfficeServer.java): users, login, the version check and push ids.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.normelia.moa.mvp.model.entity.AppVertion;
import com.normelia.moa.mvp.model.entity.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.OfficeServer.Reply;

/** Users, login, the app version check and push registration ids. */
public class UserApi implements OfficeServer.Module {
    public List<UserInfo> users = new ArrayList<>();
    public AppVertion app;
    /** loginId -> push registration id */
    public final Map<String, String> pushIds = new HashMap<>();

    UserApi(OfficeServer server) {
        server.route("POST", "/api/user/login/{loginId}/{password}", r -> {
            UserInfo user = byLoginId(r.param("loginId"));
            boolean ok = user != null && user.passWord.toUpperCase().equals(r.param("password"));
            return Reply.result(ok ? user : null);
        });
        server.route("GET", "/api/file/app/check", r -> {
            String ver = r.query("ver");
            if (ver != null && compare(ver, app.versionName) >= 0) {
                return Reply.status(404);
            }
            return Reply.result(app);
        });
        server.route("PUT", "/api/user/android", r -> {
            if (byLoginId(r.query("loginid")) == null) {
                return Reply.status(400);
            }
            pushIds.put(r.query("loginid"), r.query("androidid"));
            return Reply.status(204);
        });
        server.route("GET", "/api/Count", r -> Reply.json(server.counts(r.query("userGuid"))));
        server.route("GET", "/api/user/list", r -> Reply.json(users));
        server.route("GET", "/api/user/search/{pinyin}", r -> {
            String key = r.param("pinyin").toLowerCase();
            List<UserInfo> found = new ArrayList<>();
            for (UserInfo user : users) {
                if (user.displayName.contains(key) || user.pinYin.toLowerCase().startsWith(key)
                        || user.pinYinAll.toLowerCase().startsWith(key)) {
                    found.add(user);
                }
            }
            return Reply.list(found);
        });
        server.route("GET", "/api/user/isgov", r -> {
            UserInfo user = byGuid(r.query("guid"));
            return user == null ? Reply.status(404) : Reply.result(user.isGovUser);
        });
    }

    @Override
    public void load(JsonObject seed) {
        users = OfficeServer.GSON.fromJson(seed.get("users"), new TypeToken<List<UserInfo>>() {
        }.getType());
        app = OfficeServer.GSON.fromJson(seed.get("app"), AppVertion.class);
        pushIds.clear();
    }

    public UserInfo byLoginId(String loginId) {
        for (UserInfo user : users) {
            if (user.loginId.equals(loginId)) {
                return user;
            }
        }
        return null;
    }

    public UserInfo byGuid(String guid) {
        for (UserInfo user : users) {
            if (user.userGuid.equals(guid)) {
                return user;
            }
        }
        return null;
    }

    /** Compares dotted version names part by part. */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
