// Part of the stand-in office server (see OfficeServer.java): internal mail and the organisation pickers.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.normelia.moa.mvp.model.Param.BaseParamMail;
import com.normelia.moa.mvp.model.Param.ParamMailAddUsers;
import com.normelia.moa.mvp.model.Param.ParamTask;
import com.normelia.moa.mvp.model.entity.AttachInfo;
import com.normelia.moa.mvp.model.entity.DeptUser;
import com.normelia.moa.mvp.model.entity.FeeBack;
import com.normelia.moa.mvp.model.entity.Mail;
import com.normelia.moa.mvp.model.entity.MailBoxType;
import com.normelia.moa.mvp.model.entity.Notification;
import com.normelia.moa.mvp.model.entity.OU;
import com.normelia.moa.mvp.model.entity.UserInfo;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import stubserver.OfficeServer.Reply;

/**
 * Internal mail, and the departments and users the organisation pickers list. Each mail is stored as
 * one copy per person: the sender's copy (outMailGuid "0", in the sent box, or in drafts before it is
 * sent) and one copy per recipient of to, cc and bcc (outMailGuid = the sender copy's guid, in the
 * inbox). Reading, task state, the recycle bin and deletion act on one person's copy; withdrawing
 * and adding recipients act on the recipients' copies of one mail. Feedback belongs to the mail
 * (the sender copy's guid), attachments are FileApi's files of that guid plus those a forward carries.
 */
public class MailApi implements OfficeServer.Module {
    public static final String INBOX = "100000";
    public static final String SENT = "100001";
    public static final String DRAFT = "100002";
    public static final String RECYCLE = "100003";
    /** deleteFlag of a copy in the recycle bin, and of one deleted for good */
    public static final int IN_RECYCLE = 3;
    public static final int DELETED = 4;
    public static final int PAGE_SIZE = 20;

    private final OfficeServer server;
    /** every copy, in the order stored */
    public final List<Mail> mails = new ArrayList<>();
    public final List<FeeBack> feeBacks = new ArrayList<>();
    public List<MailBoxType> boxTypes = new ArrayList<>();
    public List<OU> ous = new ArrayList<>();
    /** copy guid -> the box it was in before the recycle bin */
    private final Map<String, String> formerBox = new HashMap<>();
    /** copy guid -> when its owner read it */
    private final Map<String, String> readTimes = new HashMap<>();
    /** operationGuid -> the roles that may do it; roleGuid -> its users */
    private final Map<String, List<String>> operationRoles = new HashMap<>();
    private final Map<String, List<String>> roleUsers = new HashMap<>();

    MailApi(OfficeServer server) {
        this.server = server;
        server.route("GET", "/api/mailbox/{guid}", r -> Reply.list(boxTypesOf(r.param("guid"))));
        server.route("GET", "/api/mail/list", r -> {
            Map<String, Object> reply = new HashMap<>();
            reply.put("entity", page(list(r), intOf(r.query("pageIndex"), 1)));
            return Reply.json(reply);
        });
        server.route("GET", "/api/mail/{guid}", r -> {
            Mail mail = byGuid(r.param("guid"));
            return mail == null ? Reply.status(404) : Reply.json(details(mail));
        });
        server.route("POST", "/api/mail", r -> Reply.json(save(r.json(Mail.class))));
        server.route("PUT", "/api/mail/read", r -> {
            BaseParamMail param = r.json(BaseParamMail.class);
            return Reply.status(read(param.getMailGUID(), param.getLogined().getUserGuid()) ? 204 : 404);
        });
        server.route("PUT", "/api/mail/toDraftBox", r -> Reply.status(toRecycle(split(r.query("guids"))) ? 204 : 404));
        server.route("PUT", "/api/mail/restore", r -> Reply.status(restore(split(r.query("guids"))) ? 204 : 404));
        server.route("DELETE", "/api/mail", r -> Reply.status(delete(split(r.query("guids"))) ? 204 : 404));
        server.route("PUT", "/api/mail/task", r -> {
            ParamTask param = r.json(ParamTask.class);
            Mail mail = byGuid(param.getMailGUID());
            if (mail == null) {
                return Reply.status(404);
            }
            mail.needTaskMonitor = param.getState();
            return Reply.status(204);
        });
        server.route("PUT", "/api/mail/task/batch", r -> {
            int ended = 0;
            for (String guid : split(r.query("guids"))) {
                Mail mail = byGuid(guid);
                if (mail != null && mail.ownerUserGuid.equals(r.query("userGuid")) && mail.needTaskMonitor == 1) {
                    mail.needTaskMonitor = 2;
                    ended++;
                }
            }
            return Reply.status(ended > 0 ? 204 : 404);
        });
        server.route("PUT", "/api/mail/to", r -> {
            ParamMailAddUsers param = r.json(ParamMailAddUsers.class);
            Mail mail = byGuid(param.getMailGUID());
            if (mail == null) {
                return Reply.status(404);
            }
            addRecipients(originalOf(mail), param.getAddressee());
            return Reply.status(204);
        });
        server.route("DELETE", "/api/mail/withdraw/{outMailGuid}", r -> {
            Mail original = byGuid(r.param("outMailGuid"));
            if (original == null) {
                return Reply.status(404);
            }
            List<String> userGuids = OfficeServer.GSON.fromJson(new String(r.body, StandardCharsets.UTF_8),
                    new TypeToken<List<String>>() {
                    }.getType());
            return Reply.status(withdraw(originalOf(original), userGuids) ? 204 : 404);
        });
        server.route("POST", "/api/mail/feedback", r -> {
            FeeBack feeBack = r.json(FeeBack.class);
            UserInfo user = server.module(UserApi.class).byGuid(feeBack.getPostUserGuid());
            if (byGuid(feeBack.getOutMailGuid()) == null || user == null) {
                return Reply.status(404);
            }
            feeBack.setFeedGuid(UUID.randomUUID().toString());
            feeBack.setPostUserName(user.displayName);
            feeBack.setPostDate(now());
            feeBacks.add(feeBack);
            return Reply.status(204);
        });
        server.route("GET", "/api/user/read", r -> Reply.json(readUsers(r.query("outMailGuid"))));

        // the organisation pickers
        server.route("GET", "/api/dept/tree", r -> Reply.result(tree("")));
        server.route("GET", "/api/dept/deptuser", r -> Reply.json(deptUsers(r.query("deptGuid"), null, null)));
        server.route("GET", "/api/dept/role/deptuser", r -> {
            Set<String> allowed = usersOfOperation(r.query("operationGuid"));
            return Reply.json(deptUsers(r.query("deptGuid"), allowed, r.query("userGuid")));
        });
        server.route("GET", "/api/user/dept", r -> {
            Set<String> users = new LinkedHashSet<>();
            for (String ouGuid : r.query("guid") == null ? new String[0] : r.query("guid").split(",")) {
                if (!ouGuid.isEmpty()) {
                    usersUnder(ouGuid, users);
                }
            }
            List<UserInfo> list = new ArrayList<>();
            for (String userGuid : users) {
                list.add(publicUser(server.module(UserApi.class).byGuid(userGuid)));
            }
            return Reply.result(list);
        });
    }

    @Override
    public synchronized void load(JsonObject seed) {
        mails.clear();
        feeBacks.clear();
        formerBox.clear();
        readTimes.clear();
        operationRoles.clear();
        roleUsers.clear();
        ous = OfficeServer.GSON.fromJson(seed.get("ous"), new TypeToken<List<OU>>() {
        }.getType());
        ous.sort(Comparator.comparingInt(OU::getOrderNumber));
        boxTypes = OfficeServer.GSON.fromJson(seed.get("mailBoxTypes"), new TypeToken<List<MailBoxType>>() {
        }.getType());
        for (JsonElement element : seed.getAsJsonArray("mails")) {
            loadMail(element.getAsJsonObject());
        }
        for (JsonElement element : seed.getAsJsonArray("mailFeedBacks")) {
            FeeBack feeBack = OfficeServer.GSON.fromJson(element, FeeBack.class);
            feeBack.setPostUserName(server.module(UserApi.class).byGuid(feeBack.getPostUserGuid()).displayName);
            feeBacks.add(feeBack);
        }
        for (JsonElement element : seed.getAsJsonArray("ouRoles")) {
            JsonObject role = element.getAsJsonObject();
            roleUsers.put(role.get("roleGuid").getAsString(), strings(role.get("userGuids")));
        }
        for (JsonElement element : seed.getAsJsonArray("ouOperations")) {
            JsonObject operation = element.getAsJsonObject();
            operationRoles.put(operation.get("operationGuid").getAsString(), strings(operation.get("roleGuids")));
        }
    }

    /**
     * A seed mail: the sender copy's fields plus "to", "cc", "bcc" (user guids), "draft", and per
     * person (user guid) "read" (read time), "box" (a custom box), "task" (needTaskMonitor of the
     * copy) and "recycled" (user guids whose copy is in the recycle bin).
     */
    private void loadMail(JsonObject entry) {
        Mail mail = OfficeServer.GSON.fromJson(entry, Mail.class);
        mail.touserGuidList = join(strings(entry.get("to")));
        mail.chaoSongUserGuidList = join(strings(entry.get("cc")));
        mail.secretUserGuidList = join(strings(entry.get("bcc")));
        mail.boxTypeGuid = entry.has("draft") && entry.get("draft").getAsBoolean() ? DRAFT : SENT;
        save(mail);
        List<Mail> copies = new ArrayList<>(copiesOf(mail.mailGuid));
        for (Mail copy : copies) {
            // 种子里收件人的那份用可预知的guid：邮件guid-登录名
            copy.mailGuid = mail.mailGuid + "-" + server.module(UserApi.class).byGuid(copy.ownerUserGuid).loginId;
        }
        copies.add(0, mail);
        for (Mail copy : copies) {
            String owner = copy.ownerUserGuid;
            if (entry.has("read") && entry.getAsJsonObject("read").has(owner)) {
                copy.haveRead = 1;
                readTimes.put(copy.mailGuid, entry.getAsJsonObject("read").get(owner).getAsString());
            }
            if (entry.has("box") && entry.getAsJsonObject("box").has(owner)) {
                copy.boxTypeGuid = entry.getAsJsonObject("box").get(owner).getAsString();
            }
            if (entry.has("task") && entry.getAsJsonObject("task").has(owner)) {
                copy.needTaskMonitor = entry.getAsJsonObject("task").get(owner).getAsInt();
            }
            if (strings(entry.get("recycled")).contains(owner)) {
                toRecycle(Arrays.asList(copy.mailGuid));
            }
        }
    }

    @Override
    public synchronized void count(String userGuid, Notification counts) {
        int unread = 0;
        for (Mail mail : mails) {
            if (mail.ownerUserGuid.equals(userGuid) && mail.haveRead == 0 && mail.deleteFlag == 0
                    && !SENT.equals(mail.boxTypeGuid) && !DRAFT.equals(mail.boxTypeGuid)) {
                unread++;
            }
        }
        counts.setMail_UnreadCount(counts.getMail_UnreadCount() + unread);
    }

    // ---- mails ----

    public synchronized Mail byGuid(String guid) {
        for (Mail mail : mails) {
            if (mail.mailGuid.equals(guid) && mail.deleteFlag != DELETED) {
                return mail;
            }
        }
        return null;
    }

    /** The recipients' copies of a mail (the sender copy's guid). */
    public synchronized List<Mail> copiesOf(String originalGuid) {
        List<Mail> copies = new ArrayList<>();
        for (Mail mail : mails) {
            if (originalGuid.equals(mail.outMailGuid) && mail.deleteFlag != DELETED) {
                copies.add(mail);
            }
        }
        return copies;
    }

    /** A person's copies in one box, newest first, filtered as the list and the search ask. */
    private synchronized List<Mail> list(OfficeServer.Request r) {
        String owner = r.query("ownerUserGuid");
        String box = r.query("boxTypeGuid");
        int task = intOf(r.query("needTaskMonitor"), -1);
        String from = r.query("fromDispName");
        String to = r.query("touserDispName");
        String subject = r.query("subject");
        String start = r.query("startTime");
        String end = r.query("endTime");
        boolean unread = "true".equals(r.query("IsUnread"));
        List<Mail> found = new ArrayList<>();
        for (Mail mail : mails) {
            String day = mail.sendTime.substring(0, 10);
            if (mail.ownerUserGuid.equals(owner) && mail.boxTypeGuid.equals(box) && mail.deleteFlag != DELETED
                    && (task == -1 || mail.needTaskMonitor == task)
                    && (empty(from) || contains(mail.fromDispName, from))
                    && (empty(to) || contains(mail.touserDispNameList, to))
                    && (empty(subject) || contains(mail.subject, subject))
                    && (empty(start) || day.compareTo(start) >= 0)
                    && (empty(end) || day.compareTo(end) <= 0)
                    && (!unread || mail.haveRead == 0)) {
                found.add(mail);
            }
        }
        found.sort((a, b) -> b.sendTime.compareTo(a.sendTime));
        return found;
    }

    private synchronized List<Mail> page(List<Mail> found, int pageIndex) {
        int from = Math.max(0, (pageIndex - 1) * PAGE_SIZE);
        List<Mail> page = new ArrayList<>(found.subList(Math.min(from, found.size()), Math.min(from + PAGE_SIZE, found.size())));
        for (Mail mail : page) {
            mail.hasAttach = attachmentsOf(originalOf(mail)).size();
        }
        return page;
    }

    /** A copy with the mail's feedback and attachments. */
    private synchronized Mail details(Mail mail) {
        Mail original = originalOf(mail);
        Mail reply = OfficeServer.GSON.fromJson(OfficeServer.GSON.toJson(mail), Mail.class);
        List<FeeBack> list = new ArrayList<>();
        for (FeeBack feeBack : feeBacks) {
            if (original.mailGuid.equals(feeBack.getOutMailGuid())) {
                list.add(feeBack);
            }
        }
        reply.feeBacks = list;
        reply.attachInfos = attachmentsOf(original);
        reply.hasAttach = reply.attachInfos.size();
        return reply;
    }

    private List<AttachInfo> attachmentsOf(Mail original) {
        List<AttachInfo> list = new ArrayList<>(server.module(FileApi.class).files(original.mailGuid));
        if (original.attachInfos != null) {
            for (AttachInfo info : original.attachInfos) {
                boolean known = false;
                for (AttachInfo have : list) {
                    known |= have.getAttachGuid().equals(info.getAttachGuid());
                }
                if (!known) {
                    list.add(info);
                }
            }
        }
        return list;
    }

    /** The sender copy a copy belongs to. */
    private Mail originalOf(Mail mail) {
        if (mail.outMailGuid == null || "0".equals(mail.outMailGuid)) {
            return mail;
        }
        Mail original = byGuid(mail.outMailGuid);
        return original == null ? mail : original;
    }

    /**
     * Stores a draft (boxTypeGuid 100002) or sends a mail: the sender copy replaces any draft of the
     * same guid, and each recipient of to, cc and bcc gets a copy in the inbox.
     */
    private synchronized Mail save(Mail posted) {
        UserInfo sender = server.module(UserApi.class).byGuid(posted.fromUserGuid);
        Mail old = byGuid(posted.mailGuid);
        if (old != null) {
            mails.remove(old);
        }
        posted.ownerUserGuid = posted.fromUserGuid;
        posted.fromDispName = sender.displayName;
        posted.touserDispNameList = names(posted.touserGuidList);
        posted.chaoSongUserDispNameList = names(posted.chaoSongUserGuidList);
        posted.secretUserDispNameList = names(posted.secretUserGuidList);
        posted.outMailGuid = "0";
        posted.haveRead = 1;
        posted.deleteFlag = 0;
        if (posted.sendTime == null) {
            posted.sendTime = now();
        }
        if (!DRAFT.equals(posted.boxTypeGuid)) {
            posted.boxTypeGuid = SENT;
        }
        List<AttachInfo> attachInfos = attachmentsOf(posted);
        posted.hasAttach = attachInfos.size();
        mails.add(posted);
        if (SENT.equals(posted.boxTypeGuid)) {
            Set<String> recipients = new LinkedHashSet<>();
            recipients.addAll(split(posted.touserGuidList));
            recipients.addAll(split(posted.chaoSongUserGuidList));
            recipients.addAll(split(posted.secretUserGuidList));
            for (String userGuid : recipients) {
                addCopy(posted, userGuid);
            }
        }
        return posted;
    }

    private Mail addCopy(Mail original, String userGuid) {
        Mail copy = OfficeServer.GSON.fromJson(OfficeServer.GSON.toJson(original), Mail.class);
        copy.mailGuid = UUID.randomUUID().toString();
        copy.outMailGuid = original.mailGuid;
        copy.ownerUserGuid = userGuid;
        copy.boxTypeGuid = INBOX;
        copy.haveRead = 0;
        copy.attachInfos = null;
        // 密送的人只有发件人和本人知道
        copy.secretUserGuidList = split(original.secretUserGuidList).contains(userGuid) ? userGuid : "";
        copy.secretUserDispNameList = names(copy.secretUserGuidList);
        mails.add(copy);
        return copy;
    }

    /** Marks read the copy of a person: mailGUID is the mail (sender copy) guid, or the copy's own. */
    private synchronized boolean read(String mailGuid, String userGuid) {
        Mail found = null;
        for (Mail mail : mails) {
            if (mail.ownerUserGuid.equals(userGuid) && mail.deleteFlag != DELETED) {
                if (mailGuid.equals(mail.outMailGuid)) {
                    found = mail;
                    break;
                } else if (found == null && mailGuid.equals(mail.mailGuid)) {
                    found = mail;
                }
            }
        }
        if (found == null) {
            return false;
        }
        if (found.haveRead != 1) {
            found.haveRead = 1;
            readTimes.put(found.mailGuid, now());
        }
        return true;
    }

    private synchronized boolean toRecycle(List<String> guids) {
        boolean done = false;
        for (String guid : guids) {
            Mail mail = byGuid(guid);
            if (mail != null && !RECYCLE.equals(mail.boxTypeGuid)) {
                formerBox.put(mail.mailGuid, mail.boxTypeGuid);
                mail.boxTypeGuid = RECYCLE;
                mail.deleteFlag = IN_RECYCLE;
                done = true;
            }
        }
        return done;
    }

    private synchronized boolean restore(List<String> guids) {
        boolean done = false;
        for (String guid : guids) {
            Mail mail = byGuid(guid);
            if (mail != null && RECYCLE.equals(mail.boxTypeGuid)) {
                String box = formerBox.remove(mail.mailGuid);
                mail.boxTypeGuid = box != null ? box : "0".equals(mail.outMailGuid) ? SENT : INBOX;
                mail.deleteFlag = 0;
                done = true;
            }
        }
        return done;
    }

    private synchronized boolean delete(List<String> guids) {
        boolean done = false;
        for (String guid : guids) {
            Mail mail = byGuid(guid);
            if (mail != null) {
                mail.deleteFlag = DELETED;
                done = true;
            }
        }
        return done;
    }

    /** Gives new recipients a copy and adds them to the receivers of the mail and of every copy. */
    private synchronized void addRecipients(Mail original, List<UserInfo> users) {
        Set<String> have = new LinkedHashSet<>();
        have.addAll(split(original.touserGuidList));
        have.addAll(split(original.chaoSongUserGuidList));
        have.addAll(split(original.secretUserGuidList));
        List<String> to = split(original.touserGuidList);
        for (UserInfo user : users == null ? new ArrayList<UserInfo>() : users) {
            if (server.module(UserApi.class).byGuid(user.getUserGuid()) != null && have.add(user.getUserGuid())) {
                to.add(user.getUserGuid());
            }
        }
        List<String> added = new ArrayList<>(to);
        added.removeAll(split(original.touserGuidList));
        setReceivers(original, to);
        for (String userGuid : added) {
            addCopy(original, userGuid);
        }
    }

    /** Takes back the unread copies of the given people and drops them from the receivers. */
    private synchronized boolean withdraw(Mail original, List<String> userGuids) {
        boolean done = false;
        for (Mail copy : copiesOf(original.mailGuid)) {
            if (userGuids.contains(copy.ownerUserGuid) && copy.haveRead == 0) {
                mails.remove(copy);
                List<String> to = split(original.touserGuidList);
                to.remove(copy.ownerUserGuid);
                setReceivers(original, to);
                List<String> cc = split(original.chaoSongUserGuidList);
                cc.remove(copy.ownerUserGuid);
                List<String> bcc = split(original.secretUserGuidList);
                bcc.remove(copy.ownerUserGuid);
                original.chaoSongUserGuidList = join(cc);
                original.chaoSongUserDispNameList = names(original.chaoSongUserGuidList);
                original.secretUserGuidList = join(bcc);
                original.secretUserDispNameList = names(original.secretUserGuidList);
                for (Mail other : copiesOf(original.mailGuid)) {
                    other.chaoSongUserGuidList = original.chaoSongUserGuidList;
                    other.chaoSongUserDispNameList = original.chaoSongUserDispNameList;
                }
                done = true;
            }
        }
        return done;
    }

    private void setReceivers(Mail original, List<String> to) {
        original.touserGuidList = join(to);
        original.touserDispNameList = names(original.touserGuidList);
        for (Mail copy : copiesOf(original.mailGuid)) {
            copy.touserGuidList = original.touserGuidList;
            copy.touserDispNameList = original.touserDispNameList;
        }
    }

    /** Who a mail went to, with whether and when each read it. */
    private synchronized List<UserInfo> readUsers(String originalGuid) {
        List<UserInfo> list = new ArrayList<>();
        if (originalGuid == null) {
            return list;
        }
        for (Mail copy : copiesOf(originalGuid)) {
            UserInfo user = publicUser(server.module(UserApi.class).byGuid(copy.ownerUserGuid));
            user.isRead = copy.haveRead == 1;
            user.signDate = readTimes.get(copy.mailGuid);
            list.add(user);
        }
        return list;
    }

    private List<MailBoxType> boxTypesOf(String userGuid) {
        List<MailBoxType> list = new ArrayList<>();
        for (MailBoxType type : boxTypes) {
            if (empty(type.publicTo) || type.publicTo.equals(userGuid)) {
                list.add(type);
            }
        }
        list.sort(Comparator.comparingInt(MailBoxType::getOrderNumber));
        return list;
    }

    // ---- departments and users ----

    private List<OU> childOUs(String parentGuid) {
        List<OU> list = new ArrayList<>();
        for (OU ou : ous) {
            String parent = ou.getParentOuguid() == null ? "" : ou.getParentOuguid();
            if (parent.equals(parentGuid == null ? "" : parentGuid)) {
                list.add(ou);
            }
        }
        return list;
    }

    private List<UserInfo> usersOf(String ouGuid) {
        List<UserInfo> list = new ArrayList<>();
        for (UserInfo user : server.module(UserApi.class).users) {
            if (user.ouGuid != null && user.ouGuid.equals(ouGuid)) {
                list.add(user);
            }
        }
        return list;
    }

    private void usersUnder(String ouGuid, Set<String> into) {
        for (UserInfo user : usersOf(ouGuid)) {
            into.add(user.userGuid);
        }
        for (OU child : childOUs(ouGuid)) {
            usersUnder(child.getOuguid(), into);
        }
    }

    /** A department with its sub-departments and users, for dept/tree. */
    private List<OU> tree(String parentGuid) {
        List<OU> list = new ArrayList<>();
        for (OU ou : childOUs(parentGuid)) {
            OU node = copyOf(ou);
            node.setChildOUs(tree(ou.getOuguid()));
            List<UserInfo> users = new ArrayList<>();
            for (UserInfo user : usersOf(ou.getOuguid())) {
                users.add(publicUser(user));
            }
            node.setUsers(users);
            list.add(node);
        }
        return list;
    }

    /**
     * The departments and users directly under a department ("" for the top). With allowed set, only
     * those users and the departments that have one of them below; self is left out.
     */
    private List<DeptUser> deptUsers(String ouGuid, Set<String> allowed, String self) {
        List<DeptUser> list = new ArrayList<>();
        for (OU ou : childOUs(ouGuid)) {
            if (allowed != null) {
                Set<String> below = new LinkedHashSet<>();
                usersUnder(ou.getOuguid(), below);
                below.retainAll(allowed);
                below.remove(self);
                if (below.isEmpty()) {
                    continue;
                }
            }
            list.add(new DeptUser(copyOf(ou)));
        }
        for (UserInfo user : usersOf(ouGuid)) {
            if (allowed == null || allowed.contains(user.userGuid) && !user.userGuid.equals(self)) {
                list.add(new DeptUser(publicUser(user)));
            }
        }
        return list;
    }

    private Set<String> usersOfOperation(String operationGuid) {
        Set<String> users = new LinkedHashSet<>();
        List<String> roles = operationRoles.get(operationGuid);
        if (roles != null) {
            for (String roleGuid : roles) {
                if (roleUsers.get(roleGuid) != null) {
                    users.addAll(roleUsers.get(roleGuid));
                }
            }
        }
        return users;
    }

    private OU copyOf(OU ou) {
        OU copy = OfficeServer.GSON.fromJson(OfficeServer.GSON.toJson(ou), OU.class);
        copy.setHasChildOu(childOUs(ou.getOuguid()).size());
        copy.setHasChildUser(usersOf(ou.getOuguid()).size());
        return copy;
    }

    /** A user as the lists hand it out: without the password. */
    private static UserInfo publicUser(UserInfo user) {
        UserInfo copy = OfficeServer.GSON.fromJson(OfficeServer.GSON.toJson(user), UserInfo.class);
        copy.passWord = null;
        return copy;
    }

    // ---- helpers ----

    private String names(String guids) {
        List<String> names = new ArrayList<>();
        for (String guid : split(guids)) {
            UserInfo user = server.module(UserApi.class).byGuid(guid);
            names.add(user == null ? guid : user.displayName);
        }
        return join(names);
    }

    private static List<String> split(String list) {
        List<String> items = new ArrayList<>();
        if (list != null) {
            for (String item : list.split(";")) {
                if (!item.trim().isEmpty()) {
                    items.add(item.trim());
                }
            }
        }
        return items;
    }

    private static String join(List<String> items) {
        return String.join(";", items);
    }

    private static List<String> strings(JsonElement element) {
        List<String> list = new ArrayList<>();
        if (element != null && element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(item.getAsString());
            }
        }
        return list;
    }

    private static boolean contains(String value, String part) {
        return value != null && value.contains(part);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static int intOf(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
