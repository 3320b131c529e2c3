/*
 * Stand-in for the app's backend: the home area (course categories and their chapters, the weekly
 * and monthly college classes, search, method courses, messages with read state, the level test
 * and its result). The categories, their chapters, who has which opened and what was studied come
 * from the course catalogue (CourseApi); the rest lives in the data file's "home" section, test
 * answers in "answers".
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.project.jxc.app.httpurl.HttpUrl;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import stubs.server.StandInServer.Reply;
import stubs.server.StandInServer.Request;

import static stubs.server.StandInServer.str;

final class HomeApi {

    private static final String[] WEEK_DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private HomeApi() {
    }

    static void register(StandInServer server) {
        server.route("GET", HttpUrl.getUserChapterUrl, request -> userChapter(server, request));
        server.route("GET", HttpUrl.getCourseListUrl, request -> {
            JsonObject data = new JsonObject();
            data.add("specialList", categories(server, "grade", request.param("userId"), "true", "false"));
            return StandInServer.success(data);
        });
        server.route("GET", HttpUrl.getCollegeClassUrl, request ->
                StandInServer.success(categories(server, "college", request.param("userId"), "true", "false")));
        server.route("POST", HttpUrl.getCollegeClassChapterUrl, request -> {
            String categoryId = request.param("categoryid");
            return page(server, request, c -> "college".equals(group(server, c))
                    && (categoryId == null || categoryId.isEmpty() || categoryId.equals(c.get("categoryId").getAsString())));
        });
        server.route("GET", HttpUrl.selectByChapterNameUrl, request -> {
            String title = request.param("chapterTitle") == null ? "" : request.param("chapterTitle").toLowerCase();
            return page(server, request, c -> c.get("chaptertitle").getAsString().toLowerCase().contains(title));
        });
        server.route("GET", HttpUrl.getIndexWeekDayCourseUrl, request -> weekCourses(server, request));
        server.route("GET", HttpUrl.getMonthCollegeClassUrl, request -> monthClasses(server, request));
        server.route("GET", HttpUrl.getAllMethodUrl, request -> StandInServer.success(home(server).get("methods")));
        server.route("GET", HttpUrl.appliationMsgUrl, request -> messages(server, request));
        server.route("POST", HttpUrl.readMsgUrl, request -> readMsg(server, request));
        server.route("GET", HttpUrl.getSubjectOfItemsUrl, request -> subjects(server, request));
        server.route("POST", HttpUrl.saveItemOfUserUrl, request -> saveAnswers(server, request));
        server.route("GET", HttpUrl.findPromotionResultUrl, request -> testResult(server, request.param("userId")));
    }

    private static JsonObject home(StandInServer server) {
        return server.section("home").getAsJsonObject();
    }

    /** The string list under home.<key>.<userId>; empty for an unknown or empty user. */
    private static List<String> userList(StandInServer server, String key, String userId) {
        List<String> list = new ArrayList<>();
        JsonElement values = userId == null ? null : home(server).getAsJsonObject(key).get(userId);
        if (values != null) {
            for (JsonElement v : values.getAsJsonArray()) {
                list.add(v.getAsString());
            }
        }
        return list;
    }

    /** The categories of a group as the tag and course lists read them; isAuth is yes or no. */
    static JsonArray categories(StandInServer server, String group, String userId, String yes, String no) {
        JsonArray list = new JsonArray();
        for (JsonElement e : CourseApi.categories(server)) {
            JsonObject c = e.getAsJsonObject();
            if (!group.equals(c.get("group").getAsString())) {
                continue;
            }
            String id = c.get("categoryId").getAsString();
            List<JsonObject> chapters = CourseApi.chapters(server, id);
            int studyNum = 0;
            for (JsonObject chapter : chapters) {
                studyNum += CourseApi.studied(server, userId, chapter.get("chapterid").getAsString()) ? 1 : 0;
            }
            JsonObject item = new JsonObject();
            item.addProperty("categoryId", id);
            item.addProperty("categoryName", c.get("categoryName").getAsString());
            item.addProperty("isAuth", CourseApi.owns(server, userId, id) ? yes : no);
            item.addProperty("isSpecial", c.get("isSpecial").getAsInt());
            item.addProperty("banner", CourseApi.img(server, c, "banner"));
            item.addProperty("introduceImg", CourseApi.img(server, c, "introduceImg"));
            item.addProperty("courseImg", CourseApi.img(server, c, "courseImg"));
            item.addProperty("brief", str(c, "brief"));
            item.addProperty("total", String.valueOf(chapters.size()));
            item.addProperty("studyNum", String.valueOf(studyNum));
            list.add(item);
        }
        return list;
    }

    /** isSpecial 2: the nine grades, isAuth "1"/"0"; isSpecial 1: the recommended courses, "true"/"false". */
    private static Reply userChapter(StandInServer server, Request request) {
        String isSpecial = request.param("isSpecial");
        if ("2".equals(isSpecial)) {
            return StandInServer.success(categories(server, "grade", request.param("userId"), "1", "0"));
        }
        if ("1".equals(isSpecial)) {
            return StandInServer.success(categories(server, "special", request.param("userId"), "true", "false"));
        }
        return StandInServer.failure("isSpecial错误");
    }

    private static String group(StandInServer server, JsonObject chapter) {
        return CourseApi.category(server, chapter.get("categoryId").getAsString()).get("group").getAsString();
    }

    /**
     * Every lesson chapter of every category as a search row (SearchListBean.ListBean) for the
     * user; quizzes are left out, as the search and college lists open each row as a lesson.
     */
    private static List<JsonObject> chapters(StandInServer server, String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : CourseApi.categories(server)) {
            JsonObject c = e.getAsJsonObject();
            String id = c.get("categoryId").getAsString();
            int n = 0;
            for (JsonObject ch : CourseApi.chapters(server, id)) {
                n++;
                if (ch.get("chapterType").getAsInt() != 0) {
                    continue;
                }
                JsonObject chapter = new JsonObject();
                chapter.add("chapterid", ch.get("chapterid"));
                chapter.addProperty("categoryId", id);
                chapter.addProperty("categoryName", c.get("categoryName").getAsString());
                chapter.add("chaptertitle", ch.get("chaptertitle"));
                chapter.add("isaudiovisual", ch.get("isaudiovisual"));
                chapter.addProperty("ownAuth", String.valueOf(CourseApi.ownAuth(server, ch, userId)));
                chapter.addProperty("isSpecial", c.get("isSpecial").getAsInt());
                chapter.addProperty("teachername", str(c, "teacherName"));
                chapter.addProperty("teacherimg", CourseApi.img(server, c, "teacherimg"));
                chapter.add("chaptercover", ch.get("chaptercover"));
                chapter.addProperty("createtime", String.format("2026-09-%02d 10:00:00", n));
                list.add(chapter);
            }
        }
        return list;
    }

    /** One page {isLastPage, list} of the chapters that pass the filter; no match at all gives null data. */
    private static Reply page(StandInServer server, Request request, Predicate<JsonObject> filter) {
        int pageNum;
        int pageSize;
        try {
            pageNum = Integer.parseInt(request.param("pageNum"));
            pageSize = Integer.parseInt(request.param("pageSize"));
        } catch (RuntimeException e) {
            return StandInServer.failure("分页参数错误");
        }
        if (pageNum < 1 || pageSize < 1) {
            return StandInServer.failure("分页参数错误");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject chapter : chapters(server, request.param("userId"))) {
            if (filter.test(chapter)) {
                found.add(chapter);
            }
        }
        if (found.isEmpty()) {
            return StandInServer.success(JsonNull.INSTANCE);
        }
        JsonObject data = new JsonObject();
        data.add("list", StandInServer.page(found, pageNum, pageSize, data));
        return StandInServer.success(data);
    }

    // ---------------------------------------- college classes: each college category meets weekly

    /** The college class held on date, or null: category c meets on its dayOfWeek (1 = Monday). */
    private static JsonObject collegeClass(StandInServer server, JsonObject c, LocalDate date, String userId, String yes, String no) {
        if (!c.has("dayOfWeek") || date.getDayOfWeek() != DayOfWeek.of(c.get("dayOfWeek").getAsInt())) {
            return null;
        }
        List<JsonObject> chapters = CourseApi.chapters(server, c.get("categoryId").getAsString());
        JsonObject chapter = chapters.get((int) (date.toEpochDay() / 7 % chapters.size()));
        LocalDate today = LocalDate.now();
        JsonObject item = new JsonObject();
        item.add("chapterId", chapter.get("chapterid"));
        item.addProperty("haveAuth", CourseApi.owns(server, userId, c.get("categoryId").getAsString()) ? yes : no);
        item.addProperty("weekDay", WEEK_DAYS[date.getDayOfWeek().getValue() - 1]);
        item.addProperty("releaseTime", date + " " + c.get("time").getAsString());
        item.addProperty("categoryName", c.get("categoryName").getAsString());
        item.add("chapterTitle", chapter.get("chaptertitle"));
        item.addProperty("teacherName", str(c, "teacherName"));
        item.addProperty("teacherImg", CourseApi.img(server, c, "teacherimg"));
        item.add("chapterCover", chapter.get("chaptercover"));
        // 0 已结束, 1 今天上课, 2 还未开课（老师备课中）
        item.addProperty("status", date.isBefore(today) ? "0" : date.isEqual(today) ? "1" : "2");
        return item;
    }

    /** The college classes of days first..last (inclusive), in date order. */
    private static List<JsonObject> collegeClasses(StandInServer server, LocalDate first, LocalDate last, String userId, String yes, String no) {
        List<JsonObject> list = new ArrayList<>();
        for (LocalDate day = first; !day.isAfter(last); day = day.plusDays(1)) {
            for (JsonElement e : CourseApi.categories(server)) {
                JsonObject item = collegeClass(server, e.getAsJsonObject(), day, userId, yes, no);
                if (item != null) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /** This week's (Monday to Sunday) college classes; haveAuth "1"/"0". */
    private static Reply weekCourses(StandInServer server, Request request) {
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        JsonArray list = new JsonArray();
        for (JsonObject c : collegeClasses(server, monday, monday.plusDays(6), request.param("userId"), "1", "0")) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"chapterId", "haveAuth", "weekDay", "chapterTitle", "chapterCover"}) {
                item.add(key, c.get(key));
            }
            item.addProperty("isspecial", 0);
            list.add(item);
        }
        return StandInServer.success(list);
    }

    /** month is "yyyy-M-01": the month's classes as calendar marks and as list rows; haveAuth "true"/"false". */
    private static Reply monthClasses(StandInServer server, Request request) {
        LocalDate first;
        try {
            String[] parts = request.param("month").split("-");
            first = LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), 1);
        } catch (RuntimeException e) {
            return StandInServer.failure("月份格式错误");
        }
        JsonArray calendars = new JsonArray();
        JsonArray vos = new JsonArray();
        for (JsonObject c : collegeClasses(server, first, first.plusMonths(1).minusDays(1), request.param("userId"), "true", "false")) {
            JsonObject mark = new JsonObject();
            for (String key : new String[]{"releaseTime", "status", "chapterId"}) {
                mark.add(key, c.get(key));
            }
            calendars.add(mark);
            vos.add(c);
        }
        JsonObject data = new JsonObject();
        data.add("calendars", calendars);
        data.add("collegeClassVos", vos);
        return StandInServer.success(data);
    }

    // ---------------------------------------- messages

    private static Reply messages(StandInServer server, Request request) {
        String userId = request.param("userId");
        if (userId == null || userId.isEmpty()) {
            return StandInServer.failure("请先登录");
        }
        List<String> read = userList(server, "readMsgs", userId);
        JsonArray list = new JsonArray();
        for (JsonElement e : home(server).getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("userId") && !userId.equals(m.get("userId").getAsString())) {
                continue;
            }
            JsonObject item = m.deepCopy();
            item.remove("userId");
            item.addProperty("read", read.contains(m.get("id").getAsString()));
            list.add(item);
        }
        return StandInServer.success(list);
    }

    private static Reply readMsg(StandInServer server, Request request) {
        String userId = request.param("userId");
        String msgId = request.param("applicationMsgId");
        if (userId == null || userId.isEmpty()) {
            return StandInServer.failure("请先登录");
        }
        if (StandInServer.find(home(server).getAsJsonArray("messages"), "id", msgId) == null) {
            return StandInServer.failure("消息不存在");
        }
        JsonObject readMsgs = home(server).getAsJsonObject("readMsgs");
        if (!readMsgs.has(userId)) {
            readMsgs.add(userId, new JsonArray());
        }
        if ("1".equals(request.param("isRead")) && !userList(server, "readMsgs", userId).contains(msgId)) {
            readMsgs.getAsJsonArray(userId).add(msgId);
        }
        return StandInServer.success(null);
    }

    // ---------------------------------------- level test

    /** The questions of the level test, without their answer key. */
    private static Reply subjects(StandInServer server, Request request) {
        if (!"3".equals(request.param("subjectType"))) {
            return StandInServer.failure("题目类型错误");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : home(server).getAsJsonArray("subjects")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            q.remove("answer");
            list.add(q);
        }
        return StandInServer.success(list);
    }

    /** jsonParam {userId, subjectType, itemIds:[the chosen option of each question]}; the answers are stored. */
    private static Reply saveAnswers(StandInServer server, Request request) {
        JsonObject param;
        try {
            param = JsonParser.parseString(request.param("jsonParam")).getAsJsonObject();
        } catch (RuntimeException e) {
            return StandInServer.failure("参数错误");
        }
        String userId = param.has("userId") ? param.get("userId").getAsString() : "";
        if (userId.isEmpty()) {
            return StandInServer.failure("请先登录");
        }
        JsonArray itemIds = param.has("itemIds") ? param.getAsJsonArray("itemIds") : new JsonArray();
        if (itemIds.size() == 0) {
            return StandInServer.failure("请完成答题");
        }
        home(server).getAsJsonObject("answers").add(userId, itemIds);
        return StandInServer.success(null);
    }

    /**
     * The user's level test result scored against the answer key: levelCnt 1 + 8 * right / total
     * (1 to 9), and the questions answered wrongly (listening ones apart) with the right option.
     * No test taken: null data.
     */
    private static Reply testResult(StandInServer server, String userId) {
        List<String> chosen = userList(server, "answers", userId);
        if (chosen.isEmpty()) {
            return StandInServer.success(JsonNull.INSTANCE);
        }
        JsonArray subjects = home(server).getAsJsonArray("subjects");
        JsonArray audioWrong = new JsonArray();
        JsonArray wrong = new JsonArray();
        for (JsonElement e : subjects) {
            JsonObject q = e.getAsJsonObject();
            String answer = q.get("answer").getAsString();
            if (chosen.contains(answer)) {
                continue;
            }
            JsonObject info = new JsonObject();
            info.addProperty("subjectContent", q.get("subjectContent").getAsString());
            for (JsonElement item : q.getAsJsonArray("subjectItems")) {
                if (item.getAsJsonObject().get("id").getAsString().equals(answer)) {
                    info.addProperty("rightAnswer", item.getAsJsonObject().get("value").getAsString() + ". "
                            + item.getAsJsonObject().get("content").getAsString());
                }
            }
            if (q.has("audioPath")) {
                info.addProperty("audioPath", q.get("audioPath").getAsString());
                audioWrong.add(info);
            } else {
                wrong.add(info);
            }
        }
        int right = subjects.size() - audioWrong.size() - wrong.size();
        JsonObject data = new JsonObject();
        data.addProperty("levelCnt", String.valueOf(1 + 8 * right / subjects.size()));
        data.add("audioSubjectInfos", audioWrong);
        data.add("subjectInfos", wrong);
        return StandInServer.success(data);
    }
}
