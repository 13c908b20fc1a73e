// Part of the stand-in office server (see OfficeServer.java): the official-document workflow.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.normelia.moa.mvp.model.entity.ArchiveFileGroup;
import com.normelia.moa.mvp.model.entity.DepartmentsDirectlyUnder;
import com.normelia.moa.mvp.model.entity.Notification;
import com.normelia.moa.mvp.model.entity.TransactionGuid;
import com.normelia.moa.mvp.model.entity.TransactionList;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.mvp.model.entity.WorkFlowActivityFiledAccess;
import com.normelia.moa.mvp.model.entity.WorkFlowItem;
import com.normelia.moa.mvp.model.entity.WorkFlowsActivityOperation;
import com.normelia.moa.mvp.model.entity.Workflow_Activity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;
import java.util.UUID;

import stubserver.OfficeServer.Reply;

/**
 * Official documents (公文). A document runs through the steps of its process; every person it
 * reaches holds a work item of their own, whose status puts it in one of that person's lists:
 * 20 to do, 0 to read, 80 done, 4 read, 2 deleted (the status before is kept to restore it),
 * 1 sent (the drafter of a 发文, form WD_24) and 3 received (the registrar of a 收文, form WD_25).
 * Items of kind "process" make the flow history, items of kind "read" the read list. Sending on
 * closes the sender's item and opens one to do for each next user and one to read for each reader.
 */
public class DocumentApi implements OfficeServer.Module {
    public static final int TO_READ = 0, SENT = 1, DELETED = 2, RECEIVED = 3, READ = 4, TO_DO = 20, DONE = 80;
    public static final String PROCESS = "process", READ_KIND = "read";
    private static final int PAGE_SIZE = 20;
    private static final int ACTION_READ = 3;

    /** A process version: its steps, the transitions between them, the operations and field rights per step. */
    public static class Process {
        public String processVersionGuid;
        public String processVersionName;
        public List<Workflow_Activity> activities = new ArrayList<>();
        public List<Transition> transitions = new ArrayList<>();
        public List<WorkFlowsActivityOperation> operations = new ArrayList<>();
        public List<WorkFlowActivityFiledAccess> fieldAccess = new ArrayList<>();
    }

    public static class Transition {
        public String transitionGuid;
        public String transitionName;
        public String fromActivityGuid;
        public String toActivityGuid;
        public int isDefault;
        /** the users proposed for the step the transition leads to */
        public List<String> users = new ArrayList<>();
    }

    public static class Doc {
        public String processVersionInstanceGuid;
        public String processVersionGuid;
        /** "WD_25" (收文) or "WD_24" (发文) */
        public String formType;
        public JsonObject form;
    }

    private final OfficeServer server;
    public final List<Process> processes = new ArrayList<>();
    public final Map<String, Doc> docs = new LinkedHashMap<>();
    /** every person's document items; transactor holds the owner's userGuid */
    public final List<WorkFlowItem> items = new ArrayList<>();
    /**
     * Work items other modules add (e.g. work orders; they keep them up to date, load leaves this
     * list alone), found by GET work?guid= as well.
     */
    public final List<WorkFlowItem> works = new ArrayList<>();
    private JsonElement codeItems;
    private final List<String> archiveGroups = new ArrayList<>();
    private final List<String> templates = new ArrayList<>();
    /** userGuid -> the opinions the user gave lately, newest first */
    private final Map<String, List<String>> records = new HashMap<>();
    private int rowId;

    DocumentApi(OfficeServer server) {
        this.server = server;
        server.route("GET", "/api/work/page/{pageIndex}", r -> Reply.list(page(r)));
        server.route("GET", "/api/work/year", r -> Reply.json(years(intOf(r.query("status"), TO_DO))));
        server.route("GET", "/api/work/{type}/{guid}", r -> {
            WorkOrderApi wo = server.module(WorkOrderApi.class);
            List<WorkFlowItem> woFlow = wo == null || !PROCESS.equals(r.param("type")) ? null : wo.process(r.param("guid"));
            return Reply.json(woFlow != null ? woFlow : flow(r.param("type"), r.param("guid")));
        });
        server.route("GET", "/api/work/{guid}", r -> Reply.result(opinions(r.param("guid"))));
        server.route("GET", "/api/work", r -> Reply.result(findWork(r.query("guid"))));
        server.route("PUT", "/api/work", r -> send(r.json(JsonObject.class)));
        server.route("PUT", "/api/work/del", r -> delete(r.query("guids")));
        server.route("PUT", "/api/work/restore", r -> restore(r.query("guids")));
        server.route("PUT", "/api/count/push", r -> finish(r.json(JsonObject.class)));
        server.route("GET", "/api/form/sw/field/{processVersionGuid}/{activityGuid}", r -> {
            WorkOrderApi wo = server.module(WorkOrderApi.class);
            List<WorkFlowActivityFiledAccess> woAccess = wo == null ? null : wo.fieldAccess(r.param("processVersionGuid"), r.param("activityGuid"));
            if (woAccess != null) {
                return Reply.list(woAccess);
            }
            List<WorkFlowActivityFiledAccess> list = new ArrayList<>();
            Process process = process(r.param("processVersionGuid"));
            if (process != null) {
                for (WorkFlowActivityFiledAccess access : process.fieldAccess) {
                    if (r.param("activityGuid").equals(access.getActivityGuid())) {
                        list.add(access);
                    }
                }
            }
            return Reply.list(list);
        });
        server.route("GET", "/api/form/sw/{guid}", r -> Reply.result(form(r.param("guid"), "WD_25")));
        server.route("PUT", "/api/form/sw", r -> updateForm(r.json(JsonObject.class)));
        server.route("GET", "/api/form/fw/{guid}", r -> Reply.result(form(r.param("guid"), "WD_24")));
        server.route("GET", "/api/action/{guid}", r -> {
            WorkOrderApi wo = server.module(WorkOrderApi.class);
            List<WorkFlowsActivityOperation> woOperations = wo == null ? null : wo.action(r.param("guid"));
            if (woOperations != null) {
                return Reply.list(woOperations);
            }
            List<WorkFlowsActivityOperation> list = new ArrayList<>();
            for (Process process : processes) {
                for (WorkFlowsActivityOperation operation : process.operations) {
                    if (r.param("guid").equals(operation.getActivityGuid())) {
                        list.add(operation);
                    }
                }
            }
            list.sort(Comparator.comparingInt(WorkFlowsActivityOperation::getOrderNumber));
            return Reply.list(list);
        });
        server.route("GET", "/api/transition/{fromActivityGuid}/{processVersionGuid}", r -> {
            Process process = process(r.param("processVersionGuid"));
            Transition found = null;
            if (process != null) {
                for (Transition transition : process.transitions) {
                    if (r.param("fromActivityGuid").equals(transition.fromActivityGuid)
                            && (found == null || transition.isDefault > found.isDefault)) {
                        found = transition;
                    }
                }
            }
            return Reply.result(found == null ? null : transactionGuid(process, found));
        });
        server.route("GET", "/api/user/{transitionGuid}/{processVersionGuid}", r -> {
            List<UserInfo> users = new ArrayList<>();
            Transition transition = transition(process(r.param("processVersionGuid")), r.param("transitionGuid"));
            if (transition == null) {
                return Reply.status(404);
            }
            for (String guid : transition.users) {
                UserInfo user = server.module(UserApi.class).byGuid(guid);
                if (user != null) {
                    users.add(user);
                }
            }
            return Reply.list(users);
        });
        server.route("GET", "/api/archvie/group", r -> {
            int group = intOf(r.query("archiveType"), 0);
            List<ArchiveFileGroup> list = new ArrayList<>();
            for (int i = 0; i < archiveGroups.size(); i++) {
                if (group == 0 || group == i) {
                    ArchiveFileGroup item = new ArchiveFileGroup();
                    item.setDbTable(archiveGroups.get(i));
                    list.add(item);
                }
            }
            return Reply.json(list);
        });
        server.route("GET", "/api/archvie/group/GetDepartmentsDirectlyUnder", r -> {
            int group = intOf(r.query("status"), 0);
            TreeSet<String> names = new TreeSet<>();
            for (Doc doc : docs.values()) {
                if (inGroup(doc, group) && department(doc) != null && !department(doc).isEmpty()) {
                    names.add(department(doc));
                }
            }
            List<DepartmentsDirectlyUnder> list = new ArrayList<>();
            for (String name : names) {
                DepartmentsDirectlyUnder item = new DepartmentsDirectlyUnder();
                item.setDepartmentsDirectlyUnder(name);
                list.add(item);
            }
            return Reply.json(list);
        });
    }

    @Override
    public void load(JsonObject seed) {
        processes.clear();
        docs.clear();
        items.clear();
        archiveGroups.clear();
        templates.clear();
        records.clear();
        rowId = 0;
        if (!seed.has("docs")) {
            return;
        }
        processes.addAll(OfficeServer.GSON.fromJson(seed.get("docProcesses"), new TypeToken<List<Process>>() {
        }.getType()));
        for (Doc doc : OfficeServer.GSON.<List<Doc>>fromJson(seed.get("docs"), new TypeToken<List<Doc>>() {
        }.getType())) {
            doc.form.addProperty("processVersionInstanceGuid", doc.processVersionInstanceGuid);
            docs.put(doc.processVersionInstanceGuid, doc);
        }
        items.addAll(OfficeServer.GSON.fromJson(seed.get("docItems"), new TypeToken<List<WorkFlowItem>>() {
        }.getType()));
        for (WorkFlowItem item : items) {
            rowId = Math.max(rowId, item.getRowId());
        }
        codeItems = seed.get("docCodeItems");
        archiveGroups.addAll(OfficeServer.GSON.fromJson(seed.get("docArchiveGroups"), new TypeToken<List<String>>() {
        }.getType()));
        templates.addAll(OfficeServer.GSON.fromJson(seed.get("docOpinionTemplates"), new TypeToken<List<String>>() {
        }.getType()));
        Map<String, List<String>> seedRecords = OfficeServer.GSON.fromJson(seed.get("docOpinionRecords"),
                new TypeToken<Map<String, List<String>>>() {
                }.getType());
        records.putAll(seedRecords);
    }

    @Override
    public void count(String userGuid, Notification counts) {
        counts.setWork_TodoCount(counts.getWork_TodoCount() + mine(userGuid, TO_DO).size());
        counts.setWork_ToReadCount(counts.getWork_ToReadCount() + mine(userGuid, TO_READ).size());
    }

    /**
     * A work item by guid, for opening it from a push: the latest document item of that document
     * (processVersionInstanceGuid; the newest one still to do or to read first), else an item other modules put in works.
     */
    public WorkFlowItem findWork(String guid) {
        if (guid == null) {
            return null;
        }
        WorkFlowItem found = null;
        for (WorkFlowItem item : items) {
            if (guid.equals(item.getProcessVersionInstanceGuid()) || guid.equals(item.getWorkItemGuid())) {
                if (found == null || (open(item) && !open(found))
                        || (open(item) == open(found) && NEWEST_FIRST.compare(item, found) < 0)) {
                    found = item;
                }
            }
        }
        if (found != null) {
            return found;
        }
        for (int i = works.size() - 1; i >= 0; i--) {
            WorkFlowItem item = works.get(i);
            if (guid.equals(item.getProcessVersionInstanceGuid()) || guid.equals(item.getWorkItemGuid())) {
                return item;
            }
        }
        return null;
    }

    private static boolean open(WorkFlowItem item) {
        return item.getStatus() == TO_DO || item.getStatus() == TO_READ;
    }

    /** The user's items with a status, newest first. */
    public List<WorkFlowItem> mine(String userGuid, int status) {
        List<WorkFlowItem> list = new ArrayList<>();
        for (WorkFlowItem item : items) {
            if (item.getStatus() == status && Objects.equals(item.getTransactor(), userGuid)) {
                list.add(item);
            }
        }
        list.sort(NEWEST_FIRST);
        return list;
    }

    private static final Comparator<WorkFlowItem> NEWEST_FIRST = (a, b) -> {
        int c = date(b).compareTo(date(a));
        return c != 0 ? c : Integer.compare(b.getRowId(), a.getRowId());
    };

    private List<WorkFlowItem> page(OfficeServer.Request r) {
        int status = intOf(r.query("status"), TO_DO);
        int group = intOf(r.query("archiveType"), 0);
        String year = r.query("year");
        String dept = r.query("departmentsDirectlyUnder");
        String start = r.query("startTime");
        String end = r.query("endTime");
        String title = r.query("title");
        List<WorkFlowItem> found = new ArrayList<>();
        for (WorkFlowItem item : mine(r.query("userGuid"), status)) {
            Doc doc = docs.get(item.getProcessVersionInstanceGuid());
            String date = date(item);
            if (!inGroup(doc, group)
                    || (year != null && !date.startsWith(year))
                    || (dept != null && (doc == null || !dept.equals(department(doc))))
                    || (start != null && date.substring(0, Math.min(10, date.length())).compareTo(start) < 0)
                    || (end != null && date.substring(0, Math.min(10, date.length())).compareTo(end) > 0)
                    || (title != null && (item.getWorkItemName() == null || !item.getWorkItemName().contains(title)))) {
                continue;
            }
            found.add(item);
        }
        int from = (Math.max(1, intOf(r.param("pageIndex"), 1)) - 1) * PAGE_SIZE;
        return new ArrayList<>(found.subList(Math.min(from, found.size()), Math.min(from + PAGE_SIZE, found.size())));
    }

    private List<String> years(int status) {
        TreeSet<String> years = new TreeSet<>(Comparator.reverseOrder());
        for (WorkFlowItem item : items) {
            if (item.getStatus() == status && date(item).length() >= 4) {
                years.add(date(item).substring(0, 4));
            }
        }
        return new ArrayList<>(years);
    }

    /** The flow history ("process") or the read list ("read") of a document, newest first. */
    private List<WorkFlowItem> flow(String type, String guid) {
        List<WorkFlowItem> list = new ArrayList<>();
        String kind = READ_KIND.equals(type) ? READ_KIND : PROCESS;
        for (WorkFlowItem item : items) {
            if (guid.equals(item.getProcessVersionInstanceGuid()) && kind.equals(item.getWorkItemType())) {
                list.add(item);
            }
        }
        list.sort(NEWEST_FIRST);
        return list;
    }

    private TransactionList opinions(String userGuid) {
        TransactionList list = new TransactionList();
        list.setTemplet(new ArrayList<>(templates));
        List<String> record = records.get(userGuid);
        list.setRecord(record == null ? new ArrayList<>() : new ArrayList<>(record));
        return list;
    }

    private void record(String userGuid, String opinion) {
        if (opinion == null || opinion.trim().isEmpty()) {
            return;
        }
        List<String> list = records.computeIfAbsent(userGuid, k -> new ArrayList<>());
        list.remove(opinion);
        list.add(0, opinion);
        while (list.size() > 10) {
            list.remove(list.size() - 1);
        }
    }

    /** PUT work: a reading opinion (actionType 3), or sending the item on along a transition. */
    private Reply send(JsonObject param) {
        WorkFlowItem item = item(text(param, "workItemGuid"));
        String userGuid = text(param, "loginUserGuid");
        if (item == null) {
            return Reply.status(404);
        }
        if (!Objects.equals(item.getTransactor(), userGuid)) {
            return Reply.status(403);
        }
        String opinion = text(param, "opinion");
        String now = now();
        if (intOf(text(param, "actionType"), 0) == ACTION_READ) {
            if (item.getStatus() != TO_READ) {
                return Reply.status(409);
            }
            item.setStatus(READ);
            item.setOpinion(opinion);
            item.setReadDate(now);
            item.setEndDate(now);
            record(userGuid, opinion);
            return Reply.status(204);
        }
        if (item.getStatus() != TO_DO) {
            return Reply.status(409);
        }
        Doc doc = docs.get(item.getProcessVersionInstanceGuid());
        Process process = doc == null ? null : process(doc.processVersionGuid);
        Transition transition = transition(process, text(param, "transitionGuid"));
        Map<String, String> next = users(param, "next_Users");
        if (transition == null || next.isEmpty()) {
            return Reply.status(400);
        }
        String userName = text(param, "loginUserName");
        item.setStatus(DONE);
        item.setOpinion(opinion);
        item.setEndDate(now);
        Workflow_Activity to = activity(process, transition.toActivityGuid);
        for (Map.Entry<String, String> user : next.entrySet()) {
            items.add(newItem(item, PROCESS, TO_DO, to.getActivityGuid(), to.getActivityName(), user, userGuid, userName, now));
        }
        for (Map.Entry<String, String> user : users(param, "read_Usaers").entrySet()) {
            items.add(newItem(item, READ_KIND, TO_READ, item.getActivityGuid(), item.getActivityName(), user, userGuid, userName, now));
        }
        record(userGuid, opinion);
        return Reply.status(204);
    }

    /** PUT count/push (办结): the user's item to do is done and the document goes no further. */
    private Reply finish(JsonObject param) {
        WorkFlowItem item = item(text(param, "WorkItemGuid"));
        if (item == null) {
            return Reply.status(404);
        }
        if (!Objects.equals(item.getTransactor(), text(param, "UserGuid"))) {
            return Reply.status(403);
        }
        if (item.getStatus() != TO_DO) {
            return Reply.status(409);
        }
        item.setStatus(DONE);
        item.setEndDate(now());
        if (item.getOpinion().isEmpty()) {
            item.setOpinion("办结");
        }
        return Reply.status(204);
    }

    private Reply delete(String guids) {
        WorkOrderApi wo = server.module(WorkOrderApi.class);
        for (String guid : split(guids)) {
            if (wo != null && wo.delete(guid)) {
                continue;
            }
            WorkFlowItem item = item(guid);
            if (item != null && item.getStatus() != DELETED) {
                item.setStatusbefOrEterminate(item.getStatus());
                item.setStatus(DELETED);
            }
        }
        return Reply.status(204);
    }

    private Reply restore(String guids) {
        WorkOrderApi wo = server.module(WorkOrderApi.class);
        for (String guid : split(guids)) {
            if (wo != null && wo.restore(guid)) {
                continue;
            }
            WorkFlowItem item = item(guid);
            if (item != null && item.getStatus() == DELETED && item.getStatusbefOrEterminate() instanceof Number) {
                item.setStatus(((Number) item.getStatusbefOrEterminate()).intValue());
                item.setStatusbefOrEterminate(null);
            }
        }
        return Reply.status(204);
    }

    /** The form of a document with the code items of its lists, or null when it has no form of that type. */
    private JsonObject form(String guid, String formType) {
        Doc doc = docs.get(guid);
        if (doc == null || !formType.equals(doc.formType)) {
            return null;
        }
        JsonObject form = doc.form.deepCopy();
        if ("WD_25".equals(formType) && codeItems != null) {
            form.add("codeItems", codeItems.deepCopy());
        }
        return form;
    }

    /** PUT form/sw: stores the fields of the form (the code lists stay the server's). */
    private Reply updateForm(JsonObject body) {
        Doc doc = docs.get(text(body, "processVersionInstanceGuid"));
        if (doc == null || !"WD_25".equals(doc.formType)) {
            return Reply.status(404);
        }
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            if (!field.getKey().equals("codeItems") && !field.getKey().equals("haveAddNF")
                    && !field.getKey().equals("attachFiles")) {
                doc.form.add(field.getKey(), field.getValue());
            }
        }
        String title = text(body, "txtTitle");
        if (title != null) {
            for (WorkFlowItem item : items) {
                if (doc.processVersionInstanceGuid.equals(item.getProcessVersionInstanceGuid())) {
                    item.setWorkItemName(title);
                }
            }
        }
        return Reply.status(204);
    }

    private WorkFlowItem newItem(WorkFlowItem from, String kind, int status, String activityGuid, String activityName,
                                 Map.Entry<String, String> user, String senderGuid, String senderName, String now) {
        String userName = user.getValue();
        UserInfo info = server.module(UserApi.class).byGuid(user.getKey());
        if ((userName == null || userName.isEmpty()) && info != null) {
            userName = info.displayName;
        }
        WorkFlowItem item = new WorkFlowItem();
        item.setRowId(++rowId);
        item.setWorkItemGuid(UUID.randomUUID().toString());
        item.setWorkItemType(kind);
        item.setStatus(status);
        item.setActivityGuid(activityGuid);
        item.setActivityName(activityName);
        item.setWorkItemName(from.getWorkItemName());
        item.setProcessGuid(from.getProcessGuid());
        item.setProcessVersionGuid(from.getProcessVersionGuid());
        item.setProcessVersionName(from.getProcessVersionName());
        item.setProcessVersionInstanceGuid(from.getProcessVersionInstanceGuid());
        item.setTransactor(user.getKey());
        item.setTransactOrName(userName);
        item.setOperatorForDisplayGuid(user.getKey());
        item.setOperatorForDisplayName(userName);
        item.setSenderGuid(senderGuid);
        item.setSenderName(senderName);
        item.setCreateDate(now);
        item.setEndDate("");
        item.setOpinion("");
        return item;
    }

    private TransactionGuid transactionGuid(Process process, Transition transition) {
        TransactionGuid guid = new TransactionGuid();
        guid.setTransitionGuid(transition.transitionGuid);
        guid.setTransitionName(transition.transitionName);
        guid.transitionDispName = transition.transitionName;
        guid.fromActivityGuid = transition.fromActivityGuid;
        guid.toActivityGuid = transition.toActivityGuid;
        guid.processVersionGuid = process.processVersionGuid;
        guid.isDefault = transition.isDefault;
        return guid;
    }

    private Process process(String processVersionGuid) {
        for (Process process : processes) {
            if (process.processVersionGuid.equals(processVersionGuid)) {
                return process;
            }
        }
        return null;
    }

    private static Transition transition(Process process, String transitionGuid) {
        if (process == null || transitionGuid == null) {
            return null;
        }
        for (Transition transition : process.transitions) {
            if (transition.transitionGuid.equals(transitionGuid)) {
                return transition;
            }
        }
        return null;
    }

    private static Workflow_Activity activity(Process process, String activityGuid) {
        for (Workflow_Activity activity : process.activities) {
            if (activity.getActivityGuid().equals(activityGuid)) {
                return activity;
            }
        }
        return null;
    }

    private WorkFlowItem item(String workItemGuid) {
        for (WorkFlowItem item : items) {
            if (item.getWorkItemGuid().equals(workItemGuid)) {
                return item;
            }
        }
        return null;
    }

    /** archive group 0 all, 1 收文 (WD_25), 2 发文 (WD_24) */
    private static boolean inGroup(Doc doc, int group) {
        return group == 0 || (doc != null && doc.formType.equals(group == 1 ? "WD_25" : "WD_24"));
    }

    /** the unit a document comes from (收文) or the department it is sent for (发文) */
    private static String department(Doc doc) {
        return text(doc.form, "WD_25".equals(doc.formType) ? "jpdLaiWenDW" : "departmentsDirectlyUnder");
    }

    private static Map<String, String> users(JsonObject param, String key) {
        Map<String, String> users = new LinkedHashMap<>();
        if (param.has(key) && param.get(key).isJsonObject()) {
            for (Map.Entry<String, JsonElement> user : param.getAsJsonObject(key).entrySet()) {
                users.put(user.getKey(), user.getValue().isJsonNull() ? null : user.getValue().getAsString());
            }
        }
        return users;
    }

    private static List<String> split(String guids) {
        List<String> list = new ArrayList<>();
        if (guids != null) {
            for (String guid : guids.split(";")) {
                if (!guid.trim().isEmpty()) {
                    list.add(guid.trim());
                }
            }
        }
        return list;
    }

    /** creation time, yyyy-MM-dd HH:mm:ss */
    private static String date(WorkFlowItem item) {
        return item.getCreateDate() == null ? "" : item.getCreateDate();
    }

    private static String text(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static int intOf(String s, int otherwise) {
        try {
            return s == null ? otherwise : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
