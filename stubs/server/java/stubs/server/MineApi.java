/*
 * Stand-in for the app's backend: the mine and pay area (profile figures, membership text,
 * electronic contracts by phone, ApplicationContent pages by contentType, and the order of the
 * billing stand-in). The data file's "mine" section holds them. No paid order is ever made: an
 * order is stored unpaid, and the WeChat / Alipay hand-offs it answers pay nothing.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.project.jxc.app.httpurl.HttpUrl;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StandInServer.Reply;
import stubs.server.StandInServer.Request;

final class MineApi {

    private MineApi() {
    }

    static void register(StandInServer server) {
        server.route("GET", HttpUrl.getUserInfoByUserIdUrl, request -> userInfo(server, request));
        server.route("GET", HttpUrl.courseJurisdictionUrl, request -> jurisdiction(server, request));
        server.route("GET", HttpUrl.getUserElectronicContractUrl, request -> contracts(server, request));
        server.route("GET", HttpUrl.getPageListUrl, request -> pageList(server, request));
        server.route("POST", HttpUrl.unifiedOrderUrl, request -> unifiedOrder(server, request));
    }

    private static JsonObject mine(StandInServer server) {
        return server.section("mine").getAsJsonObject();
    }

    /** Sign-in days and study seconds of a known user; a user with no record yet has zeros. */
    private static Reply userInfo(StandInServer server, Request request) {
        String userId = request.param("userId");
        if (LoginApi.user(server, "userid", userId) == null) {
            return StandInServer.failure("用户不存在");
        }
        JsonElement figures = mine(server).getAsJsonObject("userInfo").get(userId);
        JsonObject data = new JsonObject();
        data.addProperty("signinDay", figures == null ? 0 : figures.getAsJsonObject().get("signinDay").getAsInt());
        data.addProperty("studyDuration", figures == null ? 0 : figures.getAsJsonObject().get("studyDuration").getAsInt());
        return StandInServer.success(data);
    }

    /** The membership text, shown as is: "<level> 有效期至<date>", or that there is none. */
    private static Reply jurisdiction(StandInServer server, Request request) {
        String userId = request.param("userId");
        if (LoginApi.user(server, "userid", userId) == null) {
            return StandInServer.failure("用户不存在");
        }
        JsonElement member = mine(server).getAsJsonObject("memberships").get(userId);
        return StandInServer.success(member == null ? "暂未开通会员"
                : member.getAsJsonObject().get("level").getAsString() + " 有效期至" + member.getAsJsonObject().get("expireDate").getAsString());
    }

    private static Reply contracts(StandInServer server, Request request) {
        String phone = request.param("phone");
        if (phone == null || phone.isEmpty()) {
            return StandInServer.failure("手机号不能为空");
        }
        JsonArray mine = new JsonArray();
        for (JsonElement c : mine(server).getAsJsonArray("contracts")) {
            if (phone.equals(c.getAsJsonObject().get("phone").getAsString())) {
                JsonObject contract = c.getAsJsonObject().deepCopy();
                contract.remove("phone");
                mine.add(contract);
            }
        }
        return StandInServer.success(mine);
    }

    /** One page of the contents of a type; a banner's picturePath is given as an absolute address. */
    private static Reply pageList(StandInServer server, Request request) {
        String type = request.param("contentType");
        int pageSize;
        int pageNum;
        try {
            pageSize = Integer.parseInt(request.param("pageSize"));
            pageNum = Integer.parseInt(request.param("pageNum"));
        } catch (RuntimeException e) {
            return StandInServer.failure("分页参数错误");
        }
        if (type == null || pageSize < 1 || pageNum < 1) {
            return StandInServer.failure("参数错误");
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement c : mine(server).getAsJsonArray("contents")) {
            if (type.equals(c.getAsJsonObject().get("contentType").getAsString())) {
                JsonObject content = c.getAsJsonObject().deepCopy();
                if (content.has("picturePath")) {
                    content.addProperty("picturePath", StandInServer.mediaUrl(content.get("picturePath").getAsString()));
                }
                all.add(content);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", StandInServer.page(all, pageNum, pageSize, data));
        return StandInServer.success(data);
    }

    /**
     * payMode "1" WeChat, "2" Alipay: the order is stored unpaid and the hand-off data for the
     * chosen way is answered; paying is left to those SDKs' stand-ins, which pay nothing.
     */
    private static Reply unifiedOrder(StandInServer server, Request request) {
        String payMode = request.param("payMode");
        if (!"1".equals(payMode) && !"2".equals(payMode)) {
            return StandInServer.failure("支付方式错误");
        }
        String userId = request.param("userId");
        JsonElement items = request.json() == null ? null : request.json().getAsJsonObject().get("courseOrderItems");
        if (userId == null || userId.isEmpty() || items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
            return StandInServer.failure("订单信息不完整");
        }
        long total = 0;
        for (JsonElement item : items.getAsJsonArray()) {
            JsonElement id = item.getAsJsonObject().get("courseCatagoryId");
            JsonElement course = id == null ? null : mine(server).getAsJsonObject("payCourses").get(id.getAsString());
            if (course == null) {
                return StandInServer.failure("课程不存在");
            }
            total += course.getAsJsonObject().get("priceFen").getAsLong();
        }
        JsonArray orders = mine(server).getAsJsonArray("orders");
        String orderNo = "JXC" + (100000 + orders.size() + 1);
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("userId", userId);
        order.addProperty("payMode", payMode);
        order.addProperty("totalFen", total);
        order.addProperty("orderRemark", request.param("orderRemark"));
        order.addProperty("payDate", request.param("payDate"));
        order.addProperty("payStatus", "unpaid");
        orders.add(order);
        JsonObject data = new JsonObject();
        if ("2".equals(payMode)) {
            data.addProperty("body", "app_id=stand-in&out_trade_no=" + orderNo + "&total_amount="
                    + String.format("%d.%02d", total / 100, total % 100) + "&subject=" + request.param("orderRemark"));
        } else {
            data.addProperty("appid", "stand-in-appid");
            data.addProperty("prepayid", "prepay-" + orderNo);
            data.addProperty("partnerid", "stand-in-partner");
            data.addProperty("package", "Sign=WXPay");
            data.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.addProperty("nonceStr", orderNo);
            // WeChat Pay signs these fields with the merchant's key, but this sign is only the hex
            // hash code of the order number followed by the total.
            data.addProperty("sign", Integer.toHexString((orderNo + total).hashCode()));
        }
        return StandInServer.success(data);
    }
}
