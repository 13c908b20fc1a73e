// Part of the stand-in office server (see OfficeServer.java): information articles.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.normelia.moa.mvp.model.Param.ParamToReaded;
import com.normelia.moa.mvp.model.entity.Enum;
import com.normelia.moa.mvp.model.entity.Notification;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.mvp.model.entity.WebInfoFeedBack;
import com.normelia.moa.mvp.model.entity.WebInfoVisitHistory;
import com.normelia.moa.mvp.model.entity.WebInfo_Infomation;
import com.normelia.moa.mvp.model.entity.subCategory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import stubserver.OfficeServer.Reply;
import stubserver.OfficeServer.Request;

/**
 * Articles (信息): categories by type (Enum.WebInfoType), articles with click counts, each user's
 * visit history (a visited or batch-read article leaves that user's unread list) and feedback.
 * An article's attachments are the FileApi records under its infoGuid.
 */
public class ArticleApi implements OfficeServer.Module {
    public static final int PAGE_SIZE = 20;

    private final OfficeServer server;
    /** all categories, flat; parentCategoryGuid links them */
    public List<subCategory> categories = new ArrayList<>();
    /** categoryGuid -> Enum.WebInfoType */
    public final Map<String, Integer> categoryTypes = new HashMap<>();
    public List<WebInfo_Infomation> articles = new ArrayList<>();
    /** infoGuid -> infoDate as stored ("yyyy-MM-ddTHH:mm:ss", sorts as text) */
    private final Map<String, String> dates = new HashMap<>();
    public List<WebInfoVisitHistory> histories = new ArrayList<>();
    public List<WebInfoFeedBack> feedBacks = new ArrayList<>();
    private int historyRow;
    private int feedBackRow;

    ArticleApi(OfficeServer server) {
        this.server = server;
        server.route("GET", "/api/catg/type", r -> {
            String type = r.query("type");
            if (type == null || type.isEmpty()) {
                return Reply.status(400);
            }
            return Reply.list(tree(Integer.parseInt(type)));
        });
        server.route("GET", "/api/article/page/{pageIndex}", r -> {
            int pageIndex = Integer.parseInt(r.param("pageIndex"));
            List<WebInfo_Infomation> found = find(r);
            int from = Math.max(0, (pageIndex - 1) * PAGE_SIZE);
            List<WebInfo_Infomation> page = new ArrayList<>();
            for (int i = from; i < found.size() && i < from + PAGE_SIZE; i++) {
                page.add(withCounts(found.get(i)));
            }
            return Reply.list(page);
        });
        server.route("GET", "/api/article/{guid}", r -> {
            WebInfo_Infomation article = byGuid(r.param("guid"));
            return article == null ? Reply.status(404) : Reply.result(withCounts(article));
        });
        server.route("POST", "/api/history", r -> {
            WebInfoVisitHistory body = r.json(WebInfoVisitHistory.class);
            WebInfo_Infomation article = byGuid(body.getInfoGuid());
            if (article == null) {
                return Reply.status(404);
            }
            if (isEmpty(body.getUserGuid())) {
                return Reply.status(400);
            }
            visit(article, body.getUserGuid(), body.getDisplayName(), true);
            return Reply.status(204);
        });
        server.route("GET", "/api/history/{guid}", r -> {
            List<WebInfoVisitHistory> found = new ArrayList<>();
            for (WebInfoVisitHistory history : histories) {
                if (history.getInfoGuid().equals(r.param("guid"))) {
                    found.add(history);
                }
            }
            found.sort(Comparator.comparing(WebInfoVisitHistory::getLastReadDate).reversed());
            return Reply.list(found);
        });
        server.route("POST", "/api/history/batch", r -> {
            ParamToReaded body = r.json(ParamToReaded.class);
            if (isEmpty(body.getUserGuid()) || body.getInfoGuids() == null) {
                return Reply.status(400);
            }
            for (String infoGuid : body.getInfoGuids()) {
                WebInfo_Infomation article = byGuid(infoGuid);
                if (article != null) {
                    visit(article, body.getUserGuid(), body.getDisplayName(), false);
                }
            }
            return Reply.status(204);
        });
        server.route("POST", "/api/comment", r -> {
            WebInfoFeedBack feedBack = r.json(WebInfoFeedBack.class);
            WebInfo_Infomation article = byGuid(feedBack.getInfoGuid());
            if (article == null) {
                return Reply.status(404);
            }
            if (isEmpty(feedBack.getContent())) {
                return Reply.status(400);
            }
            if (isEmpty(feedBack.getFeedBackGuid())) {
                feedBack.setFeedBackGuid(UUID.randomUUID().toString());
            }
            if (isEmpty(feedBack.getPostDate())) {
                feedBack.setPostDate(now());
            }
            if (isEmpty(feedBack.getPostDisplayName())) {
                feedBack.setPostDisplayName(userName(feedBack.getPostUserGuid()));
            }
            feedBack.setRow_ID(++feedBackRow);
            feedBacks.add(feedBack);
            return Reply.status(204);
        });
        server.route("GET", "/api/comment/{guid}", r -> Reply.list(feedBacksOf(r.param("guid"))));
    }

    @Override
    public void load(JsonObject seed) {
        categories = new ArrayList<>();
        categoryTypes.clear();
        articles = new ArrayList<>();
        dates.clear();
        histories = new ArrayList<>();
        feedBacks = new ArrayList<>();
        historyRow = 0;
        feedBackRow = 0;
        if (seed.has("articleCategories")) {
            for (JsonElement element : seed.getAsJsonArray("articleCategories")) {
                subCategory category = OfficeServer.GSON.fromJson(element, subCategory.class);
                categories.add(category);
                categoryTypes.put(category.getCategoryGuid(), element.getAsJsonObject().get("type").getAsInt());
            }
        }
        if (seed.has("articles")) {
            for (JsonElement element : seed.getAsJsonArray("articles")) {
                WebInfo_Infomation article = OfficeServer.GSON.fromJson(element, WebInfo_Infomation.class);
                if (article.getClickTimes() == null) {
                    article.setClickTimes(0);
                }
                articles.add(article);
                dates.put(article.getInfoGuid(), element.getAsJsonObject().get("infoDate").getAsString());
            }
        }
        if (seed.has("articleHistory")) {
            histories = OfficeServer.GSON.fromJson(seed.get("articleHistory"), new TypeToken<List<WebInfoVisitHistory>>() {
            }.getType());
            for (WebInfoVisitHistory history : histories) {
                history.setRow_ID(++historyRow);
            }
        }
        if (seed.has("articleFeedback")) {
            feedBacks = OfficeServer.GSON.fromJson(seed.get("articleFeedback"), new TypeToken<List<WebInfoFeedBack>>() {
            }.getType());
            for (WebInfoFeedBack feedBack : feedBacks) {
                feedBack.setRow_ID(++feedBackRow);
            }
        }
    }

    /** Unread 公示公告 and 分类信息 articles of the user. */
    @Override
    public void count(String userGuid, Notification counts) {
        for (WebInfo_Infomation article : articles) {
            if (isRead(article, userGuid)) {
                continue;
            }
            Set<Integer> types = types(article);
            if (types.contains(Enum.WebInfoType.Public)) {
                counts.setGsgg_UnreadCount(counts.getGsgg_UnreadCount() + 1);
            }
            if (types.contains(Enum.WebInfoType.Category)) {
                counts.setFlxx_UnreadCount(counts.getFlxx_UnreadCount() + 1);
            }
        }
    }

    /** The categories of a type as a tree: roots, each with its subCategory list, by orderNumber. */
    public List<subCategory> tree(int type) {
        List<subCategory> roots = new ArrayList<>();
        for (subCategory category : categories) {
            if (categoryTypes.get(category.getCategoryGuid()) == type && !hasParent(category)) {
                roots.add(branch(category, type));
            }
        }
        roots.sort(Comparator.comparingInt(subCategory::getOrderNumber));
        return roots;
    }

    private boolean hasParent(subCategory category) {
        String parent = category.getParentCategoryGuid();
        return !isEmpty(parent) && categoryTypes.containsKey(parent);
    }

    private subCategory branch(subCategory category, int type) {
        subCategory copy = OfficeServer.GSON.fromJson(OfficeServer.GSON.toJson(category), subCategory.class);
        List<subCategory> children = new ArrayList<>();
        for (subCategory child : categories) {
            if (category.getCategoryGuid().equals(child.getParentCategoryGuid())
                    && categoryTypes.get(child.getCategoryGuid()) == type) {
                children.add(branch(child, type));
            }
        }
        children.sort(Comparator.comparingInt(subCategory::getOrderNumber));
        copy.setSubCategory(children);
        copy.setIsleaf(children.isEmpty() ? 1 : 0);
        return copy;
    }

    /** Filters as the list sends them: state (type), categoryGuid (comma list), userGuid (unread), Title, DisplayName, StartTime, EndTime. */
    private List<WebInfo_Infomation> find(Request r) {
        String state = r.query("state");
        String categoryGuid = r.query("categoryGuid");
        String userGuid = r.query("userGuid");
        String title = r.query("Title");
        String displayName = r.query("DisplayName");
        String start = r.query("StartTime");
        String end = r.query("EndTime");
        Set<String> wanted = new HashSet<>();
        if (!isEmpty(categoryGuid)) {
            for (String guid : categoryGuid.split(",")) {
                if (!guid.trim().isEmpty()) {
                    wanted.add(guid.trim());
                }
            }
        }
        List<WebInfo_Infomation> found = new ArrayList<>();
        for (WebInfo_Infomation article : articles) {
            String date = dates.get(article.getInfoGuid());
            String day = date.length() >= 10 ? date.substring(0, 10) : date;
            if (!isEmpty(state) && !types(article).contains(Integer.parseInt(state))) {
                continue;
            }
            if (!wanted.isEmpty() && !intersects(categoriesOf(article), wanted)) {
                continue;
            }
            if (!isEmpty(userGuid) && isRead(article, userGuid)) {
                continue;
            }
            if (!isEmpty(title) && (article.getTitle() == null || !article.getTitle().contains(title))) {
                continue;
            }
            if (!isEmpty(displayName) && (article.getDisplayName() == null || !article.getDisplayName().contains(displayName))) {
                continue;
            }
            if (!isEmpty(start) && day.compareTo(start) < 0) {
                continue;
            }
            if (!isEmpty(end) && day.compareTo(end) > 0) {
                continue;
            }
            found.add(article);
        }
        found.sort(Comparator.comparingInt(WebInfo_Infomation::getIsTop).reversed()
                .thenComparing(Comparator.comparing((WebInfo_Infomation a) -> dates.get(a.getInfoGuid())).reversed()));
        return found;
    }

    private void visit(WebInfo_Infomation article, String userGuid, String displayName, boolean click) {
        WebInfoVisitHistory history = null;
        for (WebInfoVisitHistory h : histories) {
            if (h.getInfoGuid().equals(article.getInfoGuid()) && h.getUserGuid().equals(userGuid)) {
                history = h;
            }
        }
        String now = now();
        if (history == null) {
            history = new WebInfoVisitHistory(article.getInfoGuid(), userGuid,
                    isEmpty(displayName) ? userName(userGuid) : displayName);
            history.setRow_ID(++historyRow);
            history.setFirstReadDate(now);
            histories.add(history);
        }
        history.setLastReadDate(now);
        history.setVisitCount(history.getVisitCount() + 1);
        if (click) {
            article.setClickTimes(article.getClickTimes() + 1);
        }
    }

    public boolean isRead(WebInfo_Infomation article, String userGuid) {
        for (WebInfoVisitHistory history : histories) {
            if (history.getInfoGuid().equals(article.getInfoGuid()) && history.getUserGuid().equals(userGuid)) {
                return true;
            }
        }
        return false;
    }

    public WebInfo_Infomation byGuid(String infoGuid) {
        for (WebInfo_Infomation article : articles) {
            if (article.getInfoGuid().equals(infoGuid)) {
                return article;
            }
        }
        return null;
    }

    private List<WebInfoFeedBack> feedBacksOf(String infoGuid) {
        List<WebInfoFeedBack> found = new ArrayList<>();
        for (WebInfoFeedBack feedBack : feedBacks) {
            if (feedBack.getInfoGuid().equals(infoGuid)) {
                found.add(feedBack);
            }
        }
        return found;
    }

    /** The stored article with its attachment and feedback counts brought up to date. */
    private WebInfo_Infomation withCounts(WebInfo_Infomation article) {
        FileApi files = server.module(FileApi.class);
        article.setHasAttach(files == null ? 0 : files.files(article.getInfoGuid()).size());
        article.setFeedBack(feedBacksOf(article.getInfoGuid()).size());
        return article;
    }

    private List<String> categoriesOf(WebInfo_Infomation article) {
        List<String> guids = new ArrayList<>();
        if (article.getCategoryGuidList() != null) {
            for (String guid : article.getCategoryGuidList().split("[,;]")) {
                if (!guid.trim().isEmpty()) {
                    guids.add(guid.trim());
                }
            }
        }
        return guids;
    }

    private Set<Integer> types(WebInfo_Infomation article) {
        Set<Integer> types = new HashSet<>();
        for (String guid : categoriesOf(article)) {
            if (categoryTypes.containsKey(guid)) {
                types.add(categoryTypes.get(guid));
            }
        }
        return types;
    }

    private static boolean intersects(List<String> a, Set<String> b) {
        for (String s : a) {
            if (b.contains(s)) {
                return true;
            }
        }
        return false;
    }

    private String userName(String userGuid) {
        UserInfo user = server.module(UserApi.class).byGuid(userGuid);
        return user == null ? null : user.displayName;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
    }
}
