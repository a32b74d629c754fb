// Stand-in for the app's backend (tests and the start): the message tab's list (MsgListFragment) -
// the newest message of each tag of the user's messages, with the unread count as its red dot.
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
    }

    /**
     * GFMsgListBean (login only): per tag, newest tag first, data[] {tag, msg, createTime (ms),
     * hasMsg, redDot, redDotCount}.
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
        JsonArray data = new JsonArray();
        rows.values().forEach(data::add);
        return Reply.ok(data);
    }
}
