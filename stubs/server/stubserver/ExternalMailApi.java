// Part of the stand-in office server (see OfficeServer.java): the external-mail service.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.normelia.moa.mvp.model.entity.AttachInfo;
import com.normelia.moa.mvp.model.entity.ExtMail;
import com.normelia.moa.mvp.model.entity.Notification;
import com.normelia.moa.mvp.model.entity.OU;
import com.normelia.moa.mvp.model.entity.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import stubserver.OfficeServer.Reply;

/**
 * The external-mail service (mail between units) at ConUtils.getAPP_WBMAIL(). Every mail has one
 * box entry per person: the sender's under sent (3), each recipient's under pending (1) until they
 * read it, then under received (2). List rows carry the entry's guid, so reading and deleting act
 * on that person's copy only. Attachments are the files FileApi holds under the mail's guid (the
 * write screen uploads them there before sending). Contacts are the own unit (the seed's ous and
 * users) and the other units of the seed.
 */
public class ExternalMailApi implements OfficeServer.Module {
    public static final int PENDING = 1;
    public static final int RECEIVED = 2;
    public static final int SENT = 3;

    public static class Mail {
        public String mailGuid;
        public String title;
        public String content;
        public String senderGuid;
        public String senderName;
        public String sendTime;
        public String receiverNames;
    }

    public static class Entry {
        public String guid;
        public String mailGuid;
        public String userGuid;
        public int box;
    }

    public static class Unit {
        public String id;
        public String name;
        public List<Dept> depts = new ArrayList<>();
        public List<Contact> users = new ArrayList<>();
    }

    public static class Dept {
        public String id;
        public String name;
        public String parentId;
    }

    public static class Contact {
        public String userGuid;
        public String displayName;
        public String deptId;
    }

    private static class SeedMail extends Mail {
        List<Entry> boxes = new ArrayList<>();
    }

    private final OfficeServer server;
    public final Map<String, Mail> mails = new LinkedHashMap<>();
    public final List<Entry> entries = new ArrayList<>();
    public Unit ownUnit;
    public List<Unit> units = new ArrayList<>();

    ExternalMailApi(OfficeServer server) {
        this.server = server;
        String base = "/api/wbmail/mail";
        server.route("GET", base + "/page", r -> {
            int limit = intQuery(r.query("limit"), 20);
            int page = Math.max(1, intQuery(r.query("offset"), 1));
            List<Entry> found = box(r.query("SubUserID"), intQuery(r.query("BoxType"), PENDING),
                    r.query("mailtitle"), r.query("StartTime"), r.query("EndTime"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
                Entry entry = found.get(i);
                Mail mail = mails.get(entry.mailGuid);
                Map<String, Object> row = new HashMap<>();
                row.put("mailguid", entry.guid);
                row.put("mailtitle", mail.title);
                row.put("sendusername", mail.senderName);
                row.put("sendtime", mail.sendTime);
                rows.add(row);
            }
            Map<String, Object> reply = new HashMap<>();
            reply.put("rows", rows);
            return Reply.json(reply);
        });
        server.route("GET", base + "/info", r -> {
            Entry entry = entry(r.query("mailguid"));
            if (entry == null || !entry.userGuid.equals(r.query("userid"))) {
                return ext(0, null);
            }
            if (entry.box == PENDING) {
                entry.box = RECEIVED;
            }
            Mail mail = mails.get(entry.mailGuid);
            List<Map<String, String>> attlist = new ArrayList<>();
            for (AttachInfo info : server.module(FileApi.class).files(mail.mailGuid)) {
                Map<String, String> item = new HashMap<>();
                item.put("AttachGuid", info.getAttachGuid());
                item.put("MailGUID", mail.mailGuid);
                item.put("FileURL", info.getFilePath());
                item.put("FileName", info.getAttachFileName());
                attlist.add(item);
            }
            Map<String, Object> details = new HashMap<>();
            details.put("mailguid", mail.mailGuid);
            details.put("mailtitle", mail.title);
            details.put("mailsenduser", mail.senderName);
            details.put("mailreceiver", mail.receiverNames);
            details.put("mailcontent", mail.content);
            details.put("mailsendtime", mail.sendTime);
            details.put("attlist", attlist);
            return ext(1, details);
        });
        server.route("POST", base + "/send", r -> {
            ExtMail sent = r.json(ExtMail.class);
            List<String> to = split(sent.getTouseridList());
            UserInfo sender = server.module(UserApi.class).byGuid(sent.getUserID());
            if (sender == null || to.isEmpty() || empty(sent.getMailTitle())) {
                return ext(0, "发送失败");
            }
            Mail mail = new Mail();
            mail.mailGuid = sent.getMailGuid() == null ? UUID.randomUUID().toString() : sent.getMailGuid();
            mail.title = sent.getMailTitle();
            mail.content = sent.getMailContent();
            mail.senderGuid = sender.userGuid;
            mail.senderName = sender.displayName;
            mail.sendTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            mail.receiverNames = sent.getTouserNameList();
            mails.put(mail.mailGuid, mail);
            for (String userGuid : to) {
                addEntry(mail.mailGuid, userGuid, PENDING);
            }
            addEntry(mail.mailGuid, sender.userGuid, SENT);
            return ext(1, "发送成功");
        });
        server.route("GET", base + "/dept", r -> {
            Unit unit = unitOf(r.query("userId"));
            if (unit == null) {
                return Reply.status(404);
            }
            List<Map<String, String>> result = new ArrayList<>();
            addUnit(result, unit, "-1", r.query("keywords"));
            return extList(result);
        });
        server.route("GET", base + "/allDept", r -> {
            List<Map<String, String>> result = new ArrayList<>();
            result.add(dep("dept_0", "-1", "全部"));
            addUnit(result, ownUnit, "dept_0", r.query("userName"));
            for (Unit unit : units) {
                addUnit(result, unit, "dept_0", r.query("userName"));
            }
            return extList(result);
        });
        server.route("DELETE", base + "/del", r -> {
            int removed = 0;
            for (String guid : split(r.query("mailGuids"))) {
                Entry entry = entry(guid);
                if (entry != null) {
                    entries.remove(entry);
                    removed++;
                }
            }
            return Reply.status(removed > 0 ? 204 : 404);
        });
    }

    @Override
    public void load(JsonObject seed) {
        mails.clear();
        entries.clear();
        units = OfficeServer.GSON.fromJson(seed.get("extmailUnits"), new TypeToken<List<Unit>>() {
        }.getType());
        ownUnit = OfficeServer.GSON.fromJson(seed.get("extmailUnit"), Unit.class);
        List<OU> ous = OfficeServer.GSON.fromJson(seed.get("ous"), new TypeToken<List<OU>>() {
        }.getType());
        ous.sort(Comparator.comparingInt(OU::getOrderNumber));
        for (OU ou : ous) {
            Dept dept = new Dept();
            dept.id = ou.getOuguid();
            dept.name = ou.getOuname();
            dept.parentId = ou.getParentOuguid();
            ownUnit.depts.add(dept);
        }
        List<SeedMail> seedMails = OfficeServer.GSON.fromJson(seed.get("extmails"), new TypeToken<List<SeedMail>>() {
        }.getType());
        for (SeedMail mail : seedMails) {
            for (Entry entry : mail.boxes) {
                entry.mailGuid = mail.mailGuid;
                entries.add(entry);
            }
            mail.boxes = null;
            mails.put(mail.mailGuid, mail);
        }
    }

    @Override
    public void count(String userGuid, Notification counts) {
        counts.setOutMail_UnreadCount(counts.getOutMail_UnreadCount() + box(userGuid, PENDING, null, null, null).size());
    }

    /** A person's entries in one box, newest first, filtered by title and send date when given. */
    public List<Entry> box(String userGuid, int box, String title, String start, String end) {
        List<Entry> found = new ArrayList<>();
        for (Entry entry : entries) {
            Mail mail = mails.get(entry.mailGuid);
            String day = mail.sendTime.substring(0, 10);
            if (entry.userGuid.equals(userGuid) && entry.box == box
                    && (empty(title) || mail.title.contains(title))
                    && (empty(start) || day.compareTo(start) >= 0)
                    && (empty(end) || day.compareTo(end) <= 0)) {
                found.add(entry);
            }
        }
        found.sort((a, b) -> mails.get(b.mailGuid).sendTime.compareTo(mails.get(a.mailGuid).sendTime));
        return found;
    }

    public Entry entry(String guid) {
        for (Entry entry : entries) {
            if (entry.guid.equals(guid)) {
                return entry;
            }
        }
        return null;
    }

    private void addEntry(String mailGuid, String userGuid, int box) {
        Entry entry = new Entry();
        entry.guid = UUID.randomUUID().toString();
        entry.mailGuid = mailGuid;
        entry.userGuid = userGuid;
        entry.box = box;
        entries.add(entry);
    }

    /** The unit a person belongs to: the own unit for the app's users, else the unit listing them. */
    private Unit unitOf(String userGuid) {
        if (server.module(UserApi.class).byGuid(userGuid) != null) {
            return ownUnit;
        }
        for (Unit unit : units) {
            for (Contact contact : unit.users) {
                if (contact.userGuid.equals(userGuid)) {
                    return unit;
                }
            }
        }
        return null;
    }

    /** Adds a unit, its departments and its people (those whose name holds the keyword) as tree rows. */
    private void addUnit(List<Map<String, String>> result, Unit unit, String parentId, String keyword) {
        String unitId = "unit_" + unit.id;
        result.add(dep(unitId, parentId, unit.name));
        for (Dept dept : unit.depts) {
            result.add(dep("dept_" + dept.id, empty(dept.parentId) ? unitId : "dept_" + dept.parentId, dept.name));
        }
        List<Contact> people = unit.users;
        if (unit == ownUnit) {
            people = new ArrayList<>();
            for (UserInfo user : server.module(UserApi.class).users) {
                Contact contact = new Contact();
                contact.userGuid = user.userGuid;
                contact.displayName = user.displayName;
                contact.deptId = user.ouGuid;
                people.add(contact);
            }
        }
        for (Contact contact : people) {
            if (empty(keyword) || contact.displayName.contains(keyword)) {
                result.add(dep("user_" + contact.userGuid, "dept_" + contact.deptId, contact.displayName));
            }
        }
    }

    private static Map<String, String> dep(String id, String pId, String name) {
        Map<String, String> dep = new HashMap<>();
        dep.put("id", id);
        dep.put("pId", pId);
        dep.put("name", name);
        return dep;
    }

    private static Reply ext(int success, Object result) {
        Map<String, Object> reply = new HashMap<>();
        reply.put("success", success);
        reply.put("result", result);
        return Reply.json(reply);
    }

    private static Reply extList(List<?> result) {
        Map<String, Object> reply = new HashMap<>();
        reply.put("result", result);
        return Reply.json(reply);
    }

    private static List<String> split(String list) {
        List<String> items = new ArrayList<>();
        if (list != null) {
            for (String item : list.split("[;,]")) {
                if (!item.trim().isEmpty() && !items.contains(item.trim())) {
                    items.add(item.trim());
                }
            }
        }
        return items;
    }

    private static int intQuery(String value, int fallback) {
        return empty(value) ? fallback : Integer.parseInt(value);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
