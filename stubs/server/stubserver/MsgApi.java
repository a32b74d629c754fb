// Stand-in for the app's backend (tests and the start): the message tab's list (MsgListFragment) -
// the newest message of each tag of the user's messages, with the unread count as its red dot, and
// the private chats' row - and the private chats (MainMyFragment): list, pin, mark read, delete.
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
        StubServer.route("/wechatbackend/msgAction.do", "getMsgInfos", MsgApi::msgInfos);
        StubServer.route("/wechatbackend/msgAction.do", "deleteMsg", MsgApi::deleteMsg);
    }

    /**
     * GFMsgListBean (login only): per tag, newest tag first, data[] {tag, msg, createTime (ms),
     * hasMsg, redDot, redDotCount, imgUrl, url}; then 私人消息 with the newest chat message and the
     * unread chat messages as its red dot.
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
        for (JsonObject chat : PersonApi.mine("chats", user)) {
            for (JsonObject message : HomeApi.objects(chat.getAsJsonArray("messages"))) {
                long time = PersonApi.millis(message.get("time").getAsString());
                if (time > newest) {
                    newest = time;
                    chatRow.add("msg", message.get("content"));
                }
                unreadChats += unread(message, user) ? 1 : 0;
            }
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
     * BaseHttpBean<List<MainMyBean>> (login only): the user's chats, pinned ones first (newest pin
     * first), then by their last message; data[] {chatId, type, chatName, chatAvatar, remark,
     * msgDisturb, topTime, lastMsgTime, lastMsgContent, unreadMsgNum, atMsgInfos}.
     */
    static Object chatLists(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject chat : PersonApi.mine("chats", user)) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"chatId", "type", "chatName", "remark", "msgDisturb", "topTime"}) {
                row.add(field, chat.get(field));
            }
            row.addProperty("chatAvatar", StubServer.state().url(chat.get("chatAvatar").getAsString()));
            int unread = 0;
            long last = 0;
            for (JsonObject message : HomeApi.objects(chat.getAsJsonArray("messages"))) {
                long time = PersonApi.millis(message.get("time").getAsString());
                if (time >= last) {
                    last = time;
                    row.add("lastMsgContent", message.get("content"));
                }
                unread += unread(message, user) ? 1 : 0;
            }
            row.addProperty("lastMsgTime", last);
            row.addProperty("unreadMsgNum", unread);
            row.add("atMsgInfos", new JsonArray());
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("topTime").getAsLong())
                .thenComparingLong(r -> r.get("lastMsgTime").getAsLong()).reversed());
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        return Reply.ok(data);
    }

    /**
     * BaseHttpBean by code (login only): top 0 pins the chat (now), 1 unpins it.
     */
    static Object topUserChat(Request request) {
        JsonObject chat = chat(request);
        if (chat == null) {
            return request.user() == null ? Reply.needLogin() : Reply.fail(404, "没有这个会话");
        }
        chat.addProperty("topTime", request.intParam("top", 0) == 0 ? System.currentTimeMillis() : 0);
        return Reply.ok(null);
    }

    /**
     * FishPondMsgBean (login only): the messages of the chat with userid (its chatId), oldest first,
     * which are read from now on; data[] {msgId, msgType 1, msgContent, createTime, wxName, wxAvatar,
     * isCurRobotSend}.
     */
    static Object msgInfos(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.needLogin();
        }
        JsonObject chat = null;
        for (JsonObject candidate : PersonApi.mine("chats", user)) {
            if (candidate.get("chatId").getAsString().equals(request.param("userid", ""))) {
                chat = candidate;
            }
        }
        if (chat == null) {
            return Reply.fail(404, "没有这个会话");
        }
        JsonArray data = new JsonArray();
        for (JsonObject message : HomeApi.objects(chat.getAsJsonArray("messages"))) {
            boolean mine = message.get("from").equals(user.get("userid"));
            JsonObject row = new JsonObject();
            row.add("msgId", message.get("msgId"));
            row.addProperty("msgType", 1);
            row.add("msgContent", message.get("content"));
            row.addProperty("createTime", PersonApi.millis(message.get("time").getAsString()));
            row.add("wxName", mine ? user.get("nickname") : chat.get("chatName"));
            row.addProperty("wxAvatar", StubServer.state().url(mine ? user.get("avatar").getAsString() : chat.get("chatAvatar").getAsString()));
            row.addProperty("isCurRobotSend", mine ? 1 : 0);
            data.add(row);
            message.addProperty("read", true);
        }
        return Reply.ok(data);
    }

    /**
     * BaseResponse (login only): removes the chat from the user's list.
     */
    static Object deleteMsg(Request request) {
        JsonObject chat = chat(request);
        if (chat == null) {
            return request.user() == null ? Reply.needLogin() : Reply.fail(404, "没有这个会话");
        }
        StubServer.state().list("chats").remove(chat);
        return Reply.ok(null);
    }

    /**
     * The request's user's chat named by chatId, or null.
     */
    private static JsonObject chat(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return null;
        }
        for (JsonObject chat : PersonApi.mine("chats", user)) {
            if (chat.get("chatId").getAsString().equals(request.param("chatId", ""))) {
                return chat;
            }
        }
        return null;
    }

    private static boolean unread(JsonObject message, JsonObject user) {
        return !message.get("from").equals(user.get("userid")) && !message.get("read").getAsBoolean();
    }
}
