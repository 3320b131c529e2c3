/*
 * Stand-in for the app's backend: the VIP area. The data file's "vip" section holds the target
 * options, the stage plan (each stage one VIP course of the catalogue, whose chapters it lists),
 * the CRM records and each user's state by user id: status (0 not claimed, 1 claimed, 2 plan
 * saved, 3 schedule running), the saved target and the chapter target. Claiming moves 0 to 1,
 * saving a plan moves 0 or 1 to 2. The VIP courses (group vip of the catalogue in CourseApi:
 * special = isSpecial 1, advanced = 2) are open to members; what was studied is the course
 * area's progress.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.project.jxc.app.httpurl.HttpUrl;

import java.util.function.Function;

import stubs.server.StandInServer.Reply;
import stubs.server.StandInServer.Request;

import static stubs.server.StandInServer.str;

final class VipApi {

    private VipApi() {
    }

    static void register(StandInServer server) {
        server.route("GET", HttpUrl.getCustomScheduleUrl, request -> withUser(server, request,
                state -> StandInServer.success(state.get("status"))));
        server.route("GET", HttpUrl.vipIndexDataUrl, request -> withUser(server, request, state -> indexData(server, state, request.param("userId"))));
        server.route("GET", HttpUrl.getUserTargetUrl, request -> withUser(server, request, VipApi::target));
        server.route("GET", HttpUrl.getTargetOptionUrl, request -> StandInServer.success(vip(server).get("targetOptions")));
        server.route("POST", HttpUrl.saveTargetInfoUrl, request -> withUser(server, request, state -> saveTarget(state, request)));
        server.route("GET", HttpUrl.stageChapterListUrl, request -> withUser(server, request, state -> stageChapters(server, state)));
        server.route("GET", HttpUrl.customizationUrl, request -> withUser(server, request, state -> courses(server, request)));
        server.route("POST", HttpUrl.saveNoSCCrmUserInfoUrl, request -> saveCrm(server, request));
    }

    private static JsonObject vip(StandInServer server) {
        return server.section("vip").getAsJsonObject();
    }

    /** The VIP state of a known user, made (status 0) on first use. */
    private static JsonObject state(StandInServer server, String userId) {
        JsonObject users = vip(server).getAsJsonObject("users");
        if (!users.has(userId)) {
            JsonObject state = new JsonObject();
            state.addProperty("status", 0);
            users.add(userId, state);
        }
        return users.getAsJsonObject(userId);
    }

    /** A VIP member: a user whose VIP is claimed (status 1 and up). */
    static boolean member(StandInServer server, String userId) {
        JsonElement state = vip(server).getAsJsonObject("users").get(userId);
        return state != null && state.getAsJsonObject().get("status").getAsInt() >= 1;
    }

    private static Reply withUser(StandInServer server, Request request, Function<JsonObject, Reply> handler) {
        String userId = request.param("userId");
        if (userId == null || LoginApi.user(server, "userid", userId) == null) {
            return StandInServer.failure("用户不存在");
        }
        return handler.apply(state(server, userId));
    }

    /** The stage plan's chapters in order (each stage's course's chapters), with the stage's number and title. */
    private static JsonArray chapters(StandInServer server) {
        JsonArray all = new JsonArray();
        for (JsonElement s : vip(server).getAsJsonArray("stages")) {
            JsonObject stage = s.getAsJsonObject();
            for (JsonObject c : CourseApi.chapters(server, stage.get("categoryId").getAsString())) {
                JsonObject chapter = new JsonObject();
                chapter.add("chapterid", c.get("chapterid"));
                chapter.add("chapterTitle", c.get("chaptertitle"));
                chapter.add("chapterType", c.get("chapterType"));
                chapter.add("chapterCover", c.get("chaptercover"));
                chapter.add("stageNum", stage.get("stageNum"));
                chapter.add("stageTitle", stage.get("stageTitle"));
                all.add(chapter);
            }
        }
        return all;
    }

    /** The dashboard: counts as numeric strings, the next chapter to study (the last when all are done). */
    private static Reply indexData(StandInServer server, JsonObject state, String userId) {
        JsonArray chapters = chapters(server);
        if (state.get("status").getAsInt() != 3 || chapters.size() == 0) {
            return StandInServer.failure("暂无课程安排");
        }
        int studied = 0;
        JsonObject chapter = null;
        for (JsonElement c : chapters) {
            if (CourseApi.studied(server, userId, c.getAsJsonObject().get("chapterid").getAsString())) {
                studied++;
            } else if (chapter == null) {
                chapter = c.getAsJsonObject();
            }
        }
        chapter = chapter == null ? chapters.get(chapters.size() - 1).getAsJsonObject() : chapter;
        JsonObject data = new JsonObject();
        data.add("stageNum", chapter.get("stageNum"));
        data.addProperty("chapterId", chapter.get("chapterid").getAsString());
        data.addProperty("chapterTitle", chapter.get("chapterTitle").getAsString());
        data.addProperty("chapterType", chapter.get("chapterType").getAsString());
        data.addProperty("chapterCover", chapter.get("chapterCover").getAsString());
        data.addProperty("alreadyStudyChapterNum", String.valueOf(studied));
        data.addProperty("totalStudyChapterNum", String.valueOf(chapters.size()));
        data.addProperty("targetStudyChapterNum", String.valueOf(Math.min(state.get("target").getAsInt(), chapters.size())));
        return StandInServer.success(data);
    }

    private static Reply target(JsonObject state) {
        JsonObject data = new JsonObject();
        for (String key : new String[]{"vipName", "work", "studytarget"}) {
            data.addProperty(key, str(state, key));
        }
        return StandInServer.success(data);
    }

    private static Reply saveTarget(JsonObject state, Request request) {
        String[] keys = {"vipName", "work", "studytarget"};
        for (String key : keys) {
            String value = request.param(key);
            if (value == null || value.trim().isEmpty()) {
                return StandInServer.failure("请完善定制信息");
            }
        }
        for (String key : keys) {
            state.addProperty(key, request.param(key).trim());
        }
        state.addProperty("status", Math.max(state.get("status").getAsInt(), 2));
        return StandInServer.success(null);
    }

    /** The user's plan as CustomListBean reads it: a top-level allBean list (empty before scheduling). */
    private static Reply stageChapters(StandInServer server, JsonObject state) {
        JsonObject body = new JsonObject();
        body.addProperty("result", "success");
        body.add("allBean", state.get("status").getAsInt() == 3 ? chapters(server) : new JsonArray());
        return StandInServer.json(200, body);
    }

    /** The VIP courses of one kind; a VIP (status 1 and up) has them opened, with its own studied counts. */
    private static Reply courses(StandInServer server, Request request) {
        JsonArray data = new JsonArray();
        for (JsonElement c : HomeApi.categories(server, "vip", request.param("userId"), "true", "false")) {
            if (c.getAsJsonObject().get("isSpecial").getAsString().equals(request.param("isSpecial"))) {
                data.add(c);
            }
        }
        return StandInServer.success(data);
    }

    /**
     * A CRM record: home's apply form (with a channel) is stored as it is; the VIP claim (no
     * channel) also moves its user, found by userId, else by phone, else by nickname, from 0 to 1.
     */
    private static Reply saveCrm(StandInServer server, Request request) {
        String name = request.param("payUserName");
        String phone = request.param("payUserPhone");
        if (name == null || name.isEmpty() || phone == null || phone.isEmpty()) {
            return StandInServer.failure("请填写姓名和手机号");
        }
        String channel = request.param("channel");
        if (channel == null) {
            JsonObject user = request.param("userId") != null ? LoginApi.user(server, "userid", request.param("userId"))
                    : LoginApi.user(server, "phone", phone) != null ? LoginApi.user(server, "phone", phone)
                    : LoginApi.user(server, "nickname", name);
            if (user == null) {
                return StandInServer.failure("用户不存在");
            }
            JsonObject state = state(server, user.get("userid").getAsString());
            state.addProperty("status", Math.max(state.get("status").getAsInt(), 1));
        }
        JsonObject record = new JsonObject();
        record.addProperty("payUserName", name);
        record.addProperty("payUserPhone", phone);
        record.addProperty("channel", channel);
        vip(server).getAsJsonArray("crm").add(record);
        return StandInServer.success(null);
    }
}
