// Stand-in for the app's backend (tests and the start): the message tab's list (MsgListFragment) -
// the newest message of each tag of the user's messages, with the unread count as its red dot, and
// the staff's consults row and the private chats' row - and the private chats (MainMyFragment): list, pin,
// mark read, delete (a chat with the service account opens the app's own chat, type 2). A chat is
// the messages between the user and one peer in chatMsgs (kept as the chat area keeps them: from, to,
// msgType, msgContent, createTime in ms); the user's pin, remark, do-not-disturb, last read and deletion
// of it are in chatSettings.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MsgApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register() {
        StubServer.route("/wechatbackend/XBAppNotice.do", "lastMsgList", MsgApi::lastMsgList);
        StubServer.route("/wechatbackend/msgAction.do", "getChatLists", MsgApi::chatLists);
        StubServer.route("/wechatbackend/msgAction.do", "topUserChat", MsgApi::topUserChat);
        StubServer.route("/wechatbackend/msgAction.do", "deleteMsg", MsgApi::deleteMsg);
    }

    /**
     * GFMsgListBean (login only): per tag, newest tag first, data[] {tag, msg, createTime (ms),
     * hasMsg, redDot, redDotCount, imgUrl, url}; for staff 买号咨询 (their consults); then 私人消息 with
     * the newest chat message and the unread chat messages as its red dot.
     */
    static Object lastMsgList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        List<JsonObject> messages = HomeApi.objects(StubServer.state().list("messages"));
        messages.sort(Comparator.comparing((JsonObject m) -> m.get("time").getAsString()).reversed());
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject message : messages) {
            if (!message.get("userid").equals(user.get("userid"))) {
                continue;
            }
            JsonObject row = rows.get(message.get("tag").getAsString());
            if (row == null) {
                row = new JsonObject();
                row.add("tag", message.get("tag"));
                row.add("msg", message.get("content"));
                row.addProperty("createTime", LocalDateTime.parse(message.get("time").getAsString(), TIME)
                        .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                row.addProperty("hasMsg", true);
                row.addProperty("redDotCount", "0");
                rows.put(message.get("tag").getAsString(), row);
            }
            int unread = Integer.parseInt(row.get("redDotCount").getAsString()) + (message.get("read").getAsBoolean() ? 0 : 1);
            row.addProperty("redDotCount", String.valueOf(unread));
            row.addProperty("redDot", unread > 0);
        }
        JsonObject chatRow = new JsonObject();
        int unreadChats = 0;
        long newest = 0;
        for (JsonObject chat : chats(user)) {
            if (chat.get("lastMsgTime").getAsLong() > newest) {
                newest = chat.get("lastMsgTime").getAsLong();
                chatRow.add("msg", chat.get("lastMsgContent"));
            }
            unreadChats += chat.get("unreadMsgNum").getAsInt();
        }
        if (ChatApi.isStaff(user)) {
            rows.put("买号咨询", consultRow(user));
        }
        chatRow.addProperty("tag", "私人消息");
        chatRow.addProperty("createTime", newest);
        chatRow.addProperty("hasMsg", newest > 0);
        chatRow.addProperty("redDotCount", String.valueOf(unreadChats));
        chatRow.addProperty("redDot", unreadChats > 0);
        rows.put("私人消息", chatRow);
        JsonArray data = new JsonArray();
        for (JsonObject row : rows.values()) {
            JsonObject tag = StubServer.state().find("msgTags", "tag", row.get("tag").getAsString());
            if (tag != null) {
                row.addProperty("imgUrl", StubServer.state().url(tag.get("imgUrl").getAsString()));
                row.addProperty("url", StubServer.state().url(tag.get("url").getAsString()));
            }
            data.add(row);
        }
        return Reply.ok(data);
    }

    /**
     * The staff user's 买号咨询 row: the newest message of the consults they serve.
     */
    private static JsonObject consultRow(JsonObject user) {
        JsonObject row = new JsonObject();
        long newest = 0;
        for (JsonObject consult : HomeApi.objects(StubServer.state().list("consults"))) {
            if (!consult.get("staffName").equals(user.get("staffName"))) {
                continue;
            }
            List<JsonObject> chat = ChatApi.chat(ChatApi.service(), consult.get("userid").getAsString());
            JsonObject last = chat.isEmpty() ? null : chat.get(chat.size() - 1);
            if (last != null && last.get("createTime").getAsLong() > newest) {
                newest = last.get("createTime").getAsLong();
                row.addProperty("msg", ChatApi.summary(last));
            }
        }
        row.addProperty("tag", "买号咨询");
        row.addProperty("createTime", newest);
        row.addProperty("hasMsg", newest > 0);
        row.addProperty("redDotCount", "0");
        row.addProperty("redDot", false);
        return row;
    }

    /**
     * BaseHttpBean<List<MainMyBean>> (login only): the user's chats, pinned ones first (newest pin
     * first), then by their last message; data[] {chatId (the peer), type, chatName, chatAvatar,
     * remark, msgDisturb, topTime, lastMsgTime, lastMsgContent, unreadMsgNum, atMsgInfos}.
     */
    static Object chatLists(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonArray data = new JsonArray();
        chats(user).forEach(data::add);
        return Reply.ok(data);
    }

    /**
     * BaseHttpBean by code (login only): top 0 pins the chat with chatId (now), 1 unpins it.
     */
    static Object topUserChat(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject setting = setting(user, request.param("chatId", ""));
        if (setting == null) {
            return Reply.fail(404, "没有这个会话");
        }
        setting.addProperty("topTime", request.intParam("top", 0) == 0 ? System.currentTimeMillis() : 0);
        return Reply.ok(null);
    }

    /**
     * BaseResponse (login only): takes the chat with chatId off the user's list until a newer message comes.
     */
    static Object deleteMsg(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject setting = setting(user, request.param("chatId", ""));
        if (setting == null) {
            return Reply.fail(404, "没有这个会话");
        }
        setting.addProperty("deletedTime", System.currentTimeMillis());
        return Reply.ok(null);
    }

    /**
     * The messages with the peer count as read by the user up to now (for any call that shows them).
     */
    static void markRead(JsonObject user, String peer) {
        JsonObject setting = setting(user, peer);
        if (setting != null) {
            setting.addProperty("readTime", System.currentTimeMillis());
        }
    }

    /**
     * The user's chats as MainMyBean rows, in list order.
     */
    private static List<JsonObject> chats(JsonObject user) {
        String me = user.get("userid").getAsString();
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject message : HomeApi.objects(StubServer.state().list("chatMsgs"))) {
            String peer = message.get("from").getAsString().equals(me) ? message.get("to").getAsString()
                    : message.get("to").getAsString().equals(me) ? message.get("from").getAsString() : null;
            if (peer == null) {
                continue;
            }
            JsonObject setting = setting(user, peer);
            if (setting == null) {
                continue;
            }
            long time = message.get("createTime").getAsLong();
            JsonObject row = rows.computeIfAbsent(peer, p -> {
                JsonObject person = person(p);
                JsonObject r = new JsonObject();
                r.addProperty("chatId", p);
                r.addProperty("type", setting.get("type").getAsInt());
                r.addProperty("chatName", person == null ? p : person.get("nickname").getAsString());
                r.addProperty("chatAvatar", person == null || !person.has("avatar") ? "" : StubServer.state().url(person.get("avatar").getAsString()));
                for (String field : new String[]{"remark", "msgDisturb", "topTime"}) {
                    r.add(field, setting.get(field));
                }
                r.addProperty("lastMsgTime", 0L);
                r.addProperty("unreadMsgNum", 0);
                r.add("atMsgInfos", new JsonArray());
                return r;
            });
            if (time >= row.get("lastMsgTime").getAsLong()) {
                row.addProperty("lastMsgTime", time);
                String content = message.get("msgContent").getAsString();
                row.addProperty("lastMsgContent", !content.isEmpty() || !message.has("complexContent") ? content
                        : "[" + message.getAsJsonObject("complexContent").get("title").getAsString() + "]");
            }
            if (!message.get("from").getAsString().equals(me) && time > setting.get("readTime").getAsLong()) {
                row.addProperty("unreadMsgNum", row.get("unreadMsgNum").getAsInt() + 1);
            }
        }
        List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonObject row : rows.values()) {
            if (row.get("lastMsgTime").getAsLong() > setting(user, row.get("chatId").getAsString()).get("deletedTime").getAsLong()) {
                list.add(row);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject r) -> r.get("topTime").getAsLong())
                .thenComparingLong(r -> r.get("lastMsgTime").getAsLong()).reversed());
        return list;
    }

    /**
     * The user's settings of the chat with peer; a chat never set gets the plain ones (kept from then on).
     */
    private static JsonObject setting(JsonObject user, String peer) {
        State state = StubServer.state();
        synchronized (state) {
            for (JsonObject setting : PersonApi.mine("chatSettings", user)) {
                if (setting.get("peer").getAsString().equals(peer)) {
                    return setting;
                }
            }
            if (person(peer) == null) {
                return null;
            }
            JsonObject setting = new JsonObject();
            setting.add("userid", user.get("userid"));
            setting.addProperty("peer", peer);
            setting.addProperty("type", peer.equals(ChatApi.service()) ? 2 : 1);
            setting.addProperty("remark", "");
            setting.addProperty("msgDisturb", 0);
            setting.addProperty("topTime", 0L);
            setting.addProperty("readTime", 0L);
            setting.addProperty("deletedTime", 0L);
            state.list("chatSettings").add(setting);
            return setting;
        }
    }

    /**
     * A user, or an account known to the chats only (chatUsers): {userid, nickname, avatar}; or null.
     */
    private static JsonObject person(String userid) {
        State state = StubServer.state();
        JsonObject user = state.userById(userid);
        return user != null || state.list("chatUsers") == null ? user : state.find("chatUsers", "userid", userid);
    }
}
