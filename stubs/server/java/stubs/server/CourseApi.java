/*
 * Stand-in for the app's backend: the course area (chapter lists, study progress and clock-in
 * postcards, uploads, the speech-scoring service, invites, evaluation, quizzes, the new-word book).
 * State lives in the data file's "course" section, which holds the one course catalogue the home
 * and VIP lists read too (categories and chapters, who owns which, study progress); progress,
 * words, appraisals, invites and quiz results are kept per user there. The speech scorer and the
 * poster renderer are plain stand-ins: scores come from the uploaded file and the card text, the
 * poster is a placeholder image.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import com.project.jxc.app.httpurl.HttpUrl;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import stubs.server.StandInServer.Reply;
import stubs.server.StandInServer.Request;

import static stubs.server.StandInServer.find;
import static stubs.server.StandInServer.str;

final class CourseApi {

    private CourseApi() {
    }

    static void register(StandInServer server) {
        server.route("POST", HttpUrl.getChapterPageListUrl, request -> pageList(server, request));
        server.route("GET", HttpUrl.appStartStudyUrl, request -> startStudy(server, request));
        server.route("GET", HttpUrl.getChapterByChapterIdUrl, request -> chapterContent(server, request));
        server.route("POST", HttpUrl.appFinishChapterStudyUrl, request -> finishStudy(server, request));
        server.route("POST", HttpUrl.noSoloCardUrl, request -> clockIn(server, request, false));
        server.route("POST", HttpUrl.appFinishCardUrl, request -> clockIn(server, request, true));
        server.route("GET", HttpUrl.getStudyMsgUrl, request -> studyMsg(server, request));
        server.route("GET", HttpUrl.getStudyDataByUserIdUrl, request -> studyData(server, request));
        server.route("POST", HttpUrl.getPosterCardImgUrl, request -> poster(request));
        server.route("POST", HttpUrl.addUserInviteCommentLogUrl, request -> invite(server, request));
        server.route("GET", HttpUrl.getInviteNumUrl, request -> inviteNum(server, request));
        server.route("GET", HttpUrl.getChapterFeedBackUrl, request -> feedback(server, request));
        server.route("POST", HttpUrl.appraiseUrl, request -> appraise(server, request));
        server.route("GET", HttpUrl.getQuizChapterByChapterIdUrl, request -> quiz(server, request));
        server.route("POST", HttpUrl.addTestResultUrl, request -> addTestResult(server, request));
        server.route("GET", HttpUrl.testResultUrl, request -> testResult(server, request));
        server.route("POST", HttpUrl.uploadVideoUrl, request -> upload(server, request));
        server.route("POST", HttpUrl.audioCommentOfYZSUrl, request -> speechScore(server, request));
        server.route("POST", HttpUrl.selectNewWordUrl, request -> selectWord(server, request));
        server.route("POST", HttpUrl.saveNewWordUrl, request -> saveWord(server, request));
        server.route("GET", HttpUrl.deleteNewWordUrl, request -> deleteWord(server, request));
        server.route("GET", HttpUrl.selectByUserIdUrl, request -> wordBook(server, request));
    }

    // ---------------------------------------- chapters and progress

    private static JsonObject course(StandInServer server) {
        return server.section("course").getAsJsonObject();
    }

    /** An image path of o, or the catalogue's default image. */
    static String img(StandInServer server, JsonObject o, String key) {
        return o != null && o.has(key) ? o.get(key).getAsString() : course(server).get("defaultImg").getAsString();
    }

    /** The catalogue's series (categories); group tells which list shows them: grade, special, college or vip. */
    static JsonArray categories(StandInServer server) {
        return course(server).getAsJsonArray("categories");
    }

    static JsonObject category(StandInServer server, String categoryId) {
        return find(categories(server), "categoryId", categoryId);
    }

    /** Fields a chapter takes from the chapter its "content" names. */
    private static final String[] CONTENT = {"chapterType", "studyTime", "downloadUrl", "coursevideo", "cardcontent", "cardaudio", "stepInfos", "quiz"};

    /**
     * The chapters of a series (all series for null), in order: those listed under "chapters",
     * then its "lessons" as <categoryId>-<n>, lesson n naming the n-th of the series' "content"
     * ids (cycled); its first "trial" lessons are free and audiovisual. A chapter naming a content
     * gets that chapter's lesson or quiz.
     */
    static List<JsonObject> chapters(StandInServer server, String categoryId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : categories(server)) {
            JsonObject cat = e.getAsJsonObject();
            String id = str(cat, "categoryId");
            if (categoryId != null && !categoryId.equals(id)) {
                continue;
            }
            for (JsonElement c : course(server).getAsJsonArray("chapters")) {
                if (str(c.getAsJsonObject(), "categoryId").equals(id)) {
                    list.add(resolve(server, c.getAsJsonObject()));
                }
            }
            JsonArray lessons = cat.has("lessons") ? cat.getAsJsonArray("lessons") : new JsonArray();
            for (int n = 1; n <= lessons.size(); n++) {
                JsonObject ch = new JsonObject();
                ch.addProperty("chapterid", id + "-" + n);
                ch.addProperty("categoryId", id);
                ch.add("chaptertitle", lessons.get(n - 1));
                ch.addProperty("free", n <= (cat.has("trial") ? cat.get("trial").getAsInt() : 0));
                ch.add("isaudiovisual", ch.get("free"));
                ch.add("content", cat.getAsJsonArray("content").get((n - 1) % cat.getAsJsonArray("content").size()));
                list.add(resolve(server, ch));
            }
        }
        return list;
    }

    private static JsonObject resolve(StandInServer server, JsonObject chapter) {
        JsonObject ch = chapter.deepCopy();
        JsonObject content = find(course(server).getAsJsonArray("chapters"), "chapterid", str(chapter, "content"));
        for (String key : CONTENT) {
            if (content != null && content.has(key)) {
                ch.add(key, content.get(key));
            }
        }
        for (String key : new String[]{"free", "isaudiovisual"}) {
            if (!ch.has(key)) {
                ch.addProperty(key, false);
            }
        }
        ch.addProperty("chaptercover", img(server, chapter, "chaptercover"));
        return ch;
    }

    private static JsonObject chapter(StandInServer server, String chapterId) {
        for (JsonObject ch : chapters(server, null)) {
            if (str(ch, "chapterid").equals(chapterId)) {
                return ch;
            }
        }
        return null;
    }

    private static JsonObject category(StandInServer server, JsonObject chapter) {
        return category(server, str(chapter, "categoryId"));
    }

    /** The user has the series opened: an owner of it, or a VIP member for a VIP series. */
    static boolean owns(StandInServer server, String userId, String categoryId) {
        JsonObject cat = category(server, categoryId);
        return userId != null && cat != null && (cat.has("ownerIds") && cat.getAsJsonArray("ownerIds").contains(new JsonPrimitive(userId))
                || "vip".equals(str(cat, "group")) && VipApi.member(server, userId));
    }

    /** A free chapter is open to everyone, the others to the users who have its series opened. */
    static boolean ownAuth(StandInServer server, JsonObject chapter, String userId) {
        return chapter.get("free").getAsBoolean() || owns(server, userId, str(chapter, "categoryId"));
    }

    /** The user has studied the chapter (its lesson finished, clocked in, or its quiz passed). */
    static boolean studied(StandInServer server, String userId, String chapterId) {
        JsonElement p = course(server).getAsJsonObject("progress").get(userId + ":" + chapterId);
        return p != null && p.getAsJsonObject().get("studyStatus").getAsInt() == 1;
    }

    /** Progress with nothing done yet. */
    private static JsonObject noProgress() {
        JsonObject p = new JsonObject();
        for (String key : new String[]{"studyStatus", "credStatus", "isEvaluate", "studySeconds"}) {
            p.addProperty(key, 0);
        }
        return p;
    }

    /** The user's progress in a chapter, made on first use. */
    private static JsonObject progress(StandInServer server, String userId, String chapterId) {
        JsonObject all = course(server).getAsJsonObject("progress");
        String key = userId + ":" + chapterId;
        if (!all.has(key)) {
            all.add(key, noProgress());
        }
        return all.getAsJsonObject(key);
    }

    private static boolean known(StandInServer server, String userId) {
        return userId != null && LoginApi.user(server, "userid", userId) != null;
    }

    /** Chapters of a series, pageSize a page; the fields of both list beans that read this path. */
    private static Reply pageList(StandInServer server, Request request) {
        String categoryId = request.param("categoryid");
        int pageNum = Integer.parseInt(request.param("pageNum"));
        int pageSize = Integer.parseInt(request.param("pageSize"));
        String userId = request.param("userId");
        List<JsonObject> all = chapters(server, categoryId);
        if (all.isEmpty()) {
            return StandInServer.failure("没有找到该课程");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject ch : all) {
            JsonObject cat = category(server, ch);
            JsonObject item = new JsonObject();
            for (String key : new String[]{"chapterid", "chaptertitle", "chaptercover", "chapterType", "isaudiovisual"}) {
                item.add(key, ch.get(key));
            }
            item.addProperty("ownAuth", ownAuth(server, ch, userId));
            item.addProperty("categoryName", str(cat, "categoryName"));
            item.addProperty("teachername", str(cat, "teacherName"));
            item.addProperty("teacherimg", img(server, cat, "teacherimg"));
            item.add("isSpecial", cat.get("isSpecial"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", StandInServer.page(list, pageNum, pageSize, data));
        return StandInServer.success(data);
    }

    /** One reply for ScheduleBean (the steps) and StartStudyBean (the clock-in card). */
    private static Reply startStudy(StandInServer server, Request request) {
        JsonObject ch = chapter(server, request.param("chapterId"));
        if (ch == null || !ch.has("stepInfos")) {
            return StandInServer.failure("章节不存在");
        }
        JsonObject cat = category(server, ch);
        JsonObject data = new JsonObject();
        data.addProperty("categoryId", str(cat, "categoryId"));
        data.addProperty("categoryName", str(cat, "categoryName"));
        data.addProperty("teacherName", str(cat, "teacherName"));
        data.addProperty("teacherimg", img(server, cat, "teacherimg"));
        for (String key : new String[]{"chaptertitle", "chaptercover", "studyTime", "cardcontent", "cardaudio"}) {
            data.addProperty(key, str(ch, key));
        }
        data.addProperty("downloadUrl", StandInServer.mediaUrl(str(ch, "downloadUrl")));
        String userId = request.param("userId");
        JsonObject p = known(server, userId) ? progress(server, userId, str(ch, "chapterid")) : noProgress();
        for (String key : new String[]{"studyStatus", "credStatus", "isEvaluate"}) {
            data.add(key, p.get(key));
        }
        return StandInServer.success(data);
    }

    /** The lesson: steps with HTML text (image addresses made absolute) and audio paths. */
    private static Reply chapterContent(StandInServer server, Request request) {
        JsonObject ch = chapter(server, request.param("chapterId"));
        if (ch == null || !ch.has("stepInfos")) {
            return StandInServer.failure("章节不存在");
        }
        JsonObject cat = category(server, ch);
        JsonObject data = new JsonObject();
        for (String key : new String[]{"chaptertitle", "chaptercover", "coursevideo", "cardcontent"}) {
            data.addProperty(key, str(ch, key));
        }
        data.addProperty("teacherimg", img(server, cat, "teacherimg"));
        data.addProperty("categoryName", str(cat, "categoryName"));
        String html = ch.get("stepInfos").toString().replace("src=\\\"" + StandInServer.MEDIA, "src=\\\"" + StandInServer.mediaUrl(StandInServer.MEDIA));
        data.add("stepInfos", JsonParser.parseString(html));
        return StandInServer.success(data);
    }

    private static Reply finishStudy(StandInServer server, Request request) {
        String userId = request.param("userId");
        JsonObject ch = chapter(server, request.param("chapterId"));
        if (!known(server, userId) || ch == null) {
            return StandInServer.failure("章节不存在");
        }
        JsonObject p = progress(server, userId, str(ch, "chapterid"));
        p.addProperty("studyStatus", 1);
        p.addProperty("studySeconds", p.get("studySeconds").getAsInt() + Integer.parseInt(request.param("studyTime")));
        return StandInServer.success(null);
    }

    /**
     * Clock-in: noSoloCard for a chapter without a speaking card, appFinishCard for one with a
     * card once its recording was scored. Either counts today as a sign-in day and makes the
     * chapter's postcard (one per user and chapter: clocking in again answers the same one); the
     * reply is the postcard id.
     */
    private static Reply clockIn(StandInServer server, Request request, boolean withCard) {
        String userId = request.param("userId");
        JsonObject ch = chapter(server, request.param("chapterId"));
        if (!known(server, userId) || ch == null) {
            return StandInServer.failure("章节不存在");
        }
        if (withCard == str(ch, "cardcontent").isEmpty()) {
            return StandInServer.failure(withCard ? "本节没有口语练习" : "本节需要完成口语练习");
        }
        JsonObject p = progress(server, userId, str(ch, "chapterid"));
        if (withCard && !p.has("score")) {
            return StandInServer.failure("请先完成口语练习评分");
        }
        p.addProperty(withCard ? "credStatus" : "studyStatus", 1);
        if (!p.has("postcardid")) {
            p.addProperty("postcardid", UUID.randomUUID().toString().substring(0, 8));
        }
        JsonObject signins = course(server).getAsJsonObject("signins");
        if (!signins.has(userId)) {
            signins.add(userId, new JsonArray());
        }
        JsonArray days = signins.getAsJsonArray(userId);
        if (!days.contains(new JsonPrimitive(LocalDate.now().toString()))) {
            days.add(LocalDate.now().toString());
        }
        return StandInServer.success(p.get("postcardid").getAsString());
    }

    private static Reply studyMsg(StandInServer server, Request request) {
        String userId = request.param("userId");
        JsonObject ch = chapter(server, request.param("chapterId"));
        if (!known(server, userId) || ch == null) {
            return StandInServer.failure("章节不存在");
        }
        JsonObject data = new JsonObject();
        data.add("studyTime", progress(server, userId, str(ch, "chapterid")).get("studySeconds"));
        JsonElement days = course(server).getAsJsonObject("signins").get(userId);
        data.addProperty("signinDay", days == null ? 0 : days.getAsJsonArray().size());
        return StandInServer.success(data);
    }

    private static Reply studyData(StandInServer server, Request request) {
        String userId = request.param("userId");
        if (!known(server, userId)) {
            return StandInServer.failure("用户不存在");
        }
        int seconds = 0;
        int chapters = 0;
        for (Map.Entry<String, JsonElement> e : course(server).getAsJsonObject("progress").entrySet()) {
            if (e.getKey().startsWith(userId + ":")) {
                seconds += e.getValue().getAsJsonObject().get("studySeconds").getAsInt();
                chapters += e.getValue().getAsJsonObject().get("studyStatus").getAsInt();
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("studyDuration", seconds);
        data.addProperty("studyChapterCnt", String.valueOf(chapters));
        return StandInServer.success(data);
    }

    /** Stand-in of the poster renderer: checks the card fields and answers a placeholder image. */
    private static Reply poster(Request request) {
        for (String key : new String[]{"userId", "chapterContent", "chapterTitle", "studyChapterNum"}) {
            if (request.param(key) == null || request.param(key).isEmpty()) {
                return StandInServer.failure("海报信息不完整");
            }
        }
        return StandInServer.success(StandInServer.mediaUrl(StandInServer.MEDIA + "placeholder.png"));
    }

    // ---------------------------------------- teacher's comment invites

    private static int invites(StandInServer server, String userId) {
        int n = 0;
        for (JsonElement e : course(server).getAsJsonArray("invites")) {
            n += str(e.getAsJsonObject(), "userId").equals(userId) ? 1 : 0;
        }
        return n;
    }

    /** One invite per postcard, and at most inviteLimit per user; a refusal has errorCode 30011. */
    private static Reply invite(StandInServer server, Request request) {
        String userId = request.param("userId");
        String postcardId = request.param("postcardid");
        JsonObject ch = chapter(server, request.param("chapterId"));
        if (!known(server, userId) || ch == null || postcardId == null
                || !postcardId.equals(str(progress(server, userId, str(ch, "chapterid")), "postcardid"))) {
            return StandInServer.failure("打卡记录不存在");
        }
        if (find(course(server).getAsJsonArray("invites"), "postcardid", postcardId) != null) {
            return StandInServer.error(200, "30011", "<p>你已经邀请过老师点评<br/>请耐心等待老师的点评</p>");
        }
        if (invites(server, userId) >= course(server).get("inviteLimit").getAsInt()) {
            return StandInServer.error(200, "30011", "<p>你的邀请次数已用完</p>");
        }
        JsonObject invite = new JsonObject();
        invite.addProperty("userId", userId);
        invite.addProperty("chapterId", str(ch, "chapterid"));
        invite.addProperty("postcardid", postcardId);
        course(server).getAsJsonArray("invites").add(invite);
        return StandInServer.success(null);
    }

    private static Reply inviteNum(StandInServer server, Request request) {
        String userId = request.param("userId");
        if (!known(server, userId)) {
            return StandInServer.failure("用户不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("alreadyInvite", invites(server, userId));
        data.addProperty("residueInvite", course(server).get("inviteLimit").getAsInt() - invites(server, userId));
        return StandInServer.success(data);
    }

    // ---------------------------------------- evaluation

    private static JsonObject appraisal(StandInServer server, String userId, String chapterId) {
        for (JsonElement e : course(server).getAsJsonArray("appraisals")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "userId").equals(userId) && str(a, "chapterId").equals(chapterId)) {
                return a;
            }
        }
        return null;
    }

    private static Reply feedback(StandInServer server, Request request) {
        JsonObject a = appraisal(server, request.param("userid"), request.param("chapterid"));
        if (a == null) {
            return StandInServer.success(JsonNull.INSTANCE);
        }
        JsonObject data = new JsonObject();
        data.addProperty("score", str(a, "score"));
        data.addProperty("feedbackInfo", str(a, "feedbackInfo"));
        return StandInServer.success(data);
    }

    private static Reply appraise(StandInServer server, Request request) {
        String userId = request.param("userId");
        JsonObject ch = chapter(server, request.param("chapterId"));
        String score = request.param("score");
        String info = request.param("feedbackInfo");
        if (!known(server, userId) || ch == null) {
            return StandInServer.failure("章节不存在");
        }
        if (!Arrays.asList("1", "2", "3", "4", "5").contains(score)) {
            return StandInServer.failure("请为本节课打分");
        }
        if (info == null || info.trim().isEmpty() || info.length() > 100) {
            return StandInServer.failure("请填写100字以内的评价");
        }
        if (appraisal(server, userId, str(ch, "chapterid")) != null) {
            return StandInServer.failure("你已经评价过本节课");
        }
        JsonObject a = new JsonObject();
        a.addProperty("userId", userId);
        a.addProperty("chapterId", str(ch, "chapterid"));
        a.addProperty("score", score);
        a.addProperty("feedbackInfo", info);
        course(server).getAsJsonArray("appraisals").add(a);
        progress(server, userId, str(ch, "chapterid")).addProperty("isEvaluate", 1);
        return StandInServer.success(null);
    }

    // ---------------------------------------- quiz

    private static Reply quiz(StandInServer server, Request request) {
        JsonObject ch = chapter(server, request.param("chapterId"));
        if (ch == null || !ch.has("quiz")) {
            return StandInServer.failure("本节没有随堂测");
        }
        JsonArray items = ch.getAsJsonArray("quiz").deepCopy();
        for (JsonElement e : items) {
            e.getAsJsonObject().remove("answer");
        }
        JsonObject data = new JsonObject();
        data.add("quizItemBankList", items);
        return StandInServer.success(data);
    }

    private static Set<String> answerSet(String answer) {
        return new HashSet<>(Arrays.asList(answer.replace(" ", "").split(",")));
    }

    /** Marks every answer against the key; all questions must be answered. A pass counts the quiz as studied. */
    private static Reply addTestResult(StandInServer server, Request request) {
        String userId = request.param("userId");
        JsonObject ch = chapter(server, request.param("chapterId"));
        JsonElement answers = request.json() == null ? null : request.json().getAsJsonObject().get("userAnswer");
        if (!known(server, userId) || ch == null || !ch.has("quiz") || answers == null || !answers.isJsonObject()) {
            return StandInServer.failure("提交的答案无效");
        }
        JsonArray results = new JsonArray();
        int right = 0;
        for (JsonElement e : ch.getAsJsonArray("quiz")) {
            JsonObject q = e.getAsJsonObject();
            JsonElement given = answers.getAsJsonObject().get(str(q, "id"));
            if (given == null || given.getAsString().isEmpty()) {
                return StandInServer.failure("还有题目未作答");
            }
            boolean isRight = answerSet(given.getAsString()).equals(answerSet(str(q, "answer")));
            right += isRight ? 1 : 0;
            JsonObject r = new JsonObject();
            r.addProperty("question", str(q, "question"));
            r.addProperty("userAnswer", given.getAsString());
            r.addProperty("rightAnswer", str(q, "answer"));
            r.addProperty("isRight", isRight);
            results.add(r);
        }
        JsonObject result = new JsonObject();
        result.addProperty("isPass", right * 100 >= results.size() * 60);
        if (result.get("isPass").getAsBoolean()) {
            progress(server, userId, str(ch, "chapterid")).addProperty("studyStatus", 1);
        }
        result.addProperty("rightNum", right);
        result.addProperty("totalNum", results.size());
        result.add("quizResultInfoVoList", results);
        course(server).getAsJsonObject("testResults").add(userId + ":" + str(ch, "chapterid"), result);
        return StandInServer.success(null);
    }

    private static Reply testResult(StandInServer server, Request request) {
        JsonElement result = course(server).getAsJsonObject("testResults").get(request.param("userId") + ":" + request.param("chapterId"));
        return StandInServer.success(result == null ? JsonNull.INSTANCE : result);
    }

    // ---------------------------------------- upload and speech scoring

    /** Stores the file as media; the duration in whole seconds comes from its WAV or MP3 header. */
    private static Reply upload(StandInServer server, Request request) {
        StandInServer.Upload file = request.file("file");
        if (file == null || file.bytes.length == 0) {
            return StandInServer.failure("请选择要上传的文件");
        }
        double seconds = duration(file.bytes);
        if (seconds < 0) {
            return StandInServer.failure("不支持的音频格式");
        }
        JsonObject data = new JsonObject();
        data.addProperty("filePath", server.storeUpload(file.fileName, file.bytes));
        data.addProperty("duration", (int) Math.round(seconds));
        return StandInServer.success(data);
    }

    private static final int[] MPEG1_KBPS = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] MPEG2_KBPS = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};

    /** Seconds of a RIFF WAV (data bytes / byte rate) or a constant-bitrate MP3; -1 if neither. */
    private static double duration(byte[] b) {
        if (b.length > 44 && new String(b, 0, 4, StandardCharsets.ISO_8859_1).equals("RIFF")) {
            int byteRate = (b[28] & 0xff) | (b[29] & 0xff) << 8 | (b[30] & 0xff) << 16 | (b[31] & 0xff) << 24;
            return byteRate <= 0 ? -1 : (b.length - 44) / (double) byteRate;
        }
        int i = 0;
        if (b.length > 10 && b[0] == 'I' && b[1] == 'D' && b[2] == '3') {
            i = 10 + ((b[6] & 0x7f) << 21 | (b[7] & 0x7f) << 14 | (b[8] & 0x7f) << 7 | (b[9] & 0x7f));
        }
        for (; i + 4 < b.length; i++) {
            if ((b[i] & 0xff) == 0xff && (b[i + 1] & 0xe6) == 0xe2) {
                int kbps = (b[i + 2] & 0xf0) >> 4;
                if (kbps > 0 && kbps < 15) {
                    int rate = (b[i + 1] & 0x08) != 0 ? MPEG1_KBPS[kbps] : MPEG2_KBPS[kbps];
                    return (b.length - i) * 8.0 / (rate * 1000);
                }
            }
        }
        return -1;
    }

    /** Shannon entropy in bits per byte of b[from, to): silence compresses to low values. */
    private static double entropy(byte[] b, int from, int to) {
        int[] counts = new int[256];
        for (int i = from; i < to; i++) {
            counts[b[i] & 0xff]++;
        }
        double h = 0;
        for (int c : counts) {
            if (c > 0) {
                double p = c / (double) (to - from);
                h -= p * Math.log(p) / Math.log(2);
            }
        }
        return h;
    }

    private static int clamp(double v) {
        return (int) Math.max(0, Math.min(100, Math.round(v)));
    }

    /**
     * Stand-in of the speech-scoring service. Integrity: the recording's length against the card
     * (about 0.5 s a word); fluency: how near it is to that pace; pronunciation: how much sound
     * the file carries (its byte entropy); each word's score (0-10) from the entropy of its share
     * of the file. The overall score weighs the three.
     */
    private static Reply speechScore(StandInServer server, Request request) {
        String userId = request.param("userId");
        String card = request.param("cardContent");
        JsonObject ch = chapter(server, request.param("chapterId"));
        byte[] audio = server.upload(request.param("audioPath"));
        if (!known(server, userId) || ch == null || audio == null || card == null || card.trim().isEmpty()) {
            return StandInServer.failure("评分失败：录音或卡片内容不存在");
        }
        String[] words = card.trim().replaceAll("[^A-Za-z' ]", " ").trim().split("\\s+");
        double expected = Math.max(1, words.length * 0.5);
        double seconds = duration(audio);
        int integrity = clamp(100 * Math.min(1, seconds / expected));
        int fluency = clamp(100 - 100 * Math.abs(seconds - expected) / expected);
        int pronunciation = clamp((entropy(audio, 0, audio.length) - 3) * 25);
        JsonArray wordScores = new JsonArray();
        int slice = Math.max(1, audio.length / words.length);
        int from = 0;
        for (int w = 0; w < words.length; w++) {
            int to = w == words.length - 1 ? audio.length : Math.min(audio.length, from + slice);
            JsonObject word = new JsonObject();
            word.addProperty("text", words[w]);
            word.addProperty("type", 2);
            word.addProperty("score", to > from ? Math.round(clamp((entropy(audio, from, to) - 3) * 25) / 10.0) : 0);
            wordScores.add(word);
            from = to;
        }
        JsonObject line = new JsonObject();
        line.addProperty("sample", card.trim());
        line.addProperty("fluency", fluency);
        line.addProperty("integrity", integrity);
        line.addProperty("pronunciation", pronunciation);
        line.add("words", wordScores);
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject data = new JsonObject();
        data.addProperty("score", clamp(0.4 * pronunciation + 0.3 * fluency + 0.3 * integrity));
        data.addProperty("simeple", card.trim());
        data.addProperty("texts", card.trim());
        data.add("lines", lines);
        progress(server, userId, str(ch, "chapterid")).add("score", data.get("score"));
        return StandInServer.success(data);
    }

    // ---------------------------------------- new-word book

    private static Reply selectWord(StandInServer server, Request request) {
        JsonArray found = new JsonArray();
        for (JsonElement e : course(server).getAsJsonArray("newWords")) {
            JsonObject w = e.getAsJsonObject();
            if (str(w, "userId").equals(request.param("userId")) && str(w, "word").equalsIgnoreCase(request.param("word"))) {
                found.add(w);
            }
        }
        return StandInServer.success(found);
    }

    private static Reply saveWord(StandInServer server, Request request) {
        String userId = request.param("userId");
        String word = request.param("word");
        if (!known(server, userId) || word == null || word.isEmpty()) {
            return StandInServer.failure("单词不能为空");
        }
        for (JsonElement e : course(server).getAsJsonArray("newWords")) {
            if (str(e.getAsJsonObject(), "userId").equals(userId) && str(e.getAsJsonObject(), "word").equalsIgnoreCase(word)) {
                return StandInServer.failure("该单词已在生词本中");
            }
        }
        JsonObject w = new JsonObject();
        w.addProperty("newwordid", UUID.randomUUID().toString().substring(0, 8));
        w.addProperty("userId", userId);
        for (String key : new String[]{"chapterid", "word", "phoneticalphabet", "audio", "explains", "interpretation"}) {
            w.addProperty(key, request.param(key));
        }
        course(server).getAsJsonArray("newWords").add(w);
        return StandInServer.success(null);
    }

    private static Reply deleteWord(StandInServer server, Request request) {
        JsonObject w = find(course(server).getAsJsonArray("newWords"), "newwordid", request.param("newWordId"));
        if (w == null) {
            return StandInServer.failure("该单词不在生词本中");
        }
        course(server).getAsJsonArray("newWords").remove(w);
        return StandInServer.success(null);
    }

    private static Reply wordBook(StandInServer server, Request request) {
        JsonArray words = new JsonArray();
        for (JsonElement e : course(server).getAsJsonArray("newWords")) {
            if (str(e.getAsJsonObject(), "userId").equals(request.param("userId"))) {
                words.add(e);
            }
        }
        return StandInServer.success(words);
    }
}
