// Part of the stand-in office server (see OfficeServer.java): the work-order flow.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.normelia.moa.mvp.model.Param.ParamWOBack;
import com.normelia.moa.mvp.model.Param.ParamWOFlow;
import com.normelia.moa.mvp.model.entity.Notification;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.mvp.model.entity.WJSB_LSTD;
import com.normelia.moa.mvp.model.entity.WorkFlowActivityFiledAccess;
import com.normelia.moa.mvp.model.entity.WorkFlowItem;
import com.normelia.moa.mvp.model.entity.WorkFlowTransition;
import com.normelia.moa.mvp.model.entity.WorkFlowsActivityOperation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import stubserver.OfficeServer.Reply;
import stubserver.OfficeServer.Request;

/**
 * Work orders (工单, form WJSB_LSTD). A work order runs through the steps of its process; each step
 * it reaches gives the chosen users a work item of their own: 20 to do, 80 done, 2 deleted (the
 * status before is kept to restore it). Sending on or back closes the sender's item and opens one to
 * do for each next user; finishing (wo/read) closes the item and, when none is left open, the order.
 * A user's to-do list is their items by status; their traces are the orders they have handled,
 * still running (业务追踪) or finished (已结束办理业务).
 *
 * The shared routes action/{guid}, form/sw/field/..., work/del, work/restore, work/{type}/{guid} are
 * DocumentApi's: they ask action(), fieldAccess(), delete(), restore() and process() here, and
 * GET work?guid= finds these items in DocumentApi.works.
 */
public class WorkOrderApi implements OfficeServer.Module {
    public static final int TO_DO = 20, DONE = 80, DELETED = 2;
    /** the app's list statuses (Enum.WOStatus) */
    private static final int LIST_TO_DO = 1, LIST_DONE = 2, LIST_DELETED = 3, LIST_TRACE = 4, LIST_OVER = 5;
    private static final int PAGE_SIZE = 20;
    public static final String RUNNING = "办理中", FINISHED = "已办结";

    /** The work-order process: its steps, the transitions between them, the operations and field rights per step. */
    public static class Process {
        public String processGuid;
        public String processVersionGuid;
        public String processVersionName;
        public List<Activity> activities = new ArrayList<>();
        public List<Transition> transitions = new ArrayList<>();
        public List<WorkFlowsActivityOperation> operations = new ArrayList<>();
        public List<WorkFlowActivityFiledAccess> fieldAccess = new ArrayList<>();
    }

    public static class Activity {
        public String activityGuid;
        public String activityName;
        /** the users proposed when the order first reaches this step */
        public List<String> users = new ArrayList<>();
    }

    public static class Transition {
        public String transitionGuid;
        public String transitionName;
        public String fromActivityGuid;
        public String toActivityGuid;
        public int isDefault;
    }

    private final OfficeServer server;
    public Process process;
    /** processVersionInstanceGuid -> the order's form; archiveState holds RUNNING or FINISHED */
    public final Map<String, WJSB_LSTD> orders = new LinkedHashMap<>();
    /** every person's work-order items; transactor holds the owner's userGuid */
    public final List<WorkFlowItem> items = new ArrayList<>();
    private int rowId;

    WorkOrderApi(OfficeServer server) {
        this.server = server;
        server.route("GET", "/api/wo/todo/page/{pageIndex}", r -> Reply.list(page(r, todo(r))));
        server.route("GET", "/api/wo/trace/page/{pageIndex}", r -> Reply.list(page(r, traces(r))));
        server.route("GET", "/api/wo", r -> Reply.result(order(r.query("guid"))));
        server.route("GET", "/api/wo/step/next", r -> Reply.list(nextSteps(item(r.query("workItemGuid")), r.query("transitionGuid"))));
        server.route("GET", "/api/wo/step/previous", r -> Reply.list(previousSteps(item(r.query("workItemGuid")))));
        server.route("GET", "/api/wo/sender", r -> {
            WorkFlowItem item = item(r.query("workItemGuid"));
            return Reply.result(item == null ? null : server.module(UserApi.class).byGuid(item.getSenderGuid()));
        });
        server.route("GET", "/api/wo/process", r -> {
            List<WorkFlowItem> list = process(r.query("processVersionInstanceGuid"));
            return Reply.list(list == null ? new ArrayList<>() : list);
        });
        server.route("GET", "/api/wo/transactor", r -> Reply.list(transactors(r.query("processVersionInstanceGuid"), r.query("activityGuid"))));
        server.route("PUT", "/api/wo/flow", r -> flow(r.json(ParamWOFlow.class), r.query("userGuid"), r.query("userName")));
        server.route("PUT", "/api/wo/read", r -> finish(r.json(ParamWOFlow.class), r.query("userGuid"), r.query("userName")));
        server.route("PUT", "/api/wo/save", r -> save(r.json(WJSB_LSTD.class), r.query("userGuid"), r.query("userName")));
        server.route("PUT", "/api/wo/update", r -> save(r.json(WJSB_LSTD.class), r.query("userGuid"), r.query("userName")));
        server.route("PUT", "/api/wo/back", r -> back(r.json(ParamWOBack.class)));
        server.route("PUT", "/api/wo/delete", r -> {
            for (String guid : split(r.query("guids"))) {
                for (WJSB_LSTD order : orders.values()) {
                    if (guid.equals(order.getRowGuid())) {
                        order.setDelFlag(1);
                    }
                }
            }
            return Reply.status(204);
        });
    }

    @Override
    public void load(JsonObject seed) {
        DocumentApi documents = server.module(DocumentApi.class);
        if (documents != null) {
            documents.works.removeAll(items);
        }
        orders.clear();
        items.clear();
        rowId = 0;
        process = OfficeServer.GSON.fromJson(seed.get("woProcess"), Process.class);
        for (WJSB_LSTD order : OfficeServer.GSON.<List<WJSB_LSTD>>fromJson(seed.get("woOrders"), new TypeToken<List<WJSB_LSTD>>() {
        }.getType())) {
            orders.put(order.getProcessVersionInstanceGuid(), order);
        }
        items.addAll(OfficeServer.GSON.fromJson(seed.get("woItems"), new TypeToken<List<WorkFlowItem>>() {
        }.getType()));
        for (WorkFlowItem item : items) {
            rowId = Math.max(rowId, item.getRowId());
        }
        if (documents != null) {
            documents.works.addAll(items);
        }
    }

    @Override
    public void count(String userGuid, Notification counts) {
        counts.setwO_UnreadCount(counts.getwO_UnreadCount() + mine(userGuid, TO_DO).size());
    }

    /** GET action/{guid}: the operations of a work-order step, or null when the guid is no such step. */
    public List<WorkFlowsActivityOperation> action(String activityGuid) {
        if (activity(activityGuid) == null) {
            return null;
        }
        List<WorkFlowsActivityOperation> list = new ArrayList<>();
        for (WorkFlowsActivityOperation operation : process.operations) {
            if (activityGuid.equals(operation.getActivityGuid())) {
                list.add(operation);
            }
        }
        list.sort(Comparator.comparingInt(WorkFlowsActivityOperation::getOrderNumber));
        return list;
    }

    /** GET form/sw/field/{processVersionGuid}/{activityGuid}: the field rights of a step, or null when not the work-order process. */
    public List<WorkFlowActivityFiledAccess> fieldAccess(String processVersionGuid, String activityGuid) {
        if (!process.processVersionGuid.equals(processVersionGuid)) {
            return null;
        }
        List<WorkFlowActivityFiledAccess> list = new ArrayList<>();
        for (WorkFlowActivityFiledAccess access : process.fieldAccess) {
            if (Objects.equals(activityGuid, access.getActivityGuid())) {
                list.add(access);
            }
        }
        return list;
    }

    /** GET work/process/{guid}: the flow history of a work order, newest first, or null when the guid is no work order. */
    public List<WorkFlowItem> process(String processVersionInstanceGuid) {
        if (!orders.containsKey(processVersionInstanceGuid)) {
            return null;
        }
        List<WorkFlowItem> list = new ArrayList<>();
        for (WorkFlowItem item : items) {
            if (processVersionInstanceGuid.equals(item.getProcessVersionInstanceGuid())) {
                list.add(item);
            }
        }
        list.sort(NEWEST_FIRST);
        return list;
    }

    /** PUT work/del, one guid: a work-order item to do is put aside; false when the guid is no work-order item. */
    public boolean delete(String workItemGuid) {
        WorkFlowItem item = item(workItemGuid);
        if (item == null) {
            return false;
        }
        if (item.getStatus() == TO_DO) {
            item.setStatusbefOrEterminate(item.getStatus());
            item.setStatus(DELETED);
        }
        return true;
    }

    /** PUT work/restore, one guid: a deleted work-order item gets its status back; false when the guid is no work-order item. */
    public boolean restore(String workItemGuid) {
        WorkFlowItem item = item(workItemGuid);
        if (item == null) {
            return false;
        }
        if (item.getStatus() == DELETED && item.getStatusbefOrEterminate() instanceof Number) {
            item.setStatus(((Number) item.getStatusbefOrEterminate()).intValue());
            item.setStatusbefOrEterminate(null);
        }
        return true;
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
        int c = text(b.getCreateDate()).compareTo(text(a.getCreateDate()));
        return c != 0 ? c : Integer.compare(b.getRowId(), a.getRowId());
    };

    private List<WorkFlowItem> todo(Request r) {
        int list = intOf(r.query("status"), LIST_TO_DO);
        int status = list == LIST_DONE ? DONE : list == LIST_DELETED ? DELETED : TO_DO;
        String start = r.query("startTime");
        String end = r.query("endTime");
        List<WorkFlowItem> found = new ArrayList<>();
        for (WorkFlowItem item : mine(r.query("userGuid"), status)) {
            String day = day(item.getCreateDate());
            if (matches(orders.get(item.getProcessVersionInstanceGuid()), r)
                    && (empty(start) || day.compareTo(start) >= 0)
                    && (empty(end) || day.compareTo(end) <= 0)) {
                found.add(item);
            }
        }
        return found;
    }

    /** Orders the user has handled: still running (status 4) or finished (status 5), last changed first. */
    private List<WJSB_LSTD> traces(Request r) {
        String userGuid = r.query("userGuid");
        boolean over = intOf(r.query("status"), LIST_TRACE) == LIST_OVER;
        List<WJSB_LSTD> found = new ArrayList<>();
        for (WJSB_LSTD order : orders.values()) {
            if (Objects.equals(order.getDelFlag(), 1) || FINISHED.equals(order.getArchiveState()) != over
                    || !handled(userGuid, order.getProcessVersionInstanceGuid()) || !matches(order, r)) {
                continue;
            }
            found.add(order);
        }
        found.sort((a, b) -> text(b.getOperateDate()).compareTo(text(a.getOperateDate())));
        return found;
    }

    private boolean handled(String userGuid, String processVersionInstanceGuid) {
        for (WorkFlowItem item : items) {
            if (item.getStatus() == DONE && Objects.equals(item.getTransactor(), userGuid)
                    && processVersionInstanceGuid.equals(item.getProcessVersionInstanceGuid())) {
                return true;
            }
        }
        return false;
    }

    /** The search fields of ParamWOTodo/ParamWOTrace: the window exactly, the others as parts of the text. */
    private static boolean matches(WJSB_LSTD order, Request r) {
        return order != null
                && contains(order.getBiaoTi(), r.query("biaoTi"))
                && contains(order.getBianHao(), r.query("bianHao"))
                && (empty(r.query("YWCK")) || r.query("YWCK").equals(order.getYwck()))
                && contains(order.getYwyName(), r.query("YWYName"))
                && contains(order.getCzwt(), r.query("CZWT"))
                && contains(order.getXgyQ_JY(), r.query("XGYQ_JY"))
                && contains(order.getImportText(), r.query("ImportText"));
    }

    private static <T> List<T> page(Request r, List<T> found) {
        int from = (Math.max(1, intOf(r.param("pageIndex"), 1)) - 1) * PAGE_SIZE;
        return new ArrayList<>(found.subList(Math.min(from, found.size()), Math.min(from + PAGE_SIZE, found.size())));
    }

    /** The order by processVersionInstanceGuid (or rowGuid). */
    private WJSB_LSTD order(String guid) {
        if (guid == null) {
            return null;
        }
        WJSB_LSTD order = orders.get(guid);
        if (order != null) {
            return order;
        }
        for (WJSB_LSTD candidate : orders.values()) {
            if (guid.equals(candidate.getRowGuid())) {
                return candidate;
            }
        }
        return null;
    }

    /** The transitions out of the item's step: only the operation's own one when it names one. */
    private List<WorkFlowTransition> nextSteps(WorkFlowItem item, String transitionGuid) {
        List<WorkFlowTransition> list = new ArrayList<>();
        if (item == null) {
            return list;
        }
        for (Transition transition : process.transitions) {
            if (transition.fromActivityGuid.equals(item.getActivityGuid())
                    && (empty(transitionGuid) || transition.transitionGuid.equals(transitionGuid))) {
                WorkFlowTransition step = new WorkFlowTransition();
                step.setTransitionGuid(transition.transitionGuid);
                step.setTransitionName(transition.transitionName);
                step.setTransitionDispName(transition.transitionName);
                step.setFromActivityGuid(transition.fromActivityGuid);
                step.setToActivityGuid(transition.toActivityGuid);
                step.setIsDefault(transition.isDefault);
                step.setProcessVersionGuid(process.processVersionGuid);
                list.add(step);
            }
        }
        list.sort((a, b) -> Integer.compare(b.getIsDefault(), a.getIsDefault()));
        return list;
    }

    /** The earlier steps of the order the item can go back to: the last handled item of each other step, oldest first. */
    private List<WorkFlowItem> previousSteps(WorkFlowItem item) {
        List<WorkFlowItem> list = new ArrayList<>();
        if (item == null) {
            return list;
        }
        Map<String, WorkFlowItem> last = new LinkedHashMap<>();
        List<WorkFlowItem> history = process(item.getProcessVersionInstanceGuid());
        for (int i = history.size() - 1; i >= 0; i--) {
            WorkFlowItem done = history.get(i);
            if (done.getStatus() == DONE && !done.getActivityGuid().equals(item.getActivityGuid())) {
                last.remove(done.getActivityGuid());
                last.put(done.getActivityGuid(), done);
            }
        }
        list.addAll(last.values());
        return list;
    }

    /** Who handles a step of an order: whoever handled it last, else the step's own users. */
    private List<UserInfo> transactors(String processVersionInstanceGuid, String activityGuid) {
        List<UserInfo> users = new ArrayList<>();
        Activity activity = activity(activityGuid);
        if (activity == null) {
            return users;
        }
        List<String> guids = activity.users;
        List<WorkFlowItem> history = processVersionInstanceGuid == null ? null : process(processVersionInstanceGuid);
        if (history != null) {
            for (WorkFlowItem item : history) {
                if (activityGuid.equals(item.getActivityGuid())) {
                    guids = new ArrayList<>();
                    guids.add(item.getTransactor());
                    break;
                }
            }
        }
        for (String guid : guids) {
            UserInfo user = server.module(UserApi.class).byGuid(guid);
            if (user != null) {
                users.add(user);
            }
        }
        return users;
    }

    /** PUT wo/flow: the user's item is done and the order goes on along the transition to the next users. */
    private Reply flow(ParamWOFlow param, String userGuid, String userName) {
        WorkFlowItem item = item(param.getWorkItemGuid());
        Reply refused = refuse(item, userGuid);
        if (refused != null) {
            return refused;
        }
        Transition transition = transition(param.getTransitionGuid());
        Map<String, String> next = users(param.getNext_Users());
        if (transition == null || !transition.fromActivityGuid.equals(item.getActivityGuid()) || next.isEmpty()) {
            return Reply.status(400);
        }
        String now = now();
        close(item, param.getOpinion(), param.getOperationGuid(), now);
        Activity to = activity(transition.toActivityGuid);
        for (Map.Entry<String, String> user : next.entrySet()) {
            open(item, to, user.getKey(), user.getValue(), userGuid, userName, now);
        }
        touch(item.getProcessVersionInstanceGuid(), to.activityName, userName, now);
        return Reply.status(204);
    }

    /** PUT wo/read: the user's item is done without a next step; the order ends when no item is left open. */
    private Reply finish(ParamWOFlow param, String userGuid, String userName) {
        WorkFlowItem item = item(param.getWorkItemGuid());
        Reply refused = refuse(item, userGuid);
        if (refused != null) {
            return refused;
        }
        String now = now();
        close(item, param.getOpinion(), param.getOperationGuid(), now);
        boolean open = false;
        for (WorkFlowItem other : items) {
            if (item.getProcessVersionInstanceGuid().equals(other.getProcessVersionInstanceGuid())
                    && (other.getStatus() == TO_DO || other.getStatus() == DELETED)) {
                open = true;
            }
        }
        WJSB_LSTD order = orders.get(item.getProcessVersionInstanceGuid());
        if (order != null && !open) {
            order.setArchiveState(FINISHED);
            touch(order.getProcessVersionInstanceGuid(), FINISHED, userName, now);
        } else if (order != null) {
            touch(order.getProcessVersionInstanceGuid(), order.getActivityName(), userName, now);
        }
        return Reply.status(204);
    }

    /** PUT wo/save and wo/update: the form fields of the order the user has to do. */
    private Reply save(WJSB_LSTD form, String userGuid, String userName) {
        WorkFlowItem item = item(form.getWorkItemGuid());
        Reply refused = refuse(item, userGuid);
        if (refused != null) {
            return refused;
        }
        WJSB_LSTD order = orders.get(item.getProcessVersionInstanceGuid());
        if (order == null) {
            return Reply.status(404);
        }
        order.setBiaoTi(form.getBiaoTi());
        order.setImportText(form.getImportText());
        order.setYwyName(form.getYwyName());
        order.setYwck(form.getYwck());
        order.setCzwt(form.getCzwt());
        order.setXgyQ_JY(form.getXgyQ_JY());
        order.setCljg(form.getCljg());
        for (WorkFlowItem other : items) {
            if (order.getProcessVersionInstanceGuid().equals(other.getProcessVersionInstanceGuid())) {
                other.setWorkItemName(order.getBiaoTi());
            }
        }
        touch(order.getProcessVersionInstanceGuid(), order.getActivityName(), userName, now());
        return Reply.status(204);
    }

    /** PUT wo/back: the user's item is done and the step of an earlier item gets the order again, for its handler. */
    private Reply back(ParamWOBack param) {
        WorkFlowItem item = item(param.getWorkItemGuid());
        Reply refused = refuse(item, param.getUserGuid());
        if (refused != null) {
            return refused;
        }
        WorkFlowItem target = item(param.getBackWorkItemGuid());
        if (target == null || target.getStatus() != DONE
                || !target.getProcessVersionInstanceGuid().equals(item.getProcessVersionInstanceGuid())) {
            return Reply.status(400);
        }
        String now = now();
        close(item, param.getOpinion(), null, now);
        Activity to = activity(target.getActivityGuid());
        open(item, to, target.getTransactor(), target.getTransactOrName(), param.getUserGuid(), param.getUserName(), now);
        touch(item.getProcessVersionInstanceGuid(), to.activityName, param.getUserName(), now);
        return Reply.status(204);
    }

    /** 404 without the item, 403 when it is not the user's, 409 when it is not open (to do, or deleted from the list). */
    private static Reply refuse(WorkFlowItem item, String userGuid) {
        if (item == null) {
            return Reply.status(404);
        }
        if (!Objects.equals(item.getTransactor(), userGuid)) {
            return Reply.status(403);
        }
        if (item.getStatus() != TO_DO && item.getStatus() != DELETED) {
            return Reply.status(409);
        }
        return null;
    }

    private static void close(WorkFlowItem item, String opinion, String operationGuid, String now) {
        item.setStatus(DONE);
        item.setStatusbefOrEterminate(null);
        item.setOpinion(opinion == null ? "" : opinion);
        item.setOperationGuid(operationGuid);
        item.setEndDate(now);
    }

    private void open(WorkFlowItem from, Activity to, String userGuid, String userName,
                      String senderGuid, String senderName, String now) {
        UserInfo info = server.module(UserApi.class).byGuid(userGuid);
        if (empty(userName) && info != null) {
            userName = info.displayName;
        }
        WorkFlowItem item = new WorkFlowItem();
        item.setRowId(++rowId);
        item.setWorkItemGuid(UUID.randomUUID().toString());
        item.setWorkItemType("process");
        item.setStatus(TO_DO);
        item.setActivityGuid(to.activityGuid);
        item.setActivityName(to.activityName);
        item.setWorkItemName(from.getWorkItemName());
        item.setProcessGuid(process.processGuid);
        item.setProcessVersionGuid(process.processVersionGuid);
        item.setProcessVersionName(process.processVersionName);
        item.setProcessVersionInstanceGuid(from.getProcessVersionInstanceGuid());
        item.setTransactor(userGuid);
        item.setTransactOrName(userName);
        item.setOperatorForDisplayGuid(userGuid);
        item.setOperatorForDisplayName(userName);
        item.setSenderGuid(senderGuid);
        item.setSenderName(senderName);
        item.setCreateDate(now);
        item.setEndDate("");
        item.setOpinion("");
        items.add(item);
        DocumentApi documents = server.module(DocumentApi.class);
        if (documents != null) {
            documents.works.add(item);
        }
    }

    /** The order's current step, who changed it last and when. */
    private void touch(String processVersionInstanceGuid, String activityName, String userName, String now) {
        WJSB_LSTD order = orders.get(processVersionInstanceGuid);
        if (order != null) {
            order.setActivityName(activityName);
            order.setOperateUserName(userName);
            order.setOperateDate(now);
        }
    }

    private WorkFlowItem item(String workItemGuid) {
        for (WorkFlowItem item : items) {
            if (item.getWorkItemGuid().equals(workItemGuid)) {
                return item;
            }
        }
        return null;
    }

    private Activity activity(String activityGuid) {
        for (Activity activity : process.activities) {
            if (activity.activityGuid.equals(activityGuid)) {
                return activity;
            }
        }
        return null;
    }

    private Transition transition(String transitionGuid) {
        for (Transition transition : process.transitions) {
            if (transition.transitionGuid.equals(transitionGuid)) {
                return transition;
            }
        }
        return null;
    }

    private static Map<String, String> users(Map<?, ?> map) {
        Map<String, String> users = new LinkedHashMap<>();
        if (map != null) {
            for (Map.Entry<?, ?> user : map.entrySet()) {
                users.put(String.valueOf(user.getKey()), user.getValue() == null ? null : String.valueOf(user.getValue()));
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

    private static boolean contains(String value, String part) {
        return empty(part) || (value != null && value.contains(part));
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    /** yyyy-MM-dd of a yyyy-MM-dd HH:mm:ss time */
    private static String day(String date) {
        String d = text(date);
        return d.substring(0, Math.min(10, d.length()));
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
