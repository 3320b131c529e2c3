/*
 * Stand-in for the app's backend: the login area (api token, SMS code, code and password login,
 * register / reset password). Users live in the data file's "users" section, passwords as MD5 hex.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.project.jxc.app.httpurl.HttpUrl;

import stubs.server.StandInServer.Reply;
import stubs.server.StandInServer.Request;

final class LoginApi {

    private LoginApi() {
    }

    static void register(StandInServer server) {
        server.route("GET", HttpUrl.getApiToken, request -> apiToken(server, request));
        server.route("GET", HttpUrl.sendVerificationCode, request -> sendCode(server, request));
        server.route("GET", HttpUrl.checkVerificationCode, request -> codeLogin(server, request));
        server.route("GET", HttpUrl.checkPhoneCodeUrl, request -> codeMatches(server, request)
                ? StandInServer.success(null) : StandInServer.failure("验证码错误"));
        server.route("POST", HttpUrl.passLoginUrl, request -> passLogin(server, request));
        server.route("POST", HttpUrl.registerUrl, request -> register(server, request));
    }

    private static Reply apiToken(StandInServer server, Request request) {
        for (JsonElement client : server.section("apiClients").getAsJsonArray()) {
            JsonObject c = client.getAsJsonObject();
            if (c.get("apiId").getAsString().equals(request.param("apiId"))
                    && c.get("apiSecret").getAsString().equals(request.param("apiSecret"))) {
                JsonObject data = new JsonObject();
                data.addProperty("apiToken", server.issueToken());
                data.addProperty("apiId", request.param("apiId"));
                return StandInServer.success(data);
            }
        }
        return StandInServer.failure("apiId或apiSecret错误");
    }

    private static Reply sendCode(StandInServer server, Request request) {
        String phone = request.param("phone");
        if (phone == null || phone.isEmpty()) {
            return StandInServer.failure("手机号不能为空");
        }
        server.sendSms(phone);
        return StandInServer.success(null);
    }

    private static boolean codeMatches(StandInServer server, Request request) {
        String code = server.smsCode(request.param("phone"));
        return code != null && code.equals(request.param("phoneCode"));
    }

    /** A right code logs in; a phone not yet known becomes a new student. */
    private static Reply codeLogin(StandInServer server, Request request) {
        if (!codeMatches(server, request)) {
            return StandInServer.failure("验证码错误");
        }
        JsonObject user = user(server, "phone", request.param("phone"));
        return StandInServer.success(userView(user != null ? user : newUser(server, request.param("phone"))));
    }

    private static Reply passLogin(StandInServer server, Request request) {
        JsonObject user = user(server, "phone", request.param("phone"));
        if (user == null) {
            return StandInServer.failure("该手机号未注册");
        }
        String password = user.get("password").getAsString();
        if (password.isEmpty() || !password.equalsIgnoreCase(request.param("password"))) {
            return StandInServer.failure("密码错误");
        }
        return StandInServer.success(userView(user));
    }

    /** Register and reset password alike: the code must match, then the password is set. */
    private static Reply register(StandInServer server, Request request) {
        String password = request.param("password");
        if (password == null || password.isEmpty()) {
            return StandInServer.failure("密码不能为空");
        }
        if (!codeMatches(server, request)) {
            return StandInServer.failure("验证码错误");
        }
        JsonObject user = user(server, "phone", request.param("phone"));
        (user != null ? user : newUser(server, request.param("phone"))).addProperty("password", password.toLowerCase());
        return StandInServer.success(null);
    }

    private static JsonObject newUser(StandInServer server, String phone) {
        JsonArray users = server.section("users").getAsJsonArray();
        long id = 1000;
        for (JsonElement u : users) {
            id = Math.max(id, Long.parseLong(u.getAsJsonObject().get("userid").getAsString()));
        }
        JsonObject user = new JsonObject();
        user.addProperty("userid", String.valueOf(id + 1));
        user.addProperty("phone", phone);
        user.addProperty("password", "");
        user.addProperty("nickname", "学员" + phone.substring(Math.max(0, phone.length() - 4)));
        user.addProperty("portrait", "");
        user.addProperty("unionid", "union-" + (id + 1));
        user.addProperty("isTeacher", "false");
        users.add(user);
        return user;
    }

    /** The user whose field key (e.g. "phone", "userid") equals value, or null. */
    static JsonObject user(StandInServer server, String key, String value) {
        return StandInServer.find(server.section("users").getAsJsonArray(), key, value);
    }

    /** The user as replies show it: no password, the portrait as an absolute address. */
    static JsonObject userView(JsonObject user) {
        JsonObject view = user.deepCopy();
        view.remove("password");
        view.addProperty("portrait", StandInServer.mediaUrl(user.get("portrait").getAsString()));
        return view;
    }
}
