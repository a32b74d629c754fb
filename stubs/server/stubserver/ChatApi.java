// Stand-in for the app's backend (tests and the start): the calls of consult chats, staff tools, the help desk and private chat.
// Answers msgAction.do getMsgInfos/sendMsg (consult and private chat, /wechatbackend; help desk, /txzmanager),
// /txzmanager msgAction.do sendService and teacherAction.do getTeacherInfoByUserid, /zulongmanager msgAction.do
// sendAutoReplyMsg, the chat upload (/wechatbusiness/xlyghapp/chats/resources/upload), staffMsg.do (isKf, quotedPrice,
// getStaffList, transferChat, transferProtocol, compensationAuthentication, sendSelledInfo, sendNavMsg,
// getStaffChatLists, getOnlineStatus, updateOnlineStatus, submitPurchaseIntention), gv.do getShopConfig,
// chatManagerAction.do getChatInfo, contactAction.do (addBlacklist, deleteBlacklist), pwAction.do reportUser, and for
// the purchase intention purchase.gsp gamesNew and type.gsp contentV2.
// Messages live in "chatMsgs" {msgId, from, to, msgType, msgContent, complexContent, voiceTime, createTime}. Staff
// (users with kf) speak as the service account (chatAccounts.service) in the consult chats.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ChatApi {

    /** Messages per page of a chat's first read and of each older page. */
    static final int PAGE = 20;

    static void register() {
        StubServer.route("/wechatbackend/msgAction.do", "getMsgInfos", ChatApi::getMsgInfos);
        StubServer.route("/wechatbackend/msgAction.do", "sendMsg", ChatApi::sendMsg);
        StubServer.route("/txzmanager/msgAction.do", "getMsgInfos", r -> getMsgInfosWith(r, helpDesk()));
        StubServer.route("/txzmanager/msgAction.do", "sendMsg", r -> sendMsgTo(r, helpDesk()));
        StubServer.route("/txzmanager/msgAction.do", "sendService", ChatApi::sendService);
        StubServer.route("/txzmanager/teacherAction.do", "getTeacherInfoByUserid", ChatApi::teacherInfo);
        StubServer.route("/zulongmanager/msgAction.do", "sendAutoReplyMsg", ChatApi::sendAutoReplyMsg);
        StubServer.route("/wechatbusiness/xlyghapp/chats/resources/upload", null, ChatApi::upload);
        String staff = "/wechatbackend/staffMsg.do";
        StubServer.route(staff, "isKf", ChatApi::isKf);
        StubServer.route(staff, "quotedPrice", ChatApi::quotedPrice);
        StubServer.route(staff, "getStaffList", ChatApi::getStaffList);
        StubServer.route(staff, "transferChat", ChatApi::transferChat);
        StubServer.route(staff, "transferProtocol", ChatApi::transferProtocol);
        StubServer.route(staff, "compensationAuthentication", ChatApi::compensationAuthentication);
        StubServer.route(staff, "sendSelledInfo", ChatApi::sendSelledInfo);
        StubServer.route(staff, "sendNavMsg", ChatApi::sendNavMsg);
        StubServer.route(staff, "getStaffChatLists", ChatApi::getStaffChatLists);
        StubServer.route(staff, "getOnlineStatus", ChatApi::getOnlineStatus);
        StubServer.route(staff, "updateOnlineStatus", ChatApi::updateOnlineStatus);
        StubServer.route(staff, "submitPurchaseIntention", ChatApi::submitPurchaseIntention);
        StubServer.route("/scriptmanager/gv.do", "getShopConfig", ChatApi::getShopConfig);
        StubServer.route("/wechatbackend/chatManagerAction.do", "getChatInfo", ChatApi::getChatInfo);
        StubServer.route("/wechatbackend/contactAction.do", null, ChatApi::contactAction);
        StubServer.route("/pwAction.do", "reportUser", ChatApi::reportUser);
    }

    // ---------------------------------------------------------------- accounts

    static String service() {
        return StubServer.state().section("chatAccounts").get("service").getAsString();
    }

    static String helpDesk() {
        return StubServer.state().section("chatAccounts").get("helpDesk").getAsString();
    }

    /**
     * The caller: the token field, else the token header. The upload and contactAction carry neither (their client
     * sends device headers only): they count as the device's session, the user of the last call with a token.
     */
    static JsonObject caller(Request request) {
        State state = StubServer.state();
        JsonObject user = request.user();
        if (user == null && request.headers.get("token") != null) {
            user = state.userByToken(request.headers.get("token").get(0));
        }
        JsonObject accounts = state.section("chatAccounts");
        if (user != null) {
            accounts.add("session", user.get("userid"));
        } else if (request.param("token") == null && request.headers.get("token") == null && accounts.has("session")) {
            user = state.userById(accounts.get("session").getAsString());
        }
        return user;
    }

    static boolean isStaff(JsonObject user) {
        return user.has("kf") && user.get("kf").getAsBoolean();
    }

    /** Who the caller speaks as: staff speak as the service account. */
    static String self(JsonObject user) {
        return isStaff(user) ? service() : user.get("userid").getAsString();
    }

    /** A user or chat-only account by id ({userid, nickname, avatar}), or null. */
    static JsonObject person(String userid) {
        State state = StubServer.state();
        JsonObject user = state.userById(userid);
        return user != null ? user : state.find("chatUsers", "userid", userid);
    }

    static String text(JsonObject object, String field, String fallback) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : fallback;
    }

    // ---------------------------------------------------------------- messages

    /** The consult or private chat of the caller with userid (for staff: the customer's consult). */
    static Object getMsgInfos(Request request) {
        Object reply = getMsgInfosWith(request, request.param("userid", ""));
        JsonObject user = caller(request);
        if (user != null) {
            MsgApi.markRead(user, request.param("userid", ""));
        }
        return reply;
    }

    /**
     * GetNewMsgModel / FishPondMsgBean: the messages between the caller and peer, oldest first. pageDir "1": the page
     * before lastMsgId's message (when given) or before lastReqTime; else those after lastReqTime (the newest page
     * when 0). Items: msgId, msgType, isCurRobotSend (1 = the caller's), msgContent, complexContent, voiceTime,
     * createTime, wxName, wxAvatar.
     */
    static Object getMsgInfosWith(Request request, String peer) {
        JsonObject user = caller(request);
        if (user == null) {
            return Reply.needLogin();
        }
        String me = self(user);
        List<JsonObject> chat = chat(me, peer);
        long lastReqTime = Long.parseLong(request.param("lastReqTime", "0"));
        List<JsonObject> page = new ArrayList<>();
        if ("1".equals(request.param("pageDir"))) {
            JsonObject lastMsg = StubServer.state().find("chatMsgs", "msgId", request.param("lastMsgId", ""));
            long before = lastMsg != null ? lastMsg.get("createTime").getAsLong() : lastReqTime;
            List<JsonObject> older = new ArrayList<>();
            for (JsonObject message : chat) {
                if (message.get("createTime").getAsLong() < before) {
                    older.add(message);
                }
            }
            page.addAll(older.subList(Math.max(0, older.size() - PAGE), older.size()));
        } else if (lastReqTime == 0) {
            page.addAll(chat.subList(Math.max(0, chat.size() - PAGE), chat.size()));
        } else {
            for (JsonObject message : chat) {
                if (message.get("createTime").getAsLong() > lastReqTime) {
                    page.add(message);
                }
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject message : page) {
            data.add(item(message, me));
        }
        return Reply.ok(data);
    }

    static List<JsonObject> chat(String me, String peer) {
        List<JsonObject> chat = new ArrayList<>();
        for (JsonObject message : HomeApi.objects(StubServer.state().list("chatMsgs"))) {
            String from = message.get("from").getAsString();
            String to = message.get("to").getAsString();
            if (from.equals(me) && to.equals(peer) || from.equals(peer) && to.equals(me)) {
                chat.add(message);
            }
        }
        chat.sort(Comparator.comparingLong((JsonObject m) -> m.get("createTime").getAsLong())
                .thenComparingLong(m -> Long.parseLong(m.get("msgId").getAsString())));
        return chat;
    }

    static JsonObject item(JsonObject message, String me) {
        State state = StubServer.state();
        JsonObject sender = person(message.get("from").getAsString());
        JsonObject item = new JsonObject();
        item.add("msgId", message.get("msgId"));
        item.add("msgType", message.get("msgType"));
        item.addProperty("isCurRobotSend", message.get("from").getAsString().equals(me) ? 1 : 0);
        item.addProperty("msgContent", state.url(text(message, "msgContent", "")));
        item.addProperty("voiceTime", message.has("voiceTime") ? message.get("voiceTime").getAsLong() : 0);
        item.add("createTime", message.get("createTime"));
        item.addProperty("wxName", sender == null ? "" : text(sender, "nickname", ""));
        item.addProperty("wxAvatar", sender == null ? "" : state.url(text(sender, "avatar", "")));
        if (message.has("complexContent")) {
            String json = message.get("complexContent").toString().replace("\"/files/", "\"" + state.url("/files/"))
                    .replace("\\\"/files/", "\\\"" + state.url("/files/"));
            item.add("complexContent", new JsonParser().parse(json));
        }
        return item;
    }

    /** Adds a message; gives it. Times never go back, so each new message sorts after the ones before. */
    static JsonObject add(String from, String to, int msgType, String msgContent, JsonObject complexContent) {
        State state = StubServer.state();
        synchronized (state) {
            JsonArray messages = state.list("chatMsgs");
            long id = 0;
            long time = System.currentTimeMillis();
            for (JsonElement element : messages) {
                id = Math.max(id, Long.parseLong(element.getAsJsonObject().get("msgId").getAsString()));
                time = Math.max(time, element.getAsJsonObject().get("createTime").getAsLong() + 1);
            }
            JsonObject message = new JsonObject();
            message.addProperty("msgId", String.valueOf(id + 1));
            message.addProperty("from", from);
            message.addProperty("to", to);
            message.addProperty("msgType", msgType);
            message.addProperty("msgContent", msgContent);
            message.addProperty("createTime", time);
            if (complexContent != null) {
                message.add("complexContent", complexContent);
            }
            messages.add(message);
            return message;
        }
    }

    /** Sends content (text, or for 3/43/34 an uploaded file's name) from the caller to userid. */
    static Object sendMsg(Request request) {
        return sendMsgTo(request, request.param("userid", ""));
    }

    /**
     * SendMessageModel: data.msgId. Code 400 with the reason when either side has blocked the other or the text is
     * empty; files must be ones uploaded here.
     */
    static Object sendMsgTo(Request request, String peer) {
        JsonObject user = caller(request);
        if (user == null) {
            return Reply.needLogin();
        }
        String me = self(user);
        if (person(peer) == null) {
            return Reply.fail(404, "用户不存在");
        }
        if (blocked(me, peer)) {
            return Reply.fail(400, "您已拉黑该用户，如需交流请先解除拉黑");
        }
        if (blocked(peer, me)) {
            return Reply.fail(400, "您已被对方拉黑,暂时无法交流");
        }
        int msgType = request.intParam("msgType", 1);
        String content = request.param("content", "");
        if (content.trim().isEmpty()) {
            return Reply.fail(400, "消息不能为空");
        }
        JsonObject message;
        if (msgType == 3 || msgType == 43 || msgType == 34) {
            JsonObject files = StubServer.state().section("chatFiles");
            if (!files.has(content)) {
                return Reply.fail(400, "文件不存在");
            }
            message = add(me, peer, msgType, files.get(content).getAsString(), null);
            if (msgType == 43) {
                message.addProperty("videoImgUrl", request.param("videoImgUrl", ""));
            }
        } else {
            message = add(me, peer, msgType, content, null);
        }
        JsonObject data = new JsonObject();
        data.add("msgId", message.get("msgId"));
        return Reply.ok(data);
    }

    /** A help item answered by the server: the question from the caller, the answer from userid. */
    static Object sendAutoReplyMsg(Request request) {
        JsonObject user = caller(request);
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject reply = StubServer.state().find("autoReplies", "msgReplyId", request.param("msgReplyId", ""));
        if (reply == null) {
            return Reply.fail(404, "问题不存在");
        }
        String me = self(user);
        String peer = request.param("userid", "");
        add(me, peer, 1, reply.get("title").getAsString(), null);
        JsonObject answer = add(peer, me, 1, reply.get("answer").getAsString(), null);
        JsonObject data = new JsonObject();
        data.add("msgId", answer.get("msgId"));
        return Reply.ok(data);
    }

    /** The help desk's self service (serviceType): recorded, and the desk answers in the chat. */
    static Object sendService(Request request) {
        JsonObject user = caller(request);
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject record = new JsonObject();
        record.add("userid", user.get("userid"));
        record.addProperty("serviceType", request.param("serviceType", ""));
        StubServer.state().list("serviceRequests").add(record);
        add(helpDesk(), user.get("userid").getAsString(), 1, "已收到您的自助服务请求，请稍候。", null);
        return Reply.ok(null);
    }

    /** NumBean: data.helpNum = the caller's self-service requests so far. */
    static Object teacherInfo(Request request) {
        JsonObject user = caller(request);
        if (user == null) {
            return Reply.needLogin();
        }
        int count = 0;
        for (JsonObject record : HomeApi.objects(StubServer.state().list("serviceRequests"))) {
            count += record.get("userid").equals(user.get("userid")) ? 1 : 0;
        }
        JsonObject data = new JsonObject();
        data.addProperty("helpNum", count);
        return Reply.ok(data);
    }

    /**
     * Keeps each part "files" (the app sends no token with it); ec/em (and code, which the consignment screens read)/data[]
     * {fileName, msgType (the query's), fileUrl, thumbnailImageFileUrl (for 43)}; a fileName can then be sent
     * with sendMsg.
     */
    static Object upload(Request request) {
        if (request.uploads.isEmpty()) {
            return Reply.failEc(400, "没有文件");
        }
        State state = StubServer.state();
        int msgType = request.intParam("msgType", 3);
        JsonArray data = new JsonArray();
        for (Request.Upload upload : request.uploads) {
            String path = state.putFile(upload.fileName, upload.contentType, upload.bytes);
            String fileName = path.substring("/files/upload/".length()).replace('/', '-');
            synchronized (state) {
                state.section("chatFiles").addProperty(fileName, path);
            }
            JsonObject row = new JsonObject();
            row.addProperty("fileName", fileName);
            row.addProperty("msgType", msgType);
            row.addProperty("fileUrl", state.url(path));
            row.addProperty("thumbnailImageFileUrl", msgType == 43 ? state.url("/files/seed/game-1.png") : "");
            data.add(row);
        }
        JsonObject reply = Reply.okEc(data);
        reply.addProperty("code", 200);
        return reply;
    }

    // ---------------------------------------------------------------- staff

    /** ISKfBean: data = whether the caller is staff. */
    static Object isKf(Request request) {
        JsonObject user = caller(request);
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject reply = Reply.ok(null);
        reply.addProperty("data", isStaff(user));
        return reply;
    }

    /** The caller if staff, else null. */
    static JsonObject staff(Request request) {
        JsonObject user = caller(request);
        return user != null && isStaff(user) ? user : null;
    }

    static Object notStaff(Request request) {
        return caller(request) == null ? Reply.needLogin() : Reply.fail(403, "仅客服可用");
    }

    /**
     * Staff price a 481000 card (id = its btnParm) in toUserid's consult: all three prices numbers; the card's button
     * goes and the prices are sent to the customer.
     */
    static Object quotedPrice(Request request) {
        JsonObject user = staff(request);
        if (user == null) {
            return notStaff(request);
        }
        String customer = request.param("toUserid", "");
        JsonObject card = null;
        for (JsonObject message : chat(service(), customer)) {
            if (message.get("msgType").getAsInt() == 481000
                    && request.param("id", "").equals(text(message.getAsJsonObject("complexContent"), "btnParm", ""))) {
                card = message;
            }
        }
        if (card == null) {
            return Reply.fail(404, "估价单不存在");
        }
        String[] names = {"evaluatePrice", "shouhaoPrice", "recommendPrice"};
        JsonObject quote = new JsonObject();
        for (String name : names) {
            try {
                quote.addProperty(name, Double.parseDouble(request.param(name, "")));
            } catch (NumberFormatException e) {
                return Reply.fail(400, "价格格式错误");
            }
        }
        quote.addProperty("id", request.param("id"));
        quote.addProperty("toUserid", customer);
        quote.add("staffName", user.get("staffName"));
        StubServer.state().list("quotes").add(quote);
        card.getAsJsonObject("complexContent").addProperty("showBtn", 0);
        card.getAsJsonObject("complexContent").addProperty("btnContent", "已报价");
        add(service(), customer, 1, "估价结果：市场估价" + request.param("evaluatePrice") + "元，收号价"
                + request.param("shouhaoPrice") + "元，代售建议价" + request.param("recommendPrice") + "元", null);
        return Reply.ok(null);
    }

    /** StaffListBean: the other staff, data[] {kfName, staffName, select}. */
    static Object getStaffList(Request request) {
        JsonObject user = staff(request);
        if (user == null) {
            return notStaff(request);
        }
        JsonArray data = new JsonArray();
        for (JsonObject other : HomeApi.objects(StubServer.state().list("users"))) {
            if (isStaff(other) && !other.get("userid").equals(user.get("userid"))) {
                JsonObject row = new JsonObject();
                row.add("kfName", other.get("kfName"));
                row.add("staffName", other.get("staffName"));
                row.addProperty("select", false);
                data.add(row);
            }
        }
        return Reply.ok(data);
    }

    /** Hands the consult of userid to targetStaff (a staffName). */
    static Object transferChat(Request request) {
        JsonObject user = staff(request);
        if (user == null) {
            return notStaff(request);
        }
        State state = StubServer.state();
        JsonObject target = state.find("users", "staffName", request.param("targetStaff", ""));
        JsonObject consult = state.find("consults", "userid", request.param("userid", ""));
        if (target == null || !isStaff(target) || consult == null) {
            return Reply.fail(400, "转移失败");
        }
        consult.add("staffName", target.get("staffName"));
        return Reply.ok(null);
    }

    /** Records a staff tool's use and sends the customer its message. */
    static Object staffSend(Request request, String tool, String field, String text) {
        JsonObject user = staff(request);
        if (user == null) {
            return notStaff(request);
        }
        String customer = request.param("toUserid", "");
        if (person(customer) == null) {
            return Reply.fail(404, "用户不存在");
        }
        JsonObject record = new JsonObject();
        record.addProperty("tool", tool);
        record.addProperty("toUserid", customer);
        if (field != null) {
            record.addProperty(field, request.param(field));
        }
        record.add("staffName", user.get("staffName"));
        StubServer.state().list("staffRecords").add(record);
        add(service(), customer, 1, text, null);
        return Reply.ok(null);
    }

    /** The transfer contract of order orderNum (needed) goes to toUserid. */
    static Object transferProtocol(Request request) {
        String orderNum = request.param("orderNum", "").trim();
        if (orderNum.isEmpty() && staff(request) != null) {
            return Reply.fail(400, "订单ID不能为空");
        }
        return staffSend(request, "transferProtocol", "orderNum", "请查看订单" + orderNum + "的转让合同，确认后签署。");
    }

    /** The compensation papers of good commid (one of the comms) go to toUserid. */
    static Object compensationAuthentication(Request request) {
        JsonObject comm = StubServer.state().find("comms", "commId", request.param("commid", ""));
        if (comm == null && staff(request) != null) {
            return Reply.fail(404, "商品不存在");
        }
        return staffSend(request, "compensationAuthentication", "commid",
                comm == null ? "" : "请补充商品" + comm.get("commId").getAsString() + "（" + comm.get("title").getAsString() + "）的包赔材料。");
    }

    static Object sendSelledInfo(Request request) {
        return staffSend(request, "sendSelledInfo", null, "代理信息：本平台官方代理，交易全程担保。");
    }

    /**
     * Self service: the service account sends the customer (toUserid for staff, else the caller) the help card.
     */
    static Object sendNavMsg(Request request) {
        JsonObject user = caller(request);
        if (user == null) {
            return Reply.needLogin();
        }
        String customer = isStaff(user) ? request.param("toUserid", "") : user.get("userid").getAsString();
        JsonObject card = null;
        for (JsonObject message : HomeApi.objects(StubServer.state().list("chatMsgs"))) {
            if (message.get("msgType").getAsInt() == 480001 && message.get("from").getAsString().equals(service())) {
                card = message;
            }
        }
        if (person(customer) == null || card == null) {
            return Reply.fail(404, "用户不存在");
        }
        add(service(), customer, 480001, "", card.getAsJsonObject("complexContent").deepCopy());
        return Reply.ok(null);
    }

    /**
     * StaffChatListBean: the caller's consults, newest message first, data[] {chatId, chatAvatar, chatName,
     * showTime, lastMsgContent}.
     */
    static Object getStaffChatLists(Request request) {
        JsonObject user = staff(request);
        if (user == null) {
            return notStaff(request);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject consult : HomeApi.objects(StubServer.state().list("consults"))) {
            if (!consult.get("staffName").equals(user.get("staffName"))) {
                continue;
            }
            String customer = consult.get("userid").getAsString();
            JsonObject person = person(customer);
            List<JsonObject> chat = chat(service(), customer);
            JsonObject last = chat.isEmpty() ? null : chat.get(chat.size() - 1);
            JsonObject row = new JsonObject();
            row.addProperty("chatId", customer);
            row.addProperty("chatAvatar", StubServer.state().url(text(person, "avatar", "")));
            row.addProperty("chatName", text(person, "nickname", customer));
            long time = last == null ? 0 : last.get("createTime").getAsLong();
            row.addProperty("showTime", time == 0 ? "" : new SimpleDateFormat("MM-dd HH:mm").format(new Date(time)));
            row.addProperty("lastMsgContent", last == null ? "" : summary(last));
            row.addProperty("time", time);
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("time").getAsLong()).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject row : rows) {
            row.remove("time");
            data.add(row);
        }
        return Reply.ok(data);
    }

    static String summary(JsonObject message) {
        switch (message.get("msgType").getAsInt()) {
            case 1:
                return message.get("msgContent").getAsString();
            case 3:
                return "[图片]";
            case 43:
                return "[视频]";
            case 34:
                return "[语音]";
            default:
                return "[消息]";
        }
    }

    /** StaffOnlineStautsBean: data.current {name, value, selected} and data.list of the statuses. */
    static Object getOnlineStatus(Request request) {
        JsonObject user = staff(request);
        if (user == null) {
            return notStaff(request);
        }
        String value = text(user, "onlineStatus", "0");
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject status : HomeApi.objects(StubServer.state().list("onlineStatuses"))) {
            JsonObject row = status.deepCopy();
            row.addProperty("selected", value.equals(status.get("value").getAsString()));
            list.add(row);
            if (value.equals(status.get("value").getAsString())) {
                data.add("current", row);
            }
        }
        data.add("list", list);
        return Reply.ok(data);
    }

    /** Sets the caller's status to one of the statuses' values. */
    static Object updateOnlineStatus(Request request) {
        JsonObject user = staff(request);
        if (user == null) {
            return notStaff(request);
        }
        String status = request.param("status", "");
        if (StubServer.state().find("onlineStatuses", "value", status) == null) {
            return Reply.fail(400, "状态不存在");
        }
        user.addProperty("onlineStatus", status);
        return Reply.ok(null);
    }

    /** ShopConfigBean: the shop the staff's selection page shows, as top-level shopAccountId. */
    static Object getShopConfig(Request request) {
        JsonObject user = staff(request);
        if (user == null) {
            return notStaff(request);
        }
        JsonObject reply = Reply.ok(null);
        reply.add("shopAccountId", user.get("shopAccountId"));
        return reply;
    }

    // ---------------------------------------------------------------- purchase intention

    /** Stores the intention for the service account userid; every field needed, price a number. */
    static Object submitPurchaseIntention(Request request) {
        JsonObject user = caller(request);
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject intention = new JsonObject();
        for (String name : new String[]{"userid", "game", "os", "server", "price", "remark"}) {
            String value = request.param(name, "").trim();
            if (value.isEmpty()) {
                return Reply.fail(400, "请填写完整");
            }
            intention.addProperty(name, value);
        }
        try {
            Double.parseDouble(intention.get("price").getAsString());
        } catch (NumberFormatException e) {
            return Reply.fail(400, "价格格式错误");
        }
        intention.add("from", user.get("userid"));
        StubServer.state().list("purchaseIntentions").add(intention);
        return Reply.ok(null);
    }

    /**
     * ConsignmentTypeBean: for client aid, level 4 the game's areas, level 5 the servers of the area topGroup names
     * ({"typeId":"typeName"}); data[] {typeId, typeName}.
     */
    static Object contentV2(Request request) {
        State state = StubServer.state();
        JsonObject client = state.find("gameClients", "aid", request.param("aid", ""));
        if (client == null) {
            return Reply.fail(404, "客户端不存在");
        }
        JsonObject game = state.find("games", "gameId", client.get("gameId").getAsString());
        JsonArray areas = game.getAsJsonArray("areas");
        JsonArray data = new JsonArray();
        int level = request.intParam("level", 4);
        String topGroup = request.param("topGroup", "");
        for (int i = 0; i < areas.size(); i++) {
            JsonObject area = areas.get(i).getAsJsonObject();
            int areaId = client.get("aid").getAsInt() * 100 + i + 1;
            if (level == 4) {
                data.add(type(areaId, area.get("name").getAsString()));
            } else if (!topGroup.isEmpty() && new JsonParser().parse(topGroup).getAsJsonObject().has(String.valueOf(areaId))) {
                JsonArray servers = area.getAsJsonArray("servers");
                for (int j = 0; j < servers.size(); j++) {
                    data.add(type(areaId * 100 + j + 1, servers.get(j).getAsString()));
                }
            }
        }
        return Reply.ok(data);
    }

    static JsonObject type(int typeId, String typeName) {
        JsonObject row = new JsonObject();
        row.addProperty("typeId", typeId);
        row.addProperty("typeName", typeName);
        return row;
    }

    // ---------------------------------------------------------------- private chat

    static boolean blocked(String from, String to) {
        for (JsonObject entry : HomeApi.objects(StubServer.state().list("blacklist"))) {
            if (entry.get("from").getAsString().equals(from) && entry.get("to").getAsString().equals(to)) {
                return true;
            }
        }
        return false;
    }

    /**
     * ChatInfoBean: the other side of chat chatId (a user id): data {type (6 when either has blocked the other, else
     * 0), startFrom (1 when the caller blocked), avatar, username, remark, userid}.
     */
    static Object getChatInfo(Request request) {
        JsonObject user = caller(request);
        if (user == null) {
            return Reply.needLogin();
        }
        String me = self(user);
        String peer = request.param("chatId", "");
        JsonObject person = person(peer);
        if (person == null) {
            return Reply.fail(404, "会话不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("type", blocked(me, peer) || blocked(peer, me) ? 6 : 0);
        data.addProperty("startFrom", blocked(me, peer) ? 1 : 0);
        data.addProperty("avatar", StubServer.state().url(text(person, "avatar", "")));
        data.addProperty("username", text(person, "nickname", ""));
        data.addProperty("remark", "");
        data.addProperty("userid", Integer.parseInt(peer));
        return Reply.ok(data);
    }

    /** method addBlacklist / deleteBlacklist of userid by the caller (token header); ec 200, ec 400 when nothing changes. */
    static Object contactAction(Request request) {
        JsonObject user = caller(request);
        if (user == null) {
            return Reply.needLoginEc();
        }
        String me = self(user);
        String peer = request.param("userid", "");
        if (person(peer) == null) {
            return Reply.failEc(404, "用户不存在");
        }
        JsonArray blacklist = StubServer.state().list("blacklist");
        String method = request.method();
        if ("addBlacklist".equals(method)) {
            if (blocked(me, peer)) {
                return Reply.failEc(400, "已在黑名单中");
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("from", me);
            entry.addProperty("to", peer);
            blacklist.add(entry);
            return Reply.okEc(null);
        }
        if ("deleteBlacklist".equals(method)) {
            for (int i = 0; i < blacklist.size(); i++) {
                JsonObject entry = blacklist.get(i).getAsJsonObject();
                if (entry.get("from").getAsString().equals(me) && entry.get("to").getAsString().equals(peer)) {
                    blacklist.remove(i);
                    return Reply.okEc(null);
                }
            }
            return Reply.failEc(400, "不在黑名单中");
        }
        return Reply.failEc(400, "不支持的操作");
    }

    /** Stores a report on reportUserId: tags (a JSON list, at least one), content, imgUrlList (a JSON list). */
    static Object reportUser(Request request) {
        JsonObject user = caller(request);
        if (user == null) {
            return Reply.needLogin();
        }
        if (person(request.param("reportUserId", "")) == null) {
            return Reply.fail(404, "用户不存在");
        }
        JsonArray tags = new JsonParser().parse(request.param("tags", "[]")).getAsJsonArray();
        if (tags.size() == 0) {
            return Reply.fail(400, "请选择举报类型");
        }
        JsonObject report = new JsonObject();
        report.add("from", user.get("userid"));
        report.addProperty("reportUserId", request.param("reportUserId"));
        report.add("tags", tags);
        report.addProperty("content", request.param("content", ""));
        report.add("imgUrlList", new JsonParser().parse(request.param("imgUrlList", "[]")));
        StubServer.state().list("reports").add(report);
        return Reply.ok(null);
    }
}
