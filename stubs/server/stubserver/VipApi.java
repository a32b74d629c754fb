// Stand-in for the app's backend (tests and the start): the calls of the VIP member area - the member
// tab (HomeVipFragment: the platform's own goods on offer, the games offered for cover making, the
// user's covers and goods listed for sale), applying for membership (SMS code; the avatar upload is
// PersonApi's), the member centre (covers made, recycling cash list, groups and their live feed,
// channel notice, business WeChat; the cover maker's games are TradeApi's), the phone slots (list,
// bind, unbind, last code, activation countdown, delisting) with their rebinding history, and the
// slot-hosting offer. Membership is never granted here: applying leaves the user at status 1 (not
// activated), the slot calls answer "not a member" below status 2, which only a test's own
// State.setVipStatus gives.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class VipApi {

    static void register() {
        StubServer.route("/purchase.do", "getZiYingRecommend", VipApi::ziYingRecommend);
        StubServer.route("/consignInfoAction.do", "covGames", VipApi::covGames);
        StubServer.route("/consignInfoAction.do", "coverImageCount", VipApi::coverImageCount);
        StubServer.route("/scriptmanager/gv.do", "listPersonalComm", VipApi::listPersonalComm);
        StubServer.route("/txzVip.do", "sendAuthCode4ApplyVipInfo", VipApi::sendApplyCode);
        StubServer.route("/txzVip.do", "applyVipInfo", VipApi::applyVipInfo);
        StubServer.route("/txzVip.gsp", "commerceWx", VipApi::commerceWx);
        StubServer.route("/consignInfoAction.do", "coverImageList", VipApi::coverImageList);
        StubServer.route("/consignInfoAction.do", "cashList", VipApi::cashList);
        StubServer.route("/wechatbackend/topicGroupAction.do", "findGroupInfosByFishIdV2", VipApi::groups);
        StubServer.route("/wechatbackend/topicGroupAction.do", "getMsgInfos", VipApi::groupMsgs);
        StubServer.route("/trusteeship.gsp", "getAlert", VipApi::alert);
        StubServer.route("/trusteeship.do", "getServiceInfoAndBuyConfig", VipApi::hostingOffer);
        StubServer.route("/phoneAction.do", "getLastCode", VipApi::lastCode);
        StubServer.route("/phoneAction.do", "setActivateCountdown", VipApi::activateCountdown);
        StubServer.route("/phoneAction.do", "bindCommRecord", VipApi::bindCommRecord);
        StubServer.route("/scriptmanager/gv.do", "cancelBindKphone", VipApi::cancelBindKphone);
        StubServer.route("/scriptmanager/gv.do", "bindKphone", VipApi::bindKphone);
    }

    /**
     * ZiYingRecommedBean: the platform's own goods on sale (those with an original price, sold below
     * it), most viewed first, pageSize of them, data[] {commId, name, gameName, imagePath,
     * coverPath, oriPrice, price} in cents.
     */
    static Object ziYingRecommend(Request request) {
        State state = StubServer.state();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject comm : HomeApi.onSale("")) {
            if (comm.has("oriPrice")) {
                found.add(comm);
            }
        }
        found.sort(Comparator.comparingInt((JsonObject c) -> c.get("pageView").getAsInt()).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject comm : HomeApi.page(found, request)) {
            String image = state.url(comm.getAsJsonArray("images").get(0).getAsString());
            JsonObject row = new JsonObject();
            row.add("commId", comm.get("commId"));
            row.add("name", comm.get("title"));
            row.add("gameName", comm.get("gameName"));
            row.addProperty("imagePath", image);
            row.addProperty("coverPath", image);
            row.add("oriPrice", comm.get("oriPrice"));
            row.add("price", comm.get("price"));
            data.add(row);
        }
        return Reply.ok(data);
    }

    /**
     * CovGamesBean: the games named in the seed's coverGames, data[] {gameName, image}.
     */
    static Object covGames(Request request) {
        State state = StubServer.state();
        JsonArray data = new JsonArray();
        for (JsonObject game : HomeApi.objects(state.list("games"))) {
            if (state.list("coverGames").contains(game.get("name"))) {
                JsonObject row = new JsonObject();
                row.add("gameName", game.get("name"));
                row.addProperty("image", state.url(game.get("image").getAsString()));
                data.add(row);
            }
        }
        return Reply.ok(data);
    }

    /**
     * CoverImageCountBean (login only): the user's covers being made and made, and the recycled
     * goods paid back to the user (cashList), data {waitCount, endCount, cashCount}.
     */
    static Object coverImageCount(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        int wait = 0;
        int end = 0;
        int cash = 0;
        for (JsonObject cover : HomeApi.objects(StubServer.state().list("coverImages"))) {
            if (cover.get("userid").equals(user.get("userid"))) {
                boolean done = "end".equals(cover.get("status").getAsString());
                wait += done ? 0 : 1;
                end += done ? 1 : 0;
            }
        }
        for (JsonObject paid : HomeApi.objects(StubServer.state().list("vipCashes"))) {
            cash += paid.get("userid").equals(user.get("userid")) ? 1 : 0;
        }
        JsonObject data = new JsonObject();
        data.addProperty("waitCount", wait);
        data.addProperty("endCount", end);
        data.addProperty("cashCount", cash);
        return Reply.ok(data);
    }

    /**
     * GameListNewBean (login only): the user's own goods on sale, newest first, paged, data[]
     * {commId, showImg, shortGameName, title}, totalSize.
     */
    static Object listPersonalComm(Request request) {
        State state = StubServer.state();
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject comm : HomeApi.onSale("")) {
            if (comm.get("sellerId").equals(user.get("userid"))) {
                found.add(comm);
            }
        }
        found.sort(Comparator.comparing((JsonObject c) -> c.get("postTime").getAsString()).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject comm : HomeApi.page(found, request)) {
            JsonObject row = new JsonObject();
            row.add("commId", comm.get("commId"));
            row.addProperty("showImg", state.url(comm.getAsJsonArray("images").get(0).getAsString()));
            row.add("shortGameName", comm.get("gameName"));
            row.add("title", comm.get("title"));
            data.add(row);
        }
        JsonObject reply = Reply.ok(data);
        reply.addProperty("totalSize", found.size());
        return reply;
    }

    // ---------------------------------------------------------------- applying for membership

    /**
     * BaseHttpBean (login only): sends a code to an 11-digit phone for the application.
     */
    static Object sendApplyCode(Request request) {
        if (request.user() == null) {
            return Reply.needLogin();
        }
        String phone = request.param("phone", "");
        if (!phone.matches("\\d{11}")) {
            return Reply.fail(400, "手机号格式不正确");
        }
        StubServer.state().sendSmsCode(phone, "applyVip");
        return Reply.ok(null);
    }

    /**
     * BaseHttpBean (login only): checks the code sent to the phone and the fields, keeps the
     * application and leaves the user applied but not activated (status 1); activation is not
     * done here.
     */
    static Object applyVipInfo(Request request) {
        State state = StubServer.state();
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        String userid = user.get("userid").getAsString();
        String phone = request.param("phone", "");
        if (request.param("nickName", "").isEmpty() || request.param("avatar", "").isEmpty()) {
            return Reply.fail(400, "请填写昵称并上传头像");
        }
        if (state.vipStatus(userid) != 0) {
            return Reply.fail(409, "已提交过入会申请");
        }
        if (!state.checkSmsCode(phone, "applyVip", request.param("authCode"))) {
            return Reply.fail(400, "验证码错误");
        }
        JsonObject apply = new JsonObject();
        apply.addProperty("userid", userid);
        apply.addProperty("nickName", request.param("nickName"));
        apply.addProperty("phone", phone);
        apply.addProperty("avatar", request.param("avatar"));
        apply.addProperty("time", System.currentTimeMillis());
        state.list("vipApplies").add(apply);
        state.setVipStatus(userid, 1);
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- member centre

    /**
     * CommerceWxBean (login only): the business WeChat id for consignment, data.txzWxId.
     */
    static Object commerceWx(Request request) {
        if (request.user() == null) {
            return Reply.needLogin();
        }
        JsonObject data = new JsonObject();
        data.add("txzWxId", area().get("commerceWxId"));
        return Reply.ok(data);
    }

    /**
     * CoverImageListBean (login only): the user's covers of gameName (all when empty) with status 1
     * (being made) or 2 (made), newest first, paged by pageNum/pageSize, data.infos[] {imgPath,
     * gameName, createTime, status}.
     */
    static Object coverImageList(Request request) {
        State state = StubServer.state();
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        String gameName = request.param("gameName", "");
        int status = request.intParam("status", 1);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject cover : HomeApi.objects(state.list("coverImages"))) {
            int coverStatus = "end".equals(cover.get("status").getAsString()) ? 2 : 1;
            if (cover.get("userid").equals(user.get("userid")) && coverStatus == status
                    && (gameName.isEmpty() || gameName.equals(cover.get("gameName").getAsString()))) {
                found.add(cover);
            }
        }
        found.sort(Comparator.comparingLong((JsonObject c) -> longOf(c, "createTime")).reversed());
        JsonArray infos = new JsonArray();
        for (JsonObject cover : pageNum(found, request)) {
            JsonObject row = new JsonObject();
            String game = cover.get("gameName").getAsString();
            String image = cover.has("imgPath") ? cover.get("imgPath").getAsString()
                    : state.find("games", "name", game).get("image").getAsString();
            row.addProperty("imgPath", status == 2 ? state.url(image) : "");
            row.addProperty("gameName", game);
            row.addProperty("createTime", longOf(cover, "createTime"));
            row.addProperty("status", status);
            infos.add(row);
        }
        return Reply.ok(infosOf(infos));
    }

    /**
     * CoverImageListBean (login only): the user's recycled goods of gameName with the cash paid
     * back to the member, newest first, paged, data.infos[] {coverPath, postTime, purchasePrice,
     * vipRefereeCashPrice} (cents).
     */
    static Object cashList(Request request) {
        State state = StubServer.state();
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        String gameName = request.param("gameName", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject cash : HomeApi.objects(state.list("vipCashes"))) {
            if (cash.get("userid").equals(user.get("userid"))
                    && (gameName.isEmpty() || gameName.equals(cash.get("gameName").getAsString()))) {
                found.add(cash);
            }
        }
        found.sort(Comparator.comparingLong((JsonObject c) -> longOf(c, "postTime")).reversed());
        JsonArray infos = new JsonArray();
        for (JsonObject cash : pageNum(found, request)) {
            JsonObject row = new JsonObject();
            row.addProperty("coverPath", state.url(cash.get("coverPath").getAsString()));
            row.add("postTime", cash.get("postTime"));
            row.add("purchasePrice", cash.get("purchasePrice"));
            row.add("vipRefereeCashPrice", cash.get("vipRefereeCashPrice"));
            row.add("gameName", cash.get("gameName"));
            infos.add(row);
        }
        return Reply.ok(infosOf(infos));
    }

    /**
     * GroupsBean: the groups of fishId, data.list[] {id, name, avatar, select}.
     */
    static Object groups(Request request) {
        State state = StubServer.state();
        JsonArray list = new JsonArray();
        for (JsonObject group : HomeApi.objects(state.list("vipGroups"))) {
            if (group.get("fishId").getAsString().equals(request.param("fishId", ""))) {
                JsonObject row = new JsonObject();
                row.add("id", group.get("id"));
                row.add("name", group.get("name"));
                row.addProperty("avatar", state.url(group.get("avatar").getAsString()));
                row.addProperty("select", false);
                list.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /**
     * FishPondMsgBean (login only): a page of groupId's messages, oldest first. pageDir 0 gives
     * those newer than lastReqTime (the newest pageSize when it is 0), pageDir 1 the newest
     * pageSize older than it; data[] {msgId, msgType, createTime, wxName, wxAvatar, isCurRobotSend,
     * msgContent}.
     */
    static Object groupMsgs(Request request) {
        State state = StubServer.state();
        if (request.user() == null) {
            return Reply.needLogin();
        }
        String groupId = request.param("groupId", "");
        long last = Long.parseLong(request.param("lastReqTime", "0"));
        boolean older = request.intParam("pageDir", 0) == 1;
        int size = request.intParam("pageSize", 20);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject msg : HomeApi.objects(state.list("vipGroupMsgs"))) {
            long time = msg.get("createTime").getAsLong();
            if (groupId.equals(msg.get("groupId").getAsString())
                    && (older ? time < last : last == 0 || time > last)) {
                found.add(msg);
            }
        }
        found.sort(Comparator.comparingLong((JsonObject m) -> m.get("createTime").getAsLong()));
        if (older || last == 0) {
            found = found.subList(Math.max(0, found.size() - size), found.size());
        } else {
            found = found.subList(0, Math.min(size, found.size()));
        }
        JsonArray data = new JsonArray();
        for (JsonObject msg : found) {
            JsonObject row = msg.deepCopy();
            row.remove("groupId");
            row.addProperty("wxAvatar", state.url(msg.get("wxAvatar").getAsString()));
            data.add(row);
        }
        return Reply.ok(data);
    }

    /**
     * GetAlertBean: the notice on the hosting channels, data.alert.
     */
    static Object alert(Request request) {
        JsonObject data = new JsonObject();
        data.add("alert", area().get("alert"));
        return Reply.ok(data);
    }

    /**
     * HyPayListBean (login only): the user and the hosting offer of a channel, data {avatar,
     * nickName, serviceEndTime (0: never bought), notice, buyConfig[] {type, price (cents), name,
     * desc}}. Buying is a payment outside this server.
     */
    static Object hostingOffer(Request request) {
        State state = StubServer.state();
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject data = new JsonObject();
        data.addProperty("avatar", state.url(user.get("avatar").getAsString()));
        data.add("nickName", user.get("nickname"));
        data.addProperty("serviceEndTime", 0);
        data.add("notice", area().get("trusteeshipNotice"));
        data.add("buyConfig", area().get("buyConfig"));
        return Reply.ok(data);
    }

    // ---------------------------------------------------------------- phone slots (members only)
    // The cards and their slots are ShopApi's phoneCards (it lists, binds and unbinds them); the
    // calls here read the last code and activate, delist and keep the history of the same slots.

    /**
     * BaseHttpBean (members): takes goods commId off the user's slot it is bound to (GET with
     * type=100 from the slot dialogs, POST from the goods list).
     */
    static Object cancelBindKphone(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        if (!member(user)) {
            return notMember();
        }
        String commId = request.param("commId", "");
        for (JsonObject group : slotGroups(user)) {
            for (JsonObject slot : HomeApi.objects(group.getAsJsonArray("slots"))) {
                if (!commId.isEmpty() && commId.equals(slot.get("commId").getAsString())) {
                    unbind(user, slot);
                    return Reply.ok(null);
                }
            }
        }
        return Reply.fail(404, "商品未绑定坑位");
    }

    /**
     * LastCodeBean (members): the last message received by the user's card phone on channel, data
     * {code, sendCodeTime, phone, channel}.
     */
    static Object lastCode(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        if (!member(user)) {
            return notMember();
        }
        String phone = request.param("phone", "");
        String channel = request.param("channel", "");
        for (JsonObject group : slotGroups(user)) {
            if (phone.equals(group.get("phone").getAsString()) && channel.equals(group.get("channel").getAsString())) {
                JsonObject data = new JsonObject();
                for (JsonObject sms : HomeApi.objects(StubServer.state().list("smsRecords"))) {
                    if ("receive".equals(sms.get("direction").getAsString()) && phone.equals(sms.get("toPhone").getAsString())
                            && (!data.has("sendCodeTime") || sms.get("createTime").getAsLong() > data.get("sendCodeTime").getAsLong())) {
                        data.add("code", sms.get("content"));
                        data.add("sendCodeTime", sms.get("createTime"));
                    }
                }
                data.addProperty("phone", phone);
                data.addProperty("channel", channel);
                return Reply.ok(data);
            }
        }
        return Reply.fail(404, "该手机号没有坑位");
    }

    /**
     * JhBean (members): activates the user's bound slot id with the game account: it waits for
     * sale (productStatus 2) for the configured days, data {productStatus, activateCountdown (ms),
     * activateCountdownDesc}.
     */
    static Object activateCountdown(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        if (!member(user)) {
            return notMember();
        }
        JsonObject slot = slot(user, request.param("id", ""));
        String account = request.param("account", "").trim();
        if (slot == null || slot.get("productStatus").getAsInt() != 1) {
            return Reply.fail(409, "坑位不是待激活状态");
        }
        if (account.isEmpty()) {
            return Reply.fail(400, "请输入账号");
        }
        int days = area().get("activateDays").getAsInt();
        slot.addProperty("account", account);
        slot.addProperty("productStatus", 2);
        slot.addProperty("activateCountdown", System.currentTimeMillis() + days * 24 * 60 * 60 * 1000L);
        slot.addProperty("activateCountdownDesc", days + "天");
        JsonObject data = new JsonObject();
        data.add("productStatus", slot.get("productStatus"));
        data.add("activateCountdown", slot.get("activateCountdown"));
        data.add("activateCountdownDesc", slot.get("activateCountdownDesc"));
        return Reply.ok(data);
    }

    /**
     * BindCommIdRecordBean (login only): the user's binds and unbinds, newest first, paged by
     * pageNum/pageSize, data.infos[] {serialNum, typeName, updateTime, status (1 bind, 0 unbind),
     * commId}.
     */
    static Object bindCommRecord(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : HomeApi.objects(StubServer.state().list("bindRecords"))) {
            if (record.get("userid").equals(user.get("userid"))) {
                found.add(0, record);
            }
        }
        JsonArray infos = new JsonArray();
        for (JsonObject record : pageNum(found, request)) {
            JsonObject row = record.deepCopy();
            row.remove("userid");
            infos.add(row);
        }
        return Reply.ok(infosOf(infos));
    }

    /**
     * BaseHttpBean (members): puts the user's goods commId waiting for sale on a slot with the
     * account kaccount.
     */
    static Object bindKphone(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        if (!member(user)) {
            return notMember();
        }
        JsonObject comm = StubServer.state().find("comms", "commId", request.param("commId", ""));
        if (comm == null || !comm.get("sellerId").equals(user.get("userid"))) {
            return Reply.fail(404, "商品不存在");
        }
        if (request.param("kaccount", "").trim().isEmpty()) {
            return Reply.fail(400, "请输入账号");
        }
        comm.addProperty("kaccount", request.param("kaccount").trim());
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject area() {
        return StubServer.state().section("vipArea");
    }

    private static boolean member(JsonObject user) {
        return StubServer.state().vipStatus(user.get("userid").getAsString()) == 2;
    }

    private static JsonObject notMember() {
        return Reply.fail(403, "请先开通会员");
    }

    private static List<JsonObject> slotGroups(JsonObject user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject group : HomeApi.objects(StubServer.state().list("phoneCards"))) {
            if (group.get("userid").equals(user.get("userid"))) {
                found.add(group);
            }
        }
        return found;
    }

    private static JsonObject slot(JsonObject user, String id) {
        for (JsonObject group : slotGroups(user)) {
            for (JsonObject slot : HomeApi.objects(group.getAsJsonArray("slots"))) {
                if (id.equals(slot.get("id").getAsString())) {
                    return slot;
                }
            }
        }
        return null;
    }

    private static void unbind(JsonObject user, JsonObject slot) {
        String commId = slot.get("commId").getAsString();
        slot.addProperty("commId", "");
        slot.addProperty("account", "");
        slot.addProperty("status", 0);
        slot.addProperty("productStatus", 0);
        slot.addProperty("activateCountdown", 0);
        slot.addProperty("activateCountdownDesc", "");
        record(user, slot, 0, commId);
    }

    /** Keeps a bind (status 1) or unbind (0) of goods commId on the user's slot in the rebinding history. */
    static void record(JsonObject user, JsonObject slot, int status, String commId) {
        for (JsonObject group : slotGroups(user)) {
            if (group.getAsJsonArray("slots").contains(slot)) {
                JsonObject record = new JsonObject();
                record.add("userid", user.get("userid"));
                record.add("serialNum", group.get("phone"));
                record.addProperty("typeName", group.get("channel").getAsString());
                record.addProperty("updateTime", System.currentTimeMillis());
                record.addProperty("status", status);
                record.addProperty("commId", commId);
                StubServer.state().list("bindRecords").add(record);
                return;
            }
        }
    }

    private static long longOf(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? 0 : value.getAsLong();
    }

    /**
     * The request's page (pageNum from 1, pageSize, 10 by default) of a list.
     */
    private static List<JsonObject> pageNum(List<JsonObject> all, Request request) {
        int size = request.intParam("pageSize", 10);
        int from = Math.min(all.size(), (request.intParam("pageNum", 1) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static JsonObject infosOf(JsonArray infos) {
        JsonObject data = new JsonObject();
        data.add("infos", infos);
        return data;
    }
}
