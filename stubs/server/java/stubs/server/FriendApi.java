/*
 * Stand-in for the app's backend: the study-friends area (clock-in posts and their feeds, likes,
 * comments, the clock-in calendar, the teacher's filters, and the teacher reviews a user's posts
 * got). Posts live in the data file's "friend" section; authors are the "users" of LoginApi.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.project.jxc.app.httpurl.HttpUrl;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import stubs.server.StandInServer.Reply;
import stubs.server.StandInServer.Request;

import static stubs.server.StandInServer.str;

final class FriendApi {

    private FriendApi() {
    }

    static void register(StandInServer server) {
        server.route("GET", HttpUrl.queryListUrl, request -> queryList(server, request));
        server.route("POST", HttpUrl.studyLikeUrl, request -> like(server, request));
        server.route("POST", HttpUrl.reviesLearnUrl, request -> review(server, request));
        server.route("GET", HttpUrl.getCardDayListUrl, request -> cardDays(server, request));
        server.route("GET", HttpUrl.getPostListByUserIdUrl, request -> postsOfUser(server, request));
        server.route("GET", HttpUrl.getTeachersUrl, request -> StandInServer.success(section(server).get("teachers")));
        server.route("GET", HttpUrl.getAllUrl, request -> StandInServer.success(section(server).get("categories")));
        server.route("GET", HttpUrl.courseReviewUserUrl, request -> {
            JsonObject data = new JsonObject();
            data.add("list", page(list(section(server).getAsJsonArray("reviewers")), request, data));
            return StandInServer.success(data);
        });
        server.route("GET", HttpUrl.teacherCommentUrl, request -> teacherComments(server, request));
    }

    private static JsonObject section(StandInServer server) {
        return server.section("friend").getAsJsonObject();
    }

    /** Every post, newest first (posttime "yyyy-MM-dd HH:mm:ss" sorts as text). */
    private static List<JsonObject> posts(StandInServer server) {
        List<JsonObject> posts = list(section(server).getAsJsonArray("posts"));
        posts.sort((a, b) -> str(b, "posttime").compareTo(str(a, "posttime")));
        return posts;
    }

    private static JsonObject post(StandInServer server, String blogid) {
        return StandInServer.find(section(server).getAsJsonArray("posts"), "blogid", blogid);
    }

    /** A post as the feeds show it: its author's name and picture, and its counts as text. */
    private static JsonObject view(StandInServer server, JsonObject post) {
        JsonObject view = post.deepCopy();
        JsonObject author = LoginApi.user(server, "userid", str(post, "userid"));
        view.addProperty("nickName", author == null ? "" : str(author, "nickname"));
        view.addProperty("portrait", author == null ? "" : StandInServer.mediaUrl(str(author, "portrait")));
        view.addProperty("unionid", author == null ? "" : str(author, "unionid"));
        view.addProperty("clicknum", String.valueOf(post.getAsJsonArray("laudList").size()));
        view.addProperty("contentnum", String.valueOf(post.getAsJsonArray("reviewList").size()));
        return view;
    }

    /** Whether a teacher has reviewed the post (reviewer "" = any teacher). */
    private static boolean reviewedBy(JsonObject post, String reviewer) {
        for (JsonObject review : list(post.getAsJsonArray("reviewList"))) {
            if (review.get("isTeacher").getAsInt() == 1 && (reviewer.isEmpty() || str(review, "userid").equals(reviewer))) {
                return true;
            }
        }
        return false;
    }

    /**
     * One post by blogId, or the feed: type "1" the teacher-reviewed posts, "" all; the teacher's
     * filters learnBlogType ("2" awaiting review, "3" reviewed), categoryId, sysUserId,
     * courseReviewUserId and nickName narrow it; an empty filter matches all. Paged.
     */
    private static Reply queryList(StandInServer server, Request request) {
        JsonObject data = new JsonObject();
        String blogId = request.param("blogId");
        if (blogId != null) {
            JsonObject post = post(server, blogId);
            if (post == null) {
                return StandInServer.failure("该打卡不存在");
            }
            JsonArray one = new JsonArray();
            one.add(view(server, post));
            data.add("list", one);
            data.addProperty("total", "1");
            data.addProperty("isLastPage", true);
            return StandInServer.success(data);
        }
        String state = param(request, "learnBlogType");
        String category = param(request, "categoryId");
        String teacher = param(request, "sysUserId");
        String reviewer = param(request, "courseReviewUserId");
        String name = param(request, "nickName");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject post : posts(server)) {
            JsonObject view = view(server, post);
            if (("1".equals(param(request, "type")) && !reviewedBy(post, ""))
                    || ("2".equals(state) && reviewedBy(post, "")) || ("3".equals(state) && !reviewedBy(post, ""))
                    || !(category.isEmpty() || category.equals(str(post, "categoryid")))
                    || !(teacher.isEmpty() || teacher.equals(str(post, "sysuserid")))
                    || !(reviewer.isEmpty() || reviewedBy(post, reviewer))
                    || !str(view, "nickName").contains(name)) {
                continue;
            }
            found.add(view);
        }
        data.addProperty("total", String.valueOf(found.size()));
        data.add("list", page(found, request, data));
        return StandInServer.success(data);
    }

    /** Toggles the user's like on the post; the reply holds the new count. */
    private static Reply like(StandInServer server, Request request) {
        JsonObject post = post(server, request.param("blogid"));
        JsonObject user = LoginApi.user(server, "userid", param(request, "userId"));
        if (post == null || user == null) {
            return StandInServer.failure(post == null ? "该打卡不存在" : "用户不存在");
        }
        JsonArray lauds = post.getAsJsonArray("laudList");
        JsonElement mine = null;
        for (JsonElement laud : lauds) {
            if (str(laud.getAsJsonObject(), "userid").equals(str(user, "userid"))) {
                mine = laud;
            }
        }
        if (mine != null) {
            lauds.remove(mine);
        } else {
            JsonObject laud = new JsonObject();
            laud.addProperty("userid", str(user, "userid"));
            laud.addProperty("nickName", str(user, "nickname"));
            lauds.add(laud);
        }
        JsonObject data = new JsonObject();
        data.addProperty("clicknum", String.valueOf(lauds.size()));
        return StandInServer.success(data);
    }

    /** Stores a comment (text and/or an uploaded voice path), or a reply to toNickname/touserid. */
    private static Reply review(StandInServer server, Request request) {
        JsonObject post = post(server, request.param("blogid"));
        JsonObject user = LoginApi.user(server, "userid", param(request, "userId"));
        if (post == null || user == null) {
            return StandInServer.failure(post == null ? "该打卡不存在" : "用户不存在");
        }
        if (param(request, "content").isEmpty() && param(request, "audio").isEmpty()) {
            return StandInServer.failure("评论内容为空");
        }
        JsonObject review = new JsonObject();
        review.addProperty("blogid", str(post, "blogid"));
        review.addProperty("userid", str(user, "userid"));
        review.addProperty("nickName", str(user, "nickname"));
        for (String key : new String[]{"toNickname", "touserid", "content", "audio", "duration"}) {
            review.addProperty(key, param(request, key));
        }
        review.addProperty("isTeacher", "true".equals(str(user, "isTeacher")) ? 1 : 0);
        post.getAsJsonArray("reviewList").add(review);
        return StandInServer.success(review);
    }

    /** The user's clock-in days of the month postTime "yyyy-MM" (type "2"), that month's count and all days. */
    private static Reply cardDays(StandInServer server, Request request) {
        String month = param(request, "postTime");
        TreeSet<String> days = new TreeSet<>();
        for (JsonObject post : posts(server)) {
            if (str(post, "userid").equals(param(request, "userId"))) {
                days.add(str(post, "posttime").substring(0, 10));
            }
        }
        JsonArray infos = new JsonArray();
        for (String day : days) {
            if (!month.isEmpty() && day.startsWith(month + "-")) {
                JsonObject info = new JsonObject();
                info.addProperty("date", day);
                info.addProperty("type", "2");
                infos.add(info);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("monthCheckIn", infos.size());
        data.addProperty("keepDay", days.size());
        data.add("postDayInfoVos", infos);
        return StandInServer.success(data);
    }

    /** The user's own posts, newest first, paged. */
    private static Reply postsOfUser(StandInServer server, Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject post : posts(server)) {
            if (str(post, "userid").equals(param(request, "userId"))) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"blogid", "posttitle", "posttime", "postcontent"}) {
                    item.addProperty(key, str(post, key));
                }
                found.add(item);
            }
        }
        JsonObject page = new JsonObject();
        JsonObject data = new JsonObject();
        data.add("datas", page(found, request, page));
        data.add("page", page);
        return StandInServer.success(data);
    }

    /** The teacher reviews on the user's posts, newest post first, paged. */
    private static Reply teacherComments(StandInServer server, Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject post : posts(server)) {
            if (!str(post, "userid").equals(param(request, "userId"))) {
                continue;
            }
            for (JsonObject review : list(post.getAsJsonArray("reviewList"))) {
                if (review.get("isTeacher").getAsInt() == 1) {
                    JsonObject item = review.deepCopy();
                    for (String key : new String[]{"posttitle", "posttime", "postcontent"}) {
                        item.addProperty(key, str(post, key));
                    }
                    found.add(item);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", page(found, request, data));
        return StandInServer.success(data);
    }

    /** Page pageNum (from 1) of pageSize items (all when not given); sets isLastPage on pageInfo. */
    private static JsonArray page(List<JsonObject> items, Request request, JsonObject pageInfo) {
        int num = Math.max(1, Integer.parseInt(param(request, "pageNum").isEmpty() ? "1" : param(request, "pageNum")));
        int size = param(request, "pageSize").isEmpty() ? Math.max(1, items.size()) : Integer.parseInt(param(request, "pageSize"));
        return StandInServer.page(items, num, size, pageInfo);
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** A request parameter, "" when absent. */
    private static String param(Request request, String name) {
        String value = request.param(name);
        return value == null ? "" : value;
    }
}
