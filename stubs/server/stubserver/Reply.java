// Stand-in for the app's backend (tests and the start): the reply shapes the app's callers check -
// code/msg/data (code 200 is success), ec/em/data for the calls that check ec, and "please log in".
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class Reply {

    private static final Gson GSON = new Gson();

    public static JsonObject ok(Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("msg", "成功");
        if (data != null) {
            reply.add("data", tree(data));
        }
        return reply;
    }

    public static JsonObject fail(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    /**
     * The answer to a call that needs a user when the token is missing, unknown or expired.
     */
    public static JsonObject needLogin() {
        return fail(401, "请先登录");
    }

    public static JsonObject okEc(Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("ec", 200);
        reply.addProperty("em", "成功");
        if (data != null) {
            reply.add("data", tree(data));
        }
        return reply;
    }

    public static JsonObject failEc(int ec, String em) {
        JsonObject reply = new JsonObject();
        reply.addProperty("ec", ec);
        reply.addProperty("em", em);
        return reply;
    }

    public static JsonObject needLoginEc() {
        return failEc(401, "请先登录");
    }

    private static JsonElement tree(Object data) {
        return data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
    }
}
