// Stand-in for the app's backend (tests and the start): the calls of shop management, account comparison, selling and consigning an account.
// Shops: /scriptmanager/third/shop/list, child/list, detail, order/list, pdd/promotion/detail|statistic|list;
// agent and platform chats: /wechatbackend/platformChat.do?method=getChatLists; self-operated review:
// /scriptmanager/newcomm/listSelfComm, isMainer, updateJudgeStatus, updateReason; platform items:
// /consignInfoAction.gsp?method=list; phone cards and SMS: /phoneAction.do?method=phoneStatistic|bindComm|
// unbindComm|addTssk|receiveCodeList|taskList; comparison: /scriptmanager/newcomm/listRecordRecentView,
// deleteRecordRecentView, startPk; selling: /purchase.gsp?method=gamesNew, /perl.do?method=bindPhoneAndIdentityCertV2,
// /typeV3.gsp?method=zoneList, /type.gsp?method=contentJSON|contentV2; listing: /type.do?method=next,
// /post.gsp?method=postExt|getAccountbindingList|getBzjPrice, /post.do?method=queryPostDraft|savePostDraft|
// queryPostConfig|postExtV2|template|submitV5, /rentAccount.gsp?method=rankCheck, and the picture upload
// /wechatbusiness/xlyghapp/chats/resources/upload. Routes other areas' screens call too (gamesNew, contentV2,
// template, receiveCodeList, taskList, the upload) are taken here only if no earlier class holds them.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class ShopApi {

    static void register() {
        StubServer.route("/scriptmanager/third/shop/list", null, ShopApi::shopList);
        StubServer.route("/scriptmanager/third/shop/child/list", null, ShopApi::childList);
        StubServer.route("/scriptmanager/third/shop/detail", null, ShopApi::shopDetail);
        StubServer.route("/scriptmanager/third/shop/order/list", null, ShopApi::orderList);
        StubServer.route("/scriptmanager/third/shop/pdd/promotion/detail", null, ShopApi::promotionDetail);
        StubServer.route("/scriptmanager/third/shop/pdd/promotion/statistic", null, ShopApi::promotionStatistic);
        StubServer.route("/scriptmanager/third/shop/pdd/promotion/list", null, ShopApi::promotionList);
        StubServer.route("/wechatbackend/platformChat.do", "getChatLists", ShopApi::chatLists);
        StubServer.route("/scriptmanager/newcomm/listSelfComm", null, ShopApi::listSelfComm);
        StubServer.route("/scriptmanager/newcomm/isMainer", null, ShopApi::isMainer);
        StubServer.route("/scriptmanager/newcomm/updateJudgeStatus", null, ShopApi::updateJudgeStatus);
        StubServer.route("/scriptmanager/newcomm/updateReason", null, ShopApi::updateReason);
        StubServer.route("/consignInfoAction.gsp", "list", ShopApi::consignList);
        StubServer.route("/phoneAction.do", "phoneStatistic", ShopApi::phoneStatistic);
        StubServer.route("/phoneAction.do", "bindComm", ShopApi::bindComm);
        StubServer.route("/phoneAction.do", "unbindComm", ShopApi::unbindComm);
        StubServer.route("/phoneAction.do", "addTssk", ShopApi::addTssk);
        StubServer.route("/phoneAction.do", "receiveCodeList", ShopApi::smsList);
        StubServer.route("/phoneAction.do", "taskList", ShopApi::smsList);
        StubServer.route("/scriptmanager/newcomm/listRecordRecentView", null, ShopApi::recentViews);
        StubServer.route("/scriptmanager/newcomm/deleteRecordRecentView", null, ShopApi::deleteRecentViews);
        StubServer.route("/scriptmanager/newcomm/startPk", null, ShopApi::startPk);
        StubServer.route("/perl.do", "bindPhoneAndIdentityCertV2", ShopApi::identityCert);
        StubServer.route("/typeV3.gsp", "zoneList", ShopApi::zoneList);
        StubServer.route("/type.gsp", "contentJSON", ShopApi::consignTypes);
        StubServer.route("/type.gsp", "contentV2", ShopApi::contentV2);
        StubServer.route("/type.do", "next", ShopApi::typeNext);
        StubServer.route("/post.gsp", "postExt", ShopApi::postExt);
        StubServer.route("/post.gsp", "getAccountbindingList", ShopApi::accountBindings);
        StubServer.route("/post.gsp", "getBzjPrice", ShopApi::bzjPrice);
        StubServer.route("/post.do", "queryPostDraft", ShopApi::queryPostDraft);
        StubServer.route("/post.do", "savePostDraft", ShopApi::savePostDraft);
        StubServer.route("/post.do", "queryPostConfig", ShopApi::queryPostConfig);
        StubServer.route("/post.do", "postExtV2", ShopApi::imgTypes);
        StubServer.route("/post.do", "template", ShopApi::template);
        StubServer.route("/post.do", "submitV5", ShopApi::submit);
        StubServer.route("/rentAccount.gsp", "rankCheck", ShopApi::rankCheck);
    }

    // ---------------------------------------------------------------- shops

    /** ShopListBean: the user's shops, data[] {map {type, title, icon}}. */
    static Object shopList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonArray data = new JsonArray();
        for (JsonObject shop : objects("thirdShops")) {
            if (owned(shop, user)) {
                data.add(mapRow(shop));
            }
        }
        return Reply.ok(data);
    }

    /** ShopListBean: the user's sub-shops of that type. */
    static Object childList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        String type = request.param("type", "");
        JsonArray data = new JsonArray();
        for (JsonObject shop : objects("childShops")) {
            if (owned(shop, user) && type.equals(shop.get("type").getAsString())) {
                data.add(mapRow(shop));
            }
        }
        return Reply.ok(data);
    }

    /** ShopDataBean: the figures and agents of the user's sub-shop of that type and name. */
    static Object shopDetail(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject shop = childShop(user, request.param("shopName", ""));
        if (shop == null || !shop.get("type").getAsString().equals(request.param("type", ""))) {
            return Reply.fail(404, "店铺不存在");
        }
        JsonObject data = shop.deepCopy();
        for (String field : new String[]{"userid", "type", "title", "icon"}) {
            data.remove(field);
        }
        return Reply.ok(data);
    }

    /** AllOrderBean: the shop's orders of that status (-2 all), paged by pageNo/pageSize. */
    static Object orderList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        String shopName = request.param("shopName", "");
        if (childShop(user, shopName) == null) {
            return Reply.fail(404, "店铺不存在");
        }
        int status = request.intParam("status", -2);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : objects("shopOrders")) {
            if (shopName.equals(order.get("shopName").getAsString()) && (status == -2 || order.get("status").getAsInt() == status)) {
                JsonObject row = order.deepCopy();
                row.remove("shopName");
                row.addProperty("img", url(order, "img"));
                found.add(row);
            }
        }
        return Reply.ok(page(found, request.intParam("pageNo", 1), request.intParam("pageSize", 10)));
    }

    /**
     * QzBean: the shop's promotion of that type (0 general, 1 full-site) summed over the days
     * from startDate to endDate (all days when absent): impressions, clicks, click rate, spend.
     */
    static Object promotionDetail(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        String shopName = request.param("shopName", "");
        int type = request.intParam("type", 0);
        LocalDate from = date(request.param("startDate"));
        LocalDate to = date(request.param("endDate"));
        long impressions = 0;
        long clicks = 0;
        long spend = 0;
        for (JsonObject day : objects("promotionDays")) {
            LocalDate date = LocalDate.now().minusDays(day.get("daysAgo").getAsInt());
            if (shopName.equals(day.get("shopName").getAsString()) && day.get("type").getAsInt() == type
                    && (from == null || !date.isBefore(from)) && (to == null || !date.isAfter(to))) {
                impressions += day.get("impressions").getAsLong();
                clicks += day.get("clicks").getAsLong();
                spend += day.get("spend").getAsLong();
            }
        }
        JsonArray data = new JsonArray();
        data.add(nameValue("曝光量", String.valueOf(impressions)));
        data.add(nameValue("点击量", String.valueOf(clicks)));
        data.add(nameValue("点击率", impressions == 0 ? "0.00%" : String.format("%.2f%%", clicks * 100.0 / impressions)));
        data.add(nameValue("花费(元)", String.format("%.2f", spend / 1000.0)));
        return Reply.ok(data);
    }

    /** TopBean: the shop's spendable balance and today's spend (thousandths of a yuan). */
    static Object promotionStatistic(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        String shopName = request.param("shopName", "");
        JsonObject account = StubServer.state().find("promotionAccounts", "shopName", shopName);
        if (account == null) {
            return Reply.fail(404, "店铺未开通推广");
        }
        long today = 0;
        for (JsonObject day : objects("promotionDays")) {
            if (shopName.equals(day.get("shopName").getAsString()) && day.get("daysAgo").getAsInt() == 0) {
                today += day.get("spend").getAsLong();
            }
        }
        JsonObject data = new JsonObject();
        data.add("spendableBalance", account.get("spendableBalance"));
        data.addProperty("todayCost", today);
        return Reply.ok(data);
    }

    /** TgzxListBean: the shop's ads, paged by pageNumber/pageSize, data.list[]. */
    static Object promotionList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        String shopName = request.param("shopName", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject ad : objects("promotionAds")) {
            if (shopName.equals(ad.get("shopName").getAsString())) {
                JsonObject row = new JsonObject();
                row.addProperty("thumbUrl", url(ad, "thumbUrl"));
                row.add("adName", ad.get("adName"));
                row.add("adId", ad.get("adId"));
                row.add("bid", ad.get("bid"));
                JsonObject report = new JsonObject();
                for (String field : new String[]{"spend", "orderSpend", "gmv", "orderNum"}) {
                    report.add(field, ad.get(field));
                }
                row.add("reportInfo", report);
                found.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", page(found, request.intParam("pageNumber", 1), request.intParam("pageSize", 10)));
        return Reply.ok(data);
    }

    /**
     * KfListBean: the chats of a platform (and agent kfName), newest first, whose day lies in
     * startTime..endTime when given, paged by pageNum/pageSize (all when absent).
     */
    static Object chatLists(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        String platform = request.param("platform", "");
        String kfName = request.param("kfName", "");
        LocalDate from = date(request.param("startTime"));
        LocalDate to = date(request.param("endTime"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject chat : objects("shopChats")) {
            LocalDate day = LocalDate.now().minusDays(chat.get("daysAgo").getAsInt());
            if (platform.equals(chat.get("platform").getAsString())
                    && (kfName.isEmpty() || kfName.equals(chat.get("kfName").getAsString()))
                    && (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))) {
                JsonObject row = new JsonObject();
                row.add("loginId", chat.get("loginId"));
                row.add("chatId", chat.get("chatId"));
                row.add("chatName", chat.get("chatName"));
                row.addProperty("chatAvatar", url(chat, "chatAvatar"));
                row.addProperty("createTime", day.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                found.add(row);
            }
        }
        found.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        int pageSize = request.intParam("pageSize", Math.max(found.size(), 1));
        return Reply.ok(page(found, request.intParam("pageNum", 1), pageSize));
    }

    // ---------------------------------------------------------------- self-operated review

    /** ZyOderBean: the self-bought accounts of that judgeStatus (0 pending, 1 passed, 2 disputed), paged. */
    static Object listSelfComm(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        int status = request.intParam("judgeStatus", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject comm : objects("selfComms")) {
            if (comm.get("judgeStatus").getAsInt() == status) {
                JsonObject row = comm.deepCopy();
                row.addProperty("commImage", url(comm, "commImage"));
                row.addProperty("judgeStatusStr", new String[]{"待审核", "审核通过", "有异议"}[status]);
                found.add(row);
            }
        }
        JsonObject reply = Reply.ok(page(found, request.intParam("pageNo", 1), request.intParam("pageSize", 10)));
        reply.addProperty("count", found.size());
        reply.addProperty("isMainer", mainer(user) ? 1 : 0);
        return reply;
    }

    /** TcDialgoBean: whether the user may approve (isMainer 1) or only give a reason. */
    static Object isMainer(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject reply = Reply.ok(null);
        reply.addProperty("isMainer", mainer(user) ? 1 : 0);
        return reply;
    }

    /** BaseResponse: a manager sets the account's judgeStatus (1 passed, 0 back to pending). */
    static Object updateJudgeStatus(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        if (!mainer(user)) {
            return Reply.fail(403, "无审核权限");
        }
        JsonObject comm = StubServer.state().find("selfComms", "commId", request.param("commId", ""));
        int status = request.intParam("status", -1);
        if (comm == null || status != 0 && status != 1) {
            return Reply.fail(400, "参数错误");
        }
        comm.addProperty("judgeStatus", status);
        return Reply.ok(null);
    }

    /** BaseResponse: a pending account is disputed with the reason given (collectReason). */
    static Object updateReason(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject comm = StubServer.state().find("selfComms", "commId", request.param("commId", ""));
        String reason = request.param("collectReason", "").trim();
        if (comm == null || reason.isEmpty()) {
            return Reply.fail(400, "请填写理由");
        }
        if (comm.get("judgeStatus").getAsInt() != 0) {
            return Reply.fail(409, "该账号已审核");
        }
        comm.addProperty("collectReason", reason);
        comm.addProperty("judgeStatus", 2);
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- platform items

    /** XzListBean: the platform's consigned items of that status, paged by pageNum/pageSize, data.list[]. */
    static Object consignList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        String platform = request.param("platform", "");
        int status = request.intParam("status", 1);
        List<JsonObject> found = new ArrayList<>();
        int sold = 0;
        for (JsonObject item : objects("consignItems")) {
            if (!platform.equals(item.get("platform").getAsString())) {
                continue;
            }
            sold += item.get("status").getAsInt() == 4 ? 1 : 0;
            if (item.get("status").getAsInt() == status) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"status", "sellPrice", "price", "commName", "purchaseUser", "commid"}) {
                    row.add(field, item.get(field));
                }
                row.addProperty("createTime", LocalDate.now().minusDays(item.get("daysAgo").getAsInt()).atTime(12, 0)
                        .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                JsonObject ext = new JsonObject();
                ext.addProperty("imagePath", url(item, "imagePath"));
                ext.add("otherId", item.get("otherId"));
                row.add("ext", ext);
                found.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", page(found, request.intParam("pageNum", 1), request.intParam("pageSize", 10)));
        data.addProperty("successCount", sold);
        return Reply.ok(data);
    }

    // ---------------------------------------------------------------- phone cards

    /**
     * PhoneManagerListBean: the user's cards of a channel; status 1 those with a bound slot, 2
     * those with none; search in the number; each with its name, its state (2 serving when a slot is
     * bound, 0 resting) and its latest code, paged by pageNum/pageSize.
     */
    static Object phoneStatistic(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        String channel = request.param("channel", "");
        int status = request.intParam("status", 0);
        String search = request.param("search", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject card : objects("phoneCards")) {
            boolean busy = false;
            for (JsonElement slot : card.getAsJsonArray("slots")) {
                busy |= slot.getAsJsonObject().get("status").getAsInt() == 1;
            }
            if (!owned(card, user) || !channel.equals(card.get("channel").getAsString())
                    || status == 1 && !busy || status == 2 && busy || !card.get("phone").getAsString().contains(search)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.add("phone", card.get("phone"));
            JsonObject latest = null;
            for (JsonObject sms : objects("smsRecords")) {
                if ("receive".equals(sms.get("direction").getAsString()) && card.get("phone").getAsString().equals(sms.get("toPhone").getAsString())
                        && (latest == null || sms.get("createTime").getAsLong() > latest.get("createTime").getAsLong())) {
                    latest = sms;
                }
            }
            if (latest != null) {
                row.add("code", latest.get("content"));
                row.add("sendCodeTime", latest.get("createTime"));
            }
            JsonObject group = new JsonObject();
            group.addProperty("channel", channel);
            group.add("serialDesc", card.get("serialDesc"));
            group.addProperty("status", busy ? 2 : 0);
            group.add("infos", card.getAsJsonArray("slots").deepCopy());
            JsonArray infos = new JsonArray();
            infos.add(group);
            row.add("infos", infos);
            found.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("items", page(found, request.intParam("pageNum", 1), request.intParam("pageSize", 10)));
        return Reply.ok(data);
    }

    /** BaseResponse: binds a listing (commId) to a free slot of the user's card, kept in the rebinding history. */
    static Object bindComm(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject slot = slot(user, request.param("id", ""));
        String commId = request.param("commId", "").trim();
        if (slot == null) {
            return Reply.fail(404, "卡位不存在");
        }
        if (commId.isEmpty()) {
            return Reply.fail(400, "请输入商品标识");
        }
        if (slot.get("status").getAsInt() == 1) {
            return Reply.fail(409, "卡位已绑定");
        }
        slot.addProperty("commId", commId);
        slot.addProperty("status", 1);
        VipApi.record(user, slot, 1, commId);
        return Reply.ok(null);
    }

    /** BaseResponse: frees a bound slot of the user's card, kept in the rebinding history. */
    static Object unbindComm(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject slot = slot(user, request.param("id", ""));
        if (slot == null || slot.get("status").getAsInt() != 1) {
            return Reply.fail(404, "卡位未绑定");
        }
        VipApi.record(user, slot, 0, slot.get("commId").getAsString());
        slot.addProperty("commId", "");
        slot.addProperty("status", 0);
        return Reply.ok(null);
    }

    /** BaseResponse: sends a message from the user's card (fromPhone) to toPhone. */
    static Object addTssk(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        String from = request.param("fromPhone", "");
        String to = request.param("toPhone", "").trim();
        String content = request.param("content", "").trim();
        JsonObject card = StubServer.state().find("phoneCards", "phone", from);
        if (card == null || !owned(card, user)) {
            return Reply.fail(404, "号卡不存在");
        }
        if (!to.matches("1\\d{10}") || content.isEmpty()) {
            return Reply.fail(400, "请填写正确的号码和内容");
        }
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", from);
        sms.addProperty("toPhone", to);
        sms.addProperty("direction", "send");
        sms.addProperty("content", content);
        sms.addProperty("createTime", System.currentTimeMillis());
        StubServer.state().list("smsRecords").add(sms);
        return Reply.ok(null);
    }

    /** HistoryRecordBean: what the phone received (receiveCodeList) or sent (taskList), newest first, paged. */
    static Object smsList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        boolean received = "receiveCodeList".equals(request.method());
        String phone = request.param("phone", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject sms : objects("smsRecords")) {
            boolean mine = received ? "receive".equals(sms.get("direction").getAsString()) && phone.equals(sms.get("toPhone").getAsString())
                    : "send".equals(sms.get("direction").getAsString()) && phone.equals(sms.get("phone").getAsString());
            if (mine) {
                JsonObject row = new JsonObject();
                row.add("content", sms.get("content"));
                row.add("createTime", sms.get("createTime"));
                found.add(row);
            }
        }
        found.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        JsonObject data = new JsonObject();
        data.add("infos", page(found, request.intParam("pageNum", 1), request.intParam("pageSize", 10)));
        return Reply.ok(data);
    }

    // ---------------------------------------------------------------- comparison

    /** PkEditListBean: the listings of gameName the user viewed lately (and commId), data.pkList[]. */
    static Object recentViews(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        String gameName = request.param("gameName", "");
        List<String> ids = new ArrayList<>();
        String current = request.param("commId", "");
        if (!current.isEmpty()) {
            ids.add(current);
        }
        for (JsonObject view : objects("recentViews")) {
            if (owned(view, user) && !ids.contains(view.get("commId").getAsString())) {
                ids.add(view.get("commId").getAsString());
            }
        }
        JsonArray list = new JsonArray();
        for (String id : ids) {
            JsonObject comm = StubServer.state().find("comms", "commId", id);
            if (comm != null && gameName.equals(comm.get("gameName").getAsString())) {
                JsonObject row = new JsonObject();
                row.addProperty("commId", id);
                row.addProperty("cover", StubServer.state().url(comm.getAsJsonArray("images").get(0).getAsString()));
                row.add("title", comm.get("title"));
                row.add("price", comm.get("price"));
                list.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("pkList", list);
        return Reply.ok(data);
    }

    /** BaseResponse: takes the listings deleteCommIds ("a,b") off the user's recent views. */
    static Object deleteRecentViews(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        List<String> ids = List.of(request.param("deleteCommIds", "").split(","));
        JsonArray views = StubServer.state().list("recentViews");
        int removed = 0;
        for (int i = views.size() - 1; i >= 0; i--) {
            JsonObject view = views.get(i).getAsJsonObject();
            if (owned(view, user) && ids.contains(view.get("commId").getAsString())) {
                views.remove(i);
                removed++;
            }
        }
        return removed == 0 ? Reply.fail(404, "没有可删除的记录") : Reply.ok(null);
    }

    /**
     * PkBgBean: the listings commIds of gameName side by side: titleList (one row per numeric
     * attribute, type 0, then the tags, type 1) and valueList[] {title, commId, price, per key:
     * {value, compare 1 for the best, diff to the best} or [{isHighLight, value}]}.
     */
    static Object startPk(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        String gameName = request.param("gameName", "");
        List<JsonObject> comms = new ArrayList<>();
        for (String id : request.param("commIds", "").split(",")) {
            JsonObject comm = StubServer.state().find("comms", "commId", id.trim());
            if (comm != null && gameName.equals(comm.get("gameName").getAsString())) {
                comms.add(comm);
            }
        }
        if (comms.size() < 2) {
            return Reply.fail(400, "请至少选择两个商品进行比价");
        }
        TreeSet<String> keys = new TreeSet<>();
        for (JsonObject comm : comms) {
            for (JsonElement attribute : comm.getAsJsonArray("attributes")) {
                if (attribute.getAsJsonObject().get("value").getAsString().matches("\\d+")) {
                    keys.add(attribute.getAsJsonObject().get("key").getAsString());
                }
            }
        }
        JsonArray titles = new JsonArray();
        for (String key : keys) {
            titles.add(title(key, key, 0));
        }
        titles.add(title("标签", "tags", 1));
        JsonArray values = new JsonArray();
        for (JsonObject comm : comms) {
            JsonObject column = new JsonObject();
            column.add("title", comm.get("title"));
            column.addProperty("commId", comm.get("commId").getAsString());
            column.add("price", comm.get("price"));
            for (String key : keys) {
                Integer value = attribute(comm, key);
                if (value == null) {
                    continue;
                }
                int best = value;
                for (JsonObject other : comms) {
                    Integer v = attribute(other, key);
                    best = v != null ? Math.max(best, v) : best;
                }
                JsonObject cell = new JsonObject();
                cell.addProperty("value", value);
                cell.addProperty("compare", value == best ? 1 : 0);
                cell.addProperty("diff", best - value);
                column.add(key, cell);
            }
            JsonArray tags = new JsonArray();
            for (JsonElement tag : comm.getAsJsonArray("tags")) {
                boolean shared = true;
                for (JsonObject other : comms) {
                    shared &= other.getAsJsonArray("tags").contains(tag);
                }
                JsonObject cell = new JsonObject();
                cell.addProperty("isHighLight", shared ? 0 : 1);
                cell.add("value", tag);
                tags.add(cell);
            }
            column.add("tags", tags);
            values.add(column);
        }
        JsonObject data = new JsonObject();
        data.add("titleList", titles);
        data.add("valueList", values);
        return Reply.ok(data);
    }

    // ---------------------------------------------------------------- selling and consigning

    /**
     * EndGameConsignmentBean: the games of gameCompanyId (0: every publisher) whose name contains query (and of the
     * letter alpha when given), data.alphaList[] {alpha} and allList[] {name, alpha, image, list[] {aid, gameOS, name}}.
     */
    static Object gamesNew(Request request) {
        String query = request.param("query", "");
        String alpha = request.param("alpha", "");
        int company = request.intParam("gameCompanyId", 1);
        TreeSet<String> alphas = new TreeSet<>();
        JsonArray all = new JsonArray();
        for (JsonObject game : objects("consignGames")) {
            if (company != 0 && game.get("companyId").getAsInt() != company || !game.get("name").getAsString().contains(query)) {
                continue;
            }
            alphas.add(game.get("alpha").getAsString());
            if (alpha.isEmpty() || alpha.equals(game.get("alpha").getAsString())) {
                JsonObject row = game.deepCopy();
                row.remove("companyId");
                row.addProperty("image", url(game, "image"));
                all.add(row);
            }
        }
        JsonArray alphaList = new JsonArray();
        for (String a : alphas) {
            JsonObject row = new JsonObject();
            row.addProperty("alpha", a);
            alphaList.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("alphaList", alphaList);
        data.add("allList", all);
        return Reply.ok(data);
    }

    /** BindPhoneAndIdentityCertlBean: certification 1 when the user has bound a phone and passed real-name. */
    static Object identityCert(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject data = new JsonObject();
        data.addProperty("certification", StubServer.state().find("identityCerts", "userid", user.get("userid").getAsString()) != null ? 1 : 0);
        return Reply.ok(data);
    }

    /** ZoneListBean: the zones of the game system aid (for a publisher account zuLongUserId), data[] {k, v}. */
    static Object zoneList(Request request) {
        if (request.param("zuLongUserId", "").isEmpty()) {
            return Reply.fail(401, "请先登录游戏账号");
        }
        String aid = request.param("aid", "");
        String query = request.param("query", "");
        JsonArray data = new JsonArray();
        for (JsonObject zone : objects("zones")) {
            if (aid.equals(zone.get("aid").getAsString()) && zone.get("v").getAsString().contains(query)) {
                JsonObject row = new JsonObject();
                row.add("k", zone.get("k"));
                row.add("v", zone.get("v"));
                data.add(row);
            }
        }
        return Reply.ok(data);
    }

    /**
     * ConsignmentTypeBean: one step of the category chain of aid: level 4 the types, 5 the
     * channels of the type in topGroup ({"k":"v"}), 6 the servers of the channel in secondGroup;
     * rows {k, v, typeId} whose v contains query; contentV2 (the account consignment chain) names
     * its rows {typeId, typeName} (a type's own typeId, else k), its picks {"typeId":"typeName"}.
     */
    static Object consignTypes(Request request) {
        int aid = request.intParam("aid", 0);
        int level = request.intParam("level", 4);
        String query = request.param("query", "");
        JsonArray rows = new JsonArray();
        for (JsonObject type : objects("consignTree")) {
            if (type.get("aid").getAsInt() != aid) {
                continue;
            }
            if (level == 4) {
                rows.add(type);
            } else if (picked(request.param("topGroup"), type)) {
                for (JsonElement channel : type.getAsJsonArray("channels")) {
                    if (level == 5) {
                        rows.add(channel);
                    } else if (picked(request.param("secondGroup"), channel.getAsJsonObject())) {
                        rows.addAll(channel.getAsJsonObject().getAsJsonArray("servers"));
                    }
                }
            }
        }
        boolean named = "contentV2".equals(request.method());
        JsonArray data = new JsonArray();
        for (JsonElement row : rows) {
            JsonObject r = row.getAsJsonObject();
            if (r.get("v").getAsString().contains(query)) {
                JsonObject out = new JsonObject();
                if (named) {
                    out.add("typeId", r.has("typeId") ? r.get("typeId") : r.get("k"));
                    out.add("typeName", r.get("v"));
                } else {
                    out.add("k", r.get("k"));
                    out.add("v", r.get("v"));
                    if (r.has("typeId")) {
                        out.add("typeId", r.get("typeId"));
                    }
                }
                data.add(out);
            }
        }
        return Reply.ok(data);
    }

    /** contentV2: the consignment chain of a client in consignTree, else the chat area's areas and servers of the client's game. */
    static Object contentV2(Request request) {
        for (JsonObject type : objects("consignTree")) {
            if (type.get("aid").getAsInt() == request.intParam("aid", 0)) {
                return consignTypes(request);
            }
        }
        return ChatApi.contentV2(request);
    }

    /**
     * InformationFirstBean: the chosen category ("game > type > channel > server") kept as a post type for the
     * submit (OrderApi's next, one answer for both consignment screens), the game being the consignable one of
     * the client aid; a client of no game here is the older consignment's (OrderApi).
     */
    static Object typeNext(Request request) {
        JsonObject game = gameOfAid(request.intParam("aid", 0));
        return game == null ? OrderApi.next(request) : OrderApi.next(request, game);
    }

    /** PostExtBean: whether the listing asks for the seller's real name (txIdCard 1). */
    static Object postExt(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject data = new JsonObject();
        boolean certified = StubServer.state().find("identityCerts", "userid", user.get("userid").getAsString()) != null;
        data.addProperty("idCard", certified ? 1 : 0);
        data.addProperty("txIdCard", certified ? 0 : 1);
        JsonObject reply = Reply.ok(data);
        return reply;
    }

    static Object accountBindings(Request request) {
        return Reply.ok(StubServer.state().list("accountBindings"));
    }

    /** BZJBean: the deposit for a listing, in fen. */
    static Object bzjPrice(Request request) {
        if (request.user() == null) {
            return Reply.needLogin();
        }
        return Reply.ok(StubServer.state().section("consignConfig").get("bzjPrice"));
    }

    /** QueryPostDraftBean: the user's draft for aid/topGroup/secondGroup, or no data. */
    static Object queryPostDraft(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject draft = draft(user, request);
        return Reply.ok(draft == null ? null : draft.get("data"));
    }

    /** BaseHttpBean (ec): keeps the listing form as the user's draft; a title and a price of at least 10 are needed. */
    static Object savePostDraft(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        String name = request.param("name", "").trim();
        if (name.isEmpty()) {
            return withMsg(Reply.failEc(400, "请输入标题"));
        }
        if (request.intParam("type", 0) == 0 && (request.param("price", "").isEmpty() || Double.parseDouble(request.param("price")) < 10)) {
            return withMsg(Reply.failEc(400, "价格不能低于10元"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("name", name);
        data.addProperty("desc", request.param("desc", ""));
        data.addProperty("price", Double.parseDouble(request.param("price", "0")));
        for (String field : new String[]{"accountFromType", "accountbinding", "preventAddiction"}) {
            data.addProperty(field, request.intParam(field, 0));
        }
        data.addProperty("props", request.param("props", ""));
        JsonObject draft = draft(user, request);
        if (draft == null) {
            draft = new JsonObject();
            draft.add("userid", user.get("userid"));
            draft.addProperty("aid", request.param("aid", ""));
            draft.addProperty("topGroup", request.param("topGroup", ""));
            draft.addProperty("secondGroup", request.param("secondGroup", ""));
            StubServer.state().list("postDrafts").add(draft);
        }
        draft.add("data", data);
        return Reply.okEc(null);
    }

    /** Information2DetailBean: the seller's contact and real-name settings for a listing. */
    static Object queryPostConfig(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject config = StubServer.state().section("consignConfig");
        JsonObject data = new JsonObject();
        data.add("otherInfo_phone", user.get("phone"));
        data.addProperty("otherInfo_qq", "");
        data.addProperty("modifyRealName", 0);
        data.add("changeBindStartHour", config.get("changeBindStartHour"));
        data.add("changeBindEndHour", config.get("changeBindEndHour"));
        return Reply.ok(data);
    }

    /** TxBean: the screenshot kinds a listing of aid needs, data.imgTypeList[] {name, imageList}. */
    static Object imgTypes(Request request) {
        if (request.user() == null) {
            return Reply.needLogin();
        }
        String aid = request.param("aid", "");
        JsonArray list = new JsonArray();
        for (JsonObject type : objects("imgTypes")) {
            if (aid.equals(type.get("aid").getAsString())) {
                JsonObject row = new JsonObject();
                row.add("name", type.get("name"));
                row.add("imageList", new JsonArray());
                list.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("imgTypeList", list);
        return Reply.ok(data);
    }

    /**
     * List of InformationDetailBean: the attribute rows of the listing type typeId (a bare array); a type with
     * none here is the older consignment's (OrderApi).
     */
    static Object template(Request request) {
        String typeId = request.param("typeId", request.param("id", ""));
        JsonArray rows = new JsonArray();
        for (JsonObject row : objects("listingTemplates")) {
            if (typeId.equals(row.get("typeId").getAsString())) {
                JsonObject out = row.deepCopy();
                out.remove("typeId");
                rows.add(out);
            }
        }
        return rows.size() > 0 ? rows : OrderApi.template(request);
    }

    /**
     * SubmitBean: publishes the listing (title, price, role level and name, at least one picture)
     * as unpaid and gives the deposit page's address.
     */
    static Object submit(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonArray images = new JsonArray();
        for (JsonElement kind : new JsonParser().parse(request.param("imgList", "[]")).getAsJsonArray()) {
            JsonElement list = kind.getAsJsonObject().get("list");
            if (list != null && list.isJsonArray()) {
                images.addAll(list.getAsJsonArray());
            }
        }
        if (request.param("name", "").trim().isEmpty() || request.param("roleLevel", "").isEmpty()
                || request.param("roleName", "").isEmpty() || images.size() == 0) {
            return Reply.fail(400, "请完善寄售信息");
        }
        JsonArray posts = StubServer.state().list("consignPosts");
        JsonObject post = new JsonObject();
        String postId = String.valueOf(50001 + posts.size());
        post.addProperty("postId", postId);
        post.add("userid", user.get("userid"));
        for (String field : new String[]{"aid", "name", "desc", "price", "postPeriod", "props", "roleLevel", "roleName", "otherInfo_phone"}) {
            post.addProperty(field, request.param(field, ""));
        }
        post.add("images", images);
        post.addProperty("paid", false);
        posts.add(post);
        JsonObject data = new JsonObject();
        data.addProperty("payBzjUrl", StubServer.state().url("/pay/bzj.html?postId=" + postId));
        return Reply.ok(data);
    }

    static Object rankCheck(Request request) {
        if (request.user() == null) {
            return Reply.needLogin();
        }
        return Reply.ok(false);
    }

    // ---------------------------------------------------------------- helpers

    private static List<JsonObject> objects(String section) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : StubServer.state().list(section)) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    private static boolean owned(JsonObject entry, JsonObject user) {
        return user.get("userid").getAsString().equals(entry.get("userid").getAsString());
    }

    private static boolean mainer(JsonObject user) {
        return StubServer.state().find("shopMainers", "userid", user.get("userid").getAsString()) != null;
    }

    private static JsonObject childShop(JsonObject user, String shopName) {
        for (JsonObject shop : objects("childShops")) {
            if (owned(shop, user) && shopName.equals(shop.get("title").getAsString())) {
                return shop;
            }
        }
        return null;
    }

    private static JsonObject mapRow(JsonObject shop) {
        JsonObject map = new JsonObject();
        map.add("type", shop.get("type"));
        map.add("title", shop.get("title"));
        map.addProperty("icon", url(shop, "icon"));
        JsonObject row = new JsonObject();
        row.add("map", map);
        return row;
    }

    private static JsonObject slot(JsonObject user, String id) {
        for (JsonObject card : objects("phoneCards")) {
            for (JsonElement slot : card.getAsJsonArray("slots")) {
                if (owned(card, user) && id.equals(slot.getAsJsonObject().get("id").getAsString())) {
                    return slot.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject gameOfAid(int aid) {
        for (JsonObject game : objects("consignGames")) {
            for (JsonElement system : game.getAsJsonArray("list")) {
                if (system.getAsJsonObject().get("aid").getAsInt() == aid) {
                    return game;
                }
            }
        }
        return null;
    }

    private static JsonObject draft(JsonObject user, Request request) {
        for (JsonObject draft : objects("postDrafts")) {
            if (owned(draft, user) && request.param("aid", "").equals(draft.get("aid").getAsString())
                    && request.param("topGroup", "").equals(draft.get("topGroup").getAsString())
                    && request.param("secondGroup", "").equals(draft.get("secondGroup").getAsString())) {
                return draft;
            }
        }
        return null;
    }

    /** A chain step's pick {"k":"v"}: an empty object when absent. */
    private static JsonObject groupOf(String json) {
        if (json == null || json.trim().isEmpty()) {
            return new JsonObject();
        }
        return new JsonParser().parse(json).getAsJsonObject();
    }

    private static boolean picked(String json, JsonObject row) {
        JsonElement value = groupOf(json).get(row.get("k").getAsString());
        if (value == null && row.has("typeId")) {
            value = groupOf(json).get(row.get("typeId").getAsString());
        }
        return value != null && value.getAsString().equals(row.get("v").getAsString());
    }

    private static Integer attribute(JsonObject comm, String key) {
        for (JsonElement attribute : comm.getAsJsonArray("attributes")) {
            JsonObject a = attribute.getAsJsonObject();
            if (key.equals(a.get("key").getAsString()) && a.get("value").getAsString().matches("\\d+")) {
                return Integer.parseInt(a.get("value").getAsString());
            }
        }
        return null;
    }

    private static JsonObject title(String title, String key, int type) {
        JsonObject row = new JsonObject();
        row.addProperty("title", title);
        row.addProperty("key", key);
        row.addProperty("type", type);
        return row;
    }

    private static JsonObject nameValue(String name, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("valueStr", value);
        return row;
    }

    private static JsonObject withMsg(JsonObject reply) {
        reply.add("msg", reply.get("em"));
        return reply;
    }

    private static String url(JsonObject entry, String field) {
        return StubServer.state().url(entry.get(field).getAsString());
    }

    private static LocalDate date(String text) {
        return text == null || text.trim().isEmpty() ? null : LocalDate.parse(text.trim().substring(0, 10));
    }

    private static JsonArray page(List<JsonObject> rows, int page, int pageSize) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * pageSize; i >= 0 && i < rows.size() && i < page * pageSize; i++) {
            out.add(rows.get(i));
        }
        return out;
    }
}
